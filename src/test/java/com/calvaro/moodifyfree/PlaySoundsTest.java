/*
 * Plays bundled sounds by tapping the grid. A tap starts a looping player at half volume, and a
 * second tap releases it. The volume strip steps by tenths between 0.1 and 1. At most five sounds
 * play at once. The notification is there only while some sound plays.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlaySoundsTest extends AppTestBase {

	void showAllSounds() {
		launch();
		showMenuEntry("All Sounds");
	}

	/**
	 * Looks up the app's notification id in the shadow notification manager.
	 */
	boolean notified() {
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(Main.NOTIFICATION) != null;
	}

	@Test
	public void tileTapTogglesLoopingSoundAndNotificationFollows() {
		showAllSounds();
		SoundItem snd = SoundList.items.get(1);

		tapTile(1, 0);
		assertTrue(snd.isPlaying());
		assertTrue(snd.player.isLooping());
		assertEquals(0.5f, shadowOf(snd.player).getLeftVolume(), 0.001f);
		assertEquals(1, Main.playingSounds);
		assertTrue(notified());

		tapTile(1, 0);
		assertFalse(snd.isPlaying());
		// Stopping releases the player and clears the field.
		assertNull(snd.player);
		assertEquals(0, Main.playingSounds);
		assertFalse(notified());

		tapTile(1, 0);
		assertTrue(notified());

		// Just below the last row: no tile there, though the next page holds more.
		tap(Main.soundListView, SoundList.itemSize / 2, SoundList.menuHeight + SoundList.pageRows * SoundList.itemSize + 2);
		// The tap below the grid started nothing, so one sound still plays.
		assertEquals(1, Main.playingSounds);
	}

	@Test
	public void volumeStripStepsByATenthWithinLimits() {
		showAllSounds();
		tapTile(0, 0);
		SoundItem snd = SoundList.items.get(0);

		tapVolume(0, true);
		// The default 0.5 plus one tenth.
		assertEquals(0.6f, shadowOf(snd.player).getLeftVolume(), 0.001f);
		for (int i = 0; i < 6; i++)
			tapVolume(0, true);
		// Six more steps would reach 1.2, but the volume holds at 1.0.
		assertEquals(1f, snd.volume, 0.001f);
		for (int i = 0; i < 12; i++)
			tapVolume(0, false);
		// Twelve steps down from 1.0 would pass zero; the volume stops at 0.1 and the sound keeps
		// playing.
		assertEquals(0.1f, shadowOf(snd.player).getLeftVolume(), 0.001f);
		assertTrue(snd.isPlaying());
	}

	@Test
	public void atMostFiveAtOnceAndStopAllStopsEverything() {
		showAllSounds();
		for (int i = 0; i < 4; i++)
			tapTile(i, 0);
		// Four tiles in row 0, then row 1's first, which is item 4; so tile (1, 1) is item 5.
		tapTile(0, 1);
		assertEquals(5, Main.playingSounds);

		tapTile(1, 1);
		assertFalse(SoundList.items.get(5).isPlaying());
		assertEquals(5, Main.playingSounds);
		// The sixth tap is refused with this toast and the count stays 5.
		assertTrue(ShadowToast.showedToast("Maximum 5 sounds can be played at once in "
				+ "Free Version, please buy full version for unlimited play."));

		openMenu();
		menuRow("Stop All Sounds").performClick();
		assertEquals(0, Main.playingSounds);
		for (SoundItem snd : SoundList.allItems)
			assertFalse(snd.isPlaying());
	}
}
