// Stand-in for the app shell (packer) helper: nothing to unpack here.
package com.secneo.mmb;

import android.content.Context;

public class Helper {
	public static void install(Context context) {
	}
}
