/*
 * Binds AndroidzipModule to Rhino JavaScript. Script names are mapped to small integer ids:
 * prototype methods (constructor, example, extract, createExample) and instance properties
 * (exampleProp, Example). Rhino passes these ids back to execIdCall and to the instance getters
 * and setters. Each call walks the prototype chain to the module prototype, converts JS arguments
 * to Java strings and forwards to the AndroidzipModule proxy. Any Throwable is turned into a
 * script runtime error. A static field holds the one shared prototype; dispose clears it.
 */
package com.eldaro.androzip;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class AndroidzipModulePrototype extends KrollModulePrototype
{
	/**
	 * The shared prototype; set by the first constructor call for this exact class and reset to
	 * null by dispose.
	 */
	private static AndroidzipModulePrototype androidzipModulePrototype = null;
	private static final String TAG = "AndroidzipModulePrototype";
	private static final String CLASS_TAG = "AndroidzipModule";
	private static final boolean DBG = TiConfig.LOGD;

	public AndroidzipModulePrototype()
	{
		super();
		// Subclass instances and later instances never replace the shared one, so the used-class
		// registration happens at most once until dispose runs.
		if (androidzipModulePrototype == null && getClass().equals(AndroidzipModulePrototype.class)) {
			androidzipModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(this.getClass());
		}
		isModule = true;
	}

	public static AndroidzipModulePrototype getProxyPrototype()
	{
		return androidzipModulePrototype;
	}

	// Clears the shared prototype instance.
	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}
		androidzipModulePrototype = null;
	}

	/**
	 * The shared prototype links up to the generic module prototype, and every other instance
	 * links to the shared one. The resulting chain is instance, then shared module prototype, then
	 * KrollModulePrototype.
	 */
	public Scriptable getPrototype()
	{
		if (this == androidzipModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		} else {
			return androidzipModulePrototype;
		}
	}

	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args)
	{
        // New script-side instances are backed by an AndroidzipModule proxy created with this
        // object's Rhino object and the script arguments.
        return KrollProxy.createProxy(AndroidzipModule.class, this.getRhinoObject(), args, creationUrl);
	}

	public Object example(Context cx, Scriptable thisObj, Object[] args)
	{

		if (DBG) {
			Log.d(TAG, "example()");
		}

		try {
			// A thisObj that is not a Proxy, or whose proxy is not an AndroidzipModule, fails the
			// cast; the catch below reports it as a script error.
			AndroidzipModule proxy = (AndroidzipModule) ((Proxy) thisObj).getProxy();
			return proxy.example();

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			return Undefined.instance;
		}
	}

	public void extract(Context cx, Scriptable thisObj, Object[] args)
	{
		if (DBG) {
			Log.d(TAG, "extract()");
		}

		try {
			AndroidzipModule proxy = (AndroidzipModule) ((Proxy) thisObj).getProxy();

			// Only a minimum is enforced; extra arguments are ignored and only the first two are
			// converted.
			if (args.length < 2) {
				throw new IllegalArgumentException("extract: Invalid number of arguments. Expected 2 but got " + args.length);
			}

			String arg0 = TypeConverter.jsObjectToJavaString(args[0], thisObj);
			String arg1 = TypeConverter.jsObjectToJavaString(args[1], thisObj);

			proxy.extract(arg0,arg1);

		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public String getter_exampleProp()
	{
		if (DBG) {
			Log.d(TAG, "get exampleProp");
		}
		AndroidzipModule proxy = (AndroidzipModule) getProxy();
		return proxy.getExampleProp();
	}

	public void setter_exampleProp(Object argValue)
	{
		if (DBG) {
			Log.d(TAG, "set exampleProp");
		}
		AndroidzipModule proxy = (AndroidzipModule) getProxy();
		String arg0 = TypeConverter.jsObjectToJavaString(argValue, this);
		proxy.setExampleProp(arg0);
	}


	/**
	 * These ids must match the cases in findPrototypeId, initPrototypeId and execIdCall, and the
	 * highest must equal MAX_PROTOTYPE_ID.
	 */
	private static final int Id_constructor = 1,
		Id_example = 2,
		Id_extract = 3,
		Id_createExample = 4;

	public static final int MAX_PROTOTYPE_ID = 4;

	/**
	 * Equals the highest instance id used below: exampleProp is 1 and Example is 2.
	 */
	public static final int MAX_INSTANCE_ID = 2;

	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}

	/**
	 * Picks a candidate by length, then by one character, and confirms with a full comparison. For
	 * example, "extract" has length 7 and 't' at index 2, so it gives Id_extract. "exXmple"
	 * matches neither 'a' nor 't' at index 2, so the id stays 0, which means not found.
	 */
	protected int findPrototypeId(String s) {
		int id = 0;
		String X = null;
		int c;
		int s_length = s.length();
		if (s_length==7) {
			c=s.charAt(2);
			if (c=='a') { X="example";id=Id_example; }
			else if (c=='t') { X="extract";id=Id_extract; }
		}
		else if (s_length==11) { X="constructor";id=Id_constructor; }
		else if (s_length==13) { X="createExample";id=Id_createExample; }
		// The reference check is a quick path; equals still rejects a same-length name that
		// differs elsewhere, such as "examplf".
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		return id;
	}

	protected void initPrototypeId(int id)
	{
		String s;
		int arity;
		switch (id) {
			case Id_constructor: { arity=0; s = "constructor";}break;
			case Id_example: { arity=0; s = "example";}break;
			case Id_extract: { arity=2; s = "extract";}break;
			case Id_createExample: { arity=1; s = "createExample";}break;
			// Ids outside this class's range go to the parent so its inherited members are still
			// set up.
			default: super.initPrototypeId(id);return;
		}
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Calls created by the parent's prototype carry its tag, not this one, and are handled
		// there.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f,cx,scope,thisObj,args);
		}
		//Locate the correct kind of thisObj to use
		while (thisObj != null && !(thisObj instanceof AndroidzipModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}
		int methodId = f.methodId();
		switch (methodId) {

			case Id_constructor: {
				// jsConstructor is inherited; it builds a new instance from the script arguments.
				return jsConstructor(scope, args);
			}

			case Id_example: {
				return example(cx, thisObj, args);
			}

			case Id_extract: {
				extract(cx, thisObj, args);
				return Undefined.instance;
			}

			case Id_createExample: {

				// Each call builds a new ExampleProxy-backed object by class name; it does not use
				// the cached Example binding.
				return ProxyFactory.createRhinoProxy(cx, scope, "com.eldaro.androzip.ExampleProxy", args);
			}

			// Reaching here means an id carries this class's tag but has no case above.
			default: throw new IllegalArgumentException(String.valueOf(methodId));
		} //end switch(methodId)
	} // end execIdCall


	protected int getMaxInstanceId()
	{
		return MAX_INSTANCE_ID;
	}

	/**
	 * As in findPrototypeId, length picks the candidate and equals confirms it. A match is
	 * reported as PERMANENT, so scripts cannot delete either property.
	 */
	protected int findInstanceIdInfo(String s)
	{
		int id = 0;
		String X = null;
		int s_length = s.length();
		if (s_length==7) { X="Example";id=2; }
		else if (s_length==11) { X="exampleProp";id=1; }
		if (X!=null && X!=s && !X.equals(s)) id = 0;
		if (id==0) return id;
		return instanceIdInfo(PERMANENT, id);
	}

	protected String getInstanceIdName(int id)
	{
		switch (id) {
			case 1: return "exampleProp";
			case 2: return "Example";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/**
	 * Script binding for ExampleProxy, built on first read and cached per prototype object.
	 */
	private Object API_Example = null;

	protected Object getInstanceIdValue(int id, Scriptable start)
	{

		//Locate the correct kind of thisObj to use
		while (start != null && !(start instanceof AndroidzipModulePrototype)) {
			start = start.getPrototype();
		}
		// Falls back to this object when no module prototype is found on the chain.
		AndroidzipModulePrototype proto = this;
		if (start instanceof AndroidzipModulePrototype) {
			proto = (AndroidzipModulePrototype)start;
		}

		switch (id) {
			case 1: return proto.getter_exampleProp();

			case 2: {
				// The binding is built once in the global scope; later reads return the same
				// object until a setter replaces it.
				if(proto.API_Example == null) {
					Context cx = Context.getCurrentContext();
					Scriptable global = RhinoRuntime.getGlobalScope();
					proto.API_Example = KrollBindings.getProxyBinding(cx, global, "com.eldaro.androzip.ExampleProxy", ExampleProxyPrototype.class);
				}
				return proto.API_Example;
			}

		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value)
	{
		// Kept because start is moved along the chain below, but a non-proxy value must land on
		// the object the script assigned to.
		Scriptable formalStart = start;

		//Locate the correct kind of thisObj to use

		while (start != null && !(start instanceof AndroidzipModulePrototype)) {
			start = start.getPrototype();
		}
		AndroidzipModulePrototype proto = this;
		if (start instanceof AndroidzipModulePrototype) {
			proto = (AndroidzipModulePrototype)start;
		}

		switch (id) {

			case 1: {
				proto.setter_exampleProp(value);
				return;
			}

			case 2: {
				// A proxy replaces the cached binding. Any other value becomes an own property
				// named Example on the original object, where the name resolves to it.
				if(value instanceof Proxy) {
					proto.API_Example = value;
				} else {
					defineProperty(formalStart, "Example", value, EMPTY);
				}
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
