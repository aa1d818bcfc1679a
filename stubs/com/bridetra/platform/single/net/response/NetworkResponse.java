// Stand-in for the DK SDK's network response base.
package com.bridetra.platform.single.net.response;

public class NetworkResponse {
	private int errorCode;

	public NetworkResponse(int errorCode) { this.errorCode = errorCode; }
	public int getErrorCode() { return errorCode; }
}
