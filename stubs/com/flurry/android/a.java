/* Stand-in for the Flurry analytics SDK's parameter holder. */
package com.flurry.android;

final class a {
	String c;
	String b;
}
