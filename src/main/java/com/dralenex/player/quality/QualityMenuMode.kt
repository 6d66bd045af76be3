package com.dralenex.player.quality

/**
 * 当前画质菜单模式
 */
enum class QualityMenuMode {
    /** url 多清晰度 */
    URL_MULTI,
    /** track 多清晰度 */
    TRACK_MULTI,
    /** 单个url */
    URL_SINGLE,
    /** 单个track */
    TRACK_SINGLE
}
