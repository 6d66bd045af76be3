/*
 * Builds a horizontal button bar inside an IjkMediaController and forwards button taps to two
 * optional listeners. The constructor always creates the play button and creates the full-screen
 * button only when showFullScreen is set. It then attaches the controller to the container when
 * that is a ViewGroup. Listeners are looked up at tap time, so they may be set after construction.
 */
package com.welmenia.scfocus.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tv.danmaku.ijk.media.widget.media.IjkMediaController;

/**
 * Controller bar of the old inline video player: a play button and, when asked for, a full-screen
 * button, put into the given container. Taps go to the listeners; the player itself is driven by
 * the caller.
 */
public class SCFMediaController extends IjkMediaController {

    public interface OnFullScreenListener {
        void onChange(View view);
    }

    public interface OnPlayButtonListener {
        void onButtonClick(boolean isClick);
    }

    private OnFullScreenListener onFullScreenListener;
    private OnPlayButtonListener onPlayButtonListener;

    public SCFMediaController(Context context, boolean showFullScreen, View container) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        ImageView play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setOnClickListener(v -> {
            // The play button always reports true; with no listener the tap does nothing.
            if (onPlayButtonListener != null) onPlayButtonListener.onButtonClick(true);
        });
        bar.addView(play);
        if (showFullScreen) {
            ImageView fullScreen = new ImageView(context);
            fullScreen.setImageResource(android.R.drawable.ic_menu_crop);
            fullScreen.setOnClickListener(v -> {
                // Passes the tapped full-screen button itself.
                if (onFullScreenListener != null) onFullScreenListener.onChange(v);
            });
            bar.addView(fullScreen);
        }
        addView(bar);
        // Any other container leaves the controller unattached, for the caller to add.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(this);
        }
    }

    public void setOnFullScreenListener(OnFullScreenListener onFullScreenListener) {
        this.onFullScreenListener = onFullScreenListener;
    }

    public void setOnPlayButtonListener(OnPlayButtonListener onPlayButtonListener) {
        this.onPlayButtonListener = onPlayButtonListener;
    }
}
