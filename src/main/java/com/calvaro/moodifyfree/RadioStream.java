/*
 * Wraps one radio station and drives a single shared MediaPlayer. play builds a player for the
 * station's URL, marks its view as the playing one and calls startPlaying, which buffers
 * asynchronously and updates the controls held by RadioStreams. stopPlaying releases the player
 * and sets stopped, which also halts metadata lookups in updateMetaData. The player, volume, open
 * URL and playing view are static, so only one station plays at a time.
 */
package com.calvaro.moodifyfree;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.io.IOException;

public class RadioStream {
	final static String TAG = "RadioStream";

	public static MediaPlayer player;
	String url, name; 
	boolean isFavorite = false;
	static float volume = 1.0f;
	public static String openUrl; //public so meta data retrieve can use it
	static RetrieveMetaData rmd;
	static boolean stopped = true;
	public static RadioStreamView playingStream;
	int category;

	/**
	 * Parses "category|name|url", e.g. "2|Jazz|u" gives category 2. split takes a regex, so the
	 * pipe is escaped; fewer than three fields throws ArrayIndexOutOfBoundsException and a
	 * non-numeric category throws NumberFormatException.
	 */
	public RadioStream(String data)
	{
		//data format: category number|name|url
		String dataV[] = data.split("\\|");
		category = Integer.parseInt(dataV[0]);
		name = dataV[1];
		url = dataV[2];
	}
	
	/**
	 * Requires player to hold a data source and playingStream to be set, both of which play does
	 * first.
	 */
	static public void startPlaying() 
	 {
		 if(!Main.isNetworkConnected())
		 {
			 Util.showToast(Config.RADIO_NO_INTERNET);
			 return;
		 }
		 else
		 {
			 RadioStreams.metaData.setText("Buffering...");
			 RadioStreams.metaData.invalidate();
			 RadioStreams.btnPlayStop.setEnabled(true);
				RadioStreams.btnFav.setEnabled(true);
	        player.prepareAsync();
	        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	        	public void onPrepared(MediaPlayer mp) {
		            player.start();
	            }
	        });
	        
			RadioStreams.btnPlayStop.setEnabled(true);
			RadioStreams.btnPlayStop.invalidate();
			
			RadioStreams.btnFav.setEnabled(true);
			RadioStreams.btnFav.setImageBitmap(playingStream.stream.isFavorite?Main.starYellow:Main.starWhite);
			RadioStreams.btnFav.invalidate();
				
	        RadioStreams.btnPlayStop.setImageBitmap(Main.pauseIcon);
	        // Clearing stopped before updateMetaData lets the first metadata lookup start at once.
	        stopped = false;
	        updateMetaData();
		 }
	 }

	 /**
	  * Also works with no player; the controls are reset to the stopped state in either case.
	  */
	 static public void stopPlaying() {
		 
		 stopped = true;
		 if(player!=null)
		 {
			// stop() is valid only once prepared; a player still buffering is just released.
			if(player.isPlaying())
				player.stop();
			player.release();
			player = null;
		 }
			RadioStreams.metaData.setText("Stopped");
			RadioStreams.metaData.invalidate();
			RadioStreams.btnPlayStop.setImageBitmap(Main.playIcon);
	 }

	 static public void updateMetaData()
	 {
		 if(!stopped)
		 {
			 // A new task is created each time, since an AsyncTask instance can run only once.
			 rmd = new RetrieveMetaData();
	         rmd.execute();
		 }
	 }
	 
	public void play(RadioStreamView rsv)
	{
		 if(!Main.isNetworkConnected())
		 {
			 Util.showToast(Config.RADIO_NO_INTERNET);
			 return;
		 }
		else
		{
			 // Also a player that still buffers, which would otherwise never be released.
			 if(player!=null)
				stopPlaying();
			
			RadioStreams.streamName.setText(this.name);
			
			openUrl=this.url;

			player = new MediaPlayer();
		
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setVolume(volume, volume);
			Log.i(TAG, "Playing stream: "+openUrl);
			try {
				player.setDataSource(openUrl);
				
				// Every row's highlight is cleared before this one is marked, so at most one row
				// shows as playing.
				for(View other:RadioStreams.allViews)
				{
					((RadioStreamView)other).isPlaying=false;
					other.invalidate();
				}
				rsv.isPlaying=true;
				playingStream=rsv;
				
				rsv.invalidate();
			} 
			catch (IllegalArgumentException e) {
					e.printStackTrace();
					stopPlaying();
					return;
			} 
			catch (IllegalStateException e) {
					e.printStackTrace();
					stopPlaying();
					return;
			} 
			catch (IOException e) {
				// Any setDataSource failure tears down the player and leaves the controls stopped;
				// only an IOException also shows a toast.
				Util.showToast(Config.RADIO_STREAM_ERROR);
					e.printStackTrace();
					stopPlaying();
					return;
			} 

			player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener()
			{
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
				}
			});
			
			startPlaying();
		}
	 }
	
	public static void setVolume(int v)
	{
		// Maps the 0 to 100 seek bar value to the 0.0 to 1.0 range of MediaPlayer, e.g. 50 gives
		// 0.5; it is stored statically so a later player starts at the same level.
		volume=((float)v)/100F;
		if(player!=null)
		{
			player.setVolume(volume, volume);
		}
	}
}
