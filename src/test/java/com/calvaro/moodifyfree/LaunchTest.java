/*
 * Launches once and checks what the start builds: the menu rows in order (All Sounds, each Config
 * category followed by its subcategories, then six fixed rows), the 20 sounds known to the sound
 * list, the notification, and that the sound grid is the page shown.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

	@Test
	public void launchBuildsMenuGridAndNotification() {
		launch();

		List<String> rows = new ArrayList<>();
		for (android.view.View row : Main.menuItems)
			rows.add(rowText(row).trim());
		List<String> expected = new ArrayList<>();
		expected.add("All Sounds");
		for (int i = 0; i < Config.CATEGORY.length; i++) {
			expected.add(Config.CATEGORY[i].Name);
			for (CategoryItem sub : Config.SUBCATEGORY[i])
				expected.add(sub.Name);
		}
		expected.addAll(List.of("Radio-Prime Only", "Sleep Timer", "Favorites", "More", "Stop All Sounds", "Close Moodify"));
		assertEquals(expected, rows);

		assertEquals(20, SoundList.allItems.size());
		SoundItem first = SoundList.allItems.get(0);
		assertEquals("Himalayan Chimes", first.name);
		assertEquals(0, first.category);
		assertTrue(first.isBundled && first.isDownloaded);
		// The name is the file name's words after the two numbers, capitalized, and subCategory
		// equals the second number, 1.
		SoundItem cardio = SoundItem.getSoundByFileName("snd_0_1_136bpm_workout_cardiac");
		assertEquals("136bpm Workout Cardiac", cardio.name);
		assertEquals(1, cardio.subCategory);

		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(nm).getNotification(Main.NOTIFICATION));
		assertEquals(Main.soundListView, Main.currentView);
	}
}
