/*
 * Opens the More page from the menu and presses each button. Rate opens the AppRater dialog. Share
 * and upgrade start activities whose intents are checked. Terms shows a dialog holding the raw
 * text file's exact contents, closed by its OK button.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.androfy.moodifyfree.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MorePageTest extends AppTestBase {

	/**
	 * Each call removes the oldest unread started intent, so it pairs with the click just before.
	 */
	static Intent nextStartedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void buttonsRateShareUpgradeAndShowTerms() throws IOException {
		launch();
		showMenuEntry("More");
		assertEquals(Main.morePage, Main.currentView);

		Main.morePage.findViewById(R.id.btnRateApp).performClick();
		assertTrue(AppRater.dialog.isShowing());
		// Closes the rate dialog so the next buttons are pressed on the page itself.
		AppRater.dialog.findViewById(R.id.rateNotNowBtn).performClick();

		Main.morePage.findViewById(R.id.btnShareApp).performClick();
		Intent share = nextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("http://www.app-site.example/", share.getStringExtra(Intent.EXTRA_TEXT));

		Main.morePage.findViewById(R.id.btnBuyPremium).performClick();
		Intent buy = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("market://details?id=com.androfy.moodifyp", buy.getDataString());

		Main.morePage.findViewById(R.id.btnTnC).performClick();
		Dialog terms = ShadowDialog.getLatestDialog();
		assertTrue(terms.isShowing());
		// Read from the project tree relative to the working directory, which must be the module
		// root.
		String text = new String(Files.readAllBytes(Paths.get("src/main/res/raw/terms_and_conditions.txt")));
		assertEquals(text, ((TextView) terms.findViewById(R.id.tvTC)).getText().toString());
		terms.findViewById(R.id.btnTCOK).performClick();
		assertFalse(terms.isShowing());
	}
}
