// Stand-in for the HighLight guide library (not served): only the members this app calls.
package zhy.com.highlight.util;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The child's bounds in the parent's coordinates (both must be on screen). */
    public static Rect getLocationInView(View parent, View child) {
        int[] parentLoc = new int[2];
        int[] childLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        child.getLocationInWindow(childLoc);
        int left = childLoc[0] - parentLoc[0];
        int top = childLoc[1] - parentLoc[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
