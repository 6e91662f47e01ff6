/* Stand-in for the Titanium SDK's module licence check. The maker's licence service is not here: its
 * stand-in refuses every module, so a build other than production with custom modules is stopped. */
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.common.Log;

public class TiVerify {
	private static final String TAG = "TiVerify";
	private final Activity activity;
	private final TiApplication application;

	public TiVerify(Activity activity, TiApplication application) {
		this.activity = activity;
		this.application = application;
	}

	public void verify() {
		List<KrollModuleInfo> modules = KrollModule.getCustomModuleInfoList();
		if ("production".equals(application.getAppInfo().getDeployType()) || modules.isEmpty()) {
			return;
		}
		StringBuilder refused = new StringBuilder();
		for (KrollModuleInfo module : modules) {
			refused.append(refused.length() > 0 ? ", " : "").append(module.getName());
		}
		String message = "These modules are not licensed for " + application.getAppInfo().getId() + ": " + refused;
		Log.e(TAG, "License Violation Detected: " + message);
		new AlertDialog.Builder(activity).setTitle("License Violation Detected").setMessage(message)
				.setCancelable(false).setPositiveButton("OK", (dialog, which) -> activity.finish()).show();
	}
}
