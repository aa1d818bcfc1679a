package com.sybelio.seer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class MD5 {

	// 签名证书的MD5值（小写十六进制），取不到时为空串
	public static String getSign(Context context) {
		StringBuilder sign = new StringBuilder();
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signatures != null && signatures.length > 0) {
				byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
				for (byte b : digest) {
					sign.append(String.format("%02x", b & 0xff));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign.toString();
	}
}
