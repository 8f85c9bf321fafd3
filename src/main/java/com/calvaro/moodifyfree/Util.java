package com.calvaro.moodifyfree;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Small helpers shared by the views and tasks; they reach resources through Main.C.
 */
public class Util {
	final static String TAG = "Util";

	/**
	 * Decodes a PNG from res/drawable or res/raw and scales it to w x h.
	 */
	public static Bitmap getImageScaled(int resId, int w, int h) {
		Bitmap bmp = BitmapFactory.decodeResource(Main.C.getResources(), resId);
		return Bitmap.createScaledBitmap(bmp, w, h, true);
	}

	/**
	 * Decodes an image file, such as a downloaded sound's image, and scales it to w x h.
	 */
	public static Bitmap getImageScaled(String path, int w, int h) {
		Bitmap bmp = BitmapFactory.decodeFile(path);
		return Bitmap.createScaledBitmap(bmp, w, h, true);
	}

	public static int dpToPx(int dp) {
		return Math.round(dp * Main.C.getResources().getDisplayMetrics().density);
	}

	public static void showToast(String text) {
		showToast(text, false);
	}

	/**
	 * Callers may run on a background thread, so the toast is always shown from the UI thread.
	 */
	public static void showToast(final String text, final boolean isLong) {
		Main.activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(Main.C, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static String readRawTextFile(int resId) {
		InputStream is = Main.C.getResources().openRawResource(resId);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		StringBuilder text = new StringBuilder();
		String line;
		try {
			while ((line = br.readLine()) != null)
				text.append(line).append('\n');
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text.toString();
	}

	/**
	 * "ocean waves" gives "Ocean Waves".
	 */
	public static String capitalizeWords(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		boolean wordStart = true;
		for (char c : s.toCharArray()) {
			sb.append(wordStart ? Character.toUpperCase(c) : c);
			wordStart = c == ' ';
		}
		return sb.toString();
	}
}
