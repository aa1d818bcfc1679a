// Stand-in for the Unity engine's player view: logs the messages sent to the game and keeps the soft input state.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	String inputString = "";
	boolean softInputClosed;

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String obj, String method, String arg) {
		Log.i("Unity", obj + "." + method + "(" + arg + ")");
	}

	abstract class c {
		c(byte b) {
		}

		public abstract void a();
	}

	static void access$5700(UnityPlayer player) {
		player.inputString = "";
	}

	void nativeSetInputString(String input) {
		inputString = input;
	}

	void nativeSoftInputClosed() {
		softInputClosed = true;
	}

	// the soft keyboard is done: hand its text and state to the game
	void softInputDone(String input, int state, boolean clear) {
		new SoftInputResult(this, clear, input, state).a();
	}
}
