/*
 * Builds the rows of the side menu: Create inflates one of three layouts chosen by type and
 * attaches a click listener that filters the sound list, switches the content panel or runs an
 * app-wide action through static members of Main and SoundList. Every listener first checks
 * Main.rootLayout.isOpen(), so taps take effect only while the menu is open. Sizes derive from
 * SoundList.itemSize, which must be set before Create runs.
 */
package com.calvaro.moodifyfree;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androfy.moodifyfree.R;

public class MenuItem {

	/**
	 * Returns a new, unattached View. id and subCatID are read only by category and subcategory
	 * rows, and a type that matches no branch of the action group yields a row with no click
	 * listener.
	 */
	static public View Create(String text, int type, final int id, final int subCatID)
	{
		final View view;
		// Inflation goes through the shared Main.C context, so Main must be initialised before any
		// row is built.
		LayoutInflater infl=(LayoutInflater)Main.C.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if(type==Main.ActionType.TITLE)
		{
			//title
			view= infl.inflate(R.layout.menu_title, null);

			ImageView im = (ImageView)view.findViewById(R.id.titleImage); 
			TextView title = (TextView)view.findViewById(R.id.titleSubtitle);

			// Text size is in raw pixels, e.g. an itemSize of 40 and a scale of 0.5 give 20 px.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, SoundList.itemSize*Config.MENU_TITLE_SCALE);

			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(Main.rootLayout.isOpen())
					{
						// The title row passes -1 for both the category and the subcategory of the
						// filter.
						SoundList.Filter(-1, -1);
						Main.setContentPanel(Main.soundListView);
					}
				}
			});
		}
		else if(type==Main.ActionType.CATEGORY||type==Main.ActionType.SUBCATEGORY)
		{
			// The root of the platform list-item layout is itself a TextView, which is why the
			// casts below apply to the view directly.
			view = infl.inflate(android.R.layout.simple_list_item_1, null);
			((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, SoundList.itemSize*Config.MENU_NORMAL_SCALE);

			if(type==Main.ActionType.CATEGORY)
			{
				//main category
				((TextView)view).setTypeface(((TextView)view).getTypeface(), Typeface.BOLD);
				((TextView)view).setText(text);
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							// A main category filters by its id alone, with -1 for the
							// subcategory.
							SoundList.Filter(id, -1);
							Main.setContentPanel(Main.soundListView);
						}
					}

				});
			}
			else
			{
				//sub category
				((TextView)view).setText("  " + text);
				// Subcategory text is indented by two spaces, and a click filters on both the
				// parent id and subCatID.
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							SoundList.Filter(id, subCatID);
							Main.setContentPanel(Main.soundListView);
						}
					}
				});
			}
		}
		else
		{
			//action menu
			view = infl.inflate(R.layout.menu_action_item, null);

			TextView textView = (TextView)view.findViewById(R.id.menuTextView);
			textView.setText(text);
			ImageView img = (ImageView)view.findViewById(R.id.menuImageView); 
			// Icon width and height match the text size, so icon and label scale together; every
			// action row shows the same favorites drawable.
			img.getLayoutParams().width = (int)(SoundList.itemSize*Config.MENU_NORMAL_SCALE);
			img.getLayoutParams().height = (int)(SoundList.itemSize*Config.MENU_NORMAL_SCALE);
			img.setImageDrawable(Main.C.getResources().getDrawable(R.drawable.favorites));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SoundList.itemSize*Config.MENU_NORMAL_SCALE);

			if(type==Main.ActionType.FAVORITES){
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							Main.setBackground(R.drawable.back_favorites);
							Main.setContentPanel(Main.favoritesView);
						}
					}
				});
			}else if(type==Main.ActionType.TIMER){
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							Main.setBackground(R.drawable.back_rain);
							Main.setContentPanel(Main.timerView);
						}
					}
				});
			}else if(type==Main.ActionType.STOP_SOUNDS){
				// Stop and exit run their action in place without changing the content panel or
				// background.
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							Main.stopSounds();
						}
					}
				});
			}else if(type==Main.ActionType.EXIT_APPLICATION){
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							Main.closeApp();
						}
					}
				});
			}else if(type==Main.ActionType.ONLINE_RADIO){
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							Main.setBackground(R.drawable.back_radio);
							Main.setContentPanel(Main.onlineRadioView);
						}
					}
				});
			}else if(type==Main.ActionType.MORE){
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(Main.rootLayout.isOpen())
						{
							Main.setBackground(R.drawable.blue_hd_extra);
							Main.setContentPanel(Main.morePage);
						}
					}
				});

			}
		}
		return view;
	}

}
