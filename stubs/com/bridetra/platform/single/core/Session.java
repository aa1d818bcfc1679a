// Stand-in for the DK SDK's pay session.
package com.bridetra.platform.single.core;

import com.bridetra.platform.single.item.DKOrderInfoData;
import com.bridetra.platform.single.ui.DKContainerActivity;

public class Session {
	public interface PayListener {
		void onPayResult(int code, DKOrderInfoData data);
	}

	private DKContainerActivity activity;
	private PayListener listener;

	public Session(DKContainerActivity activity, PayListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public DKContainerActivity getActivity() { return activity; }
	public PayListener getPayListener() { return listener; }
}
