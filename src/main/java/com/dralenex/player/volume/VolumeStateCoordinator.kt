/*
 * Combines the system volume percentage and the user's mute choice into one state, and passes it
 * to onChanged each time dispatch is called.
 */
package com.dralenex.player.volume

/**
 * 汇总系统音量与播放器静音，回调当前的音量状态
 *
 * onChanged(volume, muted, systemPercent)：volume 为实际输出音量 0~1（静音时为 0），
 * muted 为静音或系统音量为 0，systemPercent 为系统媒体音量百分比。
 */
class VolumeStateCoordinator(
    private val systemVolumeController: SystemVolumeController,
    private val playerVolumeController: PlayerVolumeController,
    private val onChanged: (volume: Float, muted: Boolean, systemPercent: Int) -> Unit
) {
    fun dispatch() {
        val percent = systemVolumeController.getSystemPercent()
        val userMuted = playerVolumeController.isUserMuted()
        val volume = if (userMuted) 0f else percent / 100f
        // For example, 40% and not muted gives 0.4 and false; muted at 40% gives 0, true and 40.
        onChanged(volume, userMuted || percent <= 0, percent)
    }
}
