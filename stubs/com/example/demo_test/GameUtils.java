// Stand-in for the ad SDK: logs the ads it would show.
package com.example.demo_test;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class GameUtils {
	public static void init(Activity activity) {
		Log.i("GameUtils", "init");
	}

	// interstitial ad
	public static void b(Activity activity) {
		Log.i("GameUtils", "interstitial");
	}

	// video ad; closing it calls the listener
	public static void c(Activity activity, View.OnClickListener onCloseListener) {
		Log.i("GameUtils", "video");
		if (onCloseListener != null) {
			onCloseListener.onClick(null);
		}
	}

	public static void onDestroy() {
		Log.i("GameUtils", "onDestroy");
	}
}
