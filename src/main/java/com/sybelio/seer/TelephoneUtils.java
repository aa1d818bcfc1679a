package com.sybelio.seer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 读取设备信息
 */
public class TelephoneUtils {
	public static final int TYPE_NONE = 0;
	public static final int TYPE_CM = 1;
	public static final int TYPE_CU = 2;
	public static final int TYPE_CT = 3;

	public static boolean isSimExist(Context mContext) {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(
				Context.TELEPHONY_SERVICE);
		return tm.hasIccCard();
	}

	/**
	 * 获取当前应用版本号
	 */
	public static String getVersionCode(Context context) {
		// Returns null, not an empty string, when the package info cannot be read.
		String version = null;
		try {
			String pkName = context.getPackageName();
			version = String.valueOf(context.getPackageManager().getPackageInfo(
					pkName, 0).versionCode);
		} catch (Throwable e) {
		}
		return version;
	}

	/**
	 * 获取手机服务商信息
	 */
	public static String getIMSI(Context context) {
		String IMSI = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			IMSI = telephonyManager.getSubscriberId();
		} catch (Exception e) {
		}
		// A missing subscriber ID, or one without the 460 prefix, is replaced by a 15-character
		// one. It starts with the network operator code if that has the same prefix, otherwise
		// 46000. The IMEI digits follow, then zero padding, then a cut to 15. With operator
		// "46001" and a 15-digit IMEI the 20 characters are cut to 15. With no IMEI the result is
		// "460000000000000".
		try {
			if (TextUtils.isEmpty(IMSI) || !IMSI.startsWith("460")) {
				String operator = getNetworkOperator(context);
				if (!TextUtils.isEmpty(operator) && operator.startsWith("460")) {
					IMSI = operator;
				} else {
					IMSI = "46000";
				}
				IMSI += imsiFromImei(context);
				if (IMSI.length() < 15) {
					IMSI += "000000000000000";
				}
				if (IMSI.length() > 15) {
					IMSI = IMSI.substring(0, 15);
				}
			}
		} catch (Exception e) {
			// The result is therefore either a value starting with 460 or the empty string.
			IMSI = "";
		}
		if (null == IMSI) {
			IMSI = "";
		}
		return IMSI;
	}

	// 获取设备唯一码
	public static String getIMEI(Context context) {
		String IMEI = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			IMEI = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}
		if (null == IMEI) {
			IMEI = "";
		}
		return IMEI;
	}

	/**
	 * 用imei模拟一个imsi
	 */
	private static String imsiFromImei(Context context) {
		// Returned only if building the digit string throws; an empty IMEI yields an empty string,
		// not this value.
		String retImsi = "2561158629";
		try {
			String imei = getIMEI(context);
			StringBuffer sb = new StringBuffer();
			// Non-digits become '0', so the output is as long as the IMEI and holds only digits.
			for (int i = 0; i < imei.length(); i++) {
				char imeiChar = imei.charAt(i);
				if (!Character.isDigit(imeiChar)) {
					// 将非digit转换为数字
					sb.append("0");
				} else {
					sb.append(imeiChar);
				}
			}
			retImsi = sb.toString();
		} catch (Exception e) {
		}
		return retImsi;
	}

	public static int getProvidersType(Context context) {

		// Stays TYPE_CM when the code is unknown or the IMSI is empty, so this method never
		// returns TYPE_NONE.
		int type = TYPE_CM;
		try {
			String imsi = getIMSI(context);
			if (!TextUtils.isEmpty(imsi) && imsi.startsWith("460")) {
				// The first five characters are the country and network code: "46011…" gives 46011
				// and TYPE_CT.
				String code = imsi.substring(0, 5);
				if (!TextUtils.isEmpty(code)) {
					int codeValue = Integer.parseInt(code);
					switch (codeValue) {
						case 46000:
						case 46002:
						case 46007:
						case 46008:
							type = TYPE_CM;
							break;
						case 46001:
						case 46006:
						case 46009:
						case 46020:
							type = TYPE_CU;
							break;
						case 46003:
						case 46005:
						case 46011:
						case 46099:
							type = TYPE_CT;
							break;
						default:
							break;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return type;
	}

	public static String getAndroidId(Context context) {
		String androidId = "";
		try {
			// This one may return null; it does not turn null into "".
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		}
		return androidId;
	}

	public static String getNetworkOperator(Context context) {
		String operator = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			operator = telephonyManager.getNetworkOperator();
		} catch (Exception e) {
		}
		if (null == operator) {
			operator = "";
		}
		return operator;
	}

	// 获取渠道号
	public static String getChannelID(Activity context, String key) {
		String Id = "";
		ApplicationInfo appInfo;
		try {
			// The int is read as unsigned, so a stored -1 becomes "4294967295", and a missing key
			// reads as 0.
			appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// 按无符号数读取
			Id = String.valueOf((0xFFFFFFFFL & appInfo.metaData.getInt(key)));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (null == Id) {
			Id = "";
		}
		return Id;
	}

	// 判断sim卡是否可用
	public static boolean getSimUsable(Context context) {
		boolean usable = false;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Only SIM_STATE_READY counts. Absent, locked or unknown states give false.
			if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
				usable = true;
			}
		} catch (Exception e) {
		}
		return usable;
	}

	/**
	 * 判断网络连接
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	/**
	 * 活动中的阀值
	 */
	public static String showHuoDong(Activity context) {
		// This is a blocking network call on the calling thread, which Android forbids on the main
		// thread. It returns "0" on a non-200 status or any failure.
		String url = "https://app.game-service.example:9448/Exchange/randNumco.php";
		HttpPost httpPost = new HttpPost(url);
		String result = "0";
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String channelId = TelephoneUtils.getChannelID(context, "channelId");
		params.add(new BasicNameValuePair("ChannelID", channelId));
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (Exception e) {
		}
		return result;
	}

	// 获取cpparam
	public static String getCpparam(Activity context) {

		String cpparam = null;
		String imsi = "";

		try {
			String channelId = getChannelID(context, "channelId");
			if (TelephoneUtils.getIMSI(context) != "") {
				imsi = TelephoneUtils.getIMSI(context);
			} else {
				imsi = TelephoneUtils.getIMEI(context);
			}

			// Right-padding to 11 keeps the last-11 substring below from throwing for a short ID.
			imsi = addZeroForNum(imsi, 11);
			// The layout is 4 + 11 + 1 characters: channel "12345678" and IMSI "460011234567890"
			// give "5678" + "11234567890" + a flag letter. A channel ID under four characters
			// throws, and the method then returns null.
			String part1 = channelId.substring(channelId.length() - 4);
			String part2 = imsi.substring(imsi.length() - 11);
			String part3 = MainActivity.h1 == 0 ? "W"
					: (MainActivity.dataFlag2 == 2 ? "N" : "M");

			cpparam = part1 + part2 + part3;

		} catch (Throwable e) {
		}
		return cpparam;
	}

	// 在右侧补0至指定长度
	public static String addZeroForNum(String str, int strLength) {
		// Pads on the right one '0' at a time, so "123" to 11 gives "12300000000". A string
		// already at or over the length comes back unchanged, and null throws.
		int strLen = str.length();
		if (strLen < strLength) {
			while (strLen < strLength) {
				StringBuffer sb = new StringBuffer();
				sb.append(str).append("0");
				str = sb.toString();
				strLen = str.length();
			}
		}
		return str;
	}

}
