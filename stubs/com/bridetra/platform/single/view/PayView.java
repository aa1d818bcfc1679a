// Stand-in for the DK SDK's pay page base view.
package com.bridetra.platform.single.view;

import android.content.Context;
import android.widget.FrameLayout;

public class PayView extends FrameLayout {
	public PayView(Context c) { super(c); }
	public boolean isShow() { return getVisibility() == VISIBLE; }
}
