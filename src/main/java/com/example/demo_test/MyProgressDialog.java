package com.example.demo_test;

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

import com.bridetra.platform.single.R;

/**
 * 自定义进度条对话框
 * 
 */
public class MyProgressDialog extends Dialog {

	private WindowManager.LayoutParams lp = null;
	private Context mContext = null;

	public static DisplayMetrics getScreenDensity(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public MyProgressDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);// 取出系统样式
		mContext = context;
		lp = this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f;
		lp.alpha = 1f;
		this.getWindow().setAttributes(lp);

		DisplayMetrics dm = getScreenDensity(mContext);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// 取宽高中较小的一边，做成正方形
		int width = dm.widthPixels > dm.heightPixels ? dm.heightPixels
				: dm.widthPixels;
		params.width = width;
		params.height = width;
		
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		try {
			RelativeLayout mView = new RelativeLayout(mContext);
			RelativeLayout.LayoutParams vParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			mView.setLayoutParams(vParams);
			setContentView(mView);
			mView.setBackgroundResource(R.drawable.dialog_cm);
			// 内部布局
			LinearLayout layout = new LinearLayout(mContext);
			RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			vlp.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.setLayoutParams(vlp);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			mView.addView(layout);
			// 进度条
			ProgressBar progressBar = new ProgressBar(mContext);
			RelativeLayout.LayoutParams vlpPro = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			progressBar.setLayoutParams(vlpPro);
			layout.addView(progressBar);

			// 提示语
			TextView textView = new TextView(mContext);
			RelativeLayout.LayoutParams vlpText = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(vlpText);
			textView.setText("处理中，请稍等");
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(20);
			layout.addView(textView);

		} catch (Exception e) {

		}

	}
}
