package com.sybelio.seer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that all act on sActivity.
 */
public class cmgame {
	public static cmgame context = null;
	/**
	 * Read once when the class loads, so MainActivity.context has to be set before cmgame is first
	 * touched. A later change to it is not seen here.
	 */
	public static Activity sActivity = MainActivity.context;

	/**
	 * "003" maps to "016" and every other key to itself. "016" is priced but has no entry here, so
	 * ltPaycode.get("016") returns null.
	 */
	public static Map<String, Integer> giftPrices = new HashMap<String, Integer>() {
		{
			put("001", 1);
			put("002", 1);
			put("003", 2901);
			put("004", 2001);
			put("005", 1001);
			put("006", 2900);
			put("007", 201);
			put("008", 1002);
			put("009", 2000);
			put("010", 600);
			put("011", 1000);
			put("012", 1500);
			put("013", 200);
			put("014", 2003);
			put("015", 601);
			put("016", 2002);
		}
	};

	public static Map<String, String> ltPaycode = new HashMap<String, String>() {
		{
			put("001", "001");
			put("002", "002");
			put("003", "016");
			put("004", "004");
			put("005", "005");
			put("006", "006");
			put("007", "007");
			put("008", "008");
			put("009", "009");
			put("010", "010");
			put("011", "011");
			put("012", "012");
			put("013", "013");
			put("014", "014");
			put("015", "015");
		}
	};


	public static void user(final Activity activity) {
		// Calls ParamTool.i five times on a background thread, passing the static context field,
		// which stays null unless something assigns it.
		new Thread(new Runnable() {
			public void run() {
				for (int i = 0; i < 5; i++) {
					ParamTool.i(context, 1);
				}
			}
		}).start();
	}

	public static void shared_in(Activity activity, int versionFlag, int giftFlag, int dataFlag1, int dataFlag2, int videoMode) {
		// The keys v1, g1, d1, d2 and a1 must match shared_out. commit writes synchronously before
		// returning.
		SharedPreferences settings = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("v1", versionFlag);
		editor.putInt("g1", giftFlag);
		editor.putInt("d1", dataFlag1);
		editor.putInt("d2", dataFlag2);
		editor.putInt("a1", videoMode);
		editor.commit();
	}

	public static void shared_out(Activity activity) {
		SharedPreferences settings = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
		// When nothing was stored, versionFlag and giftFlag default to 1 and the rest to 0.
		MainActivity.versionFlag = settings.getInt("v1", 1);
		MainActivity.giftFlag = settings.getInt("g1", 1);
		MainActivity.dataFlag1 = settings.getInt("d1", 0);
		MainActivity.dataFlag2 = settings.getInt("d2", 0);
		MainActivity.videoMode = settings.getInt("a1", 0);
	}

	public static void userAct(int i) {
		// 1 closes the activity, 4 and 6 show the same toast, and 5 shows a dialog that closes it.
		// Any other value does nothing.
		switch (i) {
			case 1:
				sActivity.finish();
				break;
			case 4:
				sActivity.runOnUiThread(new Runnable() {

					public void run() {
						Toast.makeText(
								sActivity,
								"非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", Toast.LENGTH_LONG)
								.show();
					}
				});
				break;
			case 5:
				dialog();
				break;
			case 6:
				sActivity.runOnUiThread(new Runnable() {

					public void run() {
						Toast.makeText(
								sActivity,
								"非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", Toast.LENGTH_LONG)
								.show();
					}
				});
				break;
		}
	}

	protected static void dialog() {
		// Posted to the UI thread, so it may be called from any thread. The only way out is
		// confirming, which finishes the activity.
		sActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
				builder.setMessage("非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								sActivity.finish();
							}
						});
				builder.setCancelable(false);
				builder.show();
			}
		});
	}

	public static void onlineDialog() {
		sActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
				builder.setMessage("请检查并打开网络");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// While still offline, confirming opens the wireless settings and
								// shows this dialog again, so it repeats until a connection
								// exists. Cancel finishes the activity.
								try {
									if (!TelephoneUtils.isOnline(sActivity)) {
										sActivity.startActivity(new Intent(
												Settings.ACTION_WIRELESS_SETTINGS));
										onlineDialog();
									} else {
										dialog.dismiss();
									}
								} catch (Exception e) {
									System.out.println(e);
								}

							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								sActivity.finish();
							}
						});
				builder.setCancelable(false);
				builder.show();
			}
		});
	}

	/**
	 * The only button finishes the activity; nothing here checks the SIM.
	 */
	public static void checksimDialog() {
		sActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
				builder.setMessage("请插入手机卡！");
				builder.setTitle("提示");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								sActivity.finish();
							}
						});
				builder.setCancelable(false);
				builder.show();
			}
		});
	}
}
