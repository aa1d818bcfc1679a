package com.sybelio.seer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import gameserver.GameServer;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: {@code mvn -q test -Dtest=Launch [-Dimsi=460001234567890] [-Dsim=absent] [-Dnet=off]}.
 * Runs the application from StartActivity to the main screen and prints what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Launch.Device.class)
public class Launch {
	private int toasts, dialogs, messages;

	/** The application as the manifest names it, started on the device the system properties describe. */
	public static class Device extends CmgameApplication {
		@Override
		public void onCreate() {
			TelephonyManager tm = getSystemService(TelephonyManager.class);
			shadowOf(tm).setSubscriberId(System.getProperty("imsi", "460030912121001"));
			if ("absent".equals(System.getProperty("sim"))) {
				shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
			}
			if ("off".equals(System.getProperty("net"))) {
				shadowOf(getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
			}
			super.onCreate();
		}
	}

	@Test
	public void start() throws Exception {
		GameServer.start();
		Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		show(activity);
		Intent next;
		while (!(activity instanceof MainActivity) && (next = shadowOf(activity).getNextStartedActivity()) != null) {
			String name = activity.getPackageManager().resolveActivity(next, 0).activityInfo.name;
			activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
			show(activity);
		}
	}

	private void show(Activity activity) {
		System.out.println("Activity: " + activity.getClass().getSimpleName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (; dialogs < shown.size(); dialogs++) {
			Dialog dialog = shown.get(dialogs);
			if (dialog instanceof AlertDialog) {
				ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
				System.out.println("Dialog: " + alert.getTitle() + " | " + alert.getMessage());
			} else {
				System.out.println("Dialog: " + dialog.getClass().getSimpleName());
			}
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		}
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
		for (; messages < sent.size(); messages++) {
			System.out.println("Unity: " + sent.get(messages).msg);
		}
	}
}
