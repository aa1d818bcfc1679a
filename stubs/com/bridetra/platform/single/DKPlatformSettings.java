// Stand-in for the Baidu DK platform's settings.
package com.bridetra.platform.single;

public class DKPlatformSettings {
	public enum SdkMode {
		SDK_BASIC
	}
}
