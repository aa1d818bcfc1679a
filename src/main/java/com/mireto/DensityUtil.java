package com.mireto;

import android.content.Context;

/**
 * dip 与像素换算
 */
public class DensityUtil {

	/**
	 * dip 转为像素（四舍五入）
	 */
	public static int DipToPixels(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return Math.round(dip * density);
	}
}
