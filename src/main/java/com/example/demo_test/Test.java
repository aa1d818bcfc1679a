package com.example.demo_test;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.gu.game.sdk.CasgameInterface;
import com.sybelio.seer.TelephoneUtils;

public class Test 
{
	  public static Activity activity = GudaActivity.context;  
	  
	  private static Handler handler = new Handler();
	  private static String MD5Code = GudaActivity.MD5Code;    
	  private static String sPayCode;
	  private static boolean isCancel = true;
	
	  public static void SSL(int no)
	  {
		  Log.i("ysj", "SSL");
		  String zero=no>9?"0":"00";
		  sPayCode = zero+String.valueOf(no);
			  activity.runOnUiThread(new Runnable()
			  {
				  @Override
				  public void run() 
				  {
						try 
						{
							CasgameInterface.setIsFilterSMS(activity, true);
							GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
								@Override
								public void onResult(int resultCode, String billingIndex, Object obj) {

									// 支付成功的逻辑
									if (resultCode == 1) {
										tongJi(20);
										Log.i("ysj", "SL=Success");
									} 
									//交易取消
									else if(resultCode == 3)
									{
										tongJi(40);
									}
									else {
										tongJi(30);
										Log.i("ysj", "SL=Failer");
									}
								}
							};// 回调监听器
							
							GameInterface.doBilling(activity, true, true,
									sPayCode, TelephoneUtils.getCpparam(activity), payCallback);
						} catch (Throwable e) 
						{
							isCancel = false;
							tongJi(50);
						}
				}
			});
	  }
	  
	  
	  
	  
	  public static void DC(String dPayCode,String cost){
		  
		  final String sPayCode = dPayCode ;
		  if(isCancel)
		  {
			  activity.runOnUiThread(new Runnable() 
			  {
				  @Override
				  public void run() 
				  {
					  try {
						  GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() 
						  {
						  @Override
						  public void onResult(int resultCode, String billingIndex, Object obj) 
						  {
						  //交易取消
						  if(resultCode == 3)
						  {
							  tongJi(60);
						  }
						}
					 };// 回调监听器
					 GameInterface.doBilling(activity, true, true, sPayCode,
					 TelephoneUtils.getCpparam(activity), payCallback);
					 } catch (Throwable e) 
					 {
					 	Log.i("ysj", "出错了:"+e);
					 	tongJi(50);
					 }
				  };
			 });
		  }
	  };
	  
	  /**
	   * 订购
	   */
	  public static void CTSSL(int sIndex) {
		  
		  String zero=sIndex>9?"0":"00";
		  sPayCode = zero+String.valueOf(sIndex);
			  activity.runOnUiThread(new Runnable()
			  {
				  
				@Override
				public void run() 
				{
					 CasgameInterface.order(activity, 1, new Handler(
								Looper.getMainLooper()) {
							@Override
							public void handleMessage(Message msg) {
								if (msg.what == 0) {
									
									tongJi(20);
									// 购买成功了，做相应的处理
								} else {
									
									tongJi(30);
									// 购买失败了，做相应的处理
								}
					         };
							 }, null);
				}
			});
	  };

	public static void tongJi(int val) {
	}


}
