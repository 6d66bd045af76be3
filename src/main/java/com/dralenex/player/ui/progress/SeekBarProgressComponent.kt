/*
 * Adapts an Android SeekBar to ProgressComponent, passing max, progress and secondaryProgress
 * straight through to the widget. setOnChangeListener replaces the bar's single listener with a
 * wrapper that forwards start, change and stop events to the given listener, and passing null
 * clears it.
 */
package com.dralenex.player.ui.progress

import android.view.View
import android.widget.SeekBar
import com.tordenix.rum.android.sdk.track.TrackInstrument

class SeekBarProgressComponent(private val seekBar: SeekBar) : ProgressComponent {
    override val view: View
        get() = seekBar

    override var max: Int
        get() = seekBar.max
        set(value) {
            seekBar.max = value
        }

    override var progress: Int
        get() = seekBar.progress
        set(value) {
            seekBar.progress = value
        }

    override var secondaryProgress: Int
        get() = seekBar.secondaryProgress
        set(value) {
            seekBar.secondaryProgress = value
        }

    override fun setOnChangeListener(listener: ProgressComponent.Listener?) {
        if (listener == null) {
            seekBar.setOnSeekBarChangeListener(null)
            return
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener.onStart()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Records the end of a drag as a click on the bar through the tracking SDK, before
                // the listener is told.
                TrackInstrument.trackViewOnClick(seekBar)
                // The framework types the bar as nullable here, so a null bar reports 0 as the
                // final progress.
                listener.onStop(seekBar?.progress ?: 0)
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener.onChanged(progress, fromUser)
            }
        })
    }
}
