/* Stand-in for the Titanium SDK's record of the prototype classes in use. */
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashSet;
import java.util.Set;

public class KrollGeneratedBindings {
	private static final Set<Class<? extends Proxy>> usedPrototypeClasses = new HashSet<>();

	public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass) {
		usedPrototypeClasses.add(prototypeClass);
	}
}
