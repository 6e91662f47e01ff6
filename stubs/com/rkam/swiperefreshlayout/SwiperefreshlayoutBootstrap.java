/* Stand-in for another author's Titanium module (com.rkam.swiperefreshlayout): its bootstrap binds native V8 code, which is not here. */
package com.rkam.swiperefreshlayout;

import org.appcelerator.kroll.KrollExternalModule;

public class SwiperefreshlayoutBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
