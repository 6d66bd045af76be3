/*
 * Builds speed menu entries whose ids are their positions in speeds, and maps a chosen id back to
 * its speed. resolveSpeedById returns null for an id that has no entry.
 */
package com.dralenex.player.ui.speed

import kotlin.math.abs

/**
 * 倍速菜单：提供可选倍速列表，并把菜单项 id 解析回倍速
 */
class PlaybackSpeedManager(
    private val speeds: List<Float> = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
) {

    data class SpeedMenuEntry(val id: Int, val label: String, val speed: Float)

    data class SpeedMenuData(val entries: List<SpeedMenuEntry>, val selectedEntryId: Int)

    /** 当前倍速不在列表中时，选中最接近的一项 */
    fun getMenuData(currentSpeed: Float): SpeedMenuData {
        val entries = speeds.mapIndexed { index, speed -> SpeedMenuEntry(index, "${speed}x", speed) }
        /**
         * For example, 1.1 is 0.1 from 1.0 and 0.15 from 1.25, so 1.0 (id 2) is selected. A tie
         * keeps the earlier entry.
         */
        val selected = entries.minByOrNull { abs(it.speed - currentSpeed) }?.id ?: 0
        return SpeedMenuData(entries, selected)
    }

    fun resolveSpeedById(menuData: SpeedMenuData, id: Int): Float? =
        menuData.entries.firstOrNull { it.id == id }?.speed
}
