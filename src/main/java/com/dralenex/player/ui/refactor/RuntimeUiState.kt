/*
 * Holds mutable player UI state; only syncDanmakuDefault has logic, letting a changed config
 * default override the user's danmaku toggle.
 */
package com.dralenex.player.ui.refactor

class RuntimeUiState(
    var danmakuEnabled: Boolean = true,
    var lastDanmakuDefault: Boolean? = null,
    var coverSuppressed: Boolean = false,
    var coverUrl: String? = null,
    var playbackStartedOnce: Boolean = false,
    var controlsVisible: Boolean = true,
    var currentSpeed: Float = 1.0f
){
    /**
     * On the first call (null) or a changed default, the toggle is reset; repeating the same
     * default keeps the user's choice.
     */
    fun syncDanmakuDefault(defaultEnabled: Boolean) {
        if (lastDanmakuDefault == null || lastDanmakuDefault != defaultEnabled) {
            danmakuEnabled = defaultEnabled
            lastDanmakuDefault = defaultEnabled
        }
    }
}
