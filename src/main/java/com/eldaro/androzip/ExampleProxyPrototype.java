/*
 * Binds ExampleProxy into Rhino through Rhino's id-based property scheme: the constructor and
 * printMessage are prototype functions tagged with CLASS_TAG, and message is an instance property.
 * execIdCall and the instance-id get/set methods send each call or access to printMessage,
 * getter_message or setter_message. Those methods unwrap the ExampleProxy held by the nearest
 * matching object on the prototype chain. The first direct instance built becomes the static
 * shared prototype, and every other instance answers it from getPrototype.
 */
package com.eldaro.androzip;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

/**
 * Rhino prototype for ExampleProxy. It maps JS names to method and property ids and dispatches
 * calls by id.
 */
public class ExampleProxyPrototype extends Proxy
{
	private static ExampleProxyPrototype exampleProxyPrototype = null;
	private static final String TAG = "ExampleProxyPrototype";
	private static final String CLASS_TAG = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	public ExampleProxyPrototype()
	{
		super();
		// Only the first direct instance becomes the shared prototype.
		if (exampleProxyPrototype == null && getClass().equals(ExampleProxyPrototype.class)) {
			exampleProxyPrototype = this;
			// Runs only for the instance that becomes shared, so the class is registered once.
			KrollGeneratedBindings.registerUsedPrototypeClass(this.getClass());
		}
	}

	/**
	 * The shared instance keeps the prototype its export gave it, and every other instance chains
	 * to the shared one.
	 */
	public Scriptable getPrototype()
	{
		// Returning exampleProxyPrototype here too would make the shared instance its own
		// prototype, and a lookup of a missing name would cycle forever.
		if (this == exampleProxyPrototype) {
			return super.getPrototype();
		} else {
			return exampleProxyPrototype;
		}
	}

	protected Class<? extends Proxy> getParent()
	{
		return Proxy.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
		return KrollProxy.createProxy(ExampleProxy.class, this.getRhinoObject(), args, creationUrl);
	}

	public void printMessage(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "printMessage()");
		}

		// Any failure below reaches the script as a catchable JavaScript exception, whether it is
		// the argument check or an unsuitable thisObj.
		try {
			ExampleProxy proxy = (ExampleProxy) ((Proxy) thisObj).getProxy();

			// Only too few arguments fail and extra ones are ignored; printMessage() gives
			// "Expected 1 but got 0".
			if (args.length < 1) {
				throw new IllegalArgumentException("printMessage: Invalid number of arguments. Expected 1 but got " + args.length);
			}

			String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);

			proxy.printMessage(arg0);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public String getter_message()
	{
		if (DBG) {
			Log.d(TAG, "get message");
		}
		ExampleProxy proxy = (ExampleProxy) getProxy();
		return proxy.getMessage();
	}

	public void setter_message(Object argValue)
	{
		if (DBG) {
			Log.d(TAG, "set message");
		}
		ExampleProxy proxy = (ExampleProxy) getProxy();
		String arg0 = TypeConverter.jsObjectToJavaString(argValue, this);
		proxy.setMessage(arg0);
	}


	private static final int Id_constructor = 1,
		Id_printMessage = 2;

	public static final int MAX_PROTOTYPE_ID = 2;

	public static final int MAX_INSTANCE_ID = 1;

	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String s) {
		int id = 0;
		String X = null;
		int s_length = s.length();
		// The length picks the only candidate and the comparison below confirms it. "constructor"
		// (11 chars) gives 1, while "printmessage" (12 chars, lower-case m) passes the length
		// test, fails the comparison and gives 0.
		if (s_length==11) { X="constructor";id=Id_constructor; }
		else if (s_length==12) { X="printMessage";id=Id_printMessage; }
		// X!=s is only a same-object shortcut; equals decides for equal text held in another
		// object.
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		return id;
	}

	protected void initPrototypeId(int id)
	{
		String s;
		int arity;
		// Arity sets the function's JS length: 0 for the constructor, 1 for printMessage. Other
		// ids go to the superclass.
		switch (id) {
			case Id_constructor: { arity=0; s = "constructor";}break;
			case Id_printMessage: { arity=1; s = "printMessage";}break;
			default: super.initPrototypeId(id);return;
		}
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f,cx,scope,thisObj,args);
		}
		//Locate the correct kind of thisObj to use
		while (thisObj != null && !(thisObj instanceof ExampleProxyPrototype)) {
			thisObj = thisObj.getPrototype();
		}

		// If no object on the chain was an ExampleProxyPrototype, thisObj is now null and
		// printMessage fails with a script error.
		int methodId = f.methodId();
		switch (methodId) {

			case Id_constructor: {
				return jsConstructor(scope, args);
			}

			case Id_printMessage: {
				printMessage(cx, thisObj, args);
				return Undefined.instance;
			}

			default: throw new IllegalArgumentException(String.valueOf(methodId));
		}
	}


	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}

	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;
		// Only "message" (7 chars) is an instance property, as id 1, and PERMANENT makes it
		// undeletable. Any other name, such as "massage", gives 0, meaning it is not handled here.
		if (s.length()==7) { X="message";id=1; }
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		if (id==0) return id;
		return instanceIdInfo(PERMANENT, id);
	}

	protected String getInstanceIdName(int id)
	{
		switch (id) {
			case 1: return "message";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected Object getInstanceIdValue(int id, Scriptable start)
	{
		//Locate the correct kind of thisObj to use
		while (start != null && !(start instanceof ExampleProxyPrototype)) {
			start = start.getPrototype();
		}
		// start is the object the lookup began on. The nearest ExampleProxyPrototype on its chain
		// decides whose proxy the getter reads, and this stands in when none was found.
		ExampleProxyPrototype proto = this;
		if (start instanceof ExampleProxyPrototype) {
			proto = (ExampleProxyPrototype)start;
		}

		switch (id) {
			case 1: return proto.getter_message();
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		while (start != null && !(start instanceof ExampleProxyPrototype)) {
			start = start.getPrototype();
		}
		ExampleProxyPrototype proto = this;
		if (start instanceof ExampleProxyPrototype) {
			proto = (ExampleProxyPrototype)start;
		}

		switch (id) {
			case 1: {
				proto.setter_message(value);
				return;
			}
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	public String getClassName()
	{
		return CLASS_TAG;
	}
}
