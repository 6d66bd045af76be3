package com.welmenia.scfocus.widget.preview.view.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.welmenia.scfocus.widget.preview.view.photoview.PhotoView;

/**
 * The zoomable view of a still picture in the image viewer; a FingerDragHelper around it drags it
 * away to close the viewer.
 */
public class SubsamplingScaleImageViewDragClose extends PhotoView {

    public SubsamplingScaleImageViewDragClose(Context context) {
        super(context);
    }

    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
