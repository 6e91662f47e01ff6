/* Stand-in for the Titanium SDK's root activity: it becomes current and has the app verify its modules.
 * The JavaScript app that it would run is not part of this project. */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TiApplication.setCurrentActivity(this);
		((TiApplication) getApplication()).verifyCustomModules(this);
	}
}
