/* Stand-in for the Flurry analytics SDK's task base (not served by any registry). */
package com.flurry.android;

import android.util.Log;

abstract class bk implements Runnable {
	public abstract void a();

	@Override
	public final void run() {
		try {
			a();
		} catch (Throwable t) {
			Log.w("FlurryAgent", "task failed", t);
		}
	}
}
