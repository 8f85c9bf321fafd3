/*
 * A sliding pane layout that chooses whether to take touch events from its children based on the
 * root layout's open state; all three constructors end in the same init hook.
 */
package com.calvaro.moodifyfree;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SliderLayout extends SlidingPaneLayout {

	boolean mIsBeingDragged;
	
	float mLastX,mLastY;
	float mStartX,mStartY;
    
    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    	
    }

    public SliderLayout(Context context) {
        super(context);
        init(context);
    }
     
    void init(Context c)
    {
    	
    }
    
    /**
     * Returning true hands the gesture to the pane's own dragging. With an item size of 100, an
     * open pane takes a touch at x 250, and a closed pane takes only touches below x 20.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
    	// when open, claim touches right of the pane; when closed, only touches at the left edge
    	if(Main.rootLayout.isOpen())
    		return ev.getX() > SoundList.itemSize*2;
    	else
        	return ev.getX() < SoundList.itemSize/5;

    }
}
