// Stand-in for China Mobile's (Migu) opening screen: opens the game's main activity and finishes.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameOpenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent("cn.cmgame.billing.api.action.GAME_OPEN").setPackage(getPackageName()));
		finish();
	}
}
