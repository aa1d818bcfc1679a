// Stand-in for the DK SDK's pay error display: toasts the message.
package com.bridetra.platform.single.util;

import android.app.Activity;
import android.widget.Toast;

public class PayErrorHelper {
	public static void showError(Activity a, int type, int errorCode, int subErrorCode, String message) {
		Toast.makeText(a, message, Toast.LENGTH_LONG).show();
	}
}
