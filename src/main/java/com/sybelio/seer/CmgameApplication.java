/*
 * Application subclass whose startup depends on the carrier type: super.onCreate runs only for
 * TYPE_CU, one native library always loads, and TYPE_CM also loads a second library when
 * ParamTool.imp allows it and then sets cmInit. Third-party init always runs after that, while
 * launch counting through GudaData.appStart happens only when ParamTool.imp is true.
 */
package com.sybelio.seer;

import android.content.Context;

import com.example.demo_test.GudaActivity;
import com.secneo.mmb.Helper;
import com.unicom.shield.UnicomApplicationWrapper;

// AndroidMainfest中使用此Application
public class CmgameApplication extends UnicomApplicationWrapper {
	   public static Context mContext =  null;
	   public static boolean  cmInit=false;
	   public static boolean cuInit=false;
	   private static int phoneType;
	   @Override
	    protected void attachBaseContext(Context base) {
	        super.attachBaseContext(base);
	        // Runs after super.attachBaseContext so the base context is already attached when
	        // Helper installs.
	        Helper.install(this);	
	    }
    @Override
    public void onCreate() {
 
    	phoneType = TelephoneUtils.getProvidersType(this);
        // 使用联通防多开功能，就要调用此方法
    	 if(phoneType == TelephoneUtils.TYPE_CU)
    	{ super.onCreate();
    	}
    	System.loadLibrary("gugame161");
       if(phoneType == TelephoneUtils.TYPE_CM){
    	   if( ParamTool.imp(this)){
    	  
    		   System.loadLibrary("megjb");
    	   }
       
	   		 cmInit=true;
       }
         
       GudaActivity.ThirdPartyAppInit(this);
       if( ParamTool.imp(this)){
       
      GudaData.appStart(this);
       }
    

    }
}
