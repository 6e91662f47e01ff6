/* Stand-in for another author's Titanium module (sg.flurry): its bootstrap binds native V8 code, which is not here. */
package sg.flurry;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidflurryBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
