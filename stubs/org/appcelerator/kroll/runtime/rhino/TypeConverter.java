/* Stand-in for the Titanium SDK's Rhino type converter. */
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class TypeConverter {
	public static String jsObjectToJavaString(Object value, Scriptable scope) {
		if (value == null || value == Undefined.instance) {
			return null;
		}
		return Context.toString(value);
	}
}
