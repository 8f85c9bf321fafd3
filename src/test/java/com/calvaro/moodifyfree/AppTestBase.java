package com.calvaro.moodifyfree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.androfy.moodifyfree.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

/**
 * Starts Main as Android would and drives it as a user does. Robolectric keeps the app's static
 * fields from one test to the next, where a real start has a new process; freshProcess gives each
 * test the values a new process starts with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	Main main;

	@Before
	public void freshProcess() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 100));
		Main.playingSounds = 0;
		Main.appTime = 0;
		Main.timerSeconds = 60 * 60 * 2;
		Main.timerEnabled = false;
		Main.timerCloseApp = false;
		AppRater.showRateDialog = false;
		WebServiceRequest.inProgress = false;
		WebServiceRequest.lastUpdateTime = 0;
		RadioStream.playingStream = null;
		RadioStreams.selectedCategory = 0;
		SoundList.fullScreen = false;
		Main.dialogBack = null;
	}

	@After
	public void stopSoundsAndServer() throws IOException {
		if (main != null)
			Main.stopSounds();
		if (server != null)
			server.close();
	}

	/** Leaves the app as a closed process would and starts the next process's state. */
	void restart() {
		Main.stopSounds();
		freshProcess();
	}

	StandInServer server;

	/** The stand-in server of stubs/ on port 80, where the JVM's settings send the app. */
	void serve(File folder) throws IOException {
		server = new StandInServer(folder, 80);
		new Thread(server).start();
	}

	/** Launches Main and waits until LoadViewTask has built the main screen. */
	Main launch() {
		main = Robolectric.buildActivity(Main.class).setup().get();
		waitForMainScreen();
		return main;
	}

	/** Runs the looper until LoadViewTask has replaced the splash of main with the main screen. */
	void waitForMainScreen() {
		waitFor(() -> main.findViewById(R.id.rootLayout) != null);
	}

	/** Runs the main looper (and the app's timers, which tick in real time) until done holds. */
	static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle(20);
		}
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** A finger down and up at (x, y) of view, sent through the window as a touch screen does. */
	void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	void touch(View view, int action, float x, float y) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
		main.getWindow().getDecorView().dispatchTouchEvent(ev);
		ev.recycle();
		idle(20);
	}

	/** A tap through the window at the view's centre, so it fails when another view covers it. */
	void tapCentre(View view) {
		tap(view, view.getWidth() / 2, view.getHeight() / 2);
	}

	/** Opens the menu, picks the row and waits for the pane to slide shut on its page. */
	void showMenuEntry(String row) {
		openMenu();
		menuRow(row).performClick();
		settlePane();
	}

	/** The pane slides only as the layout scrolls, frame by frame. */
	static void settlePane() {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Main.rootLayout.computeScroll();
		}
	}

	/** Taps the drawer icon of the page shown and waits for the menu to slide open. */
	void openMenu() {
		if (Main.currentView == Main.soundListView)
			tap(Main.soundListView, SoundList.menuHeight / 2, SoundList.menuHeight / 2);
		for (int id : new int[] {R.id.drawerFavoritesBtn, R.id.drawerTimerBtn, R.id.drawerMoreBtn, R.id.drawerRadioBtn}) {
			View button = Main.currentView.findViewById(id);
			if (button != null)
				tapCentre(button);
		}
		settlePane();
	}

	/** Centre of the grid tile at column cx, row cy. */
	void tapTile(int cx, int cy) {
		tap(Main.soundListView, cx * SoundList.itemSize + SoundList.itemSize / 2,
				SoundList.menuHeight + cy * SoundList.itemSize + SoundList.itemSize / 2);
	}

	/** Taps the volume strip at the bottom of tile (cx, 0): right half louder, left half softer. */
	void tapVolume(int cx, boolean up) {
		int size = SoundList.itemSize;
		tap(Main.soundListView, cx * size + (up ? size * 3 / 4 : size / 4), SoundList.menuHeight + size - 4);
	}

	View menuRow(String text) {
		for (View row : Main.menuItems) {
			if (rowText(row).trim().equals(text))
				return row;
		}
		throw new AssertionError("no menu row " + text);
	}

	static String rowText(View row) {
		View t = row.findViewById(R.id.menuTextView);
		if (t == null)
			t = row.findViewById(android.R.id.text1);
		if (t == null)
			t = row.findViewById(R.id.titleSubtitle);
		return ((android.widget.TextView) t).getText().toString();
	}
}
