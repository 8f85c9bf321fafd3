/*
 * Custom view for a player strip whose height is fixed at one sixth of the shorter screen side.
 * init computes sizes and paints from the display metrics, onDraw forces that height onto the
 * view's LinearLayout parameters, and onTouchEvent records press and release coordinates. The
 * editor preview skips all of this through isInEditMode.
 */
package com.calvaro.moodifyfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class PlayerBar extends View {

	int width;
	private Paint pWhite;
	private Paint cBack;
	private Paint cText2;
	private Paint cBorder;
	int height; 
	int textSize; 
	int textSize2;
	private int itemHeight;
	int textOffset;
	int borderSize;
	int seekBarSize;
	private RectF bounding_box;
	int size;
	public PlayerBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	public PlayerBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public PlayerBar(Context context) {
		super(context);
		init(context);
	}
	
	void init(Context context)
	{
		if(!isInEditMode()) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		    int screenWidth = metrics.widthPixels;
		    int screenHeight = metrics.heightPixels;
			// Using the shorter side keeps the size the same in portrait and landscape, e.g. a
			// 1080x1920 screen gives width 1080 and height 180.
			this.width=Math.min(screenWidth, screenHeight);
			
			this.height=this.width/6;
			borderSize=2;
			// These text and seek bar sizes derive from itemHeight, not from height.
			textSize=itemHeight/3;
			textSize2=itemHeight/5;
			textOffset=textSize/2;
			seekBarSize=itemHeight/10;
	
			bounding_box=new RectF(0,0,this.width,this.height);
			
			cBack=new Paint(Paint.ANTI_ALIAS_FLAG);
			cBack.setColor(Color.BLACK);
			
			pWhite=new Paint(Paint.ANTI_ALIAS_FLAG);
			pWhite.setColor(Color.WHITE);
			pWhite.setTextSize(textSize);
			
			cText2=new Paint(Paint.ANTI_ALIAS_FLAG);
			cText2.setColor(Color.GREEN);
			cText2.setTextSize(textSize2);
			
			cBorder=new Paint(Paint.ANTI_ALIAS_FLAG);
			cBorder.setColor(Color.GRAY);
		}
	}
	
	public void reset() {
	}
	
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if(!isInEditMode()) {
			// The cast assumes the parent is a LinearLayout; any other parent type throws
			// ClassCastException.
			LinearLayout.LayoutParams params= (LinearLayout.LayoutParams)this.getLayoutParams();
	        params.height=height;
	        this.setLayoutParams(params);
        }
    }
    
    private int press_x,press_y,release_x,release_y;
    
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			press_x=(int)ev.getX();
			press_y=(int)ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			release_x=(int)ev.getX();
			release_y=(int)ev.getY();
			break;
		}
		// Returning true consumes every event, which keeps ACTION_UP arriving after ACTION_DOWN.
		return true;
	}

}
