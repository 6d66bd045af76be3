/*
 * Reads and sets the device's music stream volume through AudioManager. onVolumeSlide turns swipe
 * deltas into whole volume steps and carries the fractional remainder in slideLevel between calls.
 * setVolume01 sets a level directly, and getSystemPercent reports the current level.
 */
package com.dralenex.player.volume

import android.content.Context
import android.media.AudioManager
import kotlin.math.roundToInt

/**
 * 系统媒体音量（STREAM_MUSIC）：手势滑动与代码设置
 *
 * @param onSlideProgress 滑动后回调当前音量档位与最大档位，用于音量提示 UI
 */
class SystemVolumeController(
    context: Context,
    private val onSlideProgress: (progress: Int, max: Int) -> Unit
) {
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** 滑动中的小数档位，小幅度滑动累积到整档才生效 */
    private var slideLevel: Float = -1f

    private val maxVolume: Int get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    private val currentVolume: Int get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /** @param deltaPercent 以最大音量为 1.0 的变化量，上滑为正 */
    fun onVolumeSlide(deltaPercent: Float) {
        val max = maxVolume
        if (max <= 0) return
        val current = currentVolume
        // The fraction is kept only while it still matches the system volume; any outside change
        // restarts from the real level.
        if (slideLevel < 0f || slideLevel.roundToInt() != current) slideLevel = current.toFloat()
        // For example, with max 15 and current 7, a delta of 0.03 gives 7.45, which rounds to 7,
        // so nothing changes. A second 0.03 gives 7.9, which rounds to 8, and the volume is set.
        slideLevel = (slideLevel + deltaPercent * max).coerceIn(0f, max.toFloat())
        val target = slideLevel.roundToInt()
        if (target != current) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0)
        // The callback fires on every slide, even when the level stays the same.
        onSlideProgress(target, max)
    }

    /** 按 0~1 设置系统媒体音量 */
    fun setVolume01(volume01: Float) {
        val max = maxVolume
        if (max <= 0) return
        // Resets the fraction so the next slide starts from the newly set level.
        slideLevel = -1f
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (volume01.coerceIn(0f, 1f) * max).roundToInt(), 0)
    }

    /** 当前系统媒体音量百分比 0~100 */
    fun getSystemPercent(): Int {
        val max = maxVolume
        if (max <= 0) return 0
        // Integer division rounds down; for example, level 7 of 15 is 46.
        return currentVolume * 100 / max
    }
}
