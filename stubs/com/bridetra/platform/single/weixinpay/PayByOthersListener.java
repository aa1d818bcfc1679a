// Stand-in for the DK SDK's "pay another way" button.
package com.bridetra.platform.single.weixinpay;

import android.view.View;
import com.bridetra.platform.single.view.PayDialog;

public class PayByOthersListener implements View.OnClickListener {
	private WeixinPayHandler handler;
	private PayDialog dialog;

	public PayByOthersListener(WeixinPayHandler handler, PayDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (handler.dialogDismissed) { // else the pay confirm view stays
			handler.activity.finish();
		}
	}
}
