/*
 * Attaches a LinearLayout below the view with id news_lay_24 by setting the child's Y to that
 * view's bottom. CoordinatorLayout invokes this after each change in that dependency, and the
 * resulting offset chains one stacked section under another.
 */
package com.welmenia.scfocus.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;

public class NewsHeaderSiftBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    private int height;
    private boolean isFirstChange = true;

    /**
     * CoordinatorLayout requires this constructor to inflate the behavior from a layout_behavior
     * attribute.
     */
    public NewsHeaderSiftBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        JLog.e("parent bottom :" + height);

        // Every call enters here: isFirstChange stays true while the read height is positive, and
        // height <= 0 covers the other case. height is refreshed each time but used only in log
        // messages.
        if (isFirstChange || height <= 0) {
            height = child.getHeight();
            JLog.e("first change height : " + height);
            isFirstChange = height > 0;
        }
        int y = dependency.getBottom();
        JLog.e("bottom :" + dependency.getBottom() + "  top :" + dependency.getTop() + " y:" + y);
        JLog.e("top:" + child.getTop());
        // For example, news_lay_24 ending at 480 px leaves the child drawn from 480 px down.
        child.setY(y);
        JLog.e("top:" + child.getTop());
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency.getId() == R.id.news_lay_24;
    }
}
