// Stand-in for the DK SDK's order to pay.
package com.bridetra.platform.single.model;

public class PayOrderInfo {
	public String orderId, cpOrderId, productId, clientIp, cpPrivInfo, cpPrivateInfo, payChannelName,
			orderIdPrefix;
	private String originalPrice, price;

	public PayOrderInfo(String productId, String originalPrice) {
		this.productId = productId;
		this.originalPrice = originalPrice;
	}

	public String getPrice() { return price; }
	public void setPrice(String s) { price = s; }
	public String getOriginalPrice() { return originalPrice; }
}
