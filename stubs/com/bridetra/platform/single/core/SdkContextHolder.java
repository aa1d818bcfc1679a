// Stand-in for the DK SDK's holder of the current session.
package com.bridetra.platform.single.core;

public class SdkContextHolder {
	private static final SdkContextHolder INSTANCE = new SdkContextHolder();
	private Session session;

	public static SdkContextHolder getInstance() { return INSTANCE; }
	public Session getSession() { return session; }
	public void setSession(Session s) { session = s; }
}
