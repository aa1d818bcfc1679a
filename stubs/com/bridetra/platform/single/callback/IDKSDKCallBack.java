// Stand-in for the Baidu DK platform's callback.
package com.bridetra.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String jsonstr);
}
