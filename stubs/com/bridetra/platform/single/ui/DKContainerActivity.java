// Stand-in for the DK SDK's container activity.
package com.bridetra.platform.single.ui;

import android.app.*;
import android.os.Bundle;
import com.bridetra.platform.single.page.pay.PayConfirmView;
import com.bridetra.platform.single.view.PayView;

public class DKContainerActivity extends Activity {
	private PayView view;
	private ProgressDialog loading;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(view = new PayConfirmView(this));
	}

	public PayView getCurrentView() { return view; }

	public void showLoading(String message) {
		if (loading == null) {
			loading = new ProgressDialog(this);
		}
		loading.setMessage(message);
		loading.show();
	}

	public void hideLoading() {
		if (loading != null) {
			loading.dismiss();
		}
	}
}
