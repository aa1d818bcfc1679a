// Stand-in for the DK SDK's plugin dialog cancel: reports a cancelled pay.
package com.bridetra.platform.single.weixinpay;

import android.content.DialogInterface;
import com.bridetra.platform.single.core.SdkContextHolder;
import com.bridetra.platform.single.item.DKOrderInfoData;

public class PluginDialogCancelListener implements DialogInterface.OnCancelListener {
	private WeixinPayHandler handler;

	public PluginDialogCancelListener(WeixinPayHandler handler) { this.handler = handler; }

	@Override
	public void onCancel(DialogInterface dialog) {
		DKOrderInfoData data = new DKOrderInfoData();
		data.setDkOrderId(WeixinPayHandler.orderInfo.orderId);
		data.setDkOrderPrice(WeixinPayHandler.orderInfo.getPrice());
		SdkContextHolder.getInstance().getSession().getPayListener().onPayResult(3012, data);
		handler.activity.finish();
	}
}
