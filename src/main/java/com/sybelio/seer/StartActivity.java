/*
 * Picks the first screen at launch, then closes itself. Provider type 1 with an app signature
 * differing from sign sets both isMigu flags and hands off to GudaActivity; otherwise the
 * package-name suffix chooses LoadActivity or MainActivity.
 */
package com.sybelio.seer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.demo_test.GudaActivity;

public class StartActivity extends Activity {
		public static boolean isMigu = false;//是否为咪咕
		public static String sign = "12d7fdb3640a239292284c32ec26d988";
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int phoneType = TelephoneUtils.getProvidersType(StartActivity.this);
                String sign2 = MD5.getSign(this);
                String pn=this.getPackageName();
		// A matching signature skips this branch even for provider type 1.
		if (phoneType==1&&!sign2.equals(sign)) {
                         isMigu = true;//是否为咪咕
                         GudaActivity.isMigu = true;
                         GudaActivity.MiguActivity(this);
		} else if(pn.endsWith("ssjj")||pn.endsWith("anzhi")||pn.endsWith("leshi")||pn.endsWith("hisense")) {
			Intent start = new Intent(StartActivity.this,LoadActivity.class);
			startActivity(start);
		}else{
			Intent start = new Intent(StartActivity.this,MainActivity.class);
			startActivity(start);
		}


		// finish() runs on this thread after a two-second sleep; an interrupted sleep is only
		// logged, and it still finishes.
		new Thread(new Runnable() {
			
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				finish();
			}
		}).start();
	}
}
