/*
 * Tests syncing the sound catalogue from a folder handed to serve(). New sounds must be added only
 * once and kept in the sound list file across a restart, even when that file gains a malformed
 * line. A tap downloads a sound only if it is free, and failures are reported and cleaned up. Sync
 * fails when the catalogue lacks a subcategory or there is no network. catalog() builds each
 * test's folder.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.androfy.moodifyfree.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

public class SyncTest extends AppTestBase {
	/**
	 * Three new sounds is the number of sound lines that catalog() adds.
	 */
	static final String UPDATED = "Sounds list updated with 3 new sounds.";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A catalogue folder listing every subcategory but the ones left out, and three sounds. */
	File catalog(String... leftOut) throws IOException {
		File folder = tmp.newFolder();
		List<String> lines = new ArrayList<>();
		// One line per subcategory in Config.SUBCATEGORY, minus those left out. A line without '|'
		// names a subcategory with no sounds.
		for (CategoryItem[] subs : Config.SUBCATEGORY)
			for (CategoryItem sub : subs)
				if (!Arrays.asList(leftOut).contains(sub.Name))
					lines.add(sub.Name);
		// The format is subcategory|name|sound file|image file|type. This adds two Free sounds
		// under Forest and one Premium sound under Beach and Ocean.
		lines.add("Forest|Deep Woods|deep_woods.wav|deep_woods.png|Free");
		lines.add("Forest|Lost Song|lost.wav|lost.png|Free");
		lines.add("Beach and Ocean|Harbour Night|harbour.wav|harbour.png|Premium");
		Files.write(new File(folder, "catalog.txt").toPath(), lines);
		// Only Deep Woods gets files, so Lost Song can never download. These paths resolve against
		// the working directory, so the tests must run from the project root.
		Files.copy(Paths.get("src/main/res/raw/img_1_2_forest_rain.png"), new File(folder, "deep_woods.png").toPath());
		Files.copy(Paths.get("src/main/res/raw/snd_1_2_forest_rain.wav"), new File(folder, "deep_woods.wav").toPath());
		return folder;
	}

	static void waitForToast(String text) {
		waitFor(() -> ShadowToast.showedToast(text));
	}

	@Test
	public void syncAddsNewSoundsOnceAndKeepsThemInSoundsDat() throws IOException {
		serve(catalog());
		launch();
		waitForToast(UPDATED);
		// The three new entries bring the total to 23, and each is written as one line of the
		// sound list file.
		assertEquals(23, SoundList.allItems.size());
		assertTrue(SoundList.soundInList("Deep Woods"));
		assertEquals(3, Files.readAllLines(FileSystem.soundListFile.toPath()).size());

		// Cleared so that the checks below see only toasts from the manual sync.
		ShadowToast.reset();
		// The tap lands half a menuHeight in from the grid's top-right corner, where the sync
		// control is.
		tap(Main.soundListView, SoundList.width - SoundList.menuHeight / 2, SoundList.menuHeight / 2);
		assertTrue(ShadowToast.showedToast("Synchronising sounds list..."));
		waitForToast("Sounds list in sync with server.");
		// A second sync finds nothing new, so the count stays at 23 with no duplicates.
		assertEquals(23, SoundList.allItems.size());

		// After a malformed line is appended and the app restarted, the reload must skip that
		// line. Harbour Night must stay premium because its type is not "Free".
		Files.write(FileSystem.soundListFile.toPath(), "broken line\n".getBytes(), StandardOpenOption.APPEND);
		restart();
		launch();
		assertEquals(23, SoundList.allItems.size());
		assertFalse(SoundItem.getSoundByFileName("harbour.wav").isFree);
	}

	@Test
	public void tapDownloadsFreeSoundsOnlyAndReportsMissingFiles() throws IOException {
		serve(catalog());
		launch();
		waitForToast(UPDATED);

		showMenuEntry("Forest");
		// Forest's three built-in sounds come first, so Deep Woods is at index 3 and Lost Song at
		// 4. With four tiles a row, these are tile (3,0) and tile (0,1).
		SoundItem woods = SoundList.items.get(3);
		assertEquals("Deep Woods", woods.name);
		assertFalse(woods.isDownloaded);
		// A write that fails (a folder where the image goes) fails the download.
		File blocked = new File(FileSystem.imagesDir, "deep_woods.png");
		assertTrue(blocked.mkdir());
		tapTile(3, 0);
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error downloading sound!"));
		// A failed download clears both flags and leaves no sound file behind.
		assertFalse(woods.isDownloaded || woods.isDownloading);
		assertFalse(new File(FileSystem.soundsDir, "deep_woods.wav").exists());

		blocked.delete();
		tapTile(3, 0);
		waitForToast("Sound downloaded!");
		assertTrue(woods.isDownloaded);
		assertFalse(woods.isDownloading);
		assertEquals(100, woods.downloadProgress);
		assertTrue(new File(FileSystem.soundsDir, "deep_woods.wav").exists());
		// Once downloaded, a further tap plays the sound instead of downloading it again.
		tapTile(3, 0);
		assertTrue(woods.isPlaying());

		SoundItem lost = SoundList.items.get(4);
		tapTile(0, 1);
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error downloading sound!"));
		assertFalse(lost.isDownloaded || lost.isDownloading);

		showMenuEntry("Beach and Ocean");
		SoundItem harbour = SoundList.items.get(4);
		tapTile(0, 1);
		assertTrue(ShadowToast.showedToast("Available in premium version only! Go to More > Upgrade to Premium to buy Premium if you Love Moodify"));
		// A premium sound gets only the upgrade toast; no download starts.
		assertFalse(harbour.isDownloading);
	}

	@Test
	public void syncFailsOnIncompleteCatalogueOrWithoutNetwork() throws IOException {
		// With one subcategory missing from the catalogue, sync fails and no sound list file is
		// written.
		serve(catalog("Wind, Storm, Rain"));
		launch();
		waitForToast("Could not retrieve sounds list from server.");
		assertFalse(new File(FileSystem.soundListFilePath).exists());

		shadowOf(Main.connectivityManager).setActiveNetworkInfo(null);
		showMenuEntry("More");
		Main.morePage.findViewById(R.id.btnSyncSounds).performClick();
		// Without an active network, the sync button shows its toast at once, so no wait is
		// needed.
		assertEquals("Connect to internet to synchronise sounds list.", ShadowToast.getTextOfLatestToast());
	}
}
