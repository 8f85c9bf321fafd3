/*
 * Drives the favorites page from the menu, starting with 14 presets. Tapping a preset replaces
 * whatever plays with its sounds at their stored volumes. The add buttons save the playing sounds
 * under a typed name. A long press opens play, rename and delete options. Each change lands in the
 * "favorites" preference string, so after restart() and a new launch the list is rebuilt with the
 * same entries.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.androfy.moodifyfree.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FavoritesTest extends AppTestBase {

	/**
	 * Set by showFavorites; row() and longPress() need it first.
	 */
	ListView list;

	void showFavorites() {
		launch();
		showMenuEntry("Favorites");
		idle(50);
		list = Main.favoritesList;
	}

	/**
	 * The item view inside the i-th row of Main.favorites, which holds name, sounds and volumes.
	 */
	static FavoritesView favorite(int i) {
		return (FavoritesView) Main.favorites.get(i).findViewById(R.id.favoritesItem);
	}

	void nameAndConfirm(String name) {
		// The most recent AlertDialog is the name prompt opened just before, by an add button or
		// by rename.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.favoriteName)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
	}

	/**
	 * setSelection scrolls the position into view; children are counted from the first visible
	 * position, so position 10 with position 8 on top is child 2.
	 */
	View row(int position) {
		list.setSelection(position);
		idle(20);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	void longPress(int position) {
		// The listener is called directly, with the position also passed as the id, as getItemId
		// returns the position.
		list.getOnItemLongClickListener().onItemLongClick(list, row(position), position, position);
		idle(20);
	}

	@Test
	public void tapPlaysThePresetAtItsVolumes() {
		showFavorites();
		assertEquals(14, list.getAdapter().getCount());
		assertEquals("Huwaii Beach", favorite(0).name);

		// Row 2 plays four sounds, each checked through its player's left-channel volume.
		list.performItemClick(row(2), 2, 2);
		String[] sounds = {"snd_0_3_piano", "snd_1_2_forest_rain", "snd_1_1_rain_from_indoor", "snd_1_2_thunder_in_junglehills"};
		float[] volumes = {0.1f, 0.9f, 0.2f, 0.8f};
		for (int i = 0; i < sounds.length; i++) {
			SoundItem snd = SoundItem.getSoundByFileName(sounds[i]);
			assertTrue(snd.isPlaying());
			assertEquals(volumes[i], shadowOf(snd.player).getLeftVolume(), 0.001f);
		}
		assertEquals(4, Main.playingSounds);

		// Row 10 holds one sound, and choosing it stops the four before, so the count drops to 1.
		list.performItemClick(row(10), 10, 10);
		assertEquals(1, Main.playingSounds);
		assertFalse(SoundItem.getSoundByFileName("snd_0_3_piano").isPlaying());
		assertTrue(SoundItem.getSoundByFileName("snd_0_0_himalayan_chimes").isPlaying());
	}

	@Test
	public void newFavoriteSavesPlayingSoundsAndOutlivesARestart() {
		showFavorites();
		Main.favoritesView.findViewById(R.id.addFavoriteButton).performClick();
		// With nothing playing, the add button only shows this toast and adds no entry.
		assertTrue(ShadowToast.showedToast("No sounds playing. Start playing sounds before adding new favorite."));

		showMenuEntry("Forest");
		tapTile(0, 0);
		tapTile(2, 0);
		// One step up from 0.5 gives the 0.6 checked below for the second saved sound.
		tapVolume(2, true);
		// A tap in the sound grid's top bar, one and a half bar heights from the right edge, which
		// opens the name prompt filled next.
		tap(Main.soundListView, SoundList.width - SoundList.menuHeight * 3 / 2, SoundList.menuHeight / 2);
		nameAndConfirm("Storm Walk");

		assertEquals(15, Main.favorites.size());
		FavoritesView fv = favorite(14);
		assertEquals("Storm Walk", fv.name);
		assertEquals("snd_1_2_amazon_forest", fv.sounds[0]);
		assertEquals("snd_1_2_thunder_in_junglehills", fv.sounds[1]);
		assertEquals(0.6f, fv.volumes[1], 0.001f);

		showMenuEntry("Favorites");
		Main.favoritesView.findViewById(R.id.addFavoriteButton).performClick();
		nameAndConfirm("Storm Walk 2");
		// The favorites page's own add button saves the same playing sounds again, giving 16.
		assertEquals(16, list.getCount());

		restart();
		launch();
		assertEquals(16, Main.favorites.size());
		assertEquals("Storm Walk", favorite(14).name);
		assertEquals(0.6f, favorite(14).volumes[1], 0.001f);
	}

	@Test
	public void longPressOffersPlayRenameAndDelete() {
		showFavorites();
		longPress(1);
		Main.alertDialog.findViewById(R.id.favOptionPlay).performClick();
		assertEquals(4, Main.playingSounds);
		assertFalse(Main.alertDialog.isShowing());

		longPress(1);
		Main.alertDialog.findViewById(R.id.favOptionChangeName).performClick();
		nameAndConfirm("Night Beach, Calm");
		assertEquals("Night Beach, Calm", favorite(1).name);
		// The stored entry loses the name's comma and follows a '/', then comes '|' and the file
		// with its volume.
		assertTrue(Main.prefs.getString("favorites", "").contains("/Night Beach Calm|snd_0_5_sax_dock_night,100,"));

		longPress(0);
		Main.alertDialog.findViewById(R.id.favOptionDelete).performClick();
		// Delete asks again in a second dialog; only its positive button removes the entry.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		assertEquals(13, Main.favorites.size());
		assertEquals(13, list.getCount());
		// In memory the name keeps its comma until the next launch rebuilds the list from the
		// stored, comma-less form.
		assertEquals("Night Beach, Calm", favorite(0).name);
		assertTrue(Main.prefs.getString("favorites", "").startsWith("Night Beach Calm|"));

		restart();
		launch();
		assertEquals(13, Main.favorites.size());
		assertEquals("Night Beach Calm", favorite(0).name);
	}
}
