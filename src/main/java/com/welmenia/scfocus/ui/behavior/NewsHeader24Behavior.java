/*
 * Moves a LinearLayout so its top follows the bottom of the view with id news_lay_banner. The move
 * is recomputed on each dependency change that CoordinatorLayout dispatches to
 * onDependentViewChanged.
 */
package com.welmenia.scfocus.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;

public class NewsHeader24Behavior extends CoordinatorLayout.Behavior<LinearLayout> {
    private int height;  private boolean isFirstChange = true;
    /**
     * The (Context, AttributeSet) signature is what CoordinatorLayout uses to build a behavior
     * declared in XML.
     */
    public NewsHeader24Behavior(Context context, AttributeSet attrs) {
        super(context,attrs);


    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        JLog.e("parent bottom :" + height);

        // This branch is entered on every call: a positive height sets isFirstChange back to true,
        // and a non-positive one satisfies height<=0. The stored height is only logged.
        if(isFirstChange||height<=0){
            height = child.getHeight();
            JLog.e("first change height : "+height);
            isFirstChange = height>0;
        }
        int y = dependency.getBottom();
        JLog.e("bottom :"+dependency.getBottom()+"  top :"+dependency.getTop()+" y:"+y);
        JLog.e("top:"+child.getTop());
        // setY works through translation, so the child's layout bounds stay unchanged while it is
        // drawn at the banner's bottom.
        child.setY(y);
        JLog.e("top:"+child.getTop());
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency.getId() == R.id.news_lay_banner;
    }
}
