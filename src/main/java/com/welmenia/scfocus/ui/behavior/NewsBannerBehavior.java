/*
 * Pins a LinearLayout so its visual top sits on the bottom of the view with id news_top_lay. It
 * updates the child's Y whenever CoordinatorLayout signals that this dependency changed.
 */
package com.welmenia.scfocus.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;

public class NewsBannerBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    private int height;  private boolean isFirstChange = true;
    /**
     * CoordinatorLayout calls this constructor when the behavior is named in a layout_behavior XML
     * attribute.
     */
    public NewsBannerBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);


    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        JLog.e("parent bottom :" + height);

        // The condition holds on every call, because isFirstChange is reset to true whenever a
        // positive height is read. height therefore always holds the child's current height and
        // feeds only the log output.
        if(isFirstChange||height<=0){
            height = child.getHeight();
            JLog.e("first change height : "+height);
            isFirstChange = height>0;
        }
        int y = dependency.getBottom();
        JLog.e("bottom :"+dependency.getBottom()+"  top :"+dependency.getTop()+" y:"+y);
        JLog.e("top:"+child.getTop());
        // The Y offset is applied directly, so a layout bottom of 250 px places the child's top at
        // 250 px.
        child.setY(y);
        JLog.e("top:"+child.getTop());
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency.getId() == R.id.news_top_lay;
    }
}
