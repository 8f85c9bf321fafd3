/*
 * Drives Main's sliding side menu through Robolectric. It covers opening the menu from the drawer
 * icons, which touches the root layout claims, how menu rows filter the sound grid, and how
 * horizontal drags turn grid pages. Every test first calls launch() and then reads Main's and
 * SoundList's static fields, so each assertion depends on the state that launch leaves behind.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.androfy.moodifyfree.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SideMenuTest extends AppTestBase {

	@Test
	public void drawerIconsOpenTheMenuAndContentFades() {
		launch();
		assertFalse(Main.rootLayout.isOpen());
		openMenu();
		assertTrue(Main.rootLayout.isOpen());
		// With the menu open, the current page is faded out completely (alpha 0).
		assertEquals(0f, Main.currentView.getAlpha(), 0.01f);

		menuRow("Sleep Timer").performClick();
		settlePane();
		assertEquals(Main.timerView, Main.currentView);
		// Choosing a row closes the pane and shows that page at full alpha again.
		assertFalse(Main.rootLayout.isOpen());
		assertEquals(1f, Main.currentView.getAlpha(), 0.01f);

		// The drawer button on the timer page reopens the menu.
		Main.timerView.findViewById(R.id.drawerTimerBtn).performClick();
		settlePane();
		assertTrue(Main.rootLayout.isOpen());
	}

	@Test
	public void sliderClaimsTouchesRightOfOpenPaneOrAtLeftEdgeWhenClosed() {
		launch();
		// When the menu is closed, only touches left of itemSize/5 are claimed. When it is open,
		// only touches right of itemSize*2 are. Each limit is probed one pixel to either side.
		int edge = SoundList.itemSize / 5, pane = SoundList.itemSize * 2;
		assertTrue(intercepts(edge - 1));
		assertFalse(intercepts(edge + 1));
		openMenu();
		assertTrue(intercepts(pane + 1));
		assertFalse(intercepts(pane - 1));
	}

	boolean intercepts(float x) {
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (x, 100) with no meta keys; the result is whether the root
		// layout takes over the gesture.
		return Main.rootLayout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
	}

	@Test
	public void menuRowsFilterTheGridOnlyWhileOpen() {
		launch();
		// A row tapped while the menu is closed must leave the grid's contents unchanged.
		List<SoundItem> shown = new ArrayList<>(SoundList.items);
		menuRow("+NATURE TOUR").performClick();
		assertEquals(shown, SoundList.items);

		openMenu();
		menuRow("All Sounds").performClick();
		// All Sounds shows 20 items and sets its own title and background.
		assertEquals(20, SoundList.items.size());
		assertEquals("All Sounds", SoundList.categoryText);
		assertEquals(R.drawable.blue_hd_park, shadowOf(Main.rootLayout.getBackground()).getCreatedFromResId());

		openMenu();
		menuRow("+NATURE TOUR").performClick();
		assertEquals(11, SoundList.items.size());
		assertEquals("+NATURE TOUR", SoundList.categoryText);
		assertEquals(R.drawable.back_nature, shadowOf(Main.rootLayout.getBackground()).getCreatedFromResId());

		openMenu();
		menuRow("Forest").performClick();
		// The Forest subcategory narrows +NATURE TOUR's 11 items to 3, all with category 1 and
		// subCategory 2. The title joins the two names with " / ", and the grid is shown again.
		assertEquals(3, SoundList.items.size());
		for (SoundItem snd : SoundList.items)
			assertTrue(snd.category == 1 && snd.subCategory == 2);
		assertEquals("+NATURE TOUR / Forest", SoundList.categoryText);
		assertEquals(Main.soundListView, Main.currentView);
	}

	@Test
	public void dragTurnsPagesWithinTheGrid() {
		launch();
		showMenuEntry("All Sounds");
		// maxPage 1 means there are two pages, 0 and 1.
		assertEquals(1, SoundList.maxPage);

		drag(-SoundList.width / 2);
		assertEquals(1, SoundList.page);
		// A second left drag stays on page 1 because paging is clamped at maxPage; right drags
		// stop at page 0 in the same way.
		drag(-SoundList.width / 2);
		assertEquals(1, SoundList.page);
		drag(SoundList.width / 2);
		assertEquals(0, SoundList.page);
		drag(SoundList.width / 2);
		assertEquals(0, SoundList.page);
	}

	void drag(int dx) {
		// Waits until any page snap has finished, so a new drag does not start in the middle of a
		// snap.
		waitFor(() -> !Main.soundListView.snapping);
		// The drag is centred on the grid. For example, with width 1000 and dx -500 it starts at x
		// 750 and ends at 250. y lies half a tile below menuHeight.
		int x = SoundList.width / 2 - dx / 2, y = SoundList.menuHeight + SoundList.itemSize / 2;
		touch(Main.soundListView, MotionEvent.ACTION_DOWN, x, y);
		touch(Main.soundListView, MotionEvent.ACTION_MOVE, x + dx, y);
		touch(Main.soundListView, MotionEvent.ACTION_UP, x + dx, y);
	}
}
