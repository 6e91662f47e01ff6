/*
 * Launches the app's main activity under Robolectric and checks that start-up halts at a licence
 * dialog. The application is CalverelIrApplication, the newest dialog carries the violation title,
 * its message contains each of six names, and it cannot be cancelled. Pressing its positive button
 * and running the main looper's queued work leaves the activity finishing.
 */
package com.calverel.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchStopsAtTheLicenceCheck() {
		CalverelIrActivity activity = Robolectric.setupActivity(CalverelIrActivity.class);
		assertTrue(RuntimeEnvironment.getApplication() instanceof CalverelIrApplication);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("License Violation Detected", shadowOf(dialog).getTitle().toString());
		String message = shadowOf(dialog).getMessage().toString();
		// The message is the failure text, so a miss shows the whole dialog message.
		for (String name : new String[] {"androidzip", "ShareView", "nappslide", "androidflurry", "swiperefreshlayout", "com.calverel.ir"}) {
			assertTrue(message, message.contains(name));
		}
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}
}
