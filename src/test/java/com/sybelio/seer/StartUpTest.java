package com.sybelio.seer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.View;

import cn.cmgame.billing.api.GameOpenActivity;
import com.lxd.sybelio.seer.qihu.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Start-up, launch routing, splash, device info and the cell check. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final TelephonyManager tm = app.getSystemService(TelephonyManager.class);

	private int startcount() {
		return app.getSharedPreferences("data", 0).getInt("startcount", 1);
	}

	private Class<?> next(Activity activity) throws Exception {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Class.forName(app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
	}

	@Test
	public void eachStartCountsOnEveryCarrier() {
		for (String imsi : new String[] { "460001234567890", "460011234567890", "460031234567890" }) {
			shadowOf(tm).setSubscriberId(imsi);
			int before = startcount();
			app.onCreate();
			assertEquals(before + 1, startcount());
		}
		assertEquals(1, ShadowLog.getLogsForTag("UnicomWrapper").size());
		assertTrue(ShadowLog.getLogsForTag("GuddAgent").isEmpty());
		MainActivity.unlockFlag = 1;
		app.onCreate();
		MainActivity.unlockFlag = 0;
		assertTrue(ShadowLog.getLogsForTag("GuddAgent").get(0).msg.contains("startCount"));
	}

	@Test
	public void launchRoutesByCarrierAndSignature() throws Exception {
		shadowOf(tm).setSubscriberId("460031234567890");
		assertEquals(MainActivity.class, next(Robolectric.buildActivity(StartActivity.class).setup().get()));
		shadowOf(tm).setSubscriberId("460001234567890");
		Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals(GameOpenActivity.class, next(start));
		assertEquals(MainActivity.class, next(Robolectric.buildActivity(GameOpenActivity.class).setup().get()));
		Thread.sleep(2100);
		assertTrue(start.isFinishing());
	}

	@Test
	public void splashFadesInThenOpensMain() throws Exception {
		Activity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		View img = load.findViewById(R.id.img_load);
		assertTrue(img.isShown());
		assertEquals(MainActivity.class, next(load));
	}

	@Test
	public void deviceInfo() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf(tm).setSubscriberId("460011234567890");
		assertEquals(TelephoneUtils.TYPE_CU, TelephoneUtils.getProvidersType(activity));
		shadowOf(tm).setSubscriberId(null);
		shadowOf(tm).setNetworkOperator("46003");
		shadowOf(tm).setDeviceId("86A1234");
		assertEquals("460038601234000", TelephoneUtils.getIMSI(activity));
		assertEquals(TelephoneUtils.TYPE_CT, TelephoneUtils.getProvidersType(activity));
		shadowOf(tm).setNetworkOperator("");
		assertEquals(TelephoneUtils.TYPE_CM, TelephoneUtils.getProvidersType(activity));
		assertEquals("10010019", TelephoneUtils.getChannelID(activity, "channelId"));
		shadowOf(tm).setSubscriberId("460031234567890");
		MainActivity.dataFlag2 = 2;
		assertEquals("001931234567890N", TelephoneUtils.getCpparam(activity));
		MainActivity.dataFlag2 = 0;
		assertEquals("001931234567890M", TelephoneUtils.getCpparam(activity));
	}

	@Test
	public void lacCheckBothCopies() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertEquals(-1, CheckLacTool.isGoodLac(activity, 1));
		assertEquals(-1, com.example.demo_test.CheckLacTool.isGoodLac(activity, 1));
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(13824, 1);
		shadowOf(tm).setCellLocation(cell);
		assertEquals(1, CheckLacTool.isGoodLac(activity, 3));
		assertEquals(1, com.example.demo_test.CheckLacTool.isGoodLac(activity, 3));
		assertEquals(0, CheckLacTool.isGoodLac(activity, 1));
		assertEquals(0, com.example.demo_test.CheckLacTool.isGoodLac(activity, 2));
	}
}
