/*
 * Hands the androzip module's bootstrap step to a native method.
 */
package com.eldaro.androzip;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidzipBootstrap implements KrollExternalModule {
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
