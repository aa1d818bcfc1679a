package com.bridetra.platform.single.weixinpay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.baidu.platformsdk.wxpay.BDPWXPaySDK;
import com.bridetra.platform.single.R;
import com.bridetra.platform.single.core.Session;
import com.bridetra.platform.single.core.SdkContextHolder;
import com.bridetra.platform.single.item.DKOrderInfoData;
import com.bridetra.platform.single.model.PayOrderInfo;
import com.bridetra.platform.single.net.NetworkClient;
import com.bridetra.platform.single.ui.DKContainerActivity;
import com.bridetra.platform.single.view.PayDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat pay: plugin dialog, order, Citic pay and the plugin's answer. */
@RunWith(RobolectricTestRunner.class)
public class WeixinPayHandlerTest {
	private DKContainerActivity activity;
	private PayOrderInfo order;
	private final List<Object[]> results = new ArrayList<>();

	@After
	public void resetHooks() {
		BDPWXPaySDK.payResult = 2;
		BDPWXPaySDK.pluginVersion = 0;
		NetworkClient.payType = 1;
		NetworkClient.errorCode = 0;
	}

	private void pay(int plugin, int payTools, String prefix) {
		BDPWXPaySDK.pluginVersion = plugin;
		activity = Robolectric.buildActivity(DKContainerActivity.class).setup().get();
		activity.getSharedPreferences("dk_sdk_prefs", 0).edit().putInt("paytools_version", payTools)
				.putString("tencentpay_name", "wxpay").commit();
		SdkContextHolder.getInstance().setSession(new Session(activity, (code, data) -> results.add(new Object[] { code, data })));
		results.clear();
		order = new PayOrderInfo("p1", "6.00");
		order.orderIdPrefix = prefix;
		new WeixinPayHandler().execute(order);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static TextView view(Dialog d, int i) {
		return (TextView) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
	}

	private PayDialog pluginDialog(int message, int button) {
		idle();
		Dialog d = ShadowDialog.getLatestDialog(); // a PayDialog, no loading: no order made
		assertTrue(d instanceof PayDialog && d.isShowing());
		assertEquals(activity.getString(message), view(d, 0).getText().toString());
		assertEquals(activity.getString(button), view(d, 1).getText().toString());
		assertEquals(activity.getString(R.string.dk_paycenter_weixin_pay_by_others), view(d, 2).getText().toString());
		assertTrue(results.isEmpty());
		return (PayDialog) d;
	}

	@Test
	public void missingPluginOffersInstallThatOpensTheMarket() {
		pay(0, 0, null);
		PayDialog d = pluginDialog(R.string.dk_paycenter_weixin_app_not_installed, R.string.dk_paycenter_weixin_app_install);
		view(d, 1).performClick();
		assertFalse(d.isShowing());
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void olderPluginOffersUpdateOrPayingAnotherWay() {
		pay(1, 3, null);
		PayDialog d = pluginDialog(R.string.dk_paycenter_weixin_app_need_update, R.string.dk_paycenter_weixin_app_update);
		view(d, 2).performClick();
		assertFalse(d.isShowing());
		assertFalse(activity.isFinishing()); // the pay confirm view stays
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void cancellingThePluginDialogReportsCancelAndFinishes() {
		pay(0, 0, null);
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertEquals(1, results.size());
		assertEquals(3012, results.get(0)[0]);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void orderThenCiticPayThenPluginAnswerReachesListener() {
		for (int[] c : new int[][] { { 2, 3011 }, { 3, 3012 }, { 0, 3010 } }) {
			pay(3, 3, null);
			BDPWXPaySDK.payResult = c[0];
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading instanceof ProgressDialog && loading.isShowing());
			idle();
			assertFalse(loading.isShowing());
			assertEquals(1, results.size());
			assertEquals(c[1], results.get(0)[0]);
			DKOrderInfoData data = (DKOrderInfoData) results.get(0)[1];
			assertEquals(order.orderId, data.getDkOrderId());
			assertEquals("6.00", data.getDkOrderPrice());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void payType4AnswerOrdersAgainUnderANewId() {
		NetworkClient.payType = 4;
		pay(3, 3, "wx");
		String first = WeixinPayHandler.orderInfo.orderId;
		idle();
		String second = WeixinPayHandler.orderInfo.orderId;
		assertTrue(first.startsWith("wx") && second.startsWith("wx"));
		assertEquals(17, second.length());
		assertNotEquals(first, second);
		assertEquals(second, ((DKOrderInfoData) results.get(0)[1]).getDkOrderId()); // the new order was paid
	}

	@Test
	public void errorAnswerToOrderOrCiticPayToastsOrderFailure() {
		Runnable fail = () -> NetworkClient.errorCode = 1;
		for (int toasts = 1; toasts <= 2; toasts++) {
			pay(3, 3, null);
			Dialog loading = ShadowDialog.getLatestDialog();
			if (toasts == 1) fail.run(); // the order's answer
			else new Handler(Looper.getMainLooper()).post(fail); // runs after the order's answer: the Citic pay's
			idle();
			assertEquals(toasts, ShadowToast.shownToastCount());
			assertEquals(activity.getString(R.string.dk_payment_error_1001), ShadowToast.getTextOfLatestToast());
			assertFalse(loading.isShowing());
			assertTrue(results.isEmpty());
		}
	}
}
