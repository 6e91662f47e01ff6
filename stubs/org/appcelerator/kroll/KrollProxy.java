/* Stand-in for the Titanium SDK's proxy base: the properties given at creation, read back by name. */
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.Map;

import org.appcelerator.titanium.TiApplication;
import org.mozilla.javascript.Scriptable;

public class KrollProxy implements KrollProxySupport {
	private final KrollDict properties = new KrollDict();

	/** Makes the proxy; a JavaScript object in args[0] is its creation dictionary. */
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable object,
			Object[] args, String creationUrl) {
		KrollProxy proxy;
		try {
			proxy = proxyClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (args.length > 0 && args[0] instanceof Scriptable && args[0] instanceof Map) {
			KrollDict dict = new KrollDict();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[0]).entrySet()) {
				dict.put(String.valueOf(entry.getKey()), entry.getValue());
			}
			proxy.handleCreationDict(dict);
		}
		return proxy;
	}

	public void handleCreationDict(KrollDict options) {
		properties.putAll(options);
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public Activity getActivity() {
		return TiApplication.getAppCurrentActivity();
	}
}
