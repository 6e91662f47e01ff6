/* Stand-in for another author's Titanium module (com.rkam.swiperefreshlayout): only its app-creation hook. */
package com.rkam.swiperefreshlayout;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class SwiperefreshlayoutModule extends KrollModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("SwiperefreshlayoutModule", "inside onAppCreate");
	}
}
