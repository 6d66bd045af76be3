package com.welmenia.scfocus.widget.pod;

import android.content.Context;

import com.welmenia.scfocus.widget.PodFloatView;

/**
 * The floating podcast player: the given layout in a view that follows the finger and snaps to the
 * nearer side edge on release (PodFloatView).
 */
public class PodFloatingView extends PodFloatView {

    public PodFloatingView(Context context, int layoutId) {
        super(context, layoutId);
    }
}
