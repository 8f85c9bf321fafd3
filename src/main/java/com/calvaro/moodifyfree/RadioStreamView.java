/*
 * List row that draws one radio station by hand: a highlight while playing, a star for its
 * favourite state and the station name. create inflates the row and recomputes static sizes and
 * paints shared by every row from the star bitmap dimensions, and onDraw lays them out against the
 * canvas width. Taps reach the stream through play and switchFavorite.
 */
package com.calvaro.moodifyfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.androfy.moodifyfree.R;

public class RadioStreamView extends FrameLayout{
	final static String TAG = "RadioStreamView";

	public RadioStream stream;
	public boolean isPlaying = false;
	
	public static int imgSize;
	public static int textSize;
	public static int height;
	public static int offsetX, offsetY;
	public static int favX, favXoff;
	public static int favY;
	
	static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static Paint paintPlaying = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RadioStreamView(Context context) {
		super(context);
	}
	public RadioStreamView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public RadioStreamView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Each call overwrites the shared static sizes, which derive from Main's star bitmaps, so
	 * those must be loaded first.
	 */
	public static RadioStreamView create(RadioStream stream)
	{
		RadioStreamView view = (RadioStreamView)Main.inflater.inflate(R.layout.radio_stream_item, RadioStreams.listView, false);
		view.stream = stream;
		view.setWillNotDraw(false);
		imgSize = Main.starWhite.getWidth();
		height = (int) (Config.RADIO_ITEM_SIZE*Main.starYellow.getHeight());
		textSize = (int) (Config.RADIO_TEXT_SIZE*height);
		
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paintPlaying.setColor(Main.C.getResources().getColor(R.color.playingstream));
		
		offsetX = textSize;
		// Centres the text vertically; ascent is negative, so e.g. height 100 with ascent -30 and
		// descent 8 puts the baseline at 50 + 11 = 61.
		offsetY = (int) (height/2-(paint.descent()+paint.ascent())/2);
		// The star is centred vertically and its right margin is half the top gap, e.g. height 100
		// and a 60 px star give favY 20 and favXoff 10.
		favY = (height-imgSize)/2;
		favXoff = favY/ 2;
		
		return view;
	}
		
	public void switchFavorite()
	{
		// Flips the flag, persists all favourites at once and refreshes both the bottom star
		// button and this row.
		stream.isFavorite = !stream.isFavorite;
		RadioStreams.saveFavorites();
		RadioStreams.btnFav.setImageBitmap(stream.isFavorite?Main.starYellow:Main.starWhite);
		RadioStreams.btnFav.invalidate();
		invalidate();
	}
	
	public void play()
	{
		this.stream.play(this);
	}
	
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if(!isInEditMode()) {
        	// Rewrites its own height and width on every draw so the row fills the list width.
        	AbsListView.LayoutParams params = (AbsListView.LayoutParams) getLayoutParams();
	        params.height=height;
	        params.width=canvas.getWidth();
	        
	        setLayoutParams(params);
	
	        favX = canvas.getWidth()-imgSize-favXoff;
	        
	        if(this.isPlaying) canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paintPlaying);
	        canvas.drawBitmap(this.stream.isFavorite?Main.starYellow:Main.starWhite, favX, favY, paint);
	        canvas.drawText(this.stream.name, offsetX, offsetY, paint);
	    	}
	    }
}
