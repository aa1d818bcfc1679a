// Stand-in for the DK SDK's resource lookup by name.
package com.bridetra.platform.single.util;

import android.content.Context;

public class ResourceHelper {
	public static int getStringId(Context c, String name) {
		return c.getResources().getIdentifier(name, "string", c.getPackageName());
	}

	public static String getString(Context c, String name) { return c.getString(getStringId(c, name)); }
}
