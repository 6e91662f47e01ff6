/* Stand-in for the Titanium SDK's Rhino proxy factory. */
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ProxyFactory {
	/** Constructs the binding registered under the name with the arguments. */
	public static Scriptable createRhinoProxy(Context cx, Scriptable scope, String name, Object[] args) {
		return KrollBindings.getProxyBinding(cx, scope, name, KrollBindings.externalBindings.get(name))
				.construct(cx, scope, args);
	}
}
