/*
 * Three danmaku position choices, and DanmakuConfig defaults to TOP_100.
 */
package com.dralenex.player.config

enum class DanmakuPosition {
    TOP_30,

    TOP_50,

    TOP_100
}
