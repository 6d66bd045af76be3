/*
 * Contract for a detector that consumes motion events, exposes scaling and dragging state, and
 * reports gestures to one listener.
 */
package com.welmenia.scfocus.ui.view.photoView.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent event);

	boolean isScaling();

	boolean isDragging();

	void setOnGestureListener(OnGestureListener listener);

}
