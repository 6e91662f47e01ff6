/* Stand-in for the Titanium SDK's Rhino runtime: one global scope of Rhino's standard objects. */
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class RhinoRuntime {
	private static Scriptable globalScope;

	public static Scriptable getGlobalScope() {
		if (globalScope == null) {
			Context cx = Context.enter();
			try {
				globalScope = cx.initStandardObjects();
			} finally {
				Context.exit();
			}
		}
		return globalScope;
	}
}
