/* Stand-in for the Titanium SDK's runtime: init keeps the app's runtime; no JavaScript engine starts here. */
package org.appcelerator.kroll;

import android.content.Context;

import org.appcelerator.kroll.common.Log;

public abstract class KrollRuntime {
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		instance = runtime;
		Log.i("KrollRuntime", "runtime initialized: " + runtime.getClass().getSimpleName());
	}
}
