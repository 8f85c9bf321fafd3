/*
 * Sets up where the app keeps its files and stores the list of downloaded sounds on disk.
 * initialize must run before the other methods, since they use the paths it fills in. It picks
 * app-specific external storage when mounted, otherwise internal storage, and builds the sounds
 * and images folder paths from that choice. Bundled sounds come from raw resources, downloaded
 * ones from the list file, and saveSounds writes only downloaded items back to that file.
 */
package com.calvaro.moodifyfree;

import android.os.Environment;
import android.util.Log;

import com.androfy.moodifyfree.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;

public class FileSystem {
	static final String TAG = "FileSystem";
	public static final String LS = System.getProperty("line.separator");
	/**
	 * Read once when the class loads, so a later mount or unmount is not noticed.
	 */
	public static boolean isSDPresent = Environment.getExternalStorageState()
			.equals(android.os.Environment.MEDIA_MOUNTED);
	static File externalRoot, directory, externalDir, internalDir;
	static String soundListFilePath;
	static File soundListFile;

	static String soundsDir, imagesDir;
	public static Field[] rawFields;

	public static void initialize() {
		internalDir = Main.C.getFilesDir();

		if (isSDPresent) {
			externalRoot = Environment.getExternalStorageDirectory();
			externalDir = Main.C.getExternalFilesDir(null);

			directory = externalDir;
		} else {
			directory = internalDir;
		}

		// The list file always lives in internal storage, even when sounds and images go to
		// external storage.
		soundListFilePath = internalDir + File.separator + Config.SOUNDSLIST_FILE;
		soundListFile = new File(soundListFilePath);

		soundsDir = directory + File.separator + Config.SOUNDS_DIRECTORY;
		imagesDir = directory + File.separator + Config.IMAGES_DIRECTORY;
		boolean success = true;

		File imagesFolder = new File(imagesDir);
		File soundsFolder = new File(soundsDir);
		// Each folder is created when it is missing. mkdir is not recursive, so the parent
		// directory must already exist.
		if (!imagesFolder.exists() || !soundsFolder.exists()) {
			// Because && stops at the first false, the sounds folder is not attempted when the
			// images folder cannot be made.
			if ((imagesFolder.exists() || imagesFolder.mkdir()) && (soundsFolder.exists() || soundsFolder.mkdir()))
				success = true;
			else
				success = false;
		}

		if (success)
			Log.i(TAG, "Created images and sounds folder");
		else
			Log.e(TAG, "Failed creating images and sounds folder");

		
	}

	public static void loadBundledSounds() {
		rawFields = R.raw.class.getFields();
		Log.i(TAG, "Loading bundled sounds");
		int cnt = 0;

		for (int i = 0; i < rawFields.length; i++) {
			String soundFileName = rawFields[i].getName();

			// Only raw resources whose field names begin with snd_ are treated as sounds; others
			// are skipped.
			if (soundFileName.startsWith("snd_")) {
				SoundItem.addBundled(soundFileName);
				cnt++;
			}
		}

		Log.i(TAG, "Loaded " + cnt + " bundled sounds");
	}

	public static void loadDownloadedSounds() {

		if (soundListFile.exists()) {
			FileReader fr;
			try {
				fr = new FileReader(soundListFile);

				BufferedReader br = new BufferedReader(fr);
				String line;

				int cnt = 0;
				try {
					while ((line = br.readLine()) != null) {
						// A line that SoundItem.add rejects is logged and skipped, so cnt counts
						// only accepted lines.
						try {
							SoundItem.add(line);
							cnt++;
						} catch (Exception e) {
							Log.e(TAG, e.getMessage());
						}
					}
				} finally {
					br.close();
				}

				Log.i(TAG, "Loaded " + cnt + " items from sounds list.");
			} catch (IOException e) {
				Util.showToast(Config.ERROR_LOADING_SOUNDSLIST_FILE_TOAST);
			}

		} else {
			Log.e(TAG, "Sounds list file not found!");
		}
	}

	public static void saveSounds() {
		FileOutputStream os;
		File tmp = new File(soundListFilePath + ".tmp");

		try {
			// Every save rewrites the whole list into a new file, which replaces the list only
			// once it is complete.
			os = new FileOutputStream(tmp);
			int cnt = 0;

			try {
				for (SoundItem snd : SoundList.allItems) {
					// Bundled items are rebuilt from resources on each load, so writing them would
					// duplicate them.
					if (snd.isBundled == false) {
						String line = snd.asString() + LS;
						os.write(line.getBytes());
						cnt++;
					}
				}
			} finally {
				os.close();
			}
			// A failed rename is turned into an exception so it reaches the catch below instead of
			// logging a false success.
			if (!tmp.renameTo(soundListFile))
				throw new IOException("Could not replace " + soundListFile);
			Log.i(TAG, "Saved " + cnt + " items to sounds list.");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static boolean isSoundDownloaded(String fileName) {
		File file = new File(getSound(fileName));
		return file.exists();
	}

	public static String getSound(String file) {
		// No separator is added here, so file must start with one; "/a.mp3" gives soundsDir
		// followed by "/a.mp3".
		String path = soundsDir + file;
		Log.i(TAG, path);
		return path;
	}

}
