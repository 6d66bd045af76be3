// Stand-in for the HighLight guide library (not served): only the members this app calls.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/**
 * Places a tip: given the highlighted rect and its distances to the overlay's right and bottom
 * edges, fills marginInfo. offset is an extra gap the subclasses may add.
 */
public abstract class OnBaseCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
