/* Stand-in for the Titanium SDK's proxy interface, the type a Rhino binding wraps. */
package org.appcelerator.kroll;

public interface KrollProxySupport {
}
