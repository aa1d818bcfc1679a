// Stand-in for the WeChat pay plugin's pay callback.
package com.baidu.platformsdk.wxpay;

public interface IPayCallback {
	void onCallback(int respCode, String respMsg);
}
