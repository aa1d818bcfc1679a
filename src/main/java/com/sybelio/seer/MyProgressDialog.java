package com.sybelio.seer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxd.sybelio.seer.qihu.R;

/**
 * Full-screen loading overlay: a background image with a spinner above one fixed line of text, all
 * centred.
 */
public class MyProgressDialog extends Dialog {
	private WindowManager.LayoutParams lp;
	private Context mContext;

	/**
	 * Returns the full pixel metrics of the default display, not only its density.
	 */
	public static DisplayMetrics getScreenDensity(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm;
		wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public MyProgressDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.mContext = context;
		lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1f;
		this.getWindow().setAttributes(lp);

		DisplayMetrics dm = getScreenDensity(mContext);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// Width and height both take the shorter screen side, so the box is square: on a 1080x1920
		// screen both are 1080.
		params.width = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
		params.height = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
		// Neither the back key nor a touch outside closes it, so the caller has to dismiss it.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);

		// 自定义界面
		try {
			// 背景
			RelativeLayout mainLayout = new RelativeLayout(mContext);
			// Any failure while building the views is swallowed, and the dialog then shows
			// whatever had been added before the failure.
			mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			this.setContentView(mainLayout);

			mainLayout.setBackgroundResource(R.drawable.dialog_cm);

			// LinearLayout
			LinearLayout layout = new LinearLayout(mContext);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.setLayoutParams(layoutParams);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			mainLayout.addView(layout);

			// 进度
			ProgressBar progressBar = new ProgressBar(mContext);
			progressBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			layout.addView(progressBar);

			// 文本
			TextView textView = new TextView(mContext);
			RelativeLayout.LayoutParams headTxtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(headTxtParams);
			textView.setText("处理中，请稍等");
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(20);
			layout.addView(textView);
		} catch (Exception ex) {
		}
	}
}
