package com.dralenex.player.ui.progress

import android.view.View

/** Minimal progress component abstraction used by the player UI to support both [SeekBar] and [PointSeekBar]. */
interface ProgressComponent {
    val view: View

    var max: Int
    var progress: Int
    var secondaryProgress: Int

    /**
     * Passing null detaches the current listener.
     */
    fun setOnChangeListener(listener: Listener?)

    /**
     * onStop receives the progress value at release, so callers need not read it back.
     */
    interface Listener {
        /** Called when the user starts interacting with the component. */
        fun onStart()

        /** Called while the value changes. */
        fun onChanged(progress: Int, fromUser: Boolean)

        /** Called when the user stops interacting with the component. */
        fun onStop(progress: Int)
    }
}
