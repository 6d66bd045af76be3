package com.dralenex.player.config

/**
 * DSL holder for configuring small and full-screen UI.
 * Supports shared [danmaku] config and separate [smallScreen] / [fullScreen] blocks.
 */
class UiConfigurator() {

    private var danmakuBlock: (UiConfigBuilder.DanmakuConfigBuilder.() -> Unit)? = null
    private val small = UiConfigBuilder()
    private var full: UiConfigBuilder? = null

    /** Sets shared danmaku config for both small and full screen (unless overridden inside [fullScreen]). */
    fun danmaku(block: UiConfigBuilder.DanmakuConfigBuilder.() -> Unit): UiConfigurator {
        danmakuBlock = block
        small.danmaku(block)
        // If fullScreen was already called, this replaces any danmaku set inside that block, so
        // call order decides which one wins.
        full?.danmaku(block)
        return this
    }

    /** Configure small-window UI. */
    fun smallScreen(block: UiConfigBuilder.() -> Unit): UiConfigurator {
        small.apply(block)
        return this
    }

    /** Configure full-screen UI. Danmaku is shared with small config unless overridden inside this block. */
    fun fullScreen(block: UiConfigBuilder.() -> Unit): UiConfigurator {
        // Each call starts from defaults rather than from the small-screen settings, and it
        // discards any earlier fullScreen block. The shared danmaku is applied first so that a
        // danmaku call inside the block wins.
        full = UiConfigBuilder().apply {
            danmakuBlock?.let { danmaku(it) }
            block()
        }
        return this
    }

    fun buildSmallScreen(): UiConfig = small.build()

    /**
     * Null when fullScreen was never called.
     */
    fun buildFullScreen(): UiConfig? = full?.build()
}
