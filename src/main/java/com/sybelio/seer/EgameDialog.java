/*
 * Asks the player to confirm a purchase with the item name and a price looked up from the price
 * code. On confirm it starts GudaActivity's EgamePay and maps the result code onto MainActivity's
 * success or failure handling; declining counts as a failure. success, fail and cancel are plain
 * callbacks that log and forward, and cancel is handled the same way as fail.
 */
package com.sybelio.seer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.demo_test.GudaActivity;

import java.util.HashMap;
import java.util.Map;

public class EgameDialog {
    /**
     * Keys are the price codes passed as price, and values are the amounts shown in the title; for
     * example 1500 shows "15". A code missing from the map shows "null".
     */
    private static Map<Integer, String> giftPrices = new HashMap<Integer, String>(){
            {
                put(10, "0.1");
				put(2004, "20");
                put(1000, "10");
              	put(200, "2");
              	put(2005, "20");
              	put(2003, "20");
              	put(3000, "30");
              	put(2002, "20");
              	put(300, "3");
              	put(1501, "15");
              	put(2000, "20");
              	put(2001, "20");
              	put(600, "6");
              	put(1500, "15");
              	put(1001, "10");
            }
    };
    
    public static void EgameADM(final Activity activity, final String payName, final int price ){
        activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {


					LinearLayout layout = new LinearLayout(
							activity);
					TextView txt = new TextView(activity);
					txt.setText("");
					LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
					layout.setGravity(Gravity.CENTER_HORIZONTAL);
					myLayoutParams.setMargins(10, 10, 10, 10);
					layout.setLayoutParams(myLayoutParams);
					layout.addView(txt);
					AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
					dlg.setView(layout);
					// The text is set on the dialog title; the TextView inside the layout is left
					// empty.
					dlg.setTitle("尊敬的玩家，您即将购买" + payName  + "道具," +  "资费" + giftPrices.get(price) + "元");
					// Back and outside taps cannot close the dialog, so one of the two buttons
					// always reports an outcome.
					dlg.setCancelable(false);
					dlg.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

									activity.runOnUiThread(new Runnable() {
										public void run() {
											GudaActivity.getInstance().EgamePay(price, new GudaActivity.Callback() {
												@Override
												public void excute(int result) {
													// Only result 0 counts as success. Both branches
													// reset buy info with getSetbuyinfo(0), and tongJi
													// logs 20 or 30 only when payEnabled is 1.
													if (result == 0) {
														MainActivity.paySuccessful();
														MainActivity.getSetbuyinfo(0);
														if (MainActivity.payEnabled == 1) {
															MainActivity.tongJi(20);
														}
														MainActivity.showToast("道具下发成功");
													} else {
														MainActivity.payFailure();
														MainActivity.getSetbuyinfo(0);
														if (MainActivity.payEnabled == 1) {
															MainActivity.tongJi(30);
														}
														MainActivity.showToast("道具下发失败");
													}
												}
											});

										}
									});

								}
							});
					dlg.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Declining is reported as a failure but not counted through
									// tongJi.
									MainActivity.payFailure();
									MainActivity.getSetbuyinfo(0);
								
								}
							});
					dlg.show();

				} catch (Throwable e) {
					e.printStackTrace();
				}

			}

	});

}
    
    public static void success() {
	 Log.e("paylog", "success");  
	 MainActivity.paySuccessful();
	}
	
public static void fail() {
	Log.e("paylog", "fail");
	MainActivity.payFailure();
}
public static void cancel() {
	Log.e("paylog", "cancel");
	MainActivity.payFailure();
}
}
