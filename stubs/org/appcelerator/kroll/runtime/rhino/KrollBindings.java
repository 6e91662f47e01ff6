/* Stand-in for the Titanium SDK's Rhino binding registry. */
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class KrollBindings {
	static final Map<String, Class<? extends Proxy>> externalBindings = new HashMap<>();
	private static final Map<String, Function> bindings = new HashMap<>();

	public static void addExternalBinding(String name, Class<? extends Proxy> binding) {
		externalBindings.put(name, binding);
	}

	/** Exports the class's shared prototype once and answers its constructor. */
	public static Function getProxyBinding(Context cx, Scriptable scope, String name, Class<? extends Proxy> binding) {
		Function constructor = bindings.get(name);
		if (constructor == null) {
			Proxy prototype;
			try {
				prototype = binding.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			constructor = prototype.exportAsJSClass(prototype.getMaxPrototypeId(), scope, false);
			bindings.put(name, constructor);
		}
		return constructor;
	}
}
