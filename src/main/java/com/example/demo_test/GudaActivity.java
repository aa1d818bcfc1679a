package com.example.demo_test;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.cmgame.billing.api.GameOpenActivity;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.gu.game.sdk.CasgameInterface;
import com.sybelio.seer.LoadingProgressDialog;
import com.sybelio.seer.MD5;
import com.sybelio.seer.ParamTool;
import com.sybelio.seer.TelephoneUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GudaActivity {

	private static int Lac;
	public static boolean dingshiqi = false;
	public static int v1 = 1;
	public static int d1 = 0;
	public static int d2 = 0;
	public static int d3 = 0;
	public static int j1 = 1;
	public static int phoneType;
	public String codeType;
	public static int h1 = 1;
	public static int g1 = 1;
	private static int f1 = 0;
	private static int s1 = 1;
	public static int c1 = 0;
	private static String DCcode = null;
	private static boolean isCancel = true;
	public static int a1 = 0;
	private static int u1 = 1;
	private static int k1 = 0;
	private static TelephonyManager tm;
	private static Handler handler = new Handler();
	private static Object obj = new Object();
	private static Runnable runnable;
	public static Toast toast;
	public static GudaActivity instance;
	public static Activity context;
	public static boolean db = false;
	public static boolean UmengInit = false;
	private static boolean isMiguInit = false;
	public static String MD5Code;
	public static String Level_num = "0";
	private static ProgressDialog JDloadingDialog;
	public static boolean isCallback = false;
	private static String mmchannel;
	private static String datau;
	private static String imei;
	private static String imsi;
	private static String cpparam;
	public static String packageName;
	public static boolean isThirdParty = false;
	public static boolean isThirdPartyExit = true;
	public static boolean isMigu;
	public static boolean cuInit;
	public static boolean xinshoulibao;
	private static boolean ctInit;

	public static boolean gudaGG;

	public interface GudaCallback {
		void onSuccess();

		void onFail();

		void onCannel();
	}

	public static GudaCallback payCallback;

	private static String payCode;
	private static String payCode1;

	public static GudaActivity getInstance() {
		if (instance == null) {
			instance = new GudaActivity();
		}
		return instance;
	}

	public void init(Activity context) {
		GudaActivity.context = context;
		phoneType = TelephoneUtils.getProvidersType(context);
		MD5Code = MD5.getSign(context);

		packageName = context.getPackageName();

		Lac = CheckLacTool.isGoodLac(context, phoneType);
		try {
			CasgameInterface.init(context, true);
			CasgameInterface.payReg(context, null);
			GudaInterface();
			if (phoneType == TelephoneUtils.TYPE_CM
					&& !TelephoneUtils.isOnline(context)
					&& !packageName
							.equals("com.hgqn.braveofinvincibleseer.yos")) {
				cmgame.onlineDialog();
			}
			if (!(TelephoneUtils.getSimUsable(context)
					|| packageName
							.equals("com.hgqn.braveofinvincibleseer.samsung")
					|| packageName
							.equals("com.hgqn.braveofinvincibleseer.yos"))) {
				cmgame.checksimDialog();
			}
		} catch (Throwable e) {
		}
	}

	public void MiguPay(final String paycode, final Callback callback) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				isCallback = true;
				if (h1 == 0) {
					new MyProgressDialog(context);
				}
				JDloadingDialog = new ProgressDialog(context);
				JDloadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				JDloadingDialog.setMessage("处理中...");
				JDloadingDialog.setCanceledOnTouchOutside(false);
				ParamTool.e(JDloadingDialog);
				if (d2 == 2) {
					toast = new Toast(context);
					ParamTool.t(context, toast);
				}
				GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
					public void onResult(int resultCode, String billingIndex,
							Object obj) {
						if (JDloadingDialog != null
								&& JDloadingDialog.isShowing()) {
							JDloadingDialog.dismiss();
						}
						if (isCallback) {
							try {
								if (d2 == 2) {
									toast.cancel();
								}
							} catch (Throwable e) {
							}
							callback.excute(resultCode);
							isCallback = false;
						}

					}
				};

				GameInterface.doBilling(context, true, true, paycode,
						TelephoneUtils.getCpparam(context), payCallback);
			}
		});

	}

	public void EgamePay(final int paycode, final Callback callback) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				final ProgressDialog loadingDialog = new ProgressDialog(context);
				loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				loadingDialog.setMessage("处理中...");
				loadingDialog.setCanceledOnTouchOutside(false);
				loadingDialog.show();
				CasgameInterface.order(context, paycode, new Handler(
						Looper.getMainLooper()) {
					public void handleMessage(android.os.Message msg) {
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						callback.excute(msg.what);
					};
				}, null);
			}
		});
	}

	public void LcPay(final String name, final int price,
			final String gameName, final String companyName,
			final Callback callback) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(
							context);
					loadingDialog.show();
					CasgameInterface.orderView(context, name, price, gameName,
							companyName, "4000000000", new Handler(Looper.getMainLooper()) {
								@Override
								public void handleMessage(Message msg) {
									final int what = msg.what;
									context.runOnUiThread(new Runnable() {
										public void run() {
											loadingDialog.dismiss();
											callback.excute(what);
										}
									});
								}
							}, 1, 1, 1, 0, 3, 0);
				} catch (Exception e) {
				}
			}
		});
	}

	public void setBuyInfo(final SetbuyinfoCallback call, int report) {
		String userId = "";
		if (report == 0) {
			userId = MD5Code + "@" + Level_num + "," + 0;
		} else {
			userId = MD5Code + "," + 0 + "," + 1;
		}

		try {
			CasgameInterface.getShowBuyInfo(context, new Handler(
					Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					try {
						String result = msg.obj.toString();
						JSONObject packageJson = new JSONObject(result);
						if (!(packageJson.isNull("x"))) {
							ParamTool.setValue(packageJson.optString("x"));
						}
						h1 = packageJson.optInt(
								ParamTool.getValue("h1"), 1);
						d2 = packageJson.optInt(
								ParamTool.getValue("d2"), 0);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (!isMiguInit) {
						MiguInit();
					}
					call.excute(msg);
				}
			}, userId);
		} catch (Exception e) {
			Log.i("pay", "showinfo2-err:" + e);
		}

	}

	private static void MiguInit() {
		if (phoneType == TelephoneUtils.TYPE_CM) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					GameInterface.initializeApp(context);
				}
			}, 500);
		}
		isMiguInit = true;
	}

	// 声明接口
	public interface Callback {
		public void excute(int code);
	}

	public interface SetbuyinfoCallback {
		public void excute(android.os.Message msg);
	}

	public void showToast(String content) {
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}

	public static void tongJi(final int num) {
		CasgameInterface.order(context, num, handler, null);

		Log.i("pay", "tongJi=" + num);
	}

	public static void GudaInterface() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				GameUtils.init(context);
				gudaGG = true;
			}
		}, 5000);
	}

	public static void GudaB() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameUtils.b(context);
			}
		});
	}

	public static void GudaC(final View.OnClickListener onCloseListener) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameUtils.c(context, onCloseListener);
			}
		});
	}

	public static void GudaOnDestroy() {
		GameUtils.onDestroy();
	}

	public static void Umeng(String amap) {
		String parts[] = amap.split(",");
		if (parts.length >= 4) {
			int dateTime = Integer.valueOf(parts[0]);
			int lv = Integer.valueOf(parts[1]);
			int battle = Integer.valueOf(parts[2]);
			int shopNum = Integer.valueOf(parts[3]);
			String levelId = String.valueOf(shopNum / 1000) + "-"
					+ String.valueOf(shopNum % 1000);
			if (!levelId.equals("1-1")) {
				GudaB();
			}
		}

	}

	public static boolean getOrientation() {

		boolean landscape = true;

		try {

			if ((context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {

				landscape = true;

			} else if ((context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {

				landscape = false;

			}

		} catch (Throwable e) {

		}

		return landscape;

	}

	public static void ThirdPartyInit(final Activity activity) {
		final IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
			@Override
			public void onResponse(String jsonstr) {
				Log.d("GameMainActivity", jsonstr);
				try {
					JSONObject obj = new JSONObject(jsonstr);
					if (obj.getInt("function_code") == 5001) {
						DKPlatform.getInstance().bdgameInit(activity,
								new IDKSDKCallBack() {
									@Override
									public void onResponse(String paramString) {
										Log.d("GameMainActivity",
												"bggameInit success");
									}
								});

					}
				} catch (Exception e) {
				}

			}

		};
		DKPlatform.getInstance().init(activity, getOrientation(),
				DKPlatformSettings.SdkMode.SDK_BASIC, null, null, null, initcompletelistener);
	}

	public static void ThirdPartyExit(final Activity activity) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				DKPlatform.getInstance().bdgameExit(activity,
						new IDKSDKCallBack() {
							@Override
							public void onResponse(String paramString) {
								if (isMigu) {
									MiguExitGame();
								} else {
									activity.finish();
								}
							}
						});
			}
		});
	}

	public static void ThirdPartyPause(final Activity activity) {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
	}

	public static void pauseGame(final Activity activity) {
		DKPlatform.getInstance().bdgamePause(activity, new IDKSDKCallBack() {
			@Override
			public void onResponse(String paramString) {
				Log.d("GameMainActivity", "bggamePause success");
			}
		});
	}

	public static void ThirdPartyResume(final Activity activity) {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
	}

	public static void ThirdPartyPay(String mark, String name, String price,
			GudaCallback mPayCallback) {
	}

	public static void ThirdPartyDestroy(Activity activity) {
		DKPlatform.getInstance().stopSuspenstionService(activity);
	}

	public static void MiguExitGame() {
		GameInterface.exit(context, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				context.finish();
			}

			public void onCancelExit() {
			}
		});
	}

	public static void ThirdPartyAppInit(Application application) {
	}

	public static void MiguActivity(final Context context) {
		Intent intent = new Intent(context, GameOpenActivity.class);
		context.startActivity(intent);
	}

	public void MiguPay(final String paycode, final Callback callback, boolean isC) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				isCallback = true;
				GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
					public synchronized void onResult(int resultCode, String billingIndex,
							Object obj) {
						if (isCallback) {
							callback.excute(resultCode);
							isCallback = false;
						}
					}
				};

				GameInterface.doBilling(context, true, true, paycode,
						TelephoneUtils.getCpparam(context), payCallback);
			}
		});
	}

}
