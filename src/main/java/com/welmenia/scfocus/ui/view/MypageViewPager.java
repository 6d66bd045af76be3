/*
 * ViewPager that catches IllegalArgumentException thrown by the base touch handling. It prints the
 * stack trace and reports the event as unhandled instead of crashing.
 */
package com.welmenia.scfocus.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MypageViewPager extends ViewPager {
	public MypageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MypageViewPager(Context context) {
		super(context);
	}
	
	@Override  
    public boolean onTouchEvent(MotionEvent ev) {  
		// handled stays false if super throws, so the event counts as not consumed.
		boolean handled = false;  
        try {  
            handled = super.onTouchEvent(ev);  
        } catch (IllegalArgumentException  ex) {  
            ex.printStackTrace();  
        }  
        return handled;  
    }
	
	@Override  
    public boolean onInterceptTouchEvent(MotionEvent ev) {  
        // Returning false after an exception means the pager does not intercept, and the event
        // goes on to its children.
        boolean handled = false;  
        try {  
            handled = super.onInterceptTouchEvent(ev);  
        } catch (IllegalArgumentException  ex) {  
            ex.printStackTrace();  
        }  
        return handled;  
    }
	
}
