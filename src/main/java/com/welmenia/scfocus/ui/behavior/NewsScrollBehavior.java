/*
 * Stretches and moves a NestedScrollView so it fills the space under the view with id news_tab.
 * Its top is set to the tab's bottom and its height to the parent height minus that bottom,
 * recomputed each time the tab changes.
 */
package com.welmenia.scfocus.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;

public class NewsScrollBehavior extends  CoordinatorLayout.Behavior<NestedScrollView>{

    private boolean isFirstChange = true;
    public NewsScrollBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, NestedScrollView child, View dependency) {
        int height = parent.getHeight();
        JLog.e("parent bottom :"+height);
        int y = dependency.getBottom();
        JLog.e("bottom :"+dependency.getBottom()+"  top :"+dependency.getTop()+" y:"+y);
        JLog.e("top:"+child.getTop());
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        JLog.e("height:"+lp.height);
        int h = child.getHeight();
        JLog.e("height:"+h);
        // New height is parent height minus tab bottom, e.g. 1920 - 600 = 1320 px. setLayoutParams
        // requests a new layout pass.
        lp.height= height-y;
        child.setLayoutParams(lp);
        JLog.e("top:"+child.getTop());
        // setY takes effect immediately, while the height set through setLayoutParams only applies
        // on the next layout pass.
        child.setY(y);
        JLog.e("top:"+child.getTop());
        // Returning true tells CoordinatorLayout that the child's size or position changed.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, NestedScrollView child, View dependency) {
        return dependency.getId() == R.id.news_tab;
    }
}
