/*
 * Collects the player's callback events in one place and hands each to at most one handler chosen
 * by the caller. The class implements AliPlayerListenerController.Callback, so whatever drives
 * that interface calls its overrides, and each override forwards to a stored listener. The caller
 * registers handlers by chaining the setters, each of which returns the same instance through
 * apply, and then ends the chain with build. Events with no registered handler are dropped.
 */
package com.dralenex.player.listener

import android.graphics.Bitmap
import com.dralenex.player.config.PlayerVidSts
import com.dralenex.player.danmaku.PlayerDanmakuView

/**
 * 播放控制监听器，统一聚合播放器交互回调，通过实现 [AliPlayerListenerController.Callback] 接收事件分发。
 *
 * 允许外部仅挑选关心的事件，通过链式调用完成注册；未注册的回调保持 null，事件到达时直接忽略。
 */
open class ListenerConfig : AliPlayerListenerController.Callback {
    /**
     * The six listener fields here hold fun-interface listeners whose setters accept null, so
     * passing null clears a registration. Each field holds at most one listener, and a later
     * registration replaces the earlier one.
     */
    private var onPrepared: OnPreparedListener? = null
    private var onCompletion: OnCompletionListener? = null
    /**
     * This field is set through onErrorInfo, because the name onError belongs to the override that
     * reads it.
     */
    private var onError: OnErrorListener? = null
    private var onInfo: OnInfoListener? = null
    private var onTrackChanged: OnTrackChangedListener? = null
    private var onStreamSwitched: OnStreamSwitchedListener? = null
    /**
     * The remaining fields hold Kotlin function types whose setters take only non-null lambdas, so
     * once set they cannot be cleared through this builder.
     */
    private var onLoadingBegin: (() -> Unit)? = null
    /**
     * The first argument is the buffering percent and the second is the network speed, and both
     * are passed on unchanged.
     */
    private var onLoadingProgress: ((Int, Float) -> Unit)? = null
    private var onLoadingEnd: (() -> Unit)? = null
    private var onRenderingStart: (() -> Unit)? = null
    private var onStateChanged: ((Int) -> Unit)? = null
    private var onCastClicked: ((url: String?, vidSts: PlayerVidSts?) -> Unit)? = null
    private var onShareClicked: ((url: String?, vidSts: PlayerVidSts?) -> Unit)? = null
    private var onFullScreenClicked: ((isFullScreen: Boolean) -> Unit)? = null
    private var onDanmakuSettingClicked: ((danmakuView: PlayerDanmakuView) -> Unit)? = null
    /**
     * The label is always a non-null String, even when success is false and an error is given.
     */
    private var onResolutionSwitchResult: ((success: Boolean, error: PlayerError?, label: String) -> Unit)? = null
    private var onSnapshot: ((bitmap: Bitmap, width: Int, height: Int) -> Unit)? = null
    private var onVolumeStateChanged: ((state: VolumeState) -> Unit)? = null

    /** 注册播放准备完成回调。 */
    fun onPrepared(listener: OnPreparedListener?) = apply { this.onPrepared = listener }

    /** 注册播放完成回调。 */
    fun onCompletion(listener: OnCompletionListener?) = apply { this.onCompletion = listener }

    /** 注册播放错误回调。 */
    fun onErrorInfo(listener: OnErrorListener?) = apply { this.onError = listener }

    /** 注册播放信息回调。 */
    fun onInfo(listener: OnInfoListener?) = apply { this.onInfo = listener }

    /** 注册轨道切换回调。 */
    fun onTrackChanged(listener: OnTrackChangedListener?) = apply { this.onTrackChanged = listener }

    /** 注册流地址切换回调。 */
    fun onStreamSwitched(listener: OnStreamSwitchedListener?) = apply { this.onStreamSwitched = listener }

    /** 注册缓冲开始回调。 */
    fun onLoadingBegin(listener: () -> Unit) = apply { this.onLoadingBegin = listener }

    /** 注册缓冲进度回调，提供百分比与网速。 */
    fun onLoadingProgress(listener: (Int, Float) -> Unit) = apply { this.onLoadingProgress = listener }

    /** 注册缓冲结束回调。 */
    fun onLoadingEnd(listener: () -> Unit) = apply { this.onLoadingEnd = listener }

    /** 注册渲染开始回调。 */
    fun onRenderingStart(listener: () -> Unit) = apply { this.onRenderingStart = listener }

    /** 注册播放状态变化回调。 */
    fun onStateChanged(listener: (Int) -> Unit) = apply { this.onStateChanged = listener }

    /** 注册投屏按钮点击回调。 */
    fun onCastClicked(callback: (url: String?, vidSts: PlayerVidSts?) -> Unit) = apply { this.onCastClicked = callback }

    /** 注册分享按钮点击回调。 */
    fun onShareClicked(callback: (url: String?, vidSts: PlayerVidSts?) -> Unit) = apply { this.onShareClicked = callback }

    /** 注册全屏按钮点击回调。 */
    fun onFullScreenClicked(callback: (isFullScreen: Boolean) -> Unit) = apply { this.onFullScreenClicked = callback }

    /** 注册弹幕设置点击回调。 */
    fun onDanmakuSettingClicked(callback: (danmakuView: PlayerDanmakuView) -> Unit) = apply { this.onDanmakuSettingClicked = callback }

    /** 注册清晰度切换结果回调。 */
    fun onResolutionSwitchResult(callback: (success: Boolean, error: PlayerError?, label: String) -> Unit) = apply { this.onResolutionSwitchResult = callback }

    /** 注册截图回调。 */
    fun onSnapshot(callback: (bitmap: Bitmap, width: Int, height: Int) -> Unit) = apply { this.onSnapshot = callback }

    /** 注册音量状态变化回调。 */
    fun onVolumeStateChanged(callback: (state: VolumeState) -> Unit) = apply { this.onVolumeStateChanged = callback }

    /** 返回当前配置对象。 */
    fun build() = this

    /**
     * Each override below makes one null-safe call on its stored listener. If nothing is
     * registered, the event is ignored and no exception is thrown.
     */
    override fun onPrepared() {
        onPrepared?.onPrepared()
    }

    override fun onCompletion() {
        onCompletion?.onCompletion()
    }

    /**
     * The error arrives non-null here, although OnErrorListener declares a nullable parameter.
     * Listeners fed from this path therefore always receive a value.
     */
    override fun onError(errorInfo: PlayerError) {
        onError?.onError(errorInfo)
    }

    /**
     * As with errors, the info object is non-null here even though OnInfoListener accepts null.
     */
    override fun onInfo(infoBean: PlayerInfo) {
        onInfo?.onInfo(infoBean)
    }

    override fun onLoadingBegin() {
        onLoadingBegin?.invoke()
    }

    override fun onLoadingProgress(
        percent: Int,
        netSpeed: Float
    ) {
        onLoadingProgress?.invoke(percent, netSpeed)
    }

    override fun onLoadingEnd() {
        onLoadingEnd?.invoke()
    }

    override fun onRenderingStart() {
        onRenderingStart?.invoke()
    }

    override fun onStateChanged(state: Int) {
        onStateChanged?.invoke(state)
    }

    /**
     * This callback's name starts with a capital O, as the Callback interface declares it. It
     * forwards to the lowercase onTrackChanged listener, and either argument may be null.
     */
    override fun OnTrackChanged(trackInfo: PlayerTrack?, errorInfo: PlayerError?) {
        onTrackChanged?.onTrackChanged(trackInfo, errorInfo)
    }

    override fun onStreamSwitched(url: String?, errorInfo: PlayerError?) {
        onStreamSwitched?.onStreamSwitched(url, errorInfo)
    }

    override fun onCastClicked(url: String?, vidSts: PlayerVidSts?) {
        onCastClicked?.invoke(url, vidSts)
    }

    override fun onShareClicked(url: String?, vidSts: PlayerVidSts?) {
        onShareClicked?.invoke(url, vidSts)
    }

    /**
     * This callback reports a state change but is routed to the listener registered through
     * onFullScreenClicked, passing the new full-screen flag.
     */
    override fun onFullScreenChanged(isFullScreen: Boolean) {
        onFullScreenClicked?.invoke(isFullScreen)
    }

    override fun onDanmakuSettingClicked(danmakuView: PlayerDanmakuView) {
        onDanmakuSettingClicked?.invoke(danmakuView)
    }

    override fun onResolutionSwitchResult(
        success: Boolean,
        error: PlayerError?,
        label: String
    ) {
        onResolutionSwitchResult?.invoke(success, error, label)
    }

    /**
     * The width and height are passed exactly as given alongside the Bitmap, and nothing here
     * checks them against the bitmap's own size.
     */
    override fun onSnapshot(bitmap: Bitmap, width: Int, height: Int) {
        onSnapshot?.invoke(bitmap, width, height)
    }

    override fun onVolumeStateChanged(state: VolumeState) {
        onVolumeStateChanged?.invoke(state)
    }
}
