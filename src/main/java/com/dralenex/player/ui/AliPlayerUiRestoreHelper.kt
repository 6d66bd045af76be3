/*
 * Caches the last UI values so that a UI can be repopulated later. Each record method overwrites
 * its own fields. restore pushes every value back through caller-supplied lambdas in a fixed
 * order. restore clears nothing, so repeated calls reapply the same values, and values that were
 * never recorded restore as null, zero or false.
 */
package com.dralenex.player.ui

import com.dralenex.player.ui.dialog.SwitchVideoModel

class AliPlayerUiRestoreHelper {
    private var coverUrl: String? = null
    /**
     * An opaque code that restore passes back to updatePlayIcon unchanged.
     */
    private var playIconState: Int = 0
    private var progressCurrentMs: Long = 0L
    private var progressDurationMs: Long = 0L
    private var loadingVisible: Boolean = false
    private var qualityText: String? = null
    private var speedText: String? = null
    private var netSpeedVisible: Boolean = false
    private var netSpeedText: String? = null
    private var danmakuUiEnabledStatePlaying: Boolean = false

    fun recordCoverUrl(url: String?) {
        coverUrl = url
    }

    fun recordPlayIconState(state: Int) {
        playIconState = state
    }

    fun recordProgress(currentMs: Long, durationMs: Long) {
        progressCurrentMs = currentMs
        progressDurationMs = durationMs
    }

    fun recordLoadingVisible(visible: Boolean) {
        loadingVisible = visible
    }

    fun recordQualityText(text: String?) {
        qualityText = text
    }

    fun recordSpeedText(text: String?) {
        speedText = text
    }

    fun recordNetSpeed(speed: String?, visible: Boolean) {
        netSpeedVisible = visible
        netSpeedText = speed
    }

    fun recordDanmakuUiEnabledStatePlaying(isPlaying: Boolean) {
        danmakuUiEnabledStatePlaying = isPlaying
    }

    fun restore(
        setCoverUrl: (String?) -> Unit,
        updatePlayIcon: (Int) -> Unit,
        updateProgress: (Long, Long) -> Unit,
        showLoading: (Boolean) -> Unit,
        applyQualityText: (String?) -> Unit,
        applySpeedText: (String?) -> Unit,
        showNetSpeed: (String?) -> Unit,
        hideNetSpeed: () -> Unit,
        setDanmakuEnabledState: (Boolean) -> Unit,
        urlList: List<SwitchVideoModel>?,
        currentUrlIndex: Int
    ) {
        // The cover, icon, progress and loading state are applied unconditionally, even if they
        // were never recorded.
        setCoverUrl(coverUrl)
        updatePlayIcon(playIconState)
        updateProgress(progressCurrentMs, progressDurationMs)
        showLoading(loadingVisible)
        // 优先使用显式记录的画质文案；未记录时回退到urlList当前索引对应的name
        val finalQualityText = when {
            !qualityText.isNullOrBlank() -> qualityText
            // The fallback needs an index within bounds. For example, index 3 with two entries
            // yields null, so no quality text is applied.
            !urlList.isNullOrEmpty() && currentUrlIndex in urlList.indices -> urlList[currentUrlIndex].name
            else -> null
        }
        // Blank text skips applyQualityText entirely, leaving whatever the UI already shows. Speed
        // text is treated the same way.
        if (!finalQualityText.isNullOrBlank()) {
            applyQualityText(finalQualityText)
        }
        if (!speedText.isNullOrBlank()) {
            applySpeedText(speedText)
        }
        // Net speed is shown only when it was recorded as visible with non-blank text. Every other
        // case calls hideNetSpeed.
        if (netSpeedVisible) {
            if (!netSpeedText.isNullOrBlank()) {
                showNetSpeed(netSpeedText)
            } else {
                hideNetSpeed()
            }
        } else {
            hideNetSpeed()
        }
        // The danmaku state is always applied, so a value that was never recorded passes false.
        setDanmakuEnabledState(danmakuUiEnabledStatePlaying)
    }
}
