/* Stand-in for another author's Titanium module (dk.napp.drawer): only its app-creation hook. */
package dk.napp.drawer;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class NappdrawerModule extends KrollModule {
	public static void onAppCreate(TiApplication app) {
		Log.d("NappdrawerModule", "inside onAppCreate");
	}
}
