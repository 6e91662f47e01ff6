/*
 * Calls SocialsharingviewModule directly from Java after Robolectric has started the app's
 * launcher activity. getSocialNetworkApps is checked against share activities registered in the
 * shadow package manager, and sendEmail against the chooser intent it starts.
 */
package com.eldaro.shareview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiBlob;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import com.calverel.ir.CalverelIrActivity;

/** The module's methods against the current activity, once the app has started behind its licence check. */
@RunWith(RobolectricTestRunner.class)
public class SocialsharingviewModuleTest {
	private Activity activity;
	private final SocialsharingviewModule module = new SocialsharingviewModule();

	@Before
	public void start() {
		activity = Robolectric.setupActivity(CalverelIrActivity.class);
	}

	/**
	 * Registers packageName.Share, labelled with packageName and given the icon, as answering
	 * ACTION_SEND for text/plain.
	 */
	private void addShareActivity(ShadowPackageManager pm, String packageName, int icon) throws Exception {
		ComponentName name = new ComponentName(packageName, packageName + ".Share");
		ActivityInfo info = pm.addActivityIfNotPresent(name);
		info.icon = icon;
		info.nonLocalizedLabel = packageName;
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		pm.addIntentFilterForActivity(name, filter);
	}

	@Test
	public void getSocialNetworkApps() throws Exception {
		// With no share activity registered yet, the result is null, not an empty list.
		assertNull(module.getSocialNetworkApps(null));

		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		addShareActivity(pm, "com.example.one", android.R.drawable.ic_menu_share);
		// Icon 0 is no resource, yet a TiBlob icon is still expected for this app.
		addShareActivity(pm, "com.example.two", 0);
		addShareActivity(pm, "com.example.three", android.R.drawable.sym_def_app_icon);
		// The expected order is alphabetical (one, three, two), as labels and package names both
		// sort here, not the order of registration.
		String[] packageNames = {"com.example.one", "com.example.three", "com.example.two"};
		Object[] apps = (Object[]) module.getSocialNetworkApps(null).get("socialNetworkingApps");
		assertEquals(3, apps.length);
		for (int i = 0; i < 3; i++) {
			KrollDict app = (KrollDict) apps[i];
			String packageName = packageNames[i];
			assertEquals(packageName, app.get("packageName"));
			assertEquals(packageName + ".Share", app.get("activityName"));
			assertEquals(packageName, app.get("title").toString());
			assertEquals("share", app.get("type"));
			assertTrue(app.get("icon") instanceof TiBlob);
		}
	}

	@Test
	public void sendEmail() {
		KrollDict share = new KrollDict();
		share.put("title", "Report");
		// The url is put only after the first call. The first pass therefore expects the title
		// alone, and the second the title, a newline and the url.
		for (String text : new String[] {"Report", "Report\nhttp://example.org/r"}) {
			module.sendEmail(share);
			share.put("url", "http://example.org/r");
			// getNextStartedActivity removes the intent it returns, so each pass reads the one its
			// own call started.
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("message/rfc822", send.getType());
			assertEquals("Report", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals(text, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().trim());
		}
	}
}
