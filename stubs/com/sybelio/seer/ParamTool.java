// Stand-in for the Java face of the billing SDK's native library gugame161.
package com.sybelio.seer;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamTool {
	private static Map<String, String> keys = new HashMap<String, String>();

	// true in the app's main process
	public static boolean imp(Context context) {
		return context.getPackageName().equals(Application.getProcessName());
	}

	// the key map sent in the buy-info config's field x
	public static void setValue(String json) {
		try {
			JSONObject map = new JSONObject(json);
			Iterator<String> names = map.keys();
			while (names.hasNext()) {
				String name = names.next();
				keys.put(name, map.getString(name));
			}
		} catch (JSONException e) {
			Log.i("ParamTool", "bad key map " + json);
		}
	}

	public static String getValue(String name) {
		String key = keys.get(name);
		return key == null ? name : key;
	}

	public static void e(ProgressDialog dialog) {
		dialog.show();
	}

	public static void t(Context context, Toast toast) {
		TextView text = new TextView(context);
		text.setText("正在处理，请稍候");
		toast.setView(text);
		toast.show();
	}

	public static String numFormat(Activity activity) {
		String imsi = TelephoneUtils.getIMSI(activity);
		int shown = Math.max(imsi.length() - 4, 0);
		return imsi.substring(0, shown).replaceAll(".", "*") + imsi.substring(shown);
	}

	public static void i(Object obj, int code) {
		Log.i("ParamTool", "i " + code);
	}
}
