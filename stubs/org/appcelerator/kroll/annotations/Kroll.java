/* Stand-in for the Titanium SDK's binding annotations; the binding generator that reads them is not here. */
package org.appcelerator.kroll.annotations;

public @interface Kroll {
	@interface module {
	}

	@interface method {
	}
}
