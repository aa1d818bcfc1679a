package com.mireto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sybelio.scode.GiftController;
import com.sybelio.seer.MainActivity;
import gameserver.GameServer;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewDialogTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Activity start(String imsi) {
		GameServer.start();
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** idles the main looper until the toast shows (at most 5 s) */
	private void toast(String text) throws InterruptedException {
		for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
	}

	/** "count:last message" sent to Unity */
	private String unity() {
		List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("Unity");
		return l.size() + ":" + (l.isEmpty() ? "" : l.get(l.size() - 1).msg);
	}

	/** opens the gift page, follows the link and confirms the dialog it raises */
	private void link(String url, String code) {
		GiftController.getGift();
		shadowOf(WebViewDialog.mWebView).getWebViewClient().shouldOverrideUrlLoading(WebViewDialog.mWebView, url);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (code != null)
			((EditText) shadowOf(d).getView()).setText(code);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void actShownOnlyWhileServerAnswers() {
		start("460030000000100");
		assertTrue(GiftController.getAct());
		GameServer.stop();
		try {
			assertFalse(GiftController.getAct());
		} finally {
			GameServer.start();
		}
	}

	@Test
	public void giftOpensActivityPageOrAsksForNetwork() {
		start("460030000000101");
		GiftController.getGift();
		assertTrue(ShadowDialog.getLatestDialog() instanceof WebViewDialog);
		String url = shadowOf(WebViewDialog.mWebView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://app.gamesvc.example:9448/allAct/index.php?ChannelID=10010019&imsi=460030000000101&"));
		shadowOf(WebViewDialog.mWebView).getWebViewClient().shouldOverrideUrlLoading(WebViewDialog.mWebView, "https://app.gamesvc.example:9448/help");
		assertEquals("https://app.gamesvc.example:9448/help", shadowOf(WebViewDialog.mWebView).getLastLoadedUrl());
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		GiftController.getGift();
		assertEquals("你的手机处于断网状态，请连网", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void eggAndWheelPrizesOncePerDevice() throws Exception {
		start("460030000000006");
		link("exchange://1", null);
		toast("兑换成功");
		assertEquals("1:GameMain.ShowGift(1|1|17)", unity());
		link("exchange://1", null);
		toast("兑换失败,暂无奖品可以兑换");
		assertEquals("1:GameMain.ShowGift(1|1|17)", unity());
		link("exchange://4", null);
		toast("兑换成功");
		assertEquals("2:GameMain.ShowGift(18|18|14)", unity());
	}

	@Test
	public void codesGivePrizeOnce() throws Exception {
		start("460030000000102");
		link("exchange://2", "");
		toast("兑奖码不能为空");
		link("exchange://2", "SEER1002");
		toast("兑换成功");
		assertEquals("1:GameMain.ShowGift(1|1|15)", unity());
		assertEquals("赛尔豆*20000,医疗包*10", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		link("exchange://2", "SEER1002");
		toast("该兑换码已使用");
		link("exchange://2", "SEER9999");
		toast("抱歉，无效兑换码");
		assertEquals("1:GameMain.ShowGift(1|1|15)", unity());
		// a server answer that is not JSON: the spinner goes and the failure shows
		GameServer.stop();
		HttpsServer busy = HttpsServer.create(new InetSocketAddress("127.0.0.1", GameServer.PORT), 0);
		busy.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		busy.createContext("/", ex -> {
			ex.sendResponseHeaders(200, 4);
			ex.getResponseBody().write("busy".getBytes());
			ex.close();
		});
		busy.start();
		try {
			link("exchange://2", "SEER1003");
			toast("兑换失败,请稍后重试");
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			busy.stop(0);
			GameServer.start();
		}
	}

	@Test
	public void kefuFromServerElseDefaults() throws Exception {
		Activity a = start("460030000000103");
		// let onCreate's own setKefu() thread finish first
		for (int i = 0; i < 500 && Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.toString(s).contains("setKefu")); i++)
			Thread.sleep(10);
		GiftController.setKefu();
		assertEquals(GameServer.PHONE + GameServer.QQ + GameServer.EMAIL, GiftController.getKeFuPhone() + GiftController.getKeFuQQ() + GiftController.getKeFuEmail());
		GiftController.onTelephone();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		assertEquals("tel:" + GameServer.PHONE, i.getDataString());
		GiftController.onCallQQ();
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString(), i.getDataString().startsWith("mqqwpa://") && i.getDataString().endsWith("uin=" + GameServer.QQ));
		GameServer.stop();
		try {
			GiftController.setKefu();
			assertEquals("4000000000" + "10000000" + "support@mail.example", GiftController.getKeFuPhone() + GiftController.getKeFuQQ() + GiftController.getKeFuEmail());
		} finally {
			GameServer.start();
		}
		shadowOf(app).checkActivities(true); // no QQ app installed: no crash
		GiftController.onCallQQ();
	}
}
