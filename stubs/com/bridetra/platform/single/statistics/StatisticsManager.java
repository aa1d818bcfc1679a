// Stand-in for the DK SDK's statistics: logs events only.
package com.bridetra.platform.single.statistics;

import android.util.Log;

public class StatisticsManager {
	private static final StatisticsManager INSTANCE = new StatisticsManager();

	public static StatisticsManager getInstance() { return INSTANCE; }

	public void onEvent(String event, String arg1, String arg2, int count) {
		Log.i("DKStatistics", event + " " + arg1 + " " + arg2 + " " + count);
	}
}
