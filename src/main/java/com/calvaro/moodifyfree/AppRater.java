/*
 * Decides at launch whether a rating prompt is due, and shows that prompt. init() counts launches
 * in Main.prefs and records the first launch time. It sets showRateDialog at each multiple of
 * Config.LAUNCHES_UNTIL_PROMPT, or once Config.DAYS_UNTIL_PROMPT days have passed. show() builds a
 * three-button dialog, and its never button reuses the editor that init() opened.
 */
package com.calvaro.moodifyfree;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.androfy.moodifyfree.R;

/**
 * Popup rating dialog. If user clicks Yes, he gets redirected to PlayStore
 * page. If user clicks Remind me later, dialog is cancelled. If user clicks
 * Don't Bother, the prompt is not shown again.
 */
public class AppRater {

	public static boolean dontShowAgain;
	static AlertDialog dialog;
	/**
	 * Opened only by init() while the opt-out is unset; otherwise null, so the never button then
	 * only closes the dialog.
	 */
	static SharedPreferences.Editor editor;

	static boolean showRateDialog = false;

	final static String TAG = "AppRater";

	public static void init() {
		dontShowAgain = Main.prefs.getBoolean("dontshowagain", false);

		if (!dontShowAgain) {
			editor = Main.prefs.edit();
			long launch_count = Main.prefs.getLong("launch_count", 0) + 1;
			editor.putLong("launch_count", launch_count);

			Log.i(TAG, "Launch count: " + launch_count);

			long date_firstLaunch = Main.prefs.getLong("date_firstlaunch", 0);
			if (date_firstLaunch == 0) {
				date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch", date_firstLaunch);
			}

			// With a setting of 5, launches 5, 10 and 15 set the flag.
			if (launch_count % Config.LAUNCHES_UNTIL_PROMPT == 0)
				showRateDialog = true;
			// The L suffix keeps the product in long arithmetic.
			if (System.currentTimeMillis() >= date_firstLaunch
					+ (Config.DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L))
				showRateDialog = true;

			// Saves the incremented count, plus the start time on a first run, even when no prompt
			// is due.
			editor.commit();
		}
	}

	public static void show() {

		AlertDialog.Builder db = new AlertDialog.Builder(Main.activity);

		View dlg = Main.inflater.inflate(R.layout.dialog_rate_app, null);

		db.setView(dlg);
		// Back presses do not close it, so the dialog ends only through one of its three buttons.
		db.setCancelable(false);

		db.setTitle(Config.APP_RATE_DIALOG_TITLE);

		TextView rateText = (TextView) dlg.findViewById(R.id.rateText);
		rateText.setText(Config.APP_RATE_DIALOG_TEXT);

		Button no = (Button) dlg.findViewById(R.id.rateNotNowBtn);
		no.setText(Config.APP_RATE_DIALOG_POSTPONE);
		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listeners read the static dialog, which is assigned before show(), so it is
				// set before any click.
				dialog.cancel();
			}
		});

		Button yes = (Button) dlg.findViewById(R.id.rateYesBtn);
		yes.setText(Config.APP_RATE_DIALOG_RATE);
		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rateApp();
				dialog.dismiss();
			}
		});

		Button never = (Button) dlg.findViewById(R.id.rateNeverBtn);
		never.setText(Config.APP_RATE_DIALOG_NEVER);
		never.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}

				dialog.dismiss();
			}
		});

		dialog = db.create();
		dialog.show();
	}

	public static void rateApp() {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + Config.APPLICATION_PACKAGE));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The new-task flag lets this start from a non-activity context. Any failure, such as
			// no app handling the market scheme, is only logged.
			Main.C.startActivity(intent);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}
}
