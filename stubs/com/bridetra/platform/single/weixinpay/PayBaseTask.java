// Stand-in for the DK SDK's pay task base.
package com.bridetra.platform.single.weixinpay;

public abstract class PayBaseTask {
	public abstract void execute(Object... params);
}
