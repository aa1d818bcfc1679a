/*
 * Builds small JSON events from key-value pairs and sends them through GuddAgent.onEvent only when
 * MainActivity.unlockFlag is 1, though every event is logged either way. appStart stores the
 * Application used for sending and reports a launch count kept in SharedPreferences; events sent
 * before appStart pass a null application.
 */
package com.sybelio.seer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.gdd.analytics.GuddAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class GudaData {

	private static Application application;

	public static void appStart(final Application app) {
		try {
			application = app;
			int startcount = getData(app);
			// Any failure here, including a preferences error, is swallowed so startup continues.
			GuddAgent("type", "1", "startCount", (startcount + ""));
		} catch (Throwable e) {

		}

	}

	public static void GuddAgent(String key1, String value1, String key2, String value2) {
		JSONObject object = new JSONObject();
		try {
			object.put(key1, value1);
			object.put(key2, value2);
			if (MainActivity.unlockFlag == 1) {
				GuddAgent.onEvent(application, object.toString());
			}
			Log.i("gamelog", "json=" + object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void GuddAgent(String key1, String value1, String key2,
			String value2, String key3, String value3) {
		JSONObject object = new JSONObject();
		try {
			object.put(key1, value1);
			object.put(key2, value2);
			object.put(key3, value3);
			if (MainActivity.unlockFlag == 1) {
				GuddAgent.onEvent(application, object.toString());
			}
			Log.i("gamelog", "json=" + object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static int getData(final Application app) {
		SharedPreferences preferences = app.getSharedPreferences("data", Context.MODE_PRIVATE);
		// The first launch reads the default 1 and stores 2; because each read also increments the
		// stored value, the nth call returns n.
		int startcount = preferences.getInt("startcount", 1);
		setData(app, startcount);
		return startcount;

	}

	public static void setData(final Application app, int startcount) {
		SharedPreferences preferences = app.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("startcount", ++startcount);
		// commit writes synchronously, so the new count is saved before getData returns.
		editor.commit();

	}

}
