// Stand-in for the DK SDK's pay confirm page (empty).
package com.bridetra.platform.single.page.pay;

import android.content.Context;
import com.bridetra.platform.single.view.PayView;

public class PayConfirmView extends PayView {
	public PayConfirmView(Context c) { super(c); }
}
