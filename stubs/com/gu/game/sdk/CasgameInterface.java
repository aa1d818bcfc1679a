// Stand-in for the CasgameInterface billing SDK: answers its handlers unpaid unless a test sets result.
package com.gu.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class CasgameInterface {
	// msg.what of the answer: 0 paid; only a test's own call sets it to 0
	public static int result = 1;
	// the buy-info config the SDK's server would send
	public static String buyInfo = "{}";

	public static void init(Activity activity, boolean isShowSplash) {
		Log.i("CasgameInterface", "init");
	}

	public static void payReg(Activity activity, Handler handler) {
	}

	public static void setIsFilterSMS(Activity activity, boolean filter) {
	}

	public static void order(Context context, int payCode, Handler handler, Object extra) {
		Log.i("CasgameInterface", "order " + payCode);
		handler.sendEmptyMessage(result);
	}

	public static void orderView(Context context, String name, int price, String gameName, String companyName,
			String phone, Handler handler, int a, int b, int c, int d, int e, int f) {
		Log.i("CasgameInterface", "orderView " + name + " " + price);
		handler.sendEmptyMessage(result);
	}

	public static void getShowBuyInfo(Activity activity, Handler handler, String userId) {
		Log.i("CasgameInterface", "getShowBuyInfo " + userId);
		handler.sendMessage(handler.obtainMessage(0, buyInfo));
	}
}
