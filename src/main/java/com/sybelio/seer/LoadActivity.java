/*
 * Splash screen that fades its logo in over 2.5 seconds and then opens MainActivity with no
 * transition animation. A background thread finishes the splash two seconds after that, so it
 * briefly stays beneath the main screen.
 */
package com.sybelio.seer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lxd.sybelio.seer.qihu.R;

public class LoadActivity extends Activity {
		ImageView img_logo;
		AlphaAnimation enterAnim;
		
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.splash);
			enterAnim =new AlphaAnimation(0.0f, 1.0f);
		
			// Milliseconds. Reaching the end of this animation is what triggers every later step.
			enterAnim.setDuration(2500);
			img_logo = (ImageView) findViewById(R.id.img_load);
		    img_logo.setAnimation(enterAnim);//启动动画
		    enterAnim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationEnd(Animation animation) {
					 //开启主界面
					Intent intent = new Intent(LoadActivity.this,MainActivity.class);
					startActivity(intent);
					// Zero for both resource ids turns off the enter and exit animations of the
					// switch.
					overridePendingTransition(0, 0);
					//关闭此界面
					new Thread(new  Runnable() {
						public void run() {
							try {
								// The delay runs on its own thread so the UI thread is not blocked
								// while waiting.
								Thread.sleep(2000);//两秒钟后关闭
							} catch (Exception e) {
								e.printStackTrace();
							}
							finish();
						}
					}).start();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
  
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
		    	
		    });
		    
		}
}
