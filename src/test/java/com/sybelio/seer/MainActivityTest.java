package com.sybelio.seer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import com.example.demo_test.GudaActivity;
import com.gu.game.sdk.CasgameInterface;
import com.sybelio.scode.GiftController;
import gameserver.GameServer;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Main screen, purchase, buy-info flags, levels and ads, exit, about and the progress dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	private MainActivity start(String imsi) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		cmgame.sActivity = activity;
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	@Before
	public void server() {
		GameServer.start();
	}

	@After
	public void unpaid() {
		CasgameInterface.result = 1;
		CasgameInterface.buyInfo = "{}";
		GameInterface.result = 2;
		defaults();
		cmgame.shared_in(activity, 1, 1, 0, 0, 0);
	}

	private static void defaults() {
		MainActivity.versionFlag = MainActivity.giftFlag = MainActivity.h1 = 1;
		MainActivity.dataFlag1 = MainActivity.dataFlag2 = MainActivity.dataFlag3 = MainActivity.videoMode = 0;
		MainActivity.kickFlag = MainActivity.channelFlag = MainActivity.unlockFlag = MainActivity.payEnabled = 0;
	}

	@Test
	public void mainScreenStartsWithSavedFlagsAndContacts() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putInt("g1", 2).commit();
		start("460031234567890");
		assertSame(activity, GiftController.activity);
		assertEquals(2, MainActivity.giftFlag);
		assertTrue(lastLog("CasgameInterface").startsWith("getShowBuyInfo"));
		for (int i = 0; i < 50 && !GameServer.EMAIL.equals(GiftController.getKeFuEmail()); i++) {
			Thread.sleep(100);
		}
		assertEquals(GameServer.PHONE + GameServer.QQ, GiftController.getKeFuPhone() + GiftController.getKeFuQQ());
	}

	@Test
	public void telecomPurchaseGoesThroughTheConfirmDialog() {
		start("460031234567890");
		MainActivity.payEnabled = 1;
		String[] expected = { "PayFailed", "PayComplete", "PayFailed" };
		for (int i = 0; i < 3; i++) {
			CasgameInterface.result = i == 1 ? 0 : 1;
			GiftController.payment("3");
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("尊敬的玩家，您即将购买至尊礼包道具,资费30元", shadowOf(dialog).getTitle());
			dialog.getButton(i == 2 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals("GameMain." + expected[i] + "()", lastLog("Unity"));
			if (i < 2) {
				assertEquals(i == 1 ? "道具下发成功" : "道具下发失败", ShadowToast.getTextOfLatestToast());
				assertEquals("order " + (i == 1 ? 20 : 30), lastLog("CasgameInterface"));
			}
		}
	}

	@Test
	public void mobilePurchaseGoesThroughMigu() {
		start("460001234567890");
		GiftController.payment("12");
		idle();
		assertEquals("doBilling 012 001901234567890M", lastLog("GameInterface"));
		assertEquals("GameMain.PayFailed()", lastLog("Unity"));
		GameInterface.result = 1;
		GiftController.paymentDelay(10);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		assertEquals("GameMain.PayComplete()", lastLog("Unity"));
	}

	@Test
	public void buyInfoSetsFlagsAndTheyComeBackAfterARestart() {
		start("460031234567890");
		CasgameInterface.buyInfo = "{\"x\":\"{\\\"g1\\\":\\\"gf\\\"}\",\"v1\":0,\"gf\":2,\"d1\":2,\"d2\":2,"
				+ "\"d3\":1,\"a1\":1,\"h1\":0,\"k1\":1,\"c1\":3,\"u1\":1,\"s1\":1}";
		MainActivity.getSetbuyinfo(1);
		idle();
		assertEquals(0, GudaActivity.h1);
		assertEquals(2, GudaActivity.d2);
		assertFalse(GiftController.getIsView());
		assertTrue(GiftController.getBuyText() && GiftController.getHalfscreen() && GiftController.getShowFreeLB());
		assertTrue(GiftController.getDropA() && GiftController.getDropB() && GiftController.getDropD());
		assertTrue(GiftController.getDropE() && GiftController.getShowKeFu() && GiftController.getShowXSHuoDong());
		assertEquals(1, GiftController.PaymentForCancel());
		assertEquals(1f, GiftController.getHighPrice(), 0);
		CasgameInterface.buyInfo = "{}";
		defaults();
		start("460031234567890");
		assertEquals("0 2 2 2 1", MainActivity.versionFlag + " " + MainActivity.giftFlag + " " + MainActivity.dataFlag1
				+ " " + MainActivity.dataFlag2 + " " + MainActivity.videoMode);
	}

	@Test
	public void levelsLogEventsAndAskForAds() {
		start("460031234567890");
		GiftController.startLevel("5");
		GiftController.OpenGiftView("3");
		assertEquals("json={\"type\":\"3\",\"giftPack\":\"至尊礼包_5\",\"operation\":\"1\"}", lastLog("gamelog"));
		int ads = ShadowLog.getLogsForTag("GameUtils").size();
		GiftController.finishLevel("5");
		idle();
		assertEquals("json={\"type\":\"4\",\"passID\":\"5\",\"passResult\":\"1\"}", lastLog("gamelog"));
		assertEquals(ads + 1, ShadowLog.getLogsForTag("GameUtils").size());
		GiftController.finishLevel("101");
		GiftController.levelNum = "603";
		GiftController.onPause();
		GudaActivity.Umeng("1,2,3,1001");
		idle();
		assertEquals(ads + 1, ShadowLog.getLogsForTag("GameUtils").size());
		GudaActivity.Umeng("1,2,3,2005");
		idle();
		assertEquals("interstitial", lastLog("GameUtils"));
		MainActivity.videoMode = 1;
		GiftController.finishLevel("603");
		idle();
		assertEquals("video", lastLog("GameUtils"));
	}

	@Test
	public void exitAboutAndSecretNumber() {
		start("460031234567890");
		assertEquals("游戏名称：赛尔号之烈火苍穹|游戏版本：1.0.0", GiftController.AboutFuntion());
		assertEquals("***********7890", GiftController.GetSecretNum());
		GiftController.onExit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void progressDialogsShow() {
		start("460031234567890");
		LoadingProgressDialog loading = new LoadingProgressDialog(activity);
		loading.show();
		MyProgressDialog mine = new MyProgressDialog(activity);
		mine.show();
		com.example.demo_test.MyProgressDialog wrapper = new com.example.demo_test.MyProgressDialog(activity);
		wrapper.show();
		assertTrue(loading.isShowing() && mine.isShowing() && wrapper.isShowing());
	}
}
