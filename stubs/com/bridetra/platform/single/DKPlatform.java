// Stand-in for the Baidu DK platform: each call answers its callback at once.
package com.bridetra.platform.single;

import android.app.Activity;
import android.util.Log;

import com.bridetra.platform.single.callback.IDKSDKCallBack;

public class DKPlatform {
	private static DKPlatform instance = new DKPlatform();

	public static DKPlatform getInstance() {
		return instance;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object appInfo,
			Object gameInfo, Object extra, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":0}");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":0}");
	}

	public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{\"function_code\":0}");
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		Log.i("DKPlatform", "pause statistic");
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
		Log.i("DKPlatform", "resume statistic");
	}

	public void stopSuspenstionService(Activity activity) {
		Log.i("DKPlatform", "stop suspension service");
	}
}
