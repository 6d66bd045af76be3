package com.dralenex.player.quality

/**
 * 清晰度菜单数据
 */
data class QualityMenuData(
    val entries: List<QualityMenuEntry>,
    val selectedEntryId: Int,
    val mode: QualityMenuMode
)
