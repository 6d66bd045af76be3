package com.dralenex.player.quality

/**
 * 菜单项数据
 */
data class QualityMenuEntry(
    val id: Int,
    val label: String,
    internal val source: QualityMenuSource,
    internal val urlIndex: Int? = null,
    internal val trackIndex: Int? = null
)
