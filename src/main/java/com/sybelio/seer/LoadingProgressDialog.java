/*
 * Full-screen dialog on a translucent, untitled theme that shows a centred spinner over a
 * semi-transparent dark background. The constructor first adjusts the window to centre its content
 * with half dimming and full opacity. It then builds the layout in code, and the spinner's
 * drawable comes from an asset through NinePatchUtils.
 */
package com.sybelio.seer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
public class LoadingProgressDialog extends Dialog {
	private Context mContext;
	private WindowManager.LayoutParams lp;
	
	public LoadingProgressDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		mContext = context;
		
		// The attributes object is edited in place and written back with setAttributes so the
		// changes are applied.
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.5f; 
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
		
		// Back presses and outside taps cannot dismiss it, so whoever shows it must dismiss it.
		setCancelable(false);
		// Any exception while building the views is ignored, leaving whatever content was set
		// before it.
		try
		{
			RelativeLayout mainLayout = new RelativeLayout(mContext);
			mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			setContentView(mainLayout);
			// ARGB: alpha 0x86 (134 of 255, about 53 percent opaque) over dark grey.
			mainLayout.setBackgroundColor(Color.parseColor("#86222222"));
			
			ProgressBar progressBar = new ProgressBar(mContext);
			progressBar.setProgressDrawable(NinePatchUtils.decodeDrawableFromAsset(mContext, "mm3/loading.png"));
			RelativeLayout.LayoutParams pbParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			progressBar.setLayoutParams(pbParams);
			mainLayout.addView(progressBar);
		}
		catch (Exception e) {
		}
	}
}
