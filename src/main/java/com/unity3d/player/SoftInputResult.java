/*
 * Hands a soft-keyboard result to the player: it clears the input or passes a non-null string to
 * native code, then reports closing when state is 1.
 */
package com.unity3d.player;

final class SoftInputResult extends UnityPlayer.c {

    final UnityPlayer     unityPlayer;
    final boolean         clearInput;
    final String          inputString;
    final int             state;

    SoftInputResult(UnityPlayer player, boolean clear, String input, int inputState) {
        // UnityPlayer.c is an inner class, so its constructor needs the outer player as qualifier.
        player.super((byte) 0);
        unityPlayer = player;
        clearInput = clear;
        inputString = input;
        state = inputState;
    }

    @Override
    public final void a() {
        // Clearing wins, so inputString is ignored when clearInput is set.
        if (clearInput) {
            UnityPlayer.access$5700(unityPlayer);
        } else if (inputString != null) {
            unityPlayer.nativeSetInputString(inputString);
        }
        // Runs after either branch, so the close notice follows the input update.
        if (state == 1)
            unityPlayer.nativeSoftInputClosed();
    }
}
