/*
 * Places the child view's top at the bottom of the view with id item_header_sift, updating it on
 * each change that CoordinatorLayout reports for that header. It extends CopyViewOffsetBehavior
 * instead of the plain CoordinatorLayout.Behavior.
 */
package com.welmenia.scfocus.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;

public class NewsSiftBehavior  extends CopyViewOffsetBehavior<View> {
    private OverScroller mOverScroller;
public NewsSiftBehavior(Context context, AttributeSet attrs) {
    super(context,attrs);
    mOverScroller = new OverScroller(context);
}
    private int height;  private boolean isFirstChange = true;
@Override
public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    JLog.e("parent bottom :" + height);

    // As written, this branch runs on every call, so height simply follows the child's current
    // height and serves only the log lines.
    if(isFirstChange||height<=0){
        height = child.getHeight();
        JLog.e("first change height : "+height);
        isFirstChange = height>0;
    }
    int y = dependency.getBottom();
    JLog.e("bottom :"+dependency.getBottom()+"  top :"+dependency.getTop()+" y:"+y);
    JLog.e("top:"+child.getTop());
    child.setY(y);
    JLog.e("top:"+child.getTop());
    return false;
}
/**
 * A null dependency yields false instead of a NullPointerException.
 */
private boolean isDependOn(View dependency){
    return dependency!= null && dependency.getId()==R.id.item_header_sift;
}
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isDependOn(dependency);
    }
}
