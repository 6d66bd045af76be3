/*
 * Lets a CoordinatorLayout child be shifted by a vertical and a horizontal offset that survive
 * relayout. onLayoutChild lets the parent place the child, records that spot as the base, then
 * reapplies the stored offsets. The two setters change an offset and move the child at once, and
 * the offsets stay in this behavior until set again.
 */
package com.welmenia.scfocus.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Behavior that lays its child out as the CoordinatorLayout would and then keeps it moved by a
 * top/bottom and left/right offset (a copy of the design library's view-offset behavior).
 */
public class CopyViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * The child's top and left as placed by the parent at the last layout; the offsets are
     * measured from these.
     */
    private int layoutTop;
    private int layoutLeft;
    private int offsetTop;
    private int offsetLeft;

    public CopyViewOffsetBehavior() {
    }

    public CopyViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        layoutTop = child.getTop();
        layoutLeft = child.getLeft();
        applyOffsets(child);
        // True tells CoordinatorLayout that this behavior has laid out the child.
        return true;
    }

    private void applyOffsets(V child) {
        // Moves by the difference between the wanted and the current offset, so repeated calls
        // don't add up. Example: base top 100, child now at 130, offsetTop 50 → moves by 50 - 30 =
        // 20, to 150.
        ViewCompat.offsetTopAndBottom(child, offsetTop - (child.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(child, offsetLeft - (child.getLeft() - layoutLeft));
    }

    /**
     * Returns false and does nothing when the offset is unchanged.
     */
    public boolean setTopAndBottomOffset(V child, int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            applyOffsets(child);
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(V child, int offset) {
        if (offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets(child);
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return offsetTop;
    }

    public int getLeftAndRightOffset() {
        return offsetLeft;
    }
}
