// Stand-in for the DK SDK's logger.
package com.bridetra.platform.single.util;

import android.util.Log;

public class LogHelper {
	private String tag;

	public static LogHelper getLogger(String tag) {
		LogHelper logger = new LogHelper();
		logger.tag = tag;
		return logger;
	}

	public void debug(String message) { Log.d(tag, message); }
}
