// Stand-in for the DK SDK's random string maker (lower-case letters and digits).
package com.bridetra.platform.single.util;

import java.util.Random;

public class RandomHelper {
	private static final Random RANDOM = new Random();

	public static String randomString(int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(Character.forDigit(RANDOM.nextInt(36), 36));
		}
		return sb.toString();
	}
}
