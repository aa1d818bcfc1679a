// Stand-in for the DK SDK's order states.
package com.bridetra.platform.single.item;

public class DKOrderStatus {
	public static final String DK_ORDER_STATUS_SUCCESS = "success", DK_ORDER_STATUS_FAIL = "fail";
}
