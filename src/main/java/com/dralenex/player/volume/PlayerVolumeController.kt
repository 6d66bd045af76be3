/*
 * Stores the user's mute choice and applies it to whichever player the provider returns at that
 * moment. With no player, only the choice is stored.
 */
package com.dralenex.player.volume

import com.aliyun.player.AliPlayer

/**
 * 播放器静音：记住用户的静音选择，并作用到当前播放器
 */
class PlayerVolumeController(
    private val playerProvider: () -> AliPlayer?
) {
    private var userMuted: Boolean = false

    fun isUserMuted(): Boolean = userMuted

    fun setMuted(muted: Boolean) {
        userMuted = muted
        playerProvider()?.isMute = muted
    }
}
