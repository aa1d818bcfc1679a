package com.example.demo_test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import cn.cmgame.billing.api.GameInterface;
import com.gu.game.sdk.CasgameInterface;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Wrapper payments, guard dialogs and saved flags, the DK platform. */
@RunWith(RobolectricTestRunner.class)
public class WrapperTest {
	private Activity activity;
	private final List<Integer> results = new ArrayList<Integer>();
	private final GudaActivity.Callback callback = new GudaActivity.Callback() {
		public void excute(int code) {
			results.add(code);
		}
	};

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		GudaActivity.context = activity;
		cmgame.sActivity = activity;
		com.sybelio.seer.cmgame.sActivity = activity;
		Test.activity = activity;
	}

	@After
	public void unpaid() {
		GameInterface.result = 2;
		CasgameInterface.result = 1;
		GudaActivity.isMigu = false;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	private static AlertDialog clickLatest(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	@org.junit.Test
	public void paymentsHandTheBillingAnswerToTheirCallback() {
		GudaActivity guda = GudaActivity.getInstance();
		guda.MiguPay("001", callback);
		guda.MiguPay("002", callback, true);
		guda.EgamePay(1000, callback);
		guda.LcPay("礼包", 10, "赛尔号", "公司", callback);
		idle();
		GameInterface.result = 1;
		CasgameInterface.result = 0;
		guda.MiguPay("001", callback);
		guda.EgamePay(1000, callback);
		idle();
		assertEquals("[2, 2, 1, 1, 1, 0]", results.toString());
		Test.SSL(5);
		idle();
		assertEquals("doBilling 005 " + com.sybelio.seer.TelephoneUtils.getCpparam(activity), lastLog("GameInterface"));
		Test.DC("009", "20");
		idle();
		assertEquals("doBilling 009", lastLog("GameInterface").substring(0, 13));
		Test.CTSSL(3);
		idle();
		assertEquals("order 1", lastLog("CasgameInterface"));
	}

	@org.junit.Test
	public void guardDialogsOfBothCopies() {
		com.sybelio.seer.cmgame.userAct(4);
		idle();
		assertEquals("非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", ShadowToast.getTextOfLatestToast());
		cmgame.userAct(5);
		idle();
		assertEquals("非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		clickLatest(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		com.sybelio.seer.cmgame.onlineDialog();
		idle();
		AlertDialog first = clickLatest(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
		start();
		cmgame.checksimDialog();
		idle();
		clickLatest(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@org.junit.Test
	public void savedFlagsComeBack() {
		cmgame.shared_in(activity, 0, 2, 1, 2, 1);
		cmgame.shared_out(activity);
		assertEquals("0 2 1 2 1", GudaActivity.v1 + " " + GudaActivity.g1 + " " + GudaActivity.d1 + " " + GudaActivity.d2
				+ " " + GudaActivity.a1);
		cmgame.shared_in(activity, 1, 1, 0, 0, 0);
		cmgame.shared_out(activity);
	}

	@org.junit.Test
	public void dkPlatformInitAndExit() {
		GudaActivity.ThirdPartyInit(activity);
		assertEquals("bggameInit success", lastLog("GameMainActivity"));
		GudaActivity.ThirdPartyExit(activity);
		idle();
		assertTrue(activity.isFinishing());
		start();
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		GudaActivity.isMigu = true;
		GudaActivity.ThirdPartyExit(other);
		idle();
		assertTrue(activity.isFinishing() && !other.isFinishing());
	}
}
