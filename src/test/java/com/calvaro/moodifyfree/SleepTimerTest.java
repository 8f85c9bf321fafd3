/*
 * Tests the sleep timer page: the HH:MM:SS countdown, the duration and clear buttons, stopping
 * every playing sound at zero, the close-app option, and that a recreated activity leaves just one
 * ticker. Waits are shortened by writing Main.timerSeconds directly. Progress is measured through
 * Main.appTime, which counts ticks.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.androfy.moodifyfree.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class SleepTimerTest extends AppTestBase {

	/**
	 * Set by startWithTimerPage, which every test except recreatedActivityTicksOnce calls first.
	 */
	TextView status;

	void startWithTimerPage() {
		launch();
		showMenuEntry("All Sounds");
		// Tapping the first two tiles of row 0 starts two sounds, so playingSounds begins at 2.
		tapTile(0, 0);
		tapTile(1, 0);
		openMenu();
		menuRow("Sleep Timer").performClick();
		status = (TextView) Main.timerView.findViewById(R.id.timerStatus);
	}

	/** Shortens the wait for the end: the countdown ticks once per real second. */
	void waitForZero() {
		// Shortcut: with 2 seconds left, zero comes within about two ticks.
		Main.timerSeconds = 2;
		waitFor(() -> Main.timerSeconds <= 0);
		idle(50);
	}

	/** Runs the main looper through n ticks of the app's one-second timer. */
	static void waitTicks(int n) {
		// The target is fixed before waiting, so the wait covers n further ticks from now.
		long end = Main.appTime + n;
		waitFor(() -> Main.appTime >= end);
	}

	@Test
	public void countdownShowsTimeAndStopsSoundsAtZero() {
		startWithTimerPage();
		// Two hours on with no timer chosen: nothing stops.
		Main.timerSeconds = 2;
		// Three ticks pass, yet both sounds keep playing and the prompt stays. The countdown acts
		// only once a duration button has been pressed.
		waitTicks(3);
		assertEquals(2, Main.playingSounds);
		assertEquals("Select Timer Duration", status.getText().toString());

		Main.timerView.findViewById(R.id.Button5).performClick();
		assertEquals("00:05:00", status.getText().toString());
		waitFor(() -> !status.getText().toString().equals("00:05:00"));
		// After one tick, 00:05:00 has dropped to 00:04:xx.
		assertTrue(status.getText().toString().startsWith("00:04:"));

		Main.timerView.findViewById(R.id.Button1h).performClick();
		// A second button replaces the running duration instead of adding to it: 01:00:00, not
		// 01:04:59.
		assertEquals("01:00:00", status.getText().toString());

		Main.timerView.findViewById(R.id.clearButton).performClick();
		assertEquals("Select Timer Duration", status.getText().toString());

		Main.timerView.findViewById(R.id.Button10).performClick();
		assertEquals(2, Main.playingSounds);
		waitForZero();
		// At zero every sound stops and the page returns to its prompt.
		assertEquals(0, Main.playingSounds);
		assertFalse(SoundList.items.get(0).isPlaying());
		assertEquals("Select Timer Duration", status.getText().toString());
	}

	@Test
	public void closeAppCheckedLeavesThroughTheExitPath() {
		startWithTimerPage();
		// With the close-app box checked, reaching zero leads to the rating dialog, and the sounds
		// are stopped as well.
		Main.timerView.findViewById(R.id.closeAppCheckBox).performClick();
		Main.timerView.findViewById(R.id.Button15).performClick();
		waitForZero();

		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("Rate Moodify", shadowOf(prompt).getMessage().toString());
		assertEquals(0, Main.playingSounds);
	}

	@Test
	public void recreatedActivityTicksOnce() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		waitForMainScreen();
		SoundList oldGrid = Main.soundListView;
		controller.recreate();
		main = controller.get();
		waitForMainScreen();
		// Recreating builds a new grid, so oldGrid belongs only to the discarded activity.
		assertTrue(Main.soundListView != oldGrid);

		// The old grid's page snap would move if its animation still ticked.
		oldGrid.snapping = true;
		oldGrid.scrollX = 300;
		Main.timerView.findViewById(R.id.Button5).performClick();
		long start = System.currentTimeMillis();
		waitFor(() -> System.currentTimeMillis() - start > 3000);
		// Five minutes means 300 seconds. About 3 real seconds with one ticker leaves roughly 297,
		// a drop of 3, which passes. Two tickers would drop about 6 and fail.
		assertTrue("one tick a second", 300 - Main.timerSeconds <= 4);
		assertEquals(300, oldGrid.scrollX);
	}
}
