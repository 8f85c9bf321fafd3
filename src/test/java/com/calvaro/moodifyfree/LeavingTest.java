/*
 * Covers leaving the app. The back key opens a dialog with cancel, move to background and
 * stop-and-exit; while the rate prompt is allowed, stop-and-exit first shows that prompt. The
 * menu's Close row, once confirmed, stops sounds, removes the notification, finishes the activity
 * and requests a JVM exit with status 0.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.KeyEvent;

import com.androfy.moodifyfree.R;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LeavingTest extends AppTestBase {

	/**
	 * Only a key-down is sent, straight to the activity.
	 */
	void pressBack() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(20);
	}

	@Test
	public void backKeyOffersBackgroundExitOrCancel() {
		// create() alone leaves the activity on its splash, where back must not finish it.
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
		main = controller.get();
		pressBack(); // on the splash: nothing to offer yet
		assertFalse(main.isFinishing());
		// Finishing the lifecycle lets the main screen load.
		controller.start().resume().visible();
		waitForMainScreen();

		pressBack();
		assertTrue(Main.dialogBack.isShowing());
		Main.dialogBack.findViewById(R.id.bbCancel).performClick();
		assertFalse(Main.dialogBack.isShowing());
		assertFalse(main.isFinishing());

		pressBack();
		Main.dialogBack.findViewById(R.id.bbBackground).performClick();
		assertTrue(shadowOf(main).isTaskMovedToBack());
		assertFalse(main.isFinishing());

		pressBack();
		// Since dontshowagain is unset here, this first shows an AlertDialog with the rate
		// message; its positive button starts a view of the store page.
		Main.dialogBack.findViewById(R.id.bbStopExit).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Moodify", shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		assertEquals("market://details?id=com.androfy.moodifyfree",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void closeConfirmedStopsSoundsCancelsNotificationAndExits() {
		// The same flag the rate dialog's Never button sets.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.androfy.moodifyfree", Context.MODE_PRIVATE)
				.edit().putBoolean("dontshowagain", true).commit();
		launch();
		showMenuEntry("All Sounds");
		tapTile(0, 0);
		openMenu();
		menuRow("Close Moodify").performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to close Moodify?", shadowOf(confirm).getMessage().toString());

		SecurityManager previous = System.getSecurityManager();
		// Every permission passes, but an exit call throws with its status, so the test survives
		// it and can check the status and the state left behind.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle(20);
			// Reaching this line means no exit was requested.
			throw new AssertionError("the app did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restoring the previous manager lets later code in this JVM exit normally.
			System.setSecurityManager(previous);
		}
		// These checks show the work done before the exit call.
		assertEquals(0, Main.playingSounds);
		assertFalse(SoundList.items.get(0).isPlaying());
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(nm).getNotification(Main.NOTIFICATION));
		assertTrue(main.isFinishing());
	}
}
