/*
 * Exercises the radio page. Category tabs filter the station list; tab 8 lists favorites. A long
 * press or the favorite button marks a station, stored in "streamfavs" as one character per
 * station, 'X' for a favorite. Tapping a station plays it through MediaPlayer and shows the title
 * read from the stream's metadata, served by a local server from a temporary folder. The test also
 * covers volume, switching while buffering, stop and restart, and a failing URL.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ListView;

import com.androfy.moodifyfree.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class RadioTest extends AppTestBase {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Main.streamsList, set by showRadio.
	 */
	ListView list;

	void showRadio() {
		launch();
		showMenuEntry("Radio-Prime Only");
		list = Main.streamsList;
	}

	void tapTab(int i) {
		RadioStreams.tabsContainer.getChildAt(i).findViewById(R.id.categoryText).performClick();
		idle(20);
	}

	RadioStreamView row(int position) {
		list.setSelection(position);
		idle(20);
		// Children count from the first visible position, as in the favorites test.
		return (RadioStreamView) list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void tabsFilterStationsAndFavoritesAreKept() {
		showRadio();
		assertEquals(Config.STREAMS_CATEGORIES.length, RadioStreams.tabsContainer.getChildCount());
		// Tab 0 shows 37 stations, tab 7 shows 60, and the favorites tab shows none at first.
		assertEquals(37, list.getAdapter().getCount());
		tapTab(7);
		assertEquals(60, list.getAdapter().getCount());
		assertEquals(7, row(59).stream.category);
		tapTab(8);
		assertEquals(0, list.getAdapter().getCount());

		tapTab(0);
		RadioStreamView station = row(2);
		list.getOnItemLongClickListener().onItemLongClick(list, station, 2, 2);
		assertTrue(station.stream.isFavorite);
		// Station 2 of the full list is marked, so the string reads '-', '-', 'X'.
		assertEquals("--X", Main.prefs.getString("streamfavs", "").substring(0, 3));
		tapTab(8);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(station, row(0));

		// A longer string, as a list that has since lost stations leaves behind.
		Main.prefs.edit().putString("streamfavs", Main.prefs.getString("streamfavs", "") + "X").commit();
		// Loading must cope with the extra trailing character and still find the favorite by its
		// position.
		restart();
		showRadio();
		tapTab(8);
		assertEquals("Chilltrax - The World's Chillout", row(0).stream.name);
	}

	@Test
	public void tappedStationPlaysAndShowsStreamTitle() throws IOException {
		// The stations are fixed addresses on the internet: only the proxy setting keeps them here.
		assertEquals("127.0.0.1", System.getProperty("http.proxyHost"));
		File folder = tmp.newFolder();
		Files.copy(Paths.get("src/main/res/raw/snd_0_3_piano.wav"), new File(folder, "piano.wav").toPath());
		// radio.txt names the audio file and, after '|', the title the metadata must carry.
		Files.write(new File(folder, "radio.txt").toPath(), "piano.wav|Night Trio - Slow Piano".getBytes());
		serve(folder);
		showRadio();

		RadioStreams.metadataStep = -1000; // the 6 s refresh stays away: the title comes with the start
		list.performItemClick(row(0), 0, 0);
		// The station name shows at once, before playback starts.
		assertEquals("181.FM - Chilled", RadioStreams.streamName.getText().toString());
		assertTrue(row(0).isPlaying);
		waitFor(() -> RadioStream.player.isPlaying());
		waitFor(() -> RadioStreams.metaData.getText().toString().equals("Night Trio - Slow Piano"));

		RadioStreams.volumeBar.setProgress(40);
		// Progress 40 gives volume 0.4, that is progress / 100.
		assertEquals(0.4f, shadowOf(RadioStream.player).getLeftVolume(), 0.001f);

		// Another station, then the first again while the second still buffers.
		list.performItemClick(row(1), 1, 1);
		MediaPlayer buffering = RadioStream.player;
		// The new player for station 1 starts at the volume already chosen.
		assertEquals(0.4f, shadowOf(buffering).getLeftVolume(), 0.001f);
		list.performItemClick(row(0), 0, 0);
		// Picking station 0 while station 1 still buffers releases that player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(buffering).getState());
		waitFor(() -> RadioStream.player.isPlaying());

		tapCentre(RadioStreams.btnFav);
		assertTrue(row(0).stream.isFavorite);
		// The playing station is station 0, so its 'X' comes first.
		assertTrue(Main.prefs.getString("streamfavs", "").startsWith("X-"));

		tapCentre(RadioStreams.btnPlayStop);
		assertNull(RadioStream.player);
		// Stop releases the player and shows "Stopped"; the next tap starts it again.
		assertEquals("Stopped", RadioStreams.metaData.getText().toString());
		tapCentre(RadioStreams.btnPlayStop);
		assertFalse(RadioStream.stopped);
		waitFor(() -> RadioStream.player.isPlaying());

		// setDataSource for this URL now throws, so the app shows an error toast and stays
		// stopped.
		ShadowMediaPlayer.addException(DataSource.toDataSource(row(2).stream.url), new IOException("unreachable"));
		list.performItemClick(row(2), 2, 2);
		assertEquals("Stream error.", ShadowToast.getTextOfLatestToast());
		assertNull(RadioStream.player);
		assertEquals("Stopped", RadioStreams.metaData.getText().toString());
	}
}
