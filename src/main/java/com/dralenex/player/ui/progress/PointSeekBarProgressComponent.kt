/*
 * Adapts a PointSeekBar to ProgressComponent: max and progress read and write the bar directly,
 * while secondaryProgress is written to the bar and also cached here, and reads come from that
 * cache. setOnChangeListener wraps the given listener in a bar listener that forwards start,
 * change and stop events, and passing null removes the bar's listener.
 */
package com.dralenex.player.ui.progress

import android.view.View
import com.dralenex.player.tencent.PointSeekBar

class PointSeekBarProgressComponent(private val seekBar: PointSeekBar) : ProgressComponent {
    /**
     * Starts at 0, and values set on the bar by other code are not seen here.
     */
    private var lastSecondaryProgress: Int = 0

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
        get() = lastSecondaryProgress
        set(value) {
            lastSecondaryProgress = value
            seekBar.secondaryProgress = value
        }

    override fun setOnChangeListener(listener: ProgressComponent.Listener?) {
        if (listener == null) {
            seekBar.setOnSeekBarChangeListener(null)
            return
        }
        seekBar.setOnSeekBarChangeListener(object : PointSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: PointSeekBar, progress: Int, fromUser: Boolean) {
                listener.onChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: PointSeekBar) {
                listener.onStart()
            }

            override fun onStopTrackingTouch(seekBar: PointSeekBar) {
                // Reports the bar's progress as it stands when tracking ends.
                listener.onStop(seekBar.progress)
            }
        })
    }
}
