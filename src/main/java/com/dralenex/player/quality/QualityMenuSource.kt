/*
 * Distinguishes quality menu entries built from URLs versus from tracks.
 */
package com.dralenex.player.quality

/**
 * 菜单条目来源
 */
enum class QualityMenuSource {
    URL,
    TRACK
}
