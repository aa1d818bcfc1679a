// Stand-in for the DK SDK's install/update button: opens the plugin's market page.
package com.bridetra.platform.single.weixinpay;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.bridetra.platform.single.view.PayDialog;

public class PluginInstallListener implements View.OnClickListener {
	private WeixinPayHandler handler;
	private PayDialog dialog;

	// install and update open the same page
	public PluginInstallListener(WeixinPayHandler handler, PayDialog dialog, boolean install) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		handler.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.baidu.platformsdk.wxpay")));
	}
}
