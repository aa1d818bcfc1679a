// Stand-in for the DK SDK's pay channel names.
package com.bridetra.platform.single.item;

public class DKOrderPayChannelData {
	public static final String DK_ORDER_CHANNEL_CMMM_CP = "cmmm_cp";
}
