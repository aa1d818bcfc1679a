/*
 * Provides static entry points that read feature switches, start payments, report level progress
 * to analytics, open the gift page and load and show support contacts, and it sends payment
 * results back to the game through UnityPlayer.UnitySendMessage. Most boolean getters are derived
 * from static flags on MainActivity, so they only give meaningful answers after those flags are
 * set. The static activity field must be assigned before any method that uses it. gudaLevel
 * carries the current level id from startLevel into the reports of finishLevel, failLevel and
 * OpenGiftView; the first two reset it to "0". paycode is remembered by payment so that
 * paymentDelay can order the same code again later.
 */
package com.sybelio.scode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.sybelio.seer.GudaData;
import com.sybelio.seer.MainActivity;
import com.sybelio.seer.ParamTool;
import com.sybelio.seer.TelephoneUtils;
import com.example.demo_test.GudaActivity;
import com.mireto.NetStateManager;
import com.mireto.WebViewDialog;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftController {
	public static String levelNum = "0";
	public static Activity activity;
	/**
	 * new Handler() binds to the Looper of the thread that loads this class, so that thread needs
	 * a Looper, and paymentDelay's task runs on it.
	 */
	private static Handler handler = new Handler();
	/**
	 * Unity object that receives the complete and failure messages below; those two strings are
	 * the method names invoked on it.
	 */
	private static String gameObj = "GameMain";

	private static String complete = "PayComplete";
	private static String failure = "PayFailed";

	/**
	 * Last code parsed by payment; it stays 0 until payment runs, so an earlier paymentDelay would
	 * order code 0.
	 */
	private static int paycode;

	public static int isDropA = 1;

	public static int isDropB = 1;

	public static int isDropD = 1;

	public static int isView = 1;

	public static int isBuy = 1;

	public static int isAct = 1;

	public static int isShowSamllLB = 1;

	public static int isShowSQHuoDong = 0;

	public static int isShowXSHuoDong = 1;

	public static int isShowFreeLB = 1;

	public static int isShowNotice = 0;

	public static int isShowKeFu = 1;

	public static int isBuyText = 1;

	public static int isExit = 1;

	public static String gudaLevel = "0";

	public static boolean isDelay = false;

	public static boolean getDropA() {

		return MainActivity.dataFlag1 != 0;
	}

	public static boolean getDropB() {

		return MainActivity.dataFlag2 != 0;
	}

	public static boolean getShowXSHuoDong() {

		return MainActivity.dataFlag3 != 0;
	}

	public static boolean getDropD() {

		// Example: dataFlag3 = 1 on a non-TYPE_CU phone gives true, while dataFlag3 = 3 gives
		// false even though getDropE is true for it.
		return (MainActivity.dataFlag3 != 0 && MainActivity.dataFlag3 != 2
				&& MainActivity.dataFlag3 != 3 && MainActivity.phoneType != TelephoneUtils.TYPE_CU);
	}

	public static boolean getDropE() {

		return (MainActivity.dataFlag3 == 1 || MainActivity.dataFlag3 == 3);
	}

	public static boolean getIsView() {
		return MainActivity.versionFlag == 1;
	}

	public static boolean getBuy() {

		return MainActivity.giftFlag != 0;
	}

	public static boolean getAct() {
		return (TelephoneUtils.showHuoDong(activity).equals("1"));
	}

	/**
	 * Returns null if the lookup throws, for example when activity is still null.
	 */
	public static String VersionFuntion() {
		String version = null;
		try {
			String pkName = activity.getPackageName();

			version = activity.getPackageManager().getPackageInfo(pkName, 0).versionName;

		} catch (Throwable e) {

		}
		return version;
	}

	public static boolean showSamllLB() {

		return false;
	} 

	public static boolean getShowSQHuoDong() {

		return true;
	}

	public static boolean getShowFreeLB() {

		// True for a package name ending in "gamecenter" or when dataFlag1 is exactly 2; any other
		// nonzero dataFlag1 only enables getDropA.
		return MainActivity.packageName.endsWith("gamecenter")
				|| MainActivity.dataFlag1 == 2;
	}

	public static boolean getHalfscreen() {

		// True for every giftFlag except 1, including 0 and 2, so it is also true whenever
		// getBuyText is true.
		return MainActivity.giftFlag != 1;
	}

	public static boolean getShowNotice() {

		return false;
	}

	public static boolean getShowKeFu() {

		return MainActivity.kickFlag == 1;
	}

	public static boolean getBuyText() {

		return MainActivity.giftFlag == 2;
	}

	public static String AboutFuntion() {
		// If the version lookup fails, string concatenation turns the null into the text "null".
		return "游戏名称：赛尔号之烈火苍穹|游戏版本：" + VersionFuntion();
	}

	public static boolean showExit() {

		return false;
	}

	public static void onExit() {
		MainActivity.Exit();

	}

	public static void getGift() {
		// Dialogs have to be built on the UI thread, so all the work runs inside runOnUiThread,
		// and any exception is only printed.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// When online, the web dialog URL carries the channel id and IMSI. When
					// offline, an alert appears and both of its buttons only dismiss it.
					if (NetStateManager.isOnline(activity)) 
					{
						WebViewDialog webViewDialog = new WebViewDialog(activity,
								  "https://app.gamesvc.example:9448/allAct/index.php?ChannelID=" +
								      TelephoneUtils.getChannelID(activity,"channelId") + "&imsi=" +
								      TelephoneUtils.getIMSI(activity) + "&ProID=19");
								  webViewDialog.show();
					} else {
						AlertDialog.Builder dlg = new AlertDialog.Builder(
								activity);
						dlg.setTitle("你的手机处于断网状态，请连网");
						dlg.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

									}
								});
						dlg.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						dlg.create().show();
					}
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		});

	}

	private static String PhoneNumber;
	private static String QQNumber;
	private static String MailNumber;

	public static void onTelephone() {

		try {
			Intent dialIntent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + PhoneNumber));
			activity.startActivity(dialIntent);

		} catch (Throwable e) {
			Log.i("gamelog", e + "");
		}
	}

	public static void startLevel(String str) {

		// The same id goes to three places: levelNum is checked by onPause, gudaLevel by the
		// analytics reports, and GudaActivity.Level_num by that class.
		levelNum = str;
		GudaActivity.Level_num = str;
		gudaLevel = str;
		GudaData.GuddAgent("type", "2", "passID", gudaLevel + "");// 关卡开始
	}

	public static void finishLevel(String str) {
		// GudaB is skipped for levels 101 and 603; onPause also skips 102.
		if (!str.equals("101") && !str.equals("603")) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					GudaActivity.GudaB();

				}
			});
		}

		// The report uses gudaLevel, not str, so it carries the id saved by startLevel; after the
		// reset below, a second finish without a new start reports "0".
		GudaData.GuddAgent("type", "4", "passID", gudaLevel, "passResult", "1");// 过关，passResult为1,失败为2

		gudaLevel = "0";
		MainActivity.startPlayVideo();
	}

	public static void failLevel(String str) {

		GudaData.GuddAgent("type", "4", "passID", gudaLevel, "passResult", "2");// 失败，passResult为2
		gudaLevel = "0";
	}

	// 暂停调用
	public static void onPause() {
		if (!levelNum.equals("101") && !levelNum.equals("102")
				&& !levelNum.equals("603")) {

			activity.runOnUiThread(new Runnable() {
				public void run() {
					GudaActivity.GudaB();

				}
			});
		}
	}

	// 充值失败
	public static void getFailure() {
		UnityPlayer.UnitySendMessage(gameObj, failure, "");
	}

	// 充值成功
	public static void getsuccessful() {

		UnityPlayer.UnitySendMessage(gameObj, complete, "");
	}

	public static void payment(String str) {
		// Integer.parseInt throws NumberFormatException on non-numeric input before any order is
		// placed, and paycode then keeps its old value.
		paycode = Integer.parseInt(str);
		MainActivity.order(paycode);
	}

	public static void paymentDelay(int time) {

		// time is in milliseconds, and paycode is read when the task runs, so a payment call in
		// between changes which code is ordered.
		handler.postDelayed(new Runnable() {
			public void run() {
				MainActivity.order(paycode);
			}
		}, time);
	}

	public static String GetSecretNum() {

		return ParamTool.numFormat(activity);
	}

	public static String getKeFuPhone() {
		return PhoneNumber;
	}

	public static String getKeFuQQ() {

		return QQNumber;
	}

	public static String getKeFuEmail() {

		return MailNumber;
	}

	public static void onCallQQ() {
		String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQNumber;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		} catch (Throwable e) {
			Log.i("gamelog", e + "");
		}
	}

	/**
	 * Defaults are set first so the getters still return values if the request or parsing fails.
	 * The request blocks, and Android rejects network calls on the main thread, so this must run
	 * on a background thread.
	 */
	public static void setKefu() {
		PhoneNumber = "4000000000";
		QQNumber = "10000000";
		MailNumber = "support@mail.example";
		String response = "";
		BufferedReader in = null;
		try {
			String urlNameString = "https://app.gamesvc.example:9448/complain/link.php?ChannelID="
					+ TelephoneUtils.getChannelID(activity, "channelId")
					+ "&APPVer="
					+ TelephoneUtils.getVersionCode(activity)
					+ "&IMSI="
					+ TelephoneUtils.getIMSI(activity)
					+ "&IMEI=" + TelephoneUtils.getIMEI(activity);
			URL realUrl = new URL(urlNameString);
			URLConnection connection = realUrl.openConnection();
			connection.connect();

			// 定义 BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line;
			while ((line = in.readLine()) != null) {

				// Lines are joined with no separator, which is enough for a JSON body.
				response += line;
			}
		} catch (Exception e) {
			System.out.println("发送GET请求出现异常！" + e);
			e.printStackTrace();
		}

		finally {

			try {
				if (in != null) {

					in.close();
				}
			} catch (Exception e2) {

				e2.printStackTrace();
			}
		}

		JSONObject json;
		try {
			// After a failed request response is empty, the constructor throws, and the defaults
			// stay.
			json = new JSONObject(response);

			System.out.println(">>>>>>>>>>>>>>>>>>>>>" + json.toString());

			// Only status 1 replaces the defaults. Fields are read in order, so a missing "email"
			// still leaves the new phone and QQ values in place while the mail keeps its default.
			if (json.getInt("status") == 1) {

				PhoneNumber = json.getString("phone");
				QQNumber = json.getString("QQ");
				MailNumber = json.getString("email");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	public static void OpenGiftView(String gid) {

		// Pads the id to a three-digit key: 5 gives "005" and 12 gives "012". Because only num > 9
		// is checked, 100 gives "0100".
		int num = Integer.parseInt(gid);
		String key;
		if (num > 9) {
			key = "0" + num + "";
		} else {
			key = "00" + num + "";
		}
		// payID turns the key into a goods id and goodsNames turns that into a name; the event
		// value looks like "name_level".
		GudaData.GuddAgent("type", "3", "giftPack",
				MainActivity.goodsNames.get(MainActivity.payID.get(key)) + "_"
						+ gudaLevel, "operation", "1");

	}

	/**
	 * Returns 1.5 only when versionFlag is 1 and the phone is TYPE_CT or the package name ends in
	 * "huawei". Any exception falls back to 1.
	 */
	public static float getHighPrice() {
		try {
			int phoneType = TelephoneUtils.getProvidersType(activity);
			String packageName = activity.getPackageName();

			if ((phoneType == TelephoneUtils.TYPE_CT || packageName.endsWith("huawei"))
					&& MainActivity.versionFlag == 1) {
				return 1.5f;
			} else {
				return 1f;
			}
		} catch (Throwable e) {
			return 1f;
		}
	}

	public static boolean  showGiftFinger() {
		return true;
	}
	
	
	public static int  PaymentForCancel()
	{
		int channel=MainActivity.channelFlag;
		 // channelFlag 1 or 3 yields 1; every other value yields 0.
		 if(channel==1 ||channel==3){
			 return 1;
		 }
		return 0;
	}

}
