/*
 * Builds and runs the online-radio screen. init inflates the layout, wires the play/stop,
 * favourite and volume controls, adds one tab per configured category and one RadioStream with its
 * RadioStreamView per configured entry, restores favourites and starts a one-second timer for
 * metadata refresh. streams and allViews are filled together, so index i names the same station in
 * both, and setCategory copies the matching subset into views, the list the adapter shows. The
 * last tab lists favourites instead of a numbered category.
 */
package com.calvaro.moodifyfree;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.androfy.moodifyfree.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RadioStreams {
	/**
	 * Metadata refreshes once the tick counter exceeds this value, that is on every sixth
	 * one-second tick.
	 */
	static final int METADATA_STEP_EXEC = 5;
	final static String TAG = "RadioStreams";
	
	final static String FAVORITES_STREAMS_KEY = "streamfavs";

	public static ListView listView;
	static RadioStreamsAdapter adapter;
	public static String favsString;
	static LinearLayout tabsContainer;
	static FrameLayout catTabFrame, bottomFrame;
	static FrameLayout catTab;
	final static String FAVS = "Favorites";
	public static TextView streamName, metaData;  //metaData show artist - title data, streamName the station name
	public static SeekBar volumeBar;
	public static ImageButton btnFav, btnPlayStop;
	public static ArrayList<View> views = new ArrayList<View>();  //views to be displayed - depending on category filter
	public static ArrayList<View> allViews = new ArrayList<View>(); //all available views
	/**
	 * Index into Config.STREAMS_CATEGORIES; it survives init calls, so a rebuilt screen reopens
	 * the same tab.
	 */
	static int selectedCategory = 0; //category tab active
	static ArrayList<RadioStream> streams = new ArrayList<RadioStream>();
	
	static int metadataStep = 0;
	static Timer myTimer;

	/**
	 * Clearing allViews and streams first lets init run again without duplicating stations; views
	 * is refilled by setCategory.
	 */
	public static void init()
	{
		allViews.clear();
		streams.clear();
		
		Main.onlineRadioView = (LinearLayout) Main.inflater.inflate(R.layout.online_radio, null);
		adapter = new RadioStreamsAdapter(Main.C, views);
		
		streamName = (TextView) Main.onlineRadioView.findViewById(R.id.streamNameTextView);
		metaData = (TextView) Main.onlineRadioView.findViewById(R.id.metaData);
		bottomFrame = (FrameLayout) Main.onlineRadioView.findViewById(R.id.bottomFrame);
		listView = (ListView) Main.onlineRadioView.findViewById(R.id.radioStationsListView);
		btnFav = ((ImageButton) bottomFrame.findViewById(R.id.btnFavToggle));
		btnFav.setImageBitmap(Main.starWhite);
		btnFav.setEnabled(false);
		btnFav.setOnClickListener(new View.OnClickListener() {
			 @Override
			public void onClick(View v) {
				favoriteToggle();
			}
		});
		btnPlayStop = ((ImageButton) bottomFrame.findViewById(R.id.btnPlayStop));
		btnPlayStop.setImageBitmap(Main.playIcon);
		// Both buttons start disabled and are enabled by RadioStream.startPlaying once a station
		// plays.
		btnPlayStop.setEnabled(false);
		btnPlayStop.setOnClickListener(new View.OnClickListener() {
			 @Override
			public void onClick(View v) {
				playStopToggle();
			}
		});
		volumeBar = (SeekBar) bottomFrame.findViewById(R.id.volumeBar);
		{
			//set width of bar
			ViewGroup.LayoutParams params = volumeBar.getLayoutParams();
			// The width is a fraction of SoundList.width, so the sound list must be measured
			// first.
			params.width = (int) (SoundList.width*Config.RADIO_VOLUMEBAR_SIZE);
			volumeBar.setLayoutParams(params);
		}
		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				RadioStream.setVolume(progress);
			}
		});
		
		// get tabs container and fill it dynamically
		tabsContainer = (LinearLayout) Main.onlineRadioView.findViewById(R.id.linearTabsView);
		for(String category:Config.STREAMS_CATEGORIES)
		{
			catTab = ((FrameLayout)Main.inflater.inflate(R.layout.radio_station_category, null));
			catTabFrame = (FrameLayout) catTab.findViewById(R.id.radioStationCategory);
			TextView tv = (TextView) catTabFrame.findViewById(R.id.categoryText);
			tv.setText(category);
			tv.setOnClickListener(new View.OnClickListener() {
				 @Override
				public void onClick(View v) {
					// Resets every tab except the clicked one, which is matched by its text
					// against the category array; tab i must hold category i, and with duplicate
					// names the last match wins.
					int childcount=tabsContainer.getChildCount();
					int selected = 0;
					String cat = ((TextView)v).getText().toString();
					TextView txv = null;
					for(int i=0;i<childcount;i++)
					{
						txv = (TextView)tabsContainer.getChildAt(i).findViewById(R.id.categoryText);
						if(cat.equals(Config.STREAMS_CATEGORIES[i]))
							selected = i;
						else
						{
							txv.setBackgroundColor(Color.TRANSPARENT); //normal
							txv.setTextColor(Color.WHITE);
						}
					}
					// setCategory then paints the selected tab white with black text.
					setCategory(selected);
				}
			});
			tabsContainer.addView(catTab);
		}
		
		for(String item: Config.STREAMS_DATA)
		{
			RadioStream stream = new RadioStream(item);
			streams.add(stream);
			// Added in the same order as streams, keeping the two lists index-aligned.
			allViews.add(RadioStreamView.create(stream));
		}

		// Must follow stream creation, because favourite flags are applied to streams by index.
		loadFavorites();
		
		Main.streamsList = (ListView) Main.onlineRadioView.findViewById(R.id.radioStationsListView);

		Main.streamsList.setDividerHeight(SoundList.borderOffset);

		Main.streamsList.setAdapter(adapter);
		
		Main.streamsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((RadioStreamView)view).play();
			  }
		});
		
		Main.streamsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				((RadioStreamView)view).switchFavorite();
				return true;
			}
		});

		// Applies the filter so the adapter has rows before the screen is first shown.
		setCategory(selectedCategory);
		
		/** periodically refresh metadata and stream name; a new screen cancels the previous one's timer */
		if (myTimer != null)
			myTimer.cancel();
		// Ticks start at once and repeat every 1000 ms; each hops to the UI thread because it
		// touches views. The counter reaches 6 on the sixth tick, so lookups run on ticks 6, 12,
		// 18 and so on.
		myTimer = new Timer();
		myTimer.scheduleAtFixedRate(new TimerTask() {

	        @Override
	        public void run() {
	        	Main.activity.runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
						metadataStep++;
						if(metadataStep>METADATA_STEP_EXEC) 
						{
							metadataStep = 0;
							RadioStream.updateMetaData();
						}
						streamName.invalidate();
						}
	        		});
				}
			}, 0L, 1000L);
    }
	
	private static void playStopToggle()
	{
		// Does nothing until a station has been played once; otherwise it stops it or replays the
		// last one, which builds a new player.
		if(RadioStream.playingStream!=null)
		{
			if(!RadioStream.stopped)
			{
				Log.i(TAG, "Stop play");
				RadioStream.stopPlaying();
			}
			else
			{
				Log.i(TAG, "Restart play");
				RadioStream.playingStream.play();
			}
		}
	}
	
	private static void favoriteToggle()
	{
		//only the playing stream can be toggled
		if(RadioStream.playingStream!=null)
		{
			RadioStream.playingStream.switchFavorite();
			saveFavorites();
		}	
		// While the favourites tab is showing, the list is refiltered so a removed favourite
		// disappears.
		if(selectedCategory==Config.STREAMS_CATEGORIES.length-1)
			setCategory(selectedCategory);
	}
	
	public static void saveFavorites()
	{
		RadioStreams.favsString="";
		// One character per stream in list order, X for a favourite and - otherwise, e.g. three
		// streams with only the second favourited give "-X-".
		for(int i=0;i<streams.size();i++)
			RadioStreams.favsString += streams.get(i).isFavorite?"X":"-";
		
		Main.prefs.edit().putString(FAVORITES_STREAMS_KEY, RadioStreams.favsString).apply();
		Log.i(TAG, "Saved favorites: " + RadioStreams.favsString);
	}
	
	private static void loadFavorites()
	{
		RadioStreams.favsString = Main.prefs.getString(FAVORITES_STREAMS_KEY, "");
		
		Log.i(TAG, "Loading favorites");
		// With no stored value every stream starts as a non-favourite, and a string of dashes is
		// written back.
		if(RadioStreams.favsString.equals(""))
		{
			Log.i(TAG, "No fav preset found.");
			for(int i=0;i<streams.size();i++)
				RadioStreams.favsString += "-";
			saveFavorites();
		}
		else
		{
			// Character i sets the flag of stream i; characters past the last stream are ignored.
			for(int i=0; i<RadioStreams.favsString.length() && i<streams.size(); i++)
				if(RadioStreams.favsString.substring(i, i+1).equals("X"))
					streams.get(i).isFavorite = true;
			Log.i(TAG, "Loaded favorites: " + RadioStreams.favsString);
		}
	}
	
	static void setCategory(int selected)
	{
		selectedCategory = selected;
		// selected must be a valid tab index; tabs are added in category order, so it equals the
		// category number.
		TextView txv = (TextView) tabsContainer.getChildAt(selected).findViewById(R.id.categoryText);
		txv.setBackgroundColor(Color.WHITE);
		txv.setTextColor(Color.BLACK);
		
		views.clear();
		// Walks allViews by index against streams, relying on the two lists staying aligned.
		for(int i=0;i<allViews.size();i++)
		{
			//last category shows the favorites
			if(selectedCategory==Config.STREAMS_CATEGORIES.length-1)
			{
				if(streams.get(i).isFavorite)
				{
					views.add(allViews.get(i));
					allViews.get(i).invalidate();
				}
			}
			else if(streams.get(i).category==selectedCategory)
			{
				views.add(allViews.get(i));
				allViews.get(i).invalidate();
			}
		}

		// views is the adapter's backing list, so the adapter must be told its contents changed.
		adapter.notifyDataSetChanged();
	}
	
}
