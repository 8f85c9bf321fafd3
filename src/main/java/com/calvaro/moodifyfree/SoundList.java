/*
 * Draws a paged grid of sound tiles and turns touches on it into play, volume, download and menu
 * actions. Static state holds the whole catalogue in allItems and the shown subset in items.
 * Filter rebuilds items and resets the page, onDraw lays items out four per row and pageRows rows
 * per page, and onTouchEvent maps press and release points back to the same indices. SetMetrics
 * must run before the view is built, because init divides the height by itemSize. A 16 ms timer
 * posted to the UI thread eases a page snap after a drag, fades the view in, and redraws on every
 * tick so that scrolling titles and the spinner keep moving.
 */
package com.calvaro.moodifyfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.androfy.moodifyfree.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SoundList extends View {

	/**
	 * When true, Filter keeps only sounds whose isDownloaded flag is set.
	 */
	public static boolean showOnlyDownloaded = false;
	/**
	 * Every known sound. Add appends to it, init clears it, and a failed web fetch trims its tail.
	 */
	public static List<SoundItem> allItems = new ArrayList<SoundItem>();
	/**
	 * The subset that is drawn and hit-tested, rebuilt by Filter. Item i sits on page i /
	 * pageItems.
	 */
	public static List<SoundItem> items = new ArrayList<SoundItem>();
	
	public static int menuHeight;
	public static int width, height;
	public static int itemSize, volumeBarSize, textSize, textSize2, darkenTitle, darkenVolume, panelSize, panelOffset, borderOffset, imageOffset;
	final static int panelOffsetFactor = 60;
	final static int borderOffsetFactor = 50;
	public static int itmSize, titleX, titleY, textOffset, imgSize;
	public static int downloadY, menuTitleY, volumeClickY, dragStart;
	
	/**
	 * The row width of 4 is shared by drawing and hit-testing. A panelPerRow of 10 makes panelSize
	 * a tenth of the width.
	 */
	final static int itemsPerRow = 4, panelPerRow = 10;
	/**
	 * pageRows is the number of whole cells that fit in the screen height, minus one. For example,
	 * height 1920 and itemSize 270 give 7 - 1 = 6 rows, and pageItems is 24.
	 */
	static int pageItems, pageRows;

	public static Paint pDownload, pWhite, pWhiteLeft, pDarken, pLighten;
	public static Paint[] pWhiteSmall;

	Bitmap volumeBar;
	
	final static int SMALL_NR = 50;
	final static float SMALL_NR_STEP = 0.02f;
	final static String TAG = "SoundList";
	final static float alphaDarken = 0.6f;
	final static boolean doLog = true; 
	
	/**
	 * Opacity on a 0 to 255 scale, which the timer raises while FadeIn is true.
	 */
	public static float alpha = 0f;
	public static boolean FadeIn = true;
	
	/**
	 * tappedItem is the items index under the last press, or -1. tappedVolume is -1 or +1 for a
	 * press on the left or right half of a playing tile's volume strip, and 0 otherwise.
	 */
	int tappedItem = -1, tappedVolume = 0;
	static boolean isMenuClick;
	
	/**
	 * This flag is set when a press lands outside the grid. onDraw then draws nothing, and the
	 * next press only clears it.
	 */
	static boolean fullScreen = false;
	
	boolean dragging = false, snapping = false;
	/**
	 * scrollX is the horizontal drag offset in pixels, added to every tile's x. While snapping is
	 * true, touches are ignored until the timer brings scrollX back to 0.
	 */
	int scrollX = 0, currentScroll = 0, snapToPage = 0;
	static int page = 0, maxPage;
	final float snapSpeed = 0.2f;
	final int scrollFactor = 4, snapX = 5;
	
	
	
	final float fadeSpeed = 0.02f;
	final int fadePlus = 2, alphaSnap = 3;
	int press_x, press_y, release_x, release_y;
	int rx, ry, cx, cy;

	/**
	 * Header text in the menu bar, replaced by Filter.
	 */
	static String categoryText = Config.NO_SOUNDS;
	static Drawable drawerImage;
	
	static SoundList soundList;
	/**
	 * The timer is static so that a newly built view can cancel the previous view's timer.
	 */
	static Timer timer;
	
	public SoundList(Context context) {
        super(context);
        init(context);
    }

    public SoundList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SoundList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    static void log(String info) {
    	if (doLog)
    		Log.i(TAG, info); 	
    }
    
    /**
     * Appends without a duplicate check. The web fetch calls soundInList first.
     */
    public static void Add(String sound, String image, String name, int category, int subcategory, boolean isFree) {
    	
    	log("Adding sound: " + sound + " - isfree: " + isFree);
    	SoundItem snd = new SoundItem(sound, image, name, category, subcategory);
    	snd.isFree = isFree;
    	allItems.add(snd);
    }
    
    /**
     * Linear scan of allItems by exact name match.
     */
    public static boolean soundInList(String name) {
    	
    	for (SoundItem snd: allItems) {
    		if (snd.name.equals(name))
    			return true;
    	}
    	
    	return false;
    }
    
    
    /**
     * Derives cell sizes from the screen width. For example, w = 1080 gives itemSize 270,
     * borderOffset 5, panelSize 108 and panelOffset 4. itmSize subtracts whatever titleY holds at
     * that moment.
     */
    static void SetMetrics(int w) {
    	
    	width = w;
        itemSize = width / itemsPerRow;
        borderOffset = itemSize / borderOffsetFactor;
    	panelSize = width / panelPerRow;
    	panelOffset = itemSize / panelOffsetFactor;
    	itmSize = itemSize - borderOffset * 2 - titleY;
    	imgSize = (int)(itmSize * Config.IMAGE_SCALE);
    	imageOffset = (int)((itmSize - imgSize) / 2.0f);
    	
    	// The menu bar is a fixed 50 dp, whatever the width.
    	menuHeight = Util.dpToPx(50);
    	
    }
    
    public static void Filter(int cat, int sub) {

		items.clear();
		int cnt = 0;
		for (int i=0; i<allItems.size(); i++) {
			SoundItem itm = allItems.get(i);
			// A cat of -1 matches everything. Otherwise a sub of -1 matches the whole category,
			// and any other sub must match exactly. The downloaded filter is applied after a
			// match.
			boolean addIt = (cat == -1);
			if (!addIt)
				addIt = cat == itm.category && sub == -1;
			if (! addIt)
				addIt = cat == itm.category && sub == itm.subCategory;
			if (addIt && showOnlyDownloaded)
				addIt = itm.isDownloaded;
			
			if (addIt) {
				items.add(itm);
				cnt ++;
			}
		}
		log("Filtered " + cnt + " items of category " + cat + "," + sub + " from " + allItems.size() + " list");
		
		// The same three cases pick the background and header. cat and sub index the Config arrays
		// directly, so any value other than -1 must be in range.
		if (cat == -1) {
			Main.setBackground(Config.DEFAULT_BACKGROUND);
			categoryText = Config.ALL_SOUNDS;
		}
		else
			if (sub == -1) {
				Main.setBackground(Config.CATEGORY[cat].Background);
				categoryText = Config.CATEGORY[cat].Name;
			}
			else {
				Main.setBackground(Config.SUBCATEGORY[cat][sub].Background);
				categoryText = Config.CATEGORY[cat].Name + " / " + Config.SUBCATEGORY[cat][sub].Name;
			}
		
		// Returning to the first page keeps the view inside the new list. pageItems must already
		// be set by init. An empty list gives -1 / pageItems, which truncates to 0.
		page = 0;
		// Integer division of the last index: 20 or exactly 24 items with 24 per page give maxPage
		// 0, and 25 give maxPage 1.
		maxPage = (items.size() - 1) / pageItems;
	}
    
    void init(Context context) {
    	
    	// In the layout editor, init returns before touching any static state or starting the
    	// timer.
    	if (isInEditMode()) return;
    	
    	SoundItem.list = this;
    	soundList = this;
    	// The catalogue is emptied with each new view, so sounds must be added again afterwards.
    	allItems.clear();
    	
    	DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    	height = metrics.heightPixels;
    	// A movement of more than an eighth of a cell counts as a drag, which is 33 px for a 270
    	// px cell.
    	dragStart = (int)(itemSize / 8f);
    	
        pageRows = height / itemSize - 1;
        pageItems = itemsPerRow * pageRows;
    	volumeBarSize = itmSize / 20;
    	darkenTitle = itmSize / 5;
    	darkenVolume = itmSize / 4;
    	textSize = itmSize / 7; 
    	textSize2 = itmSize / 10; 
    	textOffset = textSize / 2;
    	// This is the y offset within a cell below which a press on a playing tile adjusts the
    	// volume. For example, itmSize 250 gives darkenVolume 62 and volumeBarSize 12, so
    	// volumeClickY is 270 - 62 - 12 = 196.
    	volumeClickY = itemSize - darkenVolume - volumeBarSize;
    	
    	volumeBar = Util.getImageScaled(R.drawable.volumebar, itmSize, darkenVolume);
    	    	
    	pWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        pWhite.setColor(Color.WHITE);
        pWhite.setTextSize(textSize);
        pWhite.setTextAlign(Paint.Align.CENTER);
    	
        pWhiteSmall = new Paint[SMALL_NR];
        for (int i=0; i<SMALL_NR; i++) {
        	pWhiteSmall[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
        	pWhiteSmall[i].setColor(Color.WHITE);
        	// Each size is 2% smaller than the one before: index 0 is 98% of textSize and index 49
        	// is 0%.
        	float ts = textSize * (1f - (i+1) * SMALL_NR_STEP);
        	pWhiteSmall[i].setTextSize(ts);
        	pWhiteSmall[i].setTextAlign(Paint.Align.CENTER);
        }
        
        pWhiteLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        pWhiteLeft.setColor(Color.WHITE);
        pWhiteLeft.setTextSize(textSize);
        pWhiteLeft.setTextAlign(Paint.Align.LEFT);
        
        pDarken = new Paint(Paint.ANTI_ALIAS_FLAG);
        pDarken.setColor(getResources().getColor(R.color.panel));
        
        pLighten = new Paint(Paint.ANTI_ALIAS_FLAG);        
        pLighten.setColor(getResources().getColor(R.color.lighten));
        
        pDownload = new Paint(Paint.ANTI_ALIAS_FLAG);        
        pDownload.setColor(getResources().getColor(R.color.download));

        titleX = itmSize / 2;
        // The ascent is negative, so subtracting half of the ascent plus descent moves the
        // baseline down until the text is centred vertically. This is done for the menu bar here
        // and for the title strip below.
        menuTitleY = (int)(menuHeight / 2 - (pWhite.descent() + pWhite.ascent()) / 2);
        titleY = (int)(darkenTitle / 2 - (pWhite.descent() + pWhite.ascent()) / 2);
        downloadY = (int)((pWhite.descent() + pWhite.ascent()) / 2) + itmSize - volumeBarSize;        
    	
    	// animation tick: page snapping and fade-in; a new grid cancels the previous grid's tick
    	if (timer != null)
    		timer.cancel();
    	timer = new Timer();
    	// The task runs on a timer thread but posts its work to the UI thread, because it changes
    	// view state and calls invalidate. The cast needs the context to be Main.
    	timer.scheduleAtFixedRate(new TimerTask() {
    		@Override
    		public void run() {
    		        

    			((Main) getContext()).runOnUiThread(new Runnable() {
    		        public void run() {
    		        	
    		        	if (snapping) {
    		        		
    		        		// snapDest cancels out, so dx is just |scrollX|. Each tick moves
    		        		// scrollX 20% toward 0; for example 300, 240, 192 and so on, until it
    		        		// is under 5 px and is set to 0, which ends the snap.
    		        		int snapDest = page * width;
    		        		int snapLeft = ((page * width + scrollX > snapDest) ? -1 : 1);
    		        		int dx = Math.abs(page * width + scrollX - snapDest);    		        		
    		        		scrollX = (int)(scrollX + snapLeft * dx * snapSpeed);
    		        		
    		        		if (dx < snapX) {
    		        			scrollX = snapToPage * width;
    		        			snapping = false;
    		        			scrollX = 0;
    		        		}
    		        		
    		        		invalidate();    		        		
    		        		
    		        	} else  
    		        		
    		        	if (FadeIn) {
    					
    						// Each tick adds 2% of the remaining distance plus 2. From 0 the first
    						// step reaches about 7.1, and once alpha passes 252 it snaps to 255.
    						// setAlpha takes a value from 0 to 1.
    						alpha += (255f - alpha) * fadeSpeed + fadePlus;
    						if (alpha > 255 - alphaSnap) {
    							alpha = 255;
    							FadeIn = false;
    						}
    						setAlpha(alpha / 255.0f);
    						invalidate();
    					}
    					
    		        	// This call runs on every tick, even when idle, so animations that depend
    		        	// on time keep advancing.
    		        	invalidate();		        
    		
    		        }
    		    });
    		}
    	}, 0, 16L);
    	

		drawerImage = getResources().getDrawable(R.drawable.drawer);
		// The drawer icon is a square of menu-bar size at the top left, which matches the touch
		// zone in onTouchEvent.
		drawerImage.setBounds(0, 0, menuHeight, menuHeight);
    	
    }

	static float spinnerAngle = 0.0f;
	static long lastUpdateTime = 0;
	static Matrix matrix = new Matrix();
	
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInEditMode()) return;
        
        if (fullScreen) return;
        
        // Seconds since the previous frame. This drives both the spinner and title scrolling.
        float deltaTime = ((float)(System.currentTimeMillis() - lastUpdateTime))/1000.0f;
        Rect rect;
        // px, py and pg are the column, row and page of the current item, walked in the same order
        // that onTouchEvent uses to compute indices.
        int py = 0, px = 0, pg = 0;
        float spinCenter = imgSize / 2.0f;
        
        SoundItem snd;
    	
        // The spinner turns SPINNER_SPEED degrees per second.
        spinnerAngle += Config.SPINNER_SPEED * deltaTime;
        spinnerAngle %= 360;        

        // menu
        int l = 0, t = 0;
        int r = width, b = menuHeight;
        rect = new Rect(l, t, r, b);
        canvas.drawRect(rect, pDarken);
        
        // pWhite is shared, so it is switched to left alignment for the header and set back to
        // centre, which tile titles rely on.
        pWhite.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(categoryText, menuHeight, menuTitleY, pWhite);
        pWhite.setTextAlign(Paint.Align.CENTER);
		drawerImage.draw(canvas);
		// Refresh is the rightmost menuHeight-wide slot and favourites is the slot left of it.
		// These match the release zones in onTouchEvent.
		canvas.drawBitmap(Main.refreshImage, width - menuHeight, 0, pWhite);
		canvas.drawBitmap(Main.favImage, width - menuHeight * 2, 0, pWhite);

		// items
        for (int i=0; i<items.size(); i++) {
        	
        	snd = items.get(i);
        	
        	// x is the page offset plus the column plus the drag offset. For example, width 1080,
        	// page 1, pg 1 and px 2 give -1080 + 1080 + 540 + scrollX + 5.
        	l = -page * width + width * pg + itemSize * px + scrollX + borderOffset; 
        	r = l + itmSize;
        	t = py * itemSize + borderOffset + menuHeight;
        	b = t + itmSize;
        	rect = new Rect(l, t, r, b);
        	canvas.drawRect(rect, pLighten);
        	
        	// A sound that is not free always shows the lock. A free sound that is downloading
        	// shows the spinner, rotated about the image centre, and any other sound shows its own
        	// image.
        	if (!snd.isFree) {
        		canvas.drawBitmap(Main.lockImage, l + imageOffset, t + imageOffset, pWhite);
        	} else
        		if (!snd.isDownloading)
                	canvas.drawBitmap(snd.image, l + imageOffset, t + imageOffset, pWhite);
                else {
                	matrix.setTranslate(l + imageOffset, t + imageOffset);
                    matrix.postRotate(spinnerAngle, l + imageOffset + spinCenter, t  + imageOffset + spinCenter);
                	canvas.drawBitmap(Main.spinnerBitmap, matrix, pWhite);
                }
            	
        	r = l + itmSize;
        	b = t + darkenTitle;
        	rect = new Rect(l, t, r, b);
        	canvas.drawRect(rect, pDarken);
        	
        	// Title scroll state is set up lazily on the first draw. A negative textDir moves text
        	// left at itmSize / SOUND_NAME_SCROLL_TIME pixels per second. An overlong title starts
        	// at +textFade, which puts its start at the tile's left edge.
        	if (snd.paint == null) {
        		snd.paint = pWhite;
        		snd.textPause = Config.SOUND_NAME_SCROLL_PAUSE_START;
        		snd.textDir = -itmSize / Config.SOUND_NAME_SCROLL_TIME;
        		
        		snd.textWidth = pWhite.measureText(snd.name);
        		float textFade = (snd.textWidth - itmSize) / 2.0f;
        		
        		if (snd.textWidth > itmSize)
        			snd.textPos = textFade;
        		
        	}
        	
        	// Clipping to the title strip keeps scrolled text inside the tile. The clip is reset
        	// to the whole canvas right after.
        	canvas.clipRect(l, t, l + itmSize, t + darkenTitle, Region.Op.REPLACE);
        	
        	if (snd.textWidth < itmSize)
        		canvas.drawText(snd.name, l + titleX, t + titleY, snd.paint); 
        	else {
        		
        		float textFade = (snd.textWidth - itmSize) / 2.0f;
        		
        		// A textPause of 0 means the text is moving. On reaching -textFade it pauses for
        		// the end pause, then jumps back to +textFade with the start pause. The equality
        		// checks work because these positions are assigned exactly.
        		if (snd.textPause == 0) {
            		snd.textPos += snd.textDir * deltaTime;
            		if (snd.textPos < -textFade) {
            			snd.textPos = -textFade;
            			snd.textPause = Config.SOUND_NAME_SCROLL_PAUSE_END;
            		}
            			
            	} else {
            		snd.textPause -= deltaTime;
            		if (snd.textPause < 0) {
            			if (snd.textPos == textFade)
            				snd.textPause = 0;
            			else
            				if (snd.textPos == -textFade) {
            					snd.textPause = Config.SOUND_NAME_SCROLL_PAUSE_START;
            					snd.textPos = textFade;
            				} else
            					snd.textPause = 0;
            		}
            	}
            	canvas.drawText(snd.name, l + titleX + snd.textPos, t + titleY, snd.paint);         		
        	}        	
        	canvas.clipRect(0, 0, canvas.getWidth(), canvas.getHeight(), Region.Op.REPLACE);

        	if (!snd.isDownloaded) {
	        	// downloadProgress is a percentage, so 50 on a 250 px tile fills 125 px. The rest
	        	// of the bottom strip is painted with the lighten colour.
	        	int w = (int)((float)snd.downloadProgress * itmSize / 100.0f);
	        	
	        	rect = new Rect(l,
	        			t + itmSize - volumeBarSize - darkenVolume, 
	        			l + w,
	        			t + itmSize - volumeBarSize + volumeBarSize);
	        	canvas.drawRect(rect, pDownload);
	        	
	        	rect = new Rect(l + w,
	        			t + itmSize - volumeBarSize - darkenVolume, 
	        			l + itmSize,
	        			t + itmSize - volumeBarSize + volumeBarSize);
	        	canvas.drawRect(rect, pLighten);

	        	pWhite.setTextAlign(Paint.Align.CENTER);
	        	// For a sound that is not free, the premium caption replaces both download
	        	// captions.
	        	String s = (snd.isDownloading) ? Config.SOUNDLIST_DOWNLOADING_CAPTION : Config.SOUNDLIST_DOWNLOAD_CAPTION;
	        	if (! snd.isFree)
	        		s = Config.SOUNDLIST_PREMIUM_CAPTION;
	        	canvas.drawText(s, l + titleX, t + downloadY, pWhite);
        	}
	        	
 
        	if (snd.isPlaying()) {
        		
                
            	rect = new Rect(l,
            			t + itmSize - volumeBarSize - darkenVolume, 
            			l + itmSize,
            			t + itmSize - volumeBarSize + volumeBarSize);
            	canvas.drawRect(rect, pDarken);
        		
            	canvas.drawBitmap(volumeBar, l,  t + itmSize - volumeBarSize - darkenVolume, pWhite);
            	
            	// The white fill is volume × itmSize wide, so a volume of 0.5 fills half the tile.
            	float rx = l,
            		ry = t + itmSize - volumeBarSize,
            		rw = snd.volume * itmSize + l, 
            		rh = t + itmSize;
            			
        		RectF rectF = new RectF(rx, ry, rw, rh);
        		canvas.drawRect(rectF, pWhite);
        		
        	}        	
        	
        	// After 4 columns the row advances, and after pageRows rows the page advances. This
        	// matches index = column + row × 4 + page × pageItems.
        	px ++;
        	if (px == itemsPerRow) {
        		px = 0;
        		py ++;
        		
        		if (py >= pageRows) {
        			
        			py = 0;
        			pg ++;
        			
        		}
        	}
        }
        
        // Stored so that the next frame can compute deltaTime.
        lastUpdateTime = System.currentTimeMillis();
        
    }

    /**
     * Consumes every event. A press is recorded relative to the grid top. A release handles menu
     * icons, ends a drag with a possible page change, or acts on a tile when press and release
     * fall in the same cell. A move starts a drag once it passes dragStart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
       
    	if (snapping) return true;
    	
    	switch (event.getAction()) {
		
			case MotionEvent.ACTION_DOWN:
		    	
		    	if (fullScreen) {
		    		fullScreen = false;
		    		tappedItem = -1;
		    		break;
		    	}
		    	
		    	press_x = (int)event.getX();
		    	press_y = (int)event.getY() - menuHeight;
				
				isMenuClick = (press_y < 0);
				
				if (isMenuClick) break;
		    	
		    	cx = press_x / itemSize;
		    	cy = press_y / itemSize; 
				// For example, a press at (600, 700) with menuHeight 150 and itemSize 270 gives
				// press_y 550, cx 2 and cy 2, which is index 10 on page 0.
				tappedItem = cx + cy * itemsPerRow + page * pageItems;
				
				tappedVolume = 0;
				
				log("Down on " + cx + "," + cy + " - " + tappedItem);
				
				// A press below the last row, or past the last item, switches to full screen
				// instead of selecting a tile.
				if (tappedItem < items.size() && press_y < pageRows * itemSize) {
				
					// The volume zone is only active on a playing tile. The right half of the
					// strip raises the volume and the left half lowers it.
					if (items.get(tappedItem).isPlaying() && press_y - cy * itemSize > volumeClickY) {
						if (press_x - cx * itemSize > itemSize / 2)
							tappedVolume = 1;
						else
							tappedVolume = -1;
					}
				
				} else {
					
					tappedItem = -1;
					fullScreen = true;
				}
		    	
			break;			
			
		    case MotionEvent.ACTION_UP:
		    	
		    	release_x = (int)event.getX();
		    	release_y = (int)event.getY() - menuHeight;
				
				if (isMenuClick) {
					
					// Each menu action needs both press and release inside the same zone: the
					// drawer on the left, refresh at the far right, and favourites next to it.
					if (press_x < menuHeight && release_x < menuHeight)
				    	Main.rootLayout.openPane();
					
					if (press_x > width - menuHeight * 2 && release_x > width - menuHeight * 2) {
						
						if (press_x > width - menuHeight && release_x > width - menuHeight)
							WebServiceRequest.getList(true);
						
						if (press_x < width - menuHeight && release_x < width - menuHeight)
							FavoritesView.newFavorite();
					}
					
					break;
				}
		    	
		    	rx = release_x / itemSize;
		    	ry = release_y / itemSize;
		    	int id = rx + ry * itemsPerRow + page * pageItems;
		    	
		    	log("Up on " + rx + "," + ry + " - " + id + ">" + tappedItem);
		    	
		    	if (this.dragging) {
		    		
		    		log("Dragging ended"); 
		    		 
		    		dragging = false;
		    		
		    		snapping = true;
		    		
		    		// A drag past a quarter of the width changes the page. scrollX shifts by a
		    		// width so the tiles don't jump, and the snap then eases it to 0. For example,
		    		// with width 1080 a drag of -300 is below -270, so the page goes up by one and
		    		// scrollX becomes 780.
		    		if (scrollX < -width / scrollFactor) {
		    			page ++;
		    			scrollX += width;
		    		} else
		    			if (scrollX > width / scrollFactor) {
			    			page --;
			    			scrollX -= width;
			    		}		    		
		    		
		    		break;
		    	}
		    	
				// A click needs press and release in the same cell. A downloaded sound gets a
				// volume step or play toggle, a free sound starts downloading, and any other sound
				// shows a toast.
				if (id == tappedItem) {
				
					log("Clicked on " + id);
					
					SoundItem snd = items.get(id);
					
					if (snd.isDownloaded) {
						
						if (tappedVolume != 0) {
							snd.updateVolume(SoundItem.VolumeIncrement * tappedVolume);
						} else 
							snd.togglePlay();
					
					} else
						if (snd.isFree) 
							snd.startDownload();
						else
							Util.showToast(Config.SOUNDSLIST_PAYED_SOUND_INFO);
					
					
				} else {
					tappedItem = 0;
					tappedVolume = 0;
				}
				
			break;
		    
		    case MotionEvent.ACTION_MOVE:
		    	
		    	log("Action move");
	    	
	    		if (isMenuClick) break;

	    		// Either axis can start a drag, but only horizontal movement is applied. The
	    		// clamps stop scrolling before the first page and past maxPage.
	    		if (Math.abs(press_x - (int)event.getX()) > dragStart || 
	    			Math.abs(press_y - ((int)event.getY() - menuHeight)) > dragStart) {
    			
	    			log("Draging started - " + (press_x - (int)event.getX())); 
	    			dragging = true;
	    			scrollX = (int)event.getX() - press_x;
	    			
	    			if (page == 0 && scrollX > 0)
	    				scrollX = 0;
	    			
	    			if (page == maxPage && scrollX < 0)
	    				scrollX = 0;
	    			
	    			invalidate();
	    		}
	    	
	    	break;
    	}
    	
		return true;
    }
    
}
