// Stand-in for the DK SDK's order result; keeps only what tests read.
package com.bridetra.platform.single.item;

public class DKOrderInfoData {
	private String orderId, price;

	public void setDkOrderPayChannel(String s) { }
	public void setDkOrderId(String s) { orderId = s; }
	public void setDkOrderPrice(String s) { price = s; }
	public void setDkOrderProductId(String s) { }
	public void setPayChannelString(String s) { }
	public void setDkOrderPrice_Original(String s) { }
	public void setDkOrderStatus(String s) { }
	public String getDkOrderId() { return orderId; }
	public String getDkOrderPrice() { return price; }
}
