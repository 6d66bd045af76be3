package com.welmenia.ijkplayLib.widget;

import android.view.View;
import android.widget.MediaController;

/**
 * A view containing controls for a MediaPlayer.
 */

public interface IMediaController {

    /**
     * Set the view that acts as the anchor for the control view.
     * This can for example be a VideoView, or your Activity's main view.
     * @param view The view to which to anchor the controller when it is visible.
     */
    public void setAnchorView(View view);

    /**
     * Binds the playback control that the controller's buttons act on.
     */
    public void setMediaPlayer(MediaController.MediaPlayerControl player);

    /**
     * Show the controller on screen.
     */
    public void show();

    /**
     * Show the controller on screen.
     * @param timeout The timeout in milliseconds.
     */
    public void show(int timeout);

    /**
     * Remove the controller from the screen.
     */
    public void hide();

    /**
     * @return True if the controller is currently shown.
     */
    public boolean isShowing();

    /**
     * Convenience method to enable and disable a view
     */
    public void setEnabled(boolean enabled);

    /**
     * Unlike show(), this takes a view; how it is used is left to the implementation.
     */
    public void showOnce(View view);
}
