// Stand-in for the DK SDK's preferences (SharedPreferences "dk_sdk_prefs").
package com.bridetra.platform.single.util;

import android.content.*;

public class PreferenceHelper {
	private SharedPreferences prefs;

	public static PreferenceHelper getInstance(Context c) {
		PreferenceHelper helper = new PreferenceHelper();
		helper.prefs = c.getSharedPreferences("dk_sdk_prefs", Context.MODE_PRIVATE);
		return helper;
	}

	public String getString(String key) { return prefs.getString(key, ""); }
	public int getInt(String key, int def) { return prefs.getInt(key, def); }
}
