package com.dralenex.player.ui.dialog

/**
 * 一路清晰度：显示名 + 播放地址
 */
data class SwitchVideoModel(
    val name: String,
    val url: String
)
