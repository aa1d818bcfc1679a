// Stand-in for the WeChat pay plugin: version and pay answer set by tests.
package com.baidu.platformsdk.wxpay;

import android.app.Activity;
import android.content.Context;

public class BDPWXPaySDK {
	public static int pluginVersion = 0;
	public static int payResult = 2;

	public static class PayVersion {
		public int getWeiXinPlugInVersion() { return pluginVersion; }
	}

	public static PayVersion getBDPWXPayVersion(Context c) { return new PayVersion(); }

	public static void pay(Activity a, String signingString, IPayCallback cb) {
		cb.onCallback(payResult, payResult == 0 ? "paid" : payResult == 3 ? "cancelled" : "failed");
	}
}
