/*
 * Collects player UI options in mutable fields, and build() copies them into a UiConfig. Every
 * setter returns the same builder so that calls can be chained. danmaku() replaces the nested
 * DanmakuConfig through DanmakuConfigBuilder, which clamps alpha and corrects speed.
 * fromTemplate() loads every field from an existing UiConfig. The LongVideo and live presets
 * change only a few flags on this builder, so the order of calls decides which value wins.
 */
package com.dralenex.player.config

import android.widget.ImageView

/**
 * Fluent builder for [UiConfig].
 */
class UiConfigBuilder {

    /**
     * These initial values are what build() returns when no setter is called. For example, a fresh
     * builder yields showProgress false and showQuality true.
     */
    private var showProgress: Boolean = false
    private var showBufferProgress: Boolean = true
    private var showFullScreen: Boolean = false
    private var showPlayPause: Boolean = false
    private var showQuality: Boolean = true
    private var showDanmakuToggle: Boolean = false
    private var showDanmakuSetting: Boolean = false
    private var showSpeedToggle: Boolean = false
    private var showReplayOnCompletion: Boolean = true
    private var enableLongPressSpeed: Boolean = true
    private var enableGestureVolume: Boolean = true
    private var danmakuOpen: Boolean = false
    /**
     * Replaced as a whole by danmaku() or fromTemplate(). Nothing here edits individual danmaku
     * options.
     */
    private var danmakuConfig: DanmakuConfig = DanmakuConfig()
    private var coverUrl: String? = null
    private var coverScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER
    private var enableScenePause: Boolean = false
    private var autoHideControlsOnStart: Boolean = true
    private var showLockToggle: Boolean = false
    private var showCastButton: Boolean = false
    private var showShareButton: Boolean = false
    private var showScreenshotButton: Boolean = false
    /**
     * Null means no value has been set. The setter only takes a non-null Int, so once a value is
     * set, only fromTemplate() can return this field to null.
     */
    private var layoutId: Int? = null
    private var customViewBinder: ((android.view.View) -> Unit)? = null
    private var fullScreenLayoutId: Int? = null
    private var fullScreenCustomViewBinder: ((android.view.View) -> Unit)? = null

    /**
     * Holds danmaku options until build() validates them. A new instance is created on each
     * danmaku() call.
     */
    class DanmakuConfigBuilder {
        private var textSizeSp: Float = 15f
        private var alpha: Float = 1f
        private var speed: Float = 1f
        private var position: DanmakuPosition = DanmakuPosition.TOP_100
        private var myColor: Int = -1

        fun textSize(sp: Float) = apply { textSizeSp = sp }
        fun alpha(value: Float) = apply { alpha = value }
        fun speed(value: Float) = apply { speed = value }
        fun position(pos: DanmakuPosition) = apply { position = pos }
        fun myColor(color: Int) = apply { myColor = color }

        /**
         * alpha is clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0. speed falls back to 1
         * unless it is positive, so 0 or -2 becomes 1 while 0.5 is kept. textSizeSp, position and
         * myColor pass through unchecked.
         */
        fun build(): DanmakuConfig = DanmakuConfig(
            textSizeSp = textSizeSp,
            alpha = alpha.coerceIn(0f, 1f),
            speed = if (valuePositive(speed)) speed else 1f,
            position = position,
            myColor = myColor
        )

        /**
         * Returns exactly what build() returns for the current settings, with no extra defaults
         * applied.
         */
        fun defultDanmu(): DanmakuConfig {
            return build()
        }

        /**
         * A NaN speed compares false here, so build() also replaces NaN with 1.
         */
        private fun valuePositive(v: Float): Boolean = v > 0f

    }

    /**
     * The block runs on a brand-new DanmakuConfigBuilder, so settings from an earlier danmaku()
     * call are discarded rather than merged. For example, danmaku { alpha(0.5f) } followed by
     * danmaku { speed(2f) } leaves alpha at 1.
     */
    fun danmaku(block: DanmakuConfigBuilder.() -> Unit): UiConfigBuilder {
        danmakuConfig = DanmakuConfigBuilder().apply(block).build()
        return this
    }

    fun showProgress(show: Boolean) = apply { showProgress = show }
    fun showBufferProgress(show: Boolean) = apply { showBufferProgress = show }
    fun showFullScreen(show: Boolean) = apply { showFullScreen = show }
    fun showPlayPause(show: Boolean) = apply { showPlayPause = show }
    fun showQuality(show: Boolean) = apply { showQuality = show }
    fun showDanmakuToggle(show: Boolean) = apply { showDanmakuToggle = show }
    fun showDanmakuSetting(show: Boolean) = apply { showDanmakuSetting = show }
    fun showSpeedToggle(show: Boolean) = apply { showSpeedToggle = show }
    fun showReplayOnCompletion(show: Boolean) = apply { showReplayOnCompletion = show }
    fun enableLongPressSpeed(enable: Boolean) = apply { enableLongPressSpeed = enable }
    fun enableGestureVolume(enable: Boolean) = apply { enableGestureVolume = enable }
    fun danmakuOpen(open: Boolean) = apply { danmakuOpen = open }
    fun coverUrl(url: String?) = apply { coverUrl = url }
    fun coverScaleType(scaleType: android.widget.ImageView.ScaleType) = apply { coverScaleType = scaleType }
    fun enableScenePause(enable: Boolean) = apply { enableScenePause = enable }
    fun autoHideControlsOnStart(enable: Boolean) = apply { autoHideControlsOnStart = enable }
    fun showLockToggle(show: Boolean) = apply { showLockToggle = show }
    fun showCastButton(show: Boolean) = apply { showCastButton = show }
    fun showShareButton(show: Boolean) = apply { showShareButton = show }
    fun showScreenshotButton(show: Boolean) = apply { showScreenshotButton = show }

    /**
     * Stored as given, without checking that the id refers to a layout.
     */
    fun layoutId(id: Int) = apply { layoutId = id }

    fun customViewBinder(binder: (android.view.View) -> Unit) =
        apply { customViewBinder = binder }

    fun fullScreenLayoutId(id: Int) = apply { fullScreenLayoutId = id }

    fun fullScreenCustomViewBinder(binder: (android.view.View) -> Unit) =
        apply { fullScreenCustomViewBinder = binder }

    /**
     * Reads the fields as they are at the moment of the call. The builder stays usable, so later
     * setters followed by another build() give a config with the new values.
     */
    fun build(): UiConfig = UiConfig(
        showProgress = showProgress,
        showBufferProgress = showBufferProgress,
        showFullScreen = showFullScreen,
        showPlayPause = showPlayPause,
        showQuality = showQuality,
        showDanmakuToggle = showDanmakuToggle,
        showDanmakuSetting = showDanmakuSetting,
        showSpeedToggle = showSpeedToggle,
        showReplayOnCompletion = showReplayOnCompletion,
        enableLongPressSpeed = enableLongPressSpeed,
        enableGestureVolume = enableGestureVolume,
        danmakuOpen = danmakuOpen,
        danmaku = danmakuConfig,
        coverUrl = coverUrl,
        coverScaleType = coverScaleType,
        enableScenePause = enableScenePause,
        autoHideControlsOnStart = autoHideControlsOnStart,
        showLockToggle = showLockToggle,
        showCastButton = showCastButton,
        showShareButton = showShareButton,
        showScreenshotButton = showScreenshotButton,
        layoutId = layoutId,
        customViewBinder = customViewBinder,
        fullScreenLayoutId = fullScreenLayoutId,
        fullScreenCustomViewBinder = fullScreenCustomViewBinder
    )

    /**
     * Assigns all 25 fields from the template, overwriting anything set earlier on this builder.
     * The danmaku config and the binder lambdas are assigned by reference, so the builder and the
     * template hold the same objects.
     */
    fun fromTemplate(template: UiConfig): UiConfigBuilder = apply {
        showProgress = template.showProgress
        showBufferProgress = template.showBufferProgress
        showFullScreen = template.showFullScreen
        showPlayPause = template.showPlayPause
        showQuality = template.showQuality
        showDanmakuToggle = template.showDanmakuToggle
        showDanmakuSetting = template.showDanmakuSetting
        showSpeedToggle = template.showSpeedToggle
        showReplayOnCompletion = template.showReplayOnCompletion
        enableLongPressSpeed = template.enableLongPressSpeed
        enableGestureVolume = template.enableGestureVolume
        danmakuOpen = template.danmakuOpen
        danmakuConfig = template.danmaku
        coverUrl = template.coverUrl
        coverScaleType = template.coverScaleType
        enableScenePause = template.enableScenePause
        autoHideControlsOnStart = template.autoHideControlsOnStart
        showLockToggle = template.showLockToggle
        showCastButton = template.showCastButton
        showShareButton = template.showShareButton
        showScreenshotButton = template.showScreenshotButton
        layoutId = template.layoutId
        customViewBinder = template.customViewBinder
        fullScreenLayoutId = template.fullScreenLayoutId
        fullScreenCustomViewBinder = template.fullScreenCustomViewBinder
    }
    //从模板中加载
    fun liveVideo(): UiConfigBuilder = fromTemplate(Live())

    /**
     * Turns on progress, full screen, play/pause, quality and the cast button, and leaves every
     * other field as it was. Four flags are assigned directly and the cast flag goes through its
     * setter, with the same effect.
     */
    fun LongVideo(): UiConfigBuilder {
        showProgress = true
        showFullScreen = true
        showPlayPause = true
        showQuality = true
        showCastButton(true)
        return this
    }

    /**
     * Builds a UiConfig from the current fields, with showProgress, showSpeedToggle and
     * enableLongPressSpeed forced to false. liveVideo() passes this result to fromTemplate(), so
     * the net effect on the builder is that only those three flags are switched off. For example,
     * showProgress(true).liveVideo().build() has showProgress false, but calling
     * showProgress(true) after liveVideo() turns it back on. The builder's own fields are not
     * changed by this call.
     */
    fun Live(): UiConfig {
        return UiConfig(
            showProgress = false,
            showBufferProgress = showBufferProgress,
            showFullScreen = showFullScreen,
            showPlayPause = showPlayPause,
            showQuality = showQuality,
            showDanmakuToggle = showDanmakuToggle,
            showDanmakuSetting = showDanmakuSetting,
            showSpeedToggle = false,
            showReplayOnCompletion = showReplayOnCompletion,
            enableLongPressSpeed = false,
            enableGestureVolume = enableGestureVolume,
            danmakuOpen = danmakuOpen,
            danmaku = danmakuConfig,
            coverUrl = coverUrl,
            coverScaleType = coverScaleType,
            enableScenePause = enableScenePause,
            autoHideControlsOnStart = autoHideControlsOnStart,
            showLockToggle = showLockToggle,
            showCastButton = showCastButton,
            showShareButton = showShareButton,
            showScreenshotButton = showScreenshotButton,
            layoutId = layoutId,
            customViewBinder = customViewBinder,
            fullScreenLayoutId = fullScreenLayoutId,
            fullScreenCustomViewBinder = fullScreenCustomViewBinder
        )
    }

}
