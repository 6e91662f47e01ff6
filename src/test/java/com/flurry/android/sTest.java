/*
 * Runs s with an a holding c "event" and b "value", and passes only if the first FlurryAgent log
 * entry contains both strings.
 */
package com.flurry.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class sTest {
	@Test
	public void runHandsCAndBToTheAgent() {
		a params = new a();
		params.c = "event";
		params.b = "value";
		new s(params).run();
		String logged = ShadowLog.getLogsForTag("FlurryAgent").get(0).msg;
		assertTrue(logged, logged.contains("event") && logged.contains("value"));
	}
}
