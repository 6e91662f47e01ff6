/*
 * Bootstrap hook for the Kroll external module; bootstrap hands all of its work to a native
 * method.
 */
package com.eldaro.shareview;

import org.appcelerator.kroll.KrollExternalModule;

public class SocialsharingviewBootstrap implements KrollExternalModule {
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
