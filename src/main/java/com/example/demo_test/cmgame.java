package com.example.demo_test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.sybelio.seer.TelephoneUtils;

import java.util.HashMap;
import java.util.Map;


public class cmgame{
	public static Activity sActivity=GudaActivity.context;
	
	public static cmgame  context	   =null;
	public static Map<String, Integer> giftPrices = new HashMap<String, Integer>() {{ 
		put("001", 1);    put("002", 1);    put("003", 2901);    put("004", 2001);    put("005", 1001);    put("006", 2900);
		put("007", 201);    put("008", 1002);    put("009", 2000);    put("010", 600);    put("011", 1000);    put("012", 1500);
		put("013", 200);    put("014", 2003);    put("015", 601);    put("016", 2002);  

		}};
		 public static Map<String, String> ltPaycode = new HashMap<String, String>() {{ put("001", "001");
		put("002", "002");
			 put("003", "016");
			 put("004", "004");
			 put("005", "005");
			 put("006", "006");
			 put("007", "007");
			 put("008", "008");
			 put("009", "009");
			 put("010", "010");
			 put("011", "011");
			 put("012", "012");
			 put("013", "013");
			 put("014", "014");
			 put("015", "015");
		 }};
	public static Map<String, Double> UMPrices = new HashMap<String, Double>() {{ 
		put("001", 0.01);    put("002", 0.1);    put("003", 29.0);    put("004", 20.0);    put("005", 10.0);    put("006", 29.0);
		put("007", 2.0);    put("008", 10.0);    put("009", 20.0);    put("010", 6.0);    put("011", 10.0);    put("012", 15.0);
		put("013", 2.0);    put("014", 20.0);    put("015", 6.0); put("016", 20.0);   }};

	public static void user(Activity act)
	{
		
	}

	public static void shared_in(Activity act,int ver,int mode,int dialog,int toast,int resul)
	{
        SharedPreferences shared = act.getSharedPreferences("data",  
                Context.MODE_PRIVATE);  
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt("v1", ver);
        editor.putInt("g1", mode);
        editor.putInt("d1", dialog);
        editor.putInt("d2", toast);
        editor.putInt("a1", resul);
        editor.commit();
	}

	public  static void shared_out(Activity act) 
	{
        SharedPreferences shared = act.getSharedPreferences("data",  
        Context.MODE_PRIVATE);
        GudaActivity.v1= shared.getInt("v1", 1);
        GudaActivity.g1= shared.getInt("g1", 1);
        GudaActivity.d1= shared.getInt("d1", 0); 
        GudaActivity.d2= shared.getInt("d2", 0); 
        GudaActivity.a1 = shared.getInt("a1", 0); 
	}
	
	public static void userAct(int useract)
	{
		Log.i("ysj", "useract:"+useract);
		switch(useract)
		{
		case 1:
			//finish
			sActivity.finish();
			break;
		case 4:		//非法包提示
			sActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					Toast.makeText(sActivity, "非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", Toast.LENGTH_LONG).show();
			
				}
			});
			break;
		case 5:
			dialog();
			break;
		case 6:
			sActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(sActivity, "非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包", Toast.LENGTH_LONG).show();
				}
			});
		default:
			break;
		}
	}
	/*
	 * 弹出dialog
	 */
	protected static void dialog() {
		sActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);   
				builder.setMessage("非法包，可能对您的手机及资料造成损坏，请到正规渠道下载游戏包");
				builder.setTitle("提示");   
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						sActivity.finish();
					}
				});
				builder.setCancelable(false);
				builder.show();  
			}
		});
    }
	/*
	 * 检测网络
	 */
	public static void onlineDialog() {
		sActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);   
				builder.setMessage("请检查并打开网络");
				builder.setTitle("提示");   
				
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try 
						{
		    				// 判断网络是否已经打开
		    				if (!TelephoneUtils.isOnline(sActivity)) 
		    				{
		    					 sActivity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		    					 onlineDialog();
		    				}
		    				
		    				  else 
		    				  {
		    					
		    					dialog.dismiss();
		    				  }
		    				
		    			} catch (Exception e) {
		    				System.out.println(e);
		    			}
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
				{
					  public void onClick(DialogInterface dialog, int which) 
					  {
						  dialog.dismiss();
						  sActivity.finish();
					  }
				});
				builder.setCancelable(false);
				builder.show();  
			}
		});
    }
	public static void checksimDialog() {
		sActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);   
				builder.setMessage("请插入手机卡！");
				builder.setTitle("提示");   
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						sActivity.finish();
					}
				});
				builder.setCancelable(false);
				builder.show();  
			}
		});
    }
	
	
}
