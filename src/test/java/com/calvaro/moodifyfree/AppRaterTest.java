/*
 * Checks when the rate prompt opens and what its buttons do. The launch count and first-launch
 * date in shared preferences decide whether the dialog is up once the app has run past three
 * seconds. Preferences survive restart(), while statics are reset, so several launches in one test
 * count like separate processes.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.androfy.moodifyfree.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppRaterTest extends AppTestBase {

	/**
	 * The app's own preference file, so tests can seed or read launch_count, date_firstlaunch and
	 * dontshowagain.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.androfy.moodifyfree", Context.MODE_PRIVATE);
	}

	/**
	 * Runs past the three seconds after which the prompt may show. The seconds count from the
	 * main screen on; timers of earlier tests' activities tick in this process too.
	 */
	boolean promptShownAfterStart() {
		launch();
		Main.appTime = 0;
		waitFor(() -> Main.appTime > 3);
		idle(50);
		return AppRater.dialog != null && AppRater.dialog.isShowing();
	}

	@Override
	void restart() {
		super.restart();
		// freshProcess leaves the dialog field alone, so without this a dialog from an earlier
		// launch would still count as shown.
		AppRater.dialog = null;
	}

	@Test
	public void promptShowsOnTheThirdLaunch() {
		restart();
		assertFalse(promptShownAfterStart());
		assertEquals(1, prefs().getLong("launch_count", 0));
		restart();
		// This second launch only raises the count to 2; the third, after another restart, is the
		// one that prompts.
		launch();
		restart();
		assertTrue(promptShownAfterStart());
		assertEquals(3, prefs().getLong("launch_count", 0));

		AppRater.dialog.findViewById(R.id.rateNotNowBtn).performClick();
		assertFalse(AppRater.dialog.isShowing());
		assertFalse(prefs().getBoolean("dontshowagain", false));
	}

	@Test
	public void promptShowsThreeDaysAfterTheFirstLaunch() {
		// 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms back, so the date rule alone brings the prompt
		// on the first counted launch.
		prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
		restart();
		assertTrue(promptShownAfterStart());

		AppRater.dialog.findViewById(R.id.rateYesBtn).performClick();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.androfy.moodifyfree", store.getDataString());
		assertFalse(AppRater.dialog.isShowing());
	}

	@Test
	public void neverStopsCountingAndPrompting() {
		launch();
		// Opens the dialog directly, whatever the counts.
		AppRater.show();
		AppRater.dialog.findViewById(R.id.rateNeverBtn).performClick();
		assertTrue(prefs().getBoolean("dontshowagain", false));

		// Seeded at 2, so the next launch would be the third; with dontshowagain set it neither
		// prompts nor counts, and the count stays 2.
		prefs().edit().putLong("launch_count", 2).commit();
		restart();
		assertFalse(promptShownAfterStart());
		assertEquals(2, prefs().getLong("launch_count", 0));
		assertTrue(AppRater.dontShowAgain);
	}
}
