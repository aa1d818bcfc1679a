package com.unity3d.player;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The soft keyboard's answer reaches the game through SoftInputResult. */
@RunWith(RobolectricTestRunner.class)
public class SoftInputTest {
	@Test
	public void softInputSetsClearsAndCloses() {
		UnityPlayer player = new UnityPlayer(RuntimeEnvironment.getApplication());
		player.softInputDone("赛尔", 0, false);
		assertEquals("赛尔", player.inputString);
		assertFalse(player.softInputClosed);
		player.softInputDone(null, 1, true);
		assertEquals("", player.inputString);
		assertTrue(player.softInputClosed);
	}
}
