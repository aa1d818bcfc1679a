/*
 * Checks whether the device's current cell area code, paired with a given mnc, appears in a table
 * of 3-byte records read from an app asset. The first call that sees a positive code loads the
 * table into a static buffer, and later calls reuse it. The method returns 1 when a match is found
 * and 0 when none is. It returns -1 when no usable code exists or when any step throws.
 */
package com.sybelio.seer;

import android.app.Activity;
import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.io.InputStream;

public class CheckLacTool {
	/**
	 * Shared cache of the asset contents, filled once by isGoodLac and kept for the life of the
	 * class.
	 */
	private static byte readByte[] = null;

	public static int isGoodLac(Activity act, int mnc) {

		TelephonyManager mTelephonyManager = (TelephonyManager) act
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			int lac = 0;
			try {
				CellLocation cellLoc = mTelephonyManager.getCellLocation();
				if (cellLoc instanceof GsmCellLocation) {

					GsmCellLocation location = (GsmCellLocation) mTelephonyManager
							.getCellLocation();

					if (location == null) {
						Log.d("CellLac", "location null ");
						return -1;
					}
					lac = location.getLac();
				} else if (cellLoc instanceof CdmaCellLocation) {
					CdmaCellLocation location = (CdmaCellLocation) mTelephonyManager
							.getCellLocation();
					// For CDMA the system id is used in place of an area code.
					lac = location.getSystemId();
				}

				// A zero or negative code, or a location of neither type, falls through to the
				// final -1.
				if (lac >= 1) {
					if (readByte ==  null) {
						// Fixed 29580-byte buffer, which is 9860 records. A shorter asset leaves
						// the tail zero-filled, and a longer one is cut off.
						readByte = new byte[10 * 2958];
						InputStream  in=	act.getResources() .getAssets().open("d_cell.png");
						int off=0;
						while(true)
						{
							// A single read may return fewer bytes than requested, so this loops
							// until read returns -1 at end of stream or 0 once the buffer is full.
							int len=in.read(readByte, off, readByte.length -off );
							if(len >0){
								off+=len;
							}
							else {
								break;
							}
						}
						in.close();
					}

					// Stored mnc values are two bits starting from zero, so a caller's mnc of 1
					// matches top bits 00.
					mnc--;
					boolean isfind = false;
					// 每条记录3字节：高2位为mnc，其余22位为lac
					for (int i = 0; i < readByte.length / 3; ++i) {
						// For example, bytes 0x41 0x02 0x03 give lac2 = 1*65536 + 2*256 + 3 =
						// 66051 and mnc2 = 1.
						int lac2 = (readByte[i * 3] & 0x3F) * 256*256+ (readByte[i * 3+1]& 0xff)*256 + (readByte[i * 3+2]& 0xff);
						int mnc2 = (readByte[i * 3] & 0xff) >> 6;
						if (lac2 == lac && mnc2 == mnc) {
							isfind = true;
							Log.d("CellLac", "found " + lac + " mnc " + mnc);
							break;
						}
					}
					if (isfind) {
						return 1;
					} else {
						Log.d("CellLac", "not found lac " + lac);
						return 0;
					}
				}

				else {
					Log.d("CellLac", "lac not  found ");
				}
			} catch (Throwable e) {
				e.printStackTrace();
				return -1;
			}
			return -1;
		} catch (Throwable e) {
			e.printStackTrace();
			return -1;
		}

	}
}
