// Stand-in for the DK SDK's network client: answers in-process, no HTTP.
package com.bridetra.platform.single.net;

import android.os.*;
import com.bridetra.platform.single.net.response.*;

public class NetworkClient {
	private static final NetworkClient INSTANCE = new NetworkClient();
	// test hooks, each for the next answer only
	public static int payType = 1, errorCode = 0;

	public static NetworkClient getInstance() { return INSTANCE; }

	public void sendRequest(String url, final int type, final String request, final NetworkCallback cb) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				int code = errorCode, pay = payType;
				errorCode = 0;
				payType = 1;
				if (type == 3) {
					cb.onRequestSuccess(3, new OrderResponse(code, pay), 3);
				} else if (type == 170) {
					String signing = request + "&sign=" + Integer.toHexString(request.hashCode());
					cb.onRequestSuccess(170, new WeixinPayResponse(code, signing), 170);
				} else {
					cb.onRequestError(type, -1, 0, "unknown request " + type);
				}
			}
		});
	}
}
