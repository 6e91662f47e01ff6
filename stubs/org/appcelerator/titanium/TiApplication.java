/* Stand-in for the Titanium SDK's Application: the app's metadata and the current activity. */
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";
	private static Activity currentActivity;

	protected ITiAppInfo appInfo;

	public ITiAppInfo getAppInfo() {
		return appInfo;
	}

	protected void postAppInfo() {
		Log.i(TAG, appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ", "
				+ appInfo.getDeployType() + ")");
	}

	protected void postOnCreate() {
		Log.i(TAG, "application created");
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);

	public static Activity getAppCurrentActivity() {
		return currentActivity;
	}

	static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}
}
