// Stand-in for the DK SDK's request builder: form-encodes the arguments.
package com.bridetra.platform.single.request;

import android.net.Uri;

public class OrderRequestBuilder {
	private static final OrderRequestBuilder INSTANCE = new OrderRequestBuilder();

	public static OrderRequestBuilder getInstance() { return INSTANCE; }

	public String buildOrderRequest(String channel, String orderId, String cpOrderId, String productId,
			String clientIp, String privInfo, String privateInfo) {
		return form("payChannelName", channel, "orderId", orderId, "cpOrderId", cpOrderId, "productId",
				productId, "clientIp", clientIp, "cpPrivInfo", privInfo, "cpPrivateInfo", privateInfo);
	}

	public String buildCiticPayRequest(String orderId, String cpOrderId, String channel) {
		return form("orderId", orderId, "cpOrderId", cpOrderId, "payChannelName", channel);
	}

	private static String form(String... pairs) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			String v = pairs[i + 1] == null ? "" : Uri.encode(pairs[i + 1]);
			sb.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(v);
		}
		return sb.toString();
	}
}
