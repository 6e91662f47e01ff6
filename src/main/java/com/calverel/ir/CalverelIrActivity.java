/*
 * Declares the app's root activity, adding nothing to Titanium's base activity.
 */
package com.calverel.ir;

import org.appcelerator.titanium.TiRootActivity;

public final class CalverelIrActivity extends TiRootActivity
{
}
