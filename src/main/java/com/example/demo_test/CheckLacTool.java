package com.example.demo_test;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.io.InputStream;

public class CheckLacTool
{
	private static byte readByte[] = null;

	public static int isGoodLac(Activity act, int mnc)
	{
		TelephonyManager mTelephonyManager = (TelephonyManager) act
				.getSystemService(Context.TELEPHONY_SERVICE);
		try
		{
			CellLocation mCellLocation = mTelephonyManager.getCellLocation();
			int location_Code = 0;
			try
			{
				if (mCellLocation instanceof GsmCellLocation)
				{
					GsmCellLocation gcLoc = (GsmCellLocation) mTelephonyManager
							.getCellLocation();
					if (gcLoc == null)
					{
						Log.d("CellLac", "location null ");
						return -1;
					}

					location_Code = gcLoc.getLac();
				} else if (mCellLocation instanceof CdmaCellLocation)
				{
					CdmaCellLocation gcLoc = (CdmaCellLocation) mTelephonyManager
							.getCellLocation();
					location_Code = gcLoc.getSystemId();
				}
				if (location_Code >= 1)
				{
					if (readByte == null)
					{
						readByte = new byte[29580];
						AssetManager am = act.getResources().getAssets();
						InputStream is = am.open("d_cell.png");
						int l = readByte.length;
						int off = 0;
						while (true)
						{
							int l0 = is.read(readByte, off, l - off);
							if (l0 <= 0)
								break;
							off += l0;
						}
						is.close();

					}

					// each record is 3 bytes: top 2 bits = operator, remaining 22 bits = lac
					boolean found = false;
					int b, c, d;
					int lac;
					int i;
					int ma = mnc - 1;
					for (i = 0; i < readByte.length / 3; i++)
					{
						b = readByte[i * 3] & 0x3f;
						c = readByte[i * 3 + 1] & 0xff;
						d = readByte[i * 3 + 2] & 0xff;
						lac = b * 256 * 256 + c * 256 + d;
						int m = (readByte[i * 3] & 0xff) >> 6;
						if (lac == location_Code && m == ma)
						{
							found = true;
							Log.d("CellLac", "found " + location_Code
									+ " mnc " + ma);
							break;
						}
					}
					if (found)
					{
						return 1;
					} else
					{
						Log.d("CellLac", "not found lac " + location_Code);
						return 0;
					}

				} else
				{
					Log.d("CellLac", "lac not  found ");
					return -1;
				}
			} catch (Throwable e)
			{
				e.printStackTrace();
				return -1;
			}
		} catch (Throwable e)
		{
			e.printStackTrace();
			return -1;
		}
	}
}
