/*
 * Keeps a LinearLayout's on-screen top at the bottom edge of the view with id item_header_24.
 * layoutDependsOn picks that header, and onDependentViewChanged moves the child each time
 * CoordinatorLayout reports the header moving or resizing.
 */
package com.welmenia.scfocus.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;

public class News24Behavior extends CoordinatorLayout.Behavior<LinearLayout> {
    private int height;  private boolean isFirstChange = true;
    /**
     * This two-argument constructor lets CoordinatorLayout create the behavior from a
     * layout_behavior attribute in XML.
     */
    public News24Behavior(Context context, AttributeSet attrs) {
        super(context,attrs);


    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        JLog.e("parent bottom :" + height);

        // This branch runs on every call: isFirstChange ends true whenever the height is positive,
        // and height<=0 re-enters it otherwise. So height just mirrors the child's latest height,
        // which is only logged.
        if(isFirstChange||height<=0){
            height = child.getHeight();
            JLog.e("first change height : "+height);
            isFirstChange = height>0;
        }
        int y = dependency.getBottom();
        JLog.e("bottom :"+dependency.getBottom()+"  top :"+dependency.getTop()+" y:"+y);
        JLog.e("top:"+child.getTop());
        // For example, a header bottom of 300 px puts the child's visual top at 300 px in the
        // parent.
        child.setY(y);
        JLog.e("top:"+child.getTop());
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency.getId() == R.id.item_header_24;
    }
}
