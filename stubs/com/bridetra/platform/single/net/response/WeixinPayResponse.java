// Stand-in for the DK SDK's Citic WeChat pay response.
package com.bridetra.platform.single.net.response;

public class WeixinPayResponse extends NetworkResponse {
	private String signing;

	public WeixinPayResponse(int errorCode, String signing) {
		super(errorCode);
		this.signing = signing;
	}

	@Override
	public String toString() { return signing; }
}
