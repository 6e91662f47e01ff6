/* Stand-in for the Flurry analytics SDK's agent: analytics is not rebuilt; it logs what it is handed. */
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent {
	static void access$3100(String c, String b) {
		Log.i("FlurryAgent", "handed " + c + ", " + b);
	}
}
