/*
 * Immutable danmaku display settings with defaults; copy() yields variants with changed fields.
 */
package com.dralenex.player.config

data class DanmakuConfig(
    val textSizeSp: Float = 15f,
    val alpha: Float = 1f,
    val speed: Float = 1f,
    val position: DanmakuPosition = DanmakuPosition.TOP_100,
    /** 默认白色 */
    val myColor: Int = -0x1
)
