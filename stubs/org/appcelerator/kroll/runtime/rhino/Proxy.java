/* Stand-in for the Titanium SDK's Rhino proxy base, over real Rhino: a JavaScript object that wraps a
 * Kroll proxy. Rhino's instance-id accessors are bridged to the (id, start) forms the bindings write. */
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;

public abstract class Proxy extends IdScriptableObject {
	protected boolean isModule;
	private KrollProxySupport proxy;

	public KrollProxySupport getProxy() {
		return proxy;
	}

	public Scriptable getRhinoObject() {
		return this;
	}

	protected abstract KrollProxySupport createProxy(String creationUrl, Object[] args);

	protected abstract int getMaxPrototypeId();

	/** A new object of this binding's class, wrapping the proxy that its createProxy makes. */
	protected Object jsConstructor(Scriptable scope, Object[] args) {
		Proxy object;
		try {
			object = getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		object.setParentScope(scope);
		object.proxy = object.createProxy(null, args);
		return object;
	}

	@Override
	protected Object getInstanceIdValue(int id) {
		return getInstanceIdValue(id, this);
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		return super.getInstanceIdValue(id);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value) {
		setInstanceIdValue(id, this, value);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		super.setInstanceIdValue(id, value);
	}
}
