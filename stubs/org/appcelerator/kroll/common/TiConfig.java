/* Stand-in for the Titanium SDK's config: this is a debug ("test") build, so debug logging is on. */
package org.appcelerator.kroll.common;

public class TiConfig {
	public static final boolean LOGD = true;
}
