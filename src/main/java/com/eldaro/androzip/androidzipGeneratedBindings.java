/*
 * Registers two Kroll proxy classes with the Rhino runtime, mapping each fully qualified class
 * name to its prototype class.
 */
package com.eldaro.androzip;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class androidzipGeneratedBindings {
	public static void init() {
		KrollBindings
				.addExternalBinding("com.eldaro.androzip.ExampleProxy",
						ExampleProxyPrototype.class);
		KrollBindings
				.addExternalBinding("com.eldaro.androzip.AndroidzipModule",
						AndroidzipModulePrototype.class);
	}
}
