/*
 * Holds one sound entry, either bundled as raw resources or downloadable by file name, with its
 * image, volume, category and a looping MediaPlayer. The static add and addBundled methods build
 * items and append them to SoundList.allItems; asString writes the six-field form that add reads
 * back. togglePlay starts or stops the player, keeps Main.playingSounds in step, and switches the
 * notification when that count crosses zero. The static list must be set before updateVolume or
 * togglePlay run, because both call its invalidate.
 */
package com.calvaro.moodifyfree;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

public class SoundItem {
	/**
	 * Separator for asString and add; add escapes it because split takes a regular expression.
	 */
	public static final String SR = "|";
	public static final float VolumeIncrement = 0.1f;
	public boolean isBundled = false;
	public boolean isFree = true;
	
	public String name = "";
	public String soundFile;
	public String imageFile;
	
	public int rawSound;
	public int rawImage;
	
	static SoundList list;
	static final String TAG = "SoundItem";
	
	public boolean isDownloaded = false;
	public boolean isDownloading = false;
	public int downloadProgress;
	
	public Bitmap image;
    public Paint paint = null;
    public MediaPlayer player;
    
    public float volume;
    /**
     * The floor that updateVolume keeps, so repeated decrements never reach silence.
     */
    final float minimum = 0.1f;
    
    public int category;
    public int subCategory;
    
	public float textPos;
	public float textDir;
	public float textWidth;
	public float textPause;
	
	public String[] nameParts;

    /**
     * Bundled items count as downloaded at once, and their image is scaled from the raw resource
     * to a square of SoundList.imgSize.
     */
    public SoundItem(int sndID, int imgID, String name,int category,int subCategory)
    {
    	isBundled = true;
    	this.category = category;
    	this.subCategory = subCategory;
    	rawSound = sndID;
    	rawImage = imgID;
    	this.name = name;
    	volume = Config.DEFAULT_VOLUME;
    	isDownloaded = true;
    	image = Util.getImageScaled(imgID,SoundList.imgSize,SoundList.imgSize);
    }
    
    /**
     * The downloaded state comes from a file system check; until the file is there, the shared
     * Main.downloadBitmap is shown instead.
     */
    public SoundItem(String soundFile, String imageFile,String name,int category,int subCategory )
    {
    	isBundled = false;
    	this.category = category;
    	this.subCategory = subCategory;
    	this.soundFile = soundFile;
    	this.imageFile = imageFile;
    	this.name = name;
    	volume = Config.DEFAULT_VOLUME;
    	isDownloaded = false;
    	
    	isDownloaded = FileSystem.isSoundDownloaded(this.soundFile);
    	
    	if(isDownloaded)
    	{
    		image = Util.getImageScaled(FileSystem.imagesDir + imageFile, SoundList.imgSize, SoundList.imgSize);    		    		
    	}
    	else
    	{
    		image = Main.downloadBitmap;    		
    	}
    }
    
    public void startDownload()
    {    		
    	new DownloadRequest(this);
    }
    
    /**
     * Fields follow the order add reads them, e.g. "Rain|rain.ogg|rain.png|1|2|1".
     */
    public String asString()
    {
    	return name + SR + soundFile + SR + imageFile + SR + category + SR + subCategory + SR+ 
    	(this.isFree ? "1" : "0");
    }
    
    /**
     * Needs at least six fields, or indexing throws; a non-numeric category throws
     * NumberFormatException. Only "1" in the last field marks the item free.
     */
    public static void add(String serialized)
    {
    	String[] bits = serialized.split("\\|");
   	
    	String name = bits[0];
    	String sound = bits[1];
    	String image = bits[2];
    	int category = Integer.parseInt(bits[3]);
    	int subCategory = Integer.parseInt(bits[4]);
  	
    	SoundItem snd = new SoundItem(sound,image,name,category,subCategory);
    	snd.isFree = bits[5].equals("1");
    	
    	SoundList.allItems.add(snd);
    	
    }
    
    /**
     * Resource names take the form snd_<category>_<subcategory>_<words>, and the image resource
     * has the same name with img_ in place of snd_.
     */
    public static void addBundled(String fname)
    {
    	int sndId,imgId;
    	
    	sndId = Main.C.getResources().getIdentifier(fname, "raw", Main.C.getPackageName());
    	
    	String img = fname.replace("snd_", "img_");
    	
    	imgId = Main.C.getResources().getIdentifier(img, "raw", Main.C.getPackageName());
    		
    	String cat[] = fname.split("_");
    	int category = Integer.parseInt(cat[1]);
    	int subCategory = Integer.parseInt(cat[2]);
    	
    	// The cut is a fixed eight characters, so it assumes one-character category and
    	// subcategory: "snd_1_2_rain_storm" gives "rain storm".
    	String n = fname.substring("snd_?_?_".length()). //remove prefix
    			replace("_", " ");  //change underscores to spaces
    	
    	String name = Util.capitalizeWords(n); //capitalize 1st letters of words
    	
    	SoundItem snd = new SoundItem(sndId,imgId,name,category,subCategory);
    	
    	// Giving bundled items the resource name lets getSoundByFileName find them as well.
    	snd.soundFile = fname;
    	
    	SoundList.allItems.add(snd);    				
    }
    
    /**
     * Linear search that returns the first match, or null if none matches.
     */
    public static SoundItem getSoundByFileName(String s)
    {
    	for(SoundItem snd : SoundList.allItems)
    	{
    		if(snd.soundFile.equals(s))
    			return  snd;
    	}
    	return null;
    }

    /**
     * Requires a running player.
     */
    public void setVolume(float vol)
    {
    	player.setVolume(vol,vol);
    	volume = vol;
    }
    
    public boolean isPlaying() {
    	
    	if(player != null)
    		return player.isPlaying();
    	else
    		return false;
    			
	}

	/**
	 * Example: 0.95 plus 0.1 clamps to 1, and 0.15 minus 0.1 rises to 0.1.
	 */
	public void updateVolume(float v)
    {    	
    	volume += v;
    	
    	if(volume > 1f)
    		volume = 1f;

    	if(volume < minimum)
    		volume = minimum;

    	this.setVolume(volume);
    	list.invalidate();
    }
    
    /**
     * Starting is refused with a toast once the playing count reaches Config.MAX_FREE_SOUNDS.
     */
    public void togglePlay()
    {
    	int lastCount = Main.playingSounds;    	
    	   	
    	if(player == null)
    	{
    		//not already playing
    		if(Main.playingSounds >= Config.MAX_FREE_SOUNDS)
    		{
				Util.showToast(Config.MAX_SOUNDS_DEMO);
			}
    		else
    			startPlayer();
    	}
    	else  //stop player
    		stopPlayer();

		// Comparing the counts before and after switches the notification only on the changes from
		// zero to some and from some to zero.
		if((lastCount == 0) //from save
			&& (Main.playingSounds > 0)) //current
		{  
			Main.setNotification(true);
		}
		
		if((lastCount > 0) //from save
			 && (Main.playingSounds == 0))
		{			
			Main.setNotification(false);
		}
    			
		list.invalidate();		
    }
    
    public void startPlayer()
    {
		if(isBundled)
			player = MediaPlayer.create(Main.C, rawSound );
		else
			player = MediaPlayer.create(Main.C, Uri.parse(FileSystem.getSound(soundFile)) );
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Returning false lets MediaPlayer go on to its completion handling after the error is
		// logged.
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
		    @Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
		    		
		    		Log.i(TAG,"Error listener override");
		    		return false;
		    		}
		    	}); 

		player.setVolume(volume, volume);
		player.start();
		// Looping keeps the sound repeating until stopPlayer.
		player.setLooping(true);
		Main.playingSounds++; 		
    }
    
    public void stopPlayer()
    {
    	// The null check makes a repeated stop harmless and keeps the counter from dropping twice.
    	if(player != null)
    	{
    		player.stop();
    		player.release(); //free resources
    		player = null;
    		Main.playingSounds--;
    	}
    }
    
    /**
     * Fraction played, e.g. 30000 ms of 120000 gives 0.25; requires a player.
     */
    public float Position()
    {
    	return (float)player.getCurrentPosition() / player.getDuration();
    }
    
}
