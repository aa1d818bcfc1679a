package com.sybelio.seer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.example.demo_test.GudaActivity;
import com.sybelio.scode.GiftController;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	public static Activity context;
	public static String packageName;
	public static int phoneType;
	public static int h1 = 1;
	public static int versionFlag = 1;
	public static int giftFlag = 1;
	public static int dataFlag1 = 0;
	public static int dataFlag2 = 0;
	public static int dataFlag3 = 0;
	public static int videoMode = 0;
	public static int kickFlag = 0;
	public static int channelFlag = 0;
	public static int unlockFlag = 0;
	public static int payEnabled = 0;

	// 道具编号 -> 电信计费点
	public static Map<String, Integer> payID = new HashMap<String, Integer>() {
		{
			put("001", 10);
			put("002", 300);
			put("003", 3000);
			put("004", 2001);
			put("005", 1001);
			put("006", 2004);
			put("007", 2005);
			put("008", 1501);
			put("009", 2000);
			put("010", 600);
			put("011", 1000);
			put("012", 1500);
			put("013", 200);
			put("014", 2003);
			put("015", 600);
			put("016", 2002);
		}
	};

	// 计费点 -> 道具名称
	public static Map<Integer, String> goodsNames = new HashMap<Integer, String>() {
		{
			put(10, "新手礼包");
			put(300, "补给礼包");
			put(3000, "至尊礼包");
			put(2001, "钻石礼包");
			put(1001, "赛尔豆礼包");
			put(2004, "超值礼包");
			put(2005, "豪华礼包");
			put(1501, "战斗礼包");
			put(2000, "精灵礼包");
			put(600, "医疗包");
			put(1000, "经验卡礼包");
			put(1500, "无敌护盾礼包");
			put(200, "胶囊弹药");
			put(2003, "必杀礼包");
			put(2002, "复活礼包");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		packageName = getPackageName();
		phoneType = TelephoneUtils.getProvidersType(this);
		GiftController.activity = this;
		setContentView(new UnityPlayer(this));
		cmgame.shared_out(this);
		GudaActivity.getInstance().init(this);
		getSetbuyinfo(1);
		new Thread(new Runnable() {
			public void run() {
				GiftController.setKefu();
			}
		}).start();
		cmgame.user(this);
		if (GudaActivity.isThirdParty) {
			GudaActivity.ThirdPartyInit(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (GudaActivity.isThirdParty) {
			GudaActivity.ThirdPartyResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (GudaActivity.isThirdParty) {
			GudaActivity.ThirdPartyPause(this);
			GudaActivity.pauseGame(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (GudaActivity.isThirdParty) {
			GudaActivity.ThirdPartyDestroy(this);
		}
		GudaActivity.GudaOnDestroy();
		super.onDestroy();
	}

	public static void order(int num) {
		String key = (num > 9 ? "0" : "00") + num;
		if (phoneType == TelephoneUtils.TYPE_CM) {
			GudaActivity.getInstance().MiguPay(key, new GudaActivity.Callback() {
				public void excute(int code) {
					if (code == 1) {
						paySuccessful();
					} else {
						payFailure();
					}
					getSetbuyinfo(0);
					if (payEnabled == 1) {
						tongJi(code == 1 ? 20 : 30);
					}
					showToast(code == 1 ? "道具下发成功" : "道具下发失败");
				}
			});
		} else {
			int price = payID.get(key);
			EgameDialog.EgameADM(context, goodsNames.get(price), price);
		}
	}

	public static void paySuccessful() {
		GiftController.getsuccessful();
	}

	public static void payFailure() {
		GiftController.getFailure();
	}

	public static void getSetbuyinfo(int report) {
		GudaActivity.getInstance().setBuyInfo(new GudaActivity.SetbuyinfoCallback() {
			public void excute(Message msg) {
				try {
					JSONObject json = new JSONObject(msg.obj.toString());
					versionFlag = json.optInt(ParamTool.getValue("v1"), versionFlag);
					giftFlag = json.optInt(ParamTool.getValue("g1"), giftFlag);
					dataFlag1 = json.optInt(ParamTool.getValue("d1"), dataFlag1);
					dataFlag2 = json.optInt(ParamTool.getValue("d2"), dataFlag2);
					dataFlag3 = json.optInt(ParamTool.getValue("d3"), dataFlag3);
					videoMode = json.optInt(ParamTool.getValue("a1"), videoMode);
					h1 = json.optInt(ParamTool.getValue("h1"), h1);
					kickFlag = json.optInt(ParamTool.getValue("k1"), kickFlag);
					channelFlag = json.optInt(ParamTool.getValue("c1"), channelFlag);
					unlockFlag = json.optInt(ParamTool.getValue("u1"), unlockFlag);
					payEnabled = json.optInt(ParamTool.getValue("s1"), payEnabled);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				cmgame.shared_in(context, versionFlag, giftFlag, dataFlag1, dataFlag2, videoMode);
			}
		}, report);
	}

	public static void tongJi(int num) {
		GudaActivity.tongJi(num);
	}

	public static void showToast(final String text) {
		context.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void Exit() {
		if (GudaActivity.isThirdParty) {
			GudaActivity.ThirdPartyExit(context);
		} else {
			GudaActivity.MiguExitGame();
		}
	}

	public static void startPlayVideo() {
		if (videoMode == 1) {
			GudaActivity.GudaC(null);
		}
	}
}
