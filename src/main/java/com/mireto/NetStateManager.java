package com.mireto;

import android.content.Context;

import com.sybelio.seer.TelephoneUtils;

/**
 * 网络状态
 */
public class NetStateManager {

	/**
	 * 判断网络连接（与 TelephoneUtils.isOnline 同一实现）
	 */
	public static boolean isOnline(Context context) {
		return TelephoneUtils.isOnline(context);
	}
}
