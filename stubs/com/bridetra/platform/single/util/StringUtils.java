// Stand-in for the DK SDK's string helpers.
package com.bridetra.platform.single.util;

public class StringUtils {
	public static boolean haveContent(String s) { return s != null && s.trim().length() > 0; }
}
