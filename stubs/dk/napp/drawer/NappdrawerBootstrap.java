/* Stand-in for another author's Titanium module (dk.napp.drawer): its bootstrap binds native V8 code, which is not here. */
package dk.napp.drawer;

import org.appcelerator.kroll.KrollExternalModule;

public class NappdrawerBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
