// Stand-in for the DK SDK's make-order response.
package com.bridetra.platform.single.net.response;

public class OrderResponse extends NetworkResponse {
	private int payType;

	public OrderResponse(int errorCode, int payType) {
		super(errorCode);
		this.payType = payType;
	}

	public int getPayType() { return payType; }
}
