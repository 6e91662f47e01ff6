/*
 * Supplies fixed metadata about the app to Titanium through ITiAppInfo. Every getter returns a
 * literal, so changing the name, id, version, publisher or flags means editing these constants.
 * The application class builds one instance in its onCreate and hands it to the framework; the
 * constructor ignores the application passed in.
 */
package com.calverel.ir;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class CalverelIrAppInfo implements ITiAppInfo {

	private static final String LCAT = "AppInfo";

	public CalverelIrAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "test";
	}

	public String getId() {
		return "com.calverel.ir";
	}

	public String getName() {
		return "CALVEREL IR";
	}

	public String getVersion() {
		return "1.2.0";
	}

	public String getPublisher() {
		return "appuser";
	}

	public String getUrl() {
		return "http://www.ir-company.example/";
	}

	public String getCopyright() {
		return "2014 by appuser";
	}

	public String getDescription() {
		return "Investor relations";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return false;
	}
	
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	public String getBuildType() {
		return "";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}
}
