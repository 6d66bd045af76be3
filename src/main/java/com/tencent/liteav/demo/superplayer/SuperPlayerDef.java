package com.tencent.liteav.demo.superplayer;

/**
 * Modes and states of the app's player views.
 */
public class SuperPlayerDef {

    /** Where the player is shown: in its window, full screen, or as a floating window. */
    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    /** Playback state as the player views report it. */
    public enum PlayerState {
        INIT,
        PLAYING,
        PAUSE,
        LOADING,
        END
    }
}
