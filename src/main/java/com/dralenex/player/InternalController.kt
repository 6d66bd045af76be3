/*
 * Wraps one lazily created AliPlayer and keeps it in step with an AliPlayerUiController and an
 * AliPlayerListenerController. Public entry points create the player through ensureInitialized,
 * then set a data source and prepare. UI gestures arrive through mInternalUiCallback and player
 * events through mInternalListenerCallback, both registered in init. Flags such as mExpectPlaying,
 * mAutoPlay, mPlayerState and the pending-seek fields are shared by these paths, which keeps the
 * play icon, autoplay and resume position consistent. Quality switches go through
 * QualitySwitchCoordinator and are confirmed or rolled back from player callbacks. destroy stops
 * the progress ticker and releases the player.
 */
package com.dralenex.player

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidSts
import com.dralenex.player.config.PlayerActionConfigurator
import com.dralenex.player.config.PlayerSource
import com.dralenex.player.config.PlayerVidSts
import com.dralenex.player.config.UiConfig
import com.dralenex.player.danmaku.PlayerDanmakuView
import com.dralenex.player.error.AliPlayerErrorHandler
import com.dralenex.player.listener.AliPlayerListenerController
import com.dralenex.player.listener.ListenerConfig
import com.dralenex.player.listener.PlayerError
import com.dralenex.player.listener.PlayerInfo
import com.dralenex.player.listener.PlayerMediaInfo
import com.dralenex.player.listener.PlayerTrack
import com.dralenex.player.policy.ToastStrategist
import com.dralenex.player.quality.AliPlayerQualityUtils
import com.dralenex.player.quality.DefaultQualitySelector
import com.dralenex.player.quality.QualitySwitchCoordinator
import com.dralenex.player.ui.AliPlayerUiController
import com.dralenex.player.ui.AliPlayerUiDataMapper
import com.dralenex.player.volume.PlayerVolumeController
import com.dralenex.player.volume.SystemVolumeController
import com.dralenex.player.volume.VolumeStateCoordinator
import kotlin.math.abs

/**
 * 内部控制器：管理 AliPlayer 的播放、清晰度切换、音量与 UI 状态同步
 */
class InternalController(
    private val context: Context,
    private val uiController: AliPlayerUiController,
    private val listenerController: AliPlayerListenerController,
    private val onSetDisplayView: (AliPlayer) -> kotlin.Unit
) {
    /**
     * Null until ensureInitialized creates it and again after releasePlayer; each use in this
     * class goes through a safe call or an early return.
     */
    var aliPlayer: AliPlayer? = null

    /**
     * Tracks pending URL and track quality switches; any message it emits is shown as a short
     * Toast on the given context.
     */
    internal val qualitySwitchCoordinator = QualitySwitchCoordinator { msg ->
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns the URL of the last started source, or null when nothing was started or the last
     * source was a Vid.
     */
    fun getCurrentUrl(): String? = (mLastSource as? com.dralenex.player.config.PlayerSource.Url)?.url

    var toastStrategist: ToastStrategist = ToastStrategist()

    /**
     * Given lambdas rather than values, so it reads the scene, the live position and the last
     * recorded position at the moment an error is handled; it can call resetToAwaitPlay with a
     * position to keep.
     */
    private val errorHandler = AliPlayerErrorHandler(
        context = context,
        getScene = { getPlayerActionConfigurator().playerScene },
        getCurrentPositionMs = { aliPlayer?.currentPosition ?: 0L },
        getLastKnownPositionMs = { mLastPositionMs },
        resetToAwaitPlay = { keepPositionMs -> resetToAwaitPlay(keepPositionMs) }
    )

    /**
     * Starts as the default configuration and is replaced by setPlayerActionConfigurator;
     * ensureInitialized applies it globally and to the new player.
     */
    private var playerActionConfigurator: PlayerActionConfigurator = PlayerActionConfigurator.getDefaultConfig()

    fun getPlayerActionConfigurator(): PlayerActionConfigurator = playerActionConfigurator

    /**
     * Main-thread handler that runs the 500 ms progress ticker.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Reports system media volume changes to the UI as a progress and a maximum.
     */
    private val systemVolumeController = SystemVolumeController(context) { progress, max ->
        uiController.updateVolumeProgress(progress, max)
    }

    /**
     * Reads the player lazily, so it works with whatever instance ensureInitialized created, or
     * with none.
     */
    private val playerVolumeController = PlayerVolumeController(
        playerProvider = { aliPlayer }
    )

    /**
     * Combines system volume and player mute state, and forwards them to listenerController
     * whenever dispatch is called.
     */
    private val volumeStateCoordinator = VolumeStateCoordinator(
        systemVolumeController = systemVolumeController,
        playerVolumeController = playerVolumeController,
        onChanged = { volume, muted, systemPercent ->
            listenerController.volumeStateChanged(volume, muted, systemPercent)
        }
    )

    private var mCoverUrl: String? = null
    /**
     * True between onSeekStart and onSeekStop; the ticker and the position handlers in onInfo
     * leave the bar alone meanwhile.
     */
    private var mSeeking: Boolean = false
    /**
     * Set on completion; the next play then starts at 0, and resumeForVisibility does nothing.
     */
    private var mIsCompleted: Boolean = false
    /**
     * Last state reported by onStateChanged, also written here when this class pauses, stops or
     * resets, so UI decisions need not wait for the callback.
     */
    private var mPlayerState: Int = IPlayer.idle

    /** 后台/页面不可见时暂停，返回可见恢复 */
    private var pausedByVisibility: Boolean = false

    /** 等待播放器准备好 → 播放 */
    private var mAutoPlay: Boolean = true

    /** 上一次 start 请求的 autoPlay */
    private var mLastAutoPlay: Boolean = true
    /**
     * Source of the last start call; prepareFromLastSource and playFromUserAction re-prepare from
     * it, and share and cast read its URL or VidSts.
     */
    private var mLastSource: PlayerSource? = null

    /** 最后一次记录的播放位置 */
    private var mLastPositionMs: Long = 0L

    /** 最后一次记录的缓冲位置（用于进度条副进度） */
    private var mLastBufferedPositionMs: Long = 0L
    /**
     * True from a play request until onStateChanged reports started, paused, stopped, completion
     * or error; while it is true the icon shows playing even though the player has not started
     * yet.
     */
    private var mExpectPlaying: Boolean = false

    /** 切换分辨率时：为“下一次 prepare”设置起播位置（内部逻辑） */
    private var mStartTimeForNextPrepareMs: Long = 0L

    /** 兜底：如果 Aliyun seek 在 prepare 阶段不生效，则在 INFO_CURRENT_POSITION 触发后补一次 seekTo */
    private var mPendingSeekAfterPrepareMs: Long = 0L
    /**
     * Keeps the fallback seek in the CurrentPosition handler to one attempt per switch.
     */
    private var mPendingSeekAttempted: Boolean = false

    /** 是否正在切换 URL 清晰度 */
    private var mIsSwitchingResolution: Boolean = false


    /**
     * Re-posts itself every 500 ms until destroy removes it; it repaints only from the position
     * and buffered values stored by onInfo and never queries currentPosition.
     */
    private val mProgressRunnable = object : Runnable {
        override fun run() {
            // Skipped while the user drags so the thumb is not pulled back, and while duration is
            // still 0 before prepare.
            if (!mSeeking) {
                val dur = aliPlayer?.duration ?: 0L
                if (dur > 0) {
                    uiController.updateProgress(mLastPositionMs, dur, mLastBufferedPositionMs)
                }
            }
            mHandler.postDelayed(this, 500)
        }
    }

    /**
     * Handles UI gestures; callbacks that need the player return early or do nothing while it is
     * null.
     */
    private val mInternalUiCallback = object : AliPlayerUiController.Callback {
        override fun onPlayPauseClicked() {
            // 点击时根据状态决定 播放/暂停
            val shouldPlay = mPlayerState != IPlayer.started && !mExpectPlaying

            if (shouldPlay) {
                playFromUserAction()
            } else {
                // Autoplay is turned off first, so a prepare that is still in progress does not
                // start playback on its own.
                aliPlayer?.setAutoPlay(false)
                if (mPlayerState == IPlayer.started) {
                    aliPlayer?.pause()
                    mPlayerState = IPlayer.paused
                } else {
                    aliPlayer?.stop()
                    mPlayerState = IPlayer.stopped
                    uiController.showLoading(false)
                    uiController.hideNetSpeed()
                }
                mExpectPlaying = false
                uiController.setDanmakuEnabledState(false)
                uiController.updatePlayIcon(IPlayer.paused)
            }
            // 立即同步 UI（避免等待回调）
            val displayState = if (mExpectPlaying) IPlayer.started else mPlayerState
            uiController.updatePlayIcon(displayState)
        }

        override fun onFullScreenClicked(fullScreen: Boolean) {
            listenerController.onFullScreenChanged(fullScreen)
        }

        override fun onSeekStart() {
            mSeeking = true
        }

        override fun onSeekProgress(progress: Int, fromUser: Boolean) {
            // 拖动过程中不 seek，松手时再 seek
        }

        // The released position is stored before seeking, so the ticker and a later resume use it;
        // clearing mIsCompleted keeps playFromUserAction from restarting at 0 after a seek back
        // from the end.
        override fun onSeekStop(progress: Long) {
            val pl = aliPlayer ?: return
            mLastPositionMs = progress
            mIsCompleted = false
            pl.seekTo(progress, IPlayer.SeekMode.Accurate)
            mSeeking = false

            // 拖动松手后通知 Toast 策略
            toastStrategist.onSeek(System.currentTimeMillis())

        }

        override fun onSpeedClicked(speed: Float) {
            aliPlayer?.speed = speed
        }

        // Speed to restore when a long press ends; it lives in this callback object only.
        private var mSavedSpeed = 1.0f
        // A long press forces 2x for its duration, and release restores the speed captured at
        // press start, e.g. 1.25 → 2.0 → 1.25.
        override fun onSpeedLongPress(start: Boolean) {
            if (start) {
                // ✅ 记录当前倍速并设为 2.0
                mSavedSpeed = aliPlayer?.speed ?: 1.0f
                aliPlayer?.speed = 2.0f
            } else {
                // ✅ 恢复之前的倍速
                aliPlayer?.speed = mSavedSpeed
            }
        }

        // Any slide clears a user mute before dispatching, so the reported state reflects the
        // unmuted player together with the new system volume.
        override fun onVolumeSlide(deltaPercent: Float) {
            // 调整系统媒体音量
            systemVolumeController.onVolumeSlide(deltaPercent)

            // 一滑动就取消用户静音
            if (playerVolumeController.isUserMuted()) {
                playerVolumeController.setMuted(false)
            }
            // ✅ 滑动后立即驱动音量状态回调
            volumeStateCoordinator.dispatch()
        }

        // Adjusts the window brightness of the hosting Activity; without an Activity the slide is
        // ignored.
        override fun onBrightnessSlide(deltaPercent: Float) {
            val activity: Activity? = when {
                context is Fragment -> context.activity
                context is Activity -> context
                else -> null
            }
            activity?.let {
                val lp = it.window.attributes
                // A negative screenBrightness means the window follows the system setting, so 0.5
                // is the starting point. The sum is clamped to 0..1, e.g. 0.9 + 0.2 becomes 1.0,
                // and reported as progress 100 of 100.
                var current = if (lp.screenBrightness < 0) 0.5f else lp.screenBrightness
                current += deltaPercent
                if (current > 1.0f) {
                    current = 1.0f
                } else if (current < 0.0f) {
                    current = 0.0f
                }
                lp.screenBrightness = current
                it.window.attributes = lp

                // ✅ 立即反馈到 UI
                uiController.updateBrightnessProgress(
                    (current * 100).toInt(),
                    100
                )
            }
        }

        override fun onCastClicked() {
            castScreen()
        }

        // Both values come from the stored source, so at most one is non-null, and both are null
        // before any start.
        override fun onShareClicked() {
            // ✅ 统一基于 mLastSource，不依赖播放器/UI 回显
            val urlFromSource = (mLastSource as? com.dralenex.player.config.PlayerSource.Url)?.url
            val vidFromSource = (mLastSource as? com.dralenex.player.config.PlayerSource.Vid)?.vidSts

            listenerController.shareClicked(urlFromSource, vidFromSource)
        }

        override fun onScreenshotClicked() {
            aliPlayer?.snapshot()
        }

        // Tracks come from the prepared media info, falling back to the info captured at
        // onTrackReady. The coordinator maps the player's resolved selection to the index the
        // dialog marks.
        override fun onQualityClicked() {
            val pl = aliPlayer ?: return

            // ✅ 自动/循环/单码率 都以“当前 prepared / 最新一次 TrackReady”的 trackInfos 为准
            val trackInfos = pl.mediaInfo?.trackInfos ?: mLastTrackReadyMediaInfo?.trackInfos

            // ✅ UI 显示以 coordinator 为准
            val currentIndex = qualitySwitchCoordinator.preferredSelectedTrackIndex(
                AliPlayerQualityUtils.resolveSelectedTrackIndex(pl)
            )

            uiController.updateQualityOptionsFromTracks(trackInfos, currentIndex)
            uiController.dialogHelper.openDefinitionDialog()
        }

        // The requested value is not used; the toggle follows whether the player is started.
        override fun onDanmakuChanged(enabled: Boolean) {
            // ✅ 弹幕开关以当前是否在播为准
            uiController.setDanmakuEnabledState(mPlayerState == IPlayer.started)
        }

        override fun onDanmakuSettingClicked(danmakuView: PlayerDanmakuView) {
            listenerController.danmakuSettingClicked(danmakuView)
        }

        // The label falls back to 默认 when the list or entry is missing; the coordinator is handed
        // a lambda that calls switchUrlQuality with the URL to start.
        override fun onUrlQualitySelected(index: Int, url: String) {
            val list = uiController.urlQualityList
            val name = list?.getOrNull(index)?.name ?: "默认"

            // ✅ 统一交给 coordinator 管理切换状态（含 DEV Toast）
            qualitySwitchCoordinator.beginUrlSwitch(
                index = index,
                label = name,
                url = url,
                switchUrl = { startUrl -> switchUrlQuality(startUrl) }
            )
        }


        // With several quality tracks, the UI is marked on the target first and the coordinator
        // receives a lambda that selects the track, with confirmation coming through
        // OnTrackChanged. Otherwise the track is selected at once without coordinator bookkeeping.
        override fun onTrackQualitySelected(index: Int) {
            val player = aliPlayer ?: return

            val trackInfos = player.mediaInfo?.trackInfos ?: mLastTrackReadyMediaInfo?.trackInfos
            val hasTracks = !trackInfos.isNullOrEmpty()
            val hasMultipleQualities = AliPlayerQualityUtils.hasMultipleQualityTracks(trackInfos)

            // 轨道质量候选（多码率/多清晰度）→ 先刷新状态，再等待确认
            if (hasTracks && hasMultipleQualities) {
                uiController.updateQualityOptionsFromTracks(trackInfos, index)

                // Read after updateQualityOptionsFromTracks; falls back to 默认 when null.
                val targetName = uiController.qualityText ?: "默认"
                qualitySwitchCoordinator.beginTrackSwitch(
                    trackIndex = index,
                    label = targetName
                ) { trackIdx ->
                    player.selectTrack(trackIdx)
                }
                return
            }

            // 单码率兜底 → 立即选轨
            player.selectTrack(index)
        }
    }

    /**
     * Media info captured at the last onTrackReady; used whenever player.mediaInfo is null.
     */
    private var mLastTrackReadyMediaInfo: MediaInfo? = null

    /**
     * Handles player events forwarded by listenerController, completing the transitions started by
     * the UI callbacks and the public entry points.
     */
    private val mInternalListenerCallback = object : AliPlayerListenerController.Callback {

        override fun onTrackReady(mediaInfo: PlayerMediaInfo) {
            // Captured before the null check, so a null player stores null and then returns.
            mLastTrackReadyMediaInfo = aliPlayer?.mediaInfo
            val pl = aliPlayer ?: return
            val mi = pl.mediaInfo
            val trackInfos = mi?.trackInfos
            val hasMultipleQualities = AliPlayerQualityUtils.hasMultipleQualityTracks(trackInfos)

            // ✅ 多清晰度：按默认策略选择目标清晰度
            if (mi != null && hasMultipleQualities) {
                val trackList = mi.trackInfos

                // 1) 默认策略（WiFi 填满 / 非 WiFi 最低）仍然用于“首选目标清晰度”
                val defaultIndex = DefaultQualitySelector.chooseTrackIndexByContext(context, trackList)

                // ✅ 真实 selected（用于避免误判为已选）
                val selectedIndex = AliPlayerQualityUtils.resolveSelectedTrackIndex(pl)

                // Switches only when a default exists and differs from the real selection. E.g.
                // default 2 with selected 0 starts a switch and returns, leaving the text to the
                // confirmation path; default 2 with selected 2 falls through to a plain UI sync.
                if (defaultIndex != null && selectedIndex != defaultIndex) {
                    // ✅ UI：立刻把“内部 pending”写进 UI（避免旧选中回弹）
                    uiController.updateQualityOptionsFromTracks(mi.trackInfos, defaultIndex)

                    // ✅ TrackReady 阶段也走 coordinator 的 beginTrackSwitch
                    val targetName = uiController.qualityText ?: "默认"
                    qualitySwitchCoordinator.beginTrackSwitch(
                        trackIndex = defaultIndex,
                        label = targetName,
                        selectTrack = { idx -> pl.selectTrack(idx) }
                    )
                    return
                }
            }

            // ✅ 无默认 / 已匹配 → 立即 sync UI
            updateQualityTextFromCurrentTrack()
        }

        override fun onPrepared() {
            // ✅ 切源成功 prepared：通知外部清晰度切换结果，并解除切换中标记
            if (mIsSwitchingResolution) {
                mIsSwitchingResolution = false
                // A pending URL switch is confirmed first. Its label comes from
                // getQualityText(null), which is the UI quality text or the current URL entry
                // name.
                qualitySwitchCoordinator.onUrlSwitchSuccess(uiController.getCurrentUrlQualityIndex())
                val text = getQualityText(null)
                listenerController.resolutionSwitchResult(true, null, text)
            }

            mIsCompleted = false

            // 准备就绪后：根据视频时长更新UI
            val mi = aliPlayer?.mediaInfo
            if (mi != null) {
                // The bar is reset to 0 with the real duration; a cover set through setCoverUrl
                // takes priority over the media's own cover.
                uiController.updateProgress(0L, mi.duration)
                // ✅ 优先使用标准接口的覆盖封面
                if (!mCoverUrl.isNullOrBlank()) {
                    uiController.setCoverUrl(mCoverUrl)
                }
                // 其次使用视频本身的封面
                else if (!mi.coverUrl.isNullOrBlank()) {
                    uiController.setCoverUrl(mi.coverUrl)
                }
            }

            // ✅ 先更新 UI（码率/分辨率）
            updateQualityTextFromCurrentTrack()

            // 如果不是自动播放，并且 autoPlay 参数为 false → 必须保持“暂停/停止”，只展示封面

            if (!mAutoPlay && !mLastAutoPlay) {
                // 不开始播放，让用户手动点击
                mExpectPlaying = false
                uiController.showLoading(false)
            } else {
                // 仅在允许开始时才调用 start
                mExpectPlaying = true
                aliPlayer?.start()
                uiController.updatePlayIcon(IPlayer.started)
            }

            // ✅ 自动清晰度：交由播放器自动选轨
            if (getPlayerActionConfigurator().autoResolution) {
                aliPlayer?.selectTrack(-1)
            }
        }

        // Marks completion, so the next play request restarts from 0 and resumeForVisibility does
        // nothing.
        override fun onCompletion() {
            mExpectPlaying = false
            mIsCompleted = true
            uiController.updatePlayIcon(IPlayer.completion)
            uiController.setDanmakuEnabledState(false)
        }


        // A failing URL switch is reported with an empty label, and the coordinator's rollback
        // lambda restores the UI's URL quality index. Flags and indicators are then reset before
        // errorHandler runs, which may call resetToAwaitPlay.
        override fun onError(error: PlayerError) {
            if (mIsSwitchingResolution) {
                listenerController.resolutionSwitchResult(false, error, "")
                mIsSwitchingResolution = false
                // ✅ URL 切换失败 → 解锁占位，并回滚 UI
                qualitySwitchCoordinator.onUrlSwitchFailed { rolledBackIndex ->
                    uiController.forceSetUrlQualityIndex(rolledBackIndex)
                }
            }
            // 发生错误时，必须重置状态，让后续点击能够重新播放
            mExpectPlaying = false
            // Calls this object's own onLoadingEnd, which also notifies toastStrategist with the
            // current time.
            onLoadingEnd()
            uiController.setDanmakuEnabledState(false)
            errorHandler.handle(error)

        }

        override fun onInfo(infoBean: PlayerInfo) {
            when (infoBean.code) {
                InfoCode.AutoPlayStart.value -> {
                    uiController.updatePlayIcon(IPlayer.started)
                }

                // The buffered value is stored even during a drag, so the secondary bar is current
                // when the drag ends.
                InfoCode.BufferedPosition.value -> {
                    val buffered = infoBean.extraValue ?: 0L
                    mLastBufferedPositionMs = buffered
                    if (!mSeeking) {
                        val dur = aliPlayer?.duration ?: 0L
                        if (dur > 0L) uiController.updateProgress(mLastPositionMs, dur, mLastBufferedPositionMs)
                    }
                }

                // The recorded position updates even during a drag; only the bar is held.
                InfoCode.CurrentPosition.value -> {
                    if (!mSeeking) {
                        uiController.updateProgress(infoBean.extraValue ?: 0L, aliPlayer?.duration ?: 0L, mLastBufferedPositionMs)
                    }
                    // ✅ 记录真实进度
                    mLastPositionMs = infoBean.extraValue ?: 0L

                    // ✅ 兜底补发 seekTo（仅点播）
                    val pending = mPendingSeekAfterPrepareMs
                    // VOD fallback after a URL switch. E.g. pending 60000 with a report of 2000
                    // issues one accurate seek to 60000; any report of 59000 or more counts as
                    // arrived and clears both fields.
                    if (pending > 0L && !isLiveScene()) {
                        val cur = infoBean.extraValue ?: 0L

                        // ✅ 已经到达目标附近：清空
                        if (cur >= (pending - 1000L)) {
                            mPendingSeekAfterPrepareMs = 0L
                            mPendingSeekAttempted = false
                        } else if (!mPendingSeekAttempted) {
                            // ✅ 仅补发一次
                            mPendingSeekAttempted = true
                            aliPlayer?.seekTo(pending, IPlayer.SeekMode.Accurate)
                        }
                    }
                }
            }
        }


        // Shows loading with a zero speed placeholder, then gives toastStrategist the lag start
        // time and a lambda that offers the switch-to-fluent tip.
        override fun onLoadingBegin() {
            uiController.showLoading(true)
            uiController.showNetSpeed("0 KB/s")

            val now = System.currentTimeMillis()
            // ✅ 记录卡顿时间
            toastStrategist.lastLagTimes = now

            toastStrategist.onLoadingBegin(now) {
                // ✅ 卡顿达到阈值时：提示切到更顺滑的线路
                uiController.showSwitchToFluentTip {
                    // ✅ 优先切到最流畅的 URL
                    val best = uiController.selectMostFluentUrl()
                    // Prefers the most fluent URL entry through the coordinator. When there is
                    // none, it selects the most fluent track directly, skipping it if it is
                    // already the current video or VOD track.
                    if (best != null) {
                        val (idx, url) = best
                        val list = uiController.urlQualityList
                        val targetName = list?.getOrNull(idx)?.name ?: "默认"

                        // ✅ 纳入 coordinator 等待确认
                        qualitySwitchCoordinator.beginUrlSwitch(
                            index = idx,
                            label = targetName,
                            url = url
                        ) { startUrl ->
                            switchUrlQuality(startUrl)
                        }
                    } else {
                        // ✅ Track 模式兜底：卡顿时尝试切到更顺滑的清晰度
                        val pl = aliPlayer
                        val mi = pl?.mediaInfo
                        val trackInfos = mi?.trackInfos
                        if (!trackInfos.isNullOrEmpty()) {
                            val current = pl?.currentTrack(TrackInfo.Type.TYPE_VIDEO)?.index
                                ?: pl?.currentTrack(TrackInfo.Type.TYPE_VOD)?.index
                            val fluencyIndex = qualitySwitchCoordinator.findMostFluentTrackIndex(trackInfos)
                            if (fluencyIndex != null && fluencyIndex != current) {
                                pl?.selectTrack(fluencyIndex)
                            }
                        }
                    }
                }
            }
        }

        override fun onLoadingProgress(progress: Int, speed: Float) {
            // Speed is divided by 8 and formatted as a byte count. E.g. speed 8192 gives 1024,
            // shown through formatFileSize, and a sample of 1.0 goes to toastStrategist.
            val kb = (speed / 8f).toLong()
            uiController.showNetSpeed("缓冲中 ${Formatter.formatFileSize(context, kb)}/s")

            // ✅ 喂采样：用 KB/s
            toastStrategist.addNetSpeedSample(kb / 1024f)
        }

        override fun onLoadingEnd() {
            uiController.showLoading(false)
            uiController.hideNetSpeed()
            // ✅ 关键：有 end 才算恢复；清挂起
            toastStrategist.onLoadingEnd(System.currentTimeMillis())
        }

        override fun onRenderingStart() {
            uiController.showLoading(false)
            uiController.hideNetSpeed()

            // 只要 onLoadingBegin 埋下了 Toast 挂起任务，就在首帧渲染后尝试执行它
            // 这样能应对“极速缓冲”导致没有触发 onLoadingEnd 的 rebuffer Toast
            if (toastStrategist.pending != null) {
                toastStrategist.onLoadingEnd(System.currentTimeMillis())
            }
        }

        // Adopts the reported state; the icon shows started while a request is still pending. E.g.
        // prepared with mExpectPlaying true shows the playing icon, and danmaku is enabled only in
        // started.
        override fun onStateChanged(newState: Int) {
            mPlayerState = newState

            // ✅ 只要播放器回到这些状态，说明“准备阶段”结束，清掉 expect
            if (
                newState == IPlayer.started ||
                newState == IPlayer.paused ||
                newState == IPlayer.stopped ||
                newState == IPlayer.completion ||
                newState == IPlayer.error
            ) {
                mExpectPlaying = false
            }

            val displayState = if (mExpectPlaying) IPlayer.started else newState
            uiController.updatePlayIcon(displayState)
            uiController.setDanmakuEnabledState(newState == IPlayer.started)
            if (newState == IPlayer.started) {
                uiController.onPlaybackStarted()
            }
        }

        override fun OnTrackChanged(trackInfo: PlayerTrack?, error: PlayerError?) {

            // An error makes the coordinator drop the pending track and the UI resync. On success
            // the coordinator is confirmed first, so updateQualityTextFromCurrentTrack, which
            // keeps a pending index in place, reads the confirmed state. A null track without an
            // error does nothing.
            if (error != null) {
                qualitySwitchCoordinator.onTrackChangedFailed()
                updateQualityTextFromCurrentTrack()
                return
            }

            if (trackInfo != null) {
                // ✅ SDK 回调时确认切换结果
                qualitySwitchCoordinator.onTrackChangedSuccess(trackInfo.index)

                updateQualityTextFromCurrentTrack()

                val text = getQualityText(trackInfo)
                listenerController.resolutionSwitchResult(true, error, text)

                Toast.makeText(context, "分辨率切换成功", Toast.LENGTH_SHORT).show()

            }

        }

        override fun onStreamSwitched(urlName: String?, error: PlayerError?) {
            // Acts only during a URL switch. A null name counts as failure but sends no listener
            // result. The flag is cleared, and the coordinator gets the outcome, the UI's current
            // index and a lambda to restore the UI.
            if (mIsSwitchingResolution) {
                val success = (urlName != null && error == null)
                if (success && urlName != null) {
                    val text = getQualityText(null)
                    listenerController.resolutionSwitchResult(true, error, text)
                } else if (urlName != null) {
                    val text = getQualityText(null)
                    listenerController.resolutionSwitchResult(false, error, text)
                }
                mIsSwitchingResolution = false

                // ✅ URL 切换确认 → success 则更新 lastConfirmed；failed 则回滚 UI
                qualitySwitchCoordinator.onStreamSwitchedResult(
                    success = success,
                    newStableUrlIndex = uiController.getCurrentUrlQualityIndex(),
                    rollbackUrlUi = { idx -> uiController.forceSetUrlQualityIndex(idx) }
                )
            }
        }
    }

    /**
     * Registers both callbacks, binds the toast strategist to the UI and starts the progress
     * ticker; the player itself is not created here.
     */
    init {
        uiController.addCallback(mInternalUiCallback)
        listenerController.addCallback(mInternalListenerCallback)
        uiController.bindToastStrategist(toastStrategist)

        // 启动定时任务，执行一次以初始化状态
        mHandler.post(mProgressRunnable)
    }

    //region ===== 配置 =====

    /** 当前是否直播 */
    private fun isLiveScene(): Boolean =
        playerActionConfigurator.playerScene == PlayerActionConfigurator.Scene.LIVE

    /**
     * 获取“切线路要带走”的播放位置（最小可靠版）
     * 优先用 ali 实时时间；若为 0，再用最近一次 CurrentPosition 记录兜底
     */
    private fun captureResumePositionMs(): Long {
        // Prefers the live position; 0, for example with no player, falls back to the last
        // CurrentPosition report. E.g. player 0 and recorded 45000 gives 45000.
        val fromPlayer = aliPlayer?.currentPosition ?: 0L
        return if (fromPlayer > 0L) fromPlayer else mLastPositionMs
    }

    /**
     * 切URL线路（无感切换）：更新播放源并按需带上起播进度
     *
     * - 点播：带起播进度（startTime）+ Accurate seek 兜底
     * - 直播：不带 startTime
     */
    internal fun switchUrlQuality(url: String) {
        // Live scenes carry no position. VOD carries the captured position, clamped to at least 0,
        // into both the start time of the next prepare and the fallback seek checked in onInfo.
        val liveScene = isLiveScene()
        val resumeMs = if (liveScene) 0L else captureResumePositionMs().coerceAtLeast(0L)

        // ✅ 点播：为下一次 prepare 设置 startTime
        mStartTimeForNextPrepareMs = resumeMs

        // ✅ 点播：prepare 阶段可能不生效 -> 用 INFO_CURRENT_POSITION 再 seek 兜底一次
        mPendingSeekAfterPrepareMs = resumeMs
        mPendingSeekAttempted = false

        // ✅ 记录切换中标记，用于 onPrepared / onStreamSwitched / onError 分支
        mIsSwitchingResolution = true

        // ✅ 用新 URL 重新走一遍加载
        startWithUrl(url, true)
    }

    //endregion




    /**
     * 设置播放源并开始准备
     */
    fun start(source: com.dralenex.player.config.PlayerSource, autoPlay: Boolean = true) {
        ensureInitialized()
        mLastSource = source
        mLastAutoPlay = autoPlay
        mIsCompleted = false
        mAutoPlay = autoPlay
        mExpectPlaying = autoPlay // ✅ 正式起播前就认为“应该播放”
        mLastBufferedPositionMs = 0L
        // Takes the pending start time, which is 0 unless a switch or resume set one, so the
        // ticker and a later resume start from it.
        mLastPositionMs = mStartTimeForNextPrepareMs

        val pl = aliPlayer ?: return

        // ✅ 设置播放器的自动播放
        pl.setAutoPlay(autoPlay)

        when (source) {
            is com.dralenex.player.config.PlayerSource.Url -> {
                val u = UrlSource()
                u.uri = source.url
                pl.setDataSource(u)
            }
            is com.dralenex.player.config.PlayerSource.Vid -> {
                pl.setDataSource(toAliyunVidSts(source.vidSts))
            }
        }

        // ✅ 通知 Toast 策略：播放源已切换
        toastStrategist.onSourceChanged(System.currentTimeMillis())

        // ✅ 初始化稳定的 URL 清晰度索引
        val idx = uiController.getCurrentUrlQualityIndex()
        val hasList = !uiController.urlQualityList.isNullOrEmpty()
        qualitySwitchCoordinator.ensureStableUrlIndexInitialized(idx, hasList)

        // 默认清晰度策略
        DefaultQualitySelector.applyDefaultIfPossible(context, pl)

        // The start time must be set before prepare; it is consumed here, so it applies to this
        // prepare only.
        consumeStartTimeForNextPrepare(pl)
        pl.prepare()
        listenerController.showBeginLoad()

        // The icon shows playing at once when autoplay is requested, before any state callback.
        if (autoPlay) uiController.updatePlayIcon(IPlayer.started)
    }

    /**
     * 以 VidSts 启动播放
     */
    fun startWithVidSts(vidSts: PlayerVidSts, autoPlay: Boolean = true) {
        start(PlayerSource.Vid(vidSts), autoPlay)
    }

    /**
     * 以 URL 启动播放
     */
    fun startWithUrl(url: String, autoPlay: Boolean = true) {
        start(PlayerSource.Url(url), autoPlay)
    }

    /**
     * 快速启动入口：
     * - vidSts + 可选 uiConfig + 可选 listenerConfig
     * - 内部自动 startWithVidSts(vidSts, true)
     */
    fun quickStart(
        vidSts: PlayerVidSts,
        uiConfig: UiConfig? = null,
        listenerConfig: ListenerConfig? = null
    ) {
        // 1) 先确保播放器初始化
        ensureInitialized()

        // 2) 可选 UI 配置
        if (uiConfig != null) {
            uiController.applyConfig(uiConfig)
        }

        // 3) 可选监听配置
        if (listenerConfig != null) {
            setListenerConfig(listenerConfig)
        }
        // 4) 调用启动播放，最终接口
        startWithVidSts(vidSts, true)
    }

    /**
     * 将 PlayerVidSts（对外 entity）转成 Aliyun 的 VidSts
     *
     * 说明：
     * - 通过“反射/字段写入”赋值，兼容：public field / setter。
     */
    private fun toAliyunVidSts(source: PlayerVidSts): VidSts {
        // Reflection first, direct constructor second; either way the fields are written below.
        val sts = runCatching {
            // 优先尝试反射无参构造
            VidSts::class.java.getDeclaredConstructor().newInstance()
        }.getOrNull() ?: VidSts() // 兜底：直接构造

        // Null values are skipped, leaving whatever the constructor set. runCatching is inline, so
        // the return inside it leaves this local function, and a successful public field write
        // skips the setter. When getField throws, a one-parameter method whose name matches the
        // setter ignoring case is tried instead, and its failure is swallowed.
        fun setStsField(fieldName: String, value: String?) {
            if (value == null) return
            // 1) 优先直接写 public field
            runCatching {
                val f = sts.javaClass.getField(fieldName)
                f.isAccessible = true
                f.set(sts, value)
                return
            }
            // 2) 再尝试调用 setter：setVid(...) / setRegion(...) ...
            runCatching {
                val setterName = "set" + fieldName.replaceFirstChar { it.uppercaseChar() }
                val m = sts.javaClass.methods.firstOrNull {
                    it.name.equals(setterName, ignoreCase = true) && it.parameterTypes.size == 1
                }
                m?.invoke(sts, value)
            }
        }

        // 常见字段名：vid / region / accessKeyId / accessKeySecret / securityToken
        setStsField("vid", source.vid)
        setStsField("region", source.region)
        setStsField("accessKeyId", source.accessKeyId)
        setStsField("accessKeySecret", source.accessKeySecret)
        setStsField("securityToken", source.securityToken)

        return sts
    }

    /**
     * Stored so onPrepared keeps it over the media's own cover, and pushed to the UI immediately.
     */
    fun setCoverUrl(url: String?) {
        mCoverUrl = url
        // 记录覆盖封面并立即设置到 UI
        uiController.setCoverUrl(url)
    }

    /**
     * Volume state is dispatched right after, so the new listeners receive the current values.
     */
    fun setListenerConfig(config: ListenerConfig) {
        listenerController.setConfig(config)
        //用于控制 音量的UI更新
        volumeStateCoordinator.dispatch()
    }

    fun stopPlay() {
        // Only pauses; mPlayerState is left for onStateChanged to update, and autoplay flags are
        // not changed.
        aliPlayer?.pause()
        mIsCompleted = false
        mExpectPlaying = false
        uiController.setDanmakuEnabledState(false)
        uiController.updatePlayIcon(IPlayer.paused)
    }

    fun resumePlay() {
        // 等价于“用户点击播放”
        playFromUserAction()
    }

    /**
     * True when started or when a play request is pending, e.g. during a prepare with autoplay.
     */
    fun isPlayingOrExpectPlaying(): Boolean {
        return mPlayerState == IPlayer.started || mExpectPlaying
    }

    /** 后台/页面不可见时调用 */
    fun pauseForVisibility() {
        // Pauses only what is playing or about to play. It disables both autoplay flags, so a
        // prepare completing while hidden does not start in onPrepared, and marks
        // pausedByVisibility for resumeForVisibility. runCatching keeps a failing player call from
        // skipping the UI update.
        val pl = aliPlayer ?: return

        // 只有“已经在播/准备播”才暂停；避免 idle/stopped 误触发
        if (!isPlayingOrExpectPlaying()) return

        pausedByVisibility = true

        // ✅ 关键：prepare 完成后禁止自动开播
        mAutoPlay = false
        mLastAutoPlay = false

        // ✅ 立即停止“准备ready后自动start”的意图
        mExpectPlaying = false

        // 彻底让底层不自动 start
        runCatching { pl.setAutoPlay(false) }

        runCatching { pl.pause() }

        uiController.setDanmakuEnabledState(false)
        uiController.updatePlayIcon(IPlayer.paused)
    }

    /** 返回可见时调用：用与播放相同的入口恢复（有源走 prepare，无源走 start） */
    fun resumeForVisibility() {
        // Acts once per pause: the flag is cleared before the other checks, so a second call or a
        // completed video does nothing. Otherwise it resumes exactly like a user tap.
        if (!pausedByVisibility) return
        pausedByVisibility = false

        // 完成态锁死，不恢复
        if (mIsCompleted) return

        // ✅ 只有 pausedByVisibility == true 才允许恢复播放
        playFromUserAction()
        val displayState = if (mExpectPlaying) IPlayer.started else mPlayerState
        uiController.updatePlayIcon(displayState)
    }


    /**
     * 用于给外部的 全屏监听用
     * @return true 代表拦截事件，不退出Activity；false 代表透传，由Activity退出
     */
    fun closeFullScreen(): Boolean {
        // 判断当前是否处于全屏状态
        val isFull = uiController.isFullScreen
        if (isFull) {
            uiController.exitFullScreen()
            // Reports the state read after exitFullScreen.
            listenerController.onFullScreenChanged(uiController.isFullScreen)
            // 拦截掉事件，告诉外部“不要执行退出逻辑”
            return true
        }
        // 如果原本就是小屏，那么后续一定是退出，所以不拦截
        return false
    }

    /**
     * 更新清晰度 UI 文字
     */
    private fun updateQualityTextFromCurrentTrack() {

        // ✅ 如果正在等待切码率确认 → UI 保持 pending
        val pendingTrackIdx = qualitySwitchCoordinator.pendingTrackIndex()

        // Reads the current tracks and the track list, falling back to the TrackReady media info.
        // A pending track switch wins: options are marked on the pending index and the text is
        // left unchanged.
        val trackVod = aliPlayer?.currentTrack(TrackInfo.Type.TYPE_VOD)
        val trackVideo = aliPlayer?.currentTrack(TrackInfo.Type.TYPE_VIDEO)
        val trackInfos = aliPlayer?.mediaInfo?.trackInfos
            ?: mLastTrackReadyMediaInfo?.trackInfos

        if (pendingTrackIdx != null && !trackInfos.isNullOrEmpty()) {
            // ✅ 保持“切换中”：不要被播放器回调覆盖回旧 selected
            uiController.updateQualityOptionsFromTracks(trackInfos, pendingTrackIdx)
            return
        }

        // Otherwise the real selection is marked, and the text uses the URL label whenever
        // hasMultipleQualityTracks is false.
        val selectedIndex = AliPlayerQualityUtils.resolveSelectedTrackIndex(aliPlayer)
        uiController.updateQualityOptionsFromTracks(
            trackInfos = trackInfos,
            selectedTrackIndex = selectedIndex
        )

        // ⚠️ 是否使用 track 文案，交给 hasMultipleQuality 判断
        val hasMultiQuality = AliPlayerQualityUtils.hasMultipleQualityTracks(trackInfos)
        val isAutoMode = !hasMultiQuality

        uiController.updateQualityText(
            vodTrack = trackVod,
            videoTrack = trackVideo,
            useUrlLabelWhenSingle = isAutoMode
        )
    }

    /**
     * 重置到“等待播放”的状态（用于错误发生后，确保可点击重新播放）
     */
    private fun resetToAwaitPlay(keepPositionMs: Long) {
        // Called by errorHandler. VOD keeps a positive keepPositionMs and otherwise leaves the
        // recorded position as it is; live clears it. mPlayerState becomes stopped, so the next
        // tap takes playFromUserAction's re-prepare branch.
        val pl = aliPlayer

        mIsCompleted = false
        mExpectPlaying = false
        mLastBufferedPositionMs = 0L

        // 直播不保留进度；点播保留进度
        if (getPlayerActionConfigurator().playerScene == PlayerActionConfigurator.Scene.LIVE) {
            mLastPositionMs = 0L
        } else {
            if (keepPositionMs > 0L) mLastPositionMs = keepPositionMs
        }

        // 让播放器进入“可重新 prepare/start”的状态，并避免它自己偷偷自动播放
        runCatching {
            // Both calls share one runCatching, so a throwing setAutoPlay also skips stop; local
            // state is reset either way.
            pl?.setAutoPlay(false)
            pl?.stop()
        }

        mPlayerState = IPlayer.stopped
        uiController.showLoading(false)
        uiController.hideNetSpeed()
        uiController.updatePlayIcon(IPlayer.paused) // 显示播放图标
        uiController.setDanmakuEnabledState(false)
    }

    //region ===== 释放与重置 =====
    fun destroy() {
        // The ticker and toasts are stopped before the player is released, so the ticker does not
        // read a released player.
        mHandler.removeCallbacks(mProgressRunnable)
        toastStrategist.cancel()
        resetState()
        releasePlayer()
    }

    /**
     * Clears playback flags and the UI, but keeps mLastSource, the recorded positions and the
     * autoplay flags.
     */
    private fun resetState() {
        mSeeking = false
        mIsCompleted = false
        mPlayerState = IPlayer.idle
        mExpectPlaying = false
        pausedByVisibility = false
        uiController.resetUi()
    }

    //endregion

    //region ===== 播放源 =====


    private fun prepareFromLastSource(autoPlay: Boolean) {
        // Rebuilds the data source from mLastSource and returns silently when there is none.
        // Unlike start, it keeps mLastAutoPlay and the recorded positions, and does not notify
        // toastStrategist, the coordinator or DefaultQualitySelector.
        val source = mLastSource ?: return
        ensureInitialized()
        mAutoPlay = autoPlay
        mExpectPlaying = autoPlay

        val pl = aliPlayer ?: return

        // ✅ 按 autoPlay 设置 prepare 后是否自动播放
        pl.setAutoPlay(autoPlay)

        when (source) {
            is com.dralenex.player.config.PlayerSource.Url -> {
                val u = UrlSource()
                u.uri = source.url
                pl.setDataSource(u)
            }
            is com.dralenex.player.config.PlayerSource.Vid -> {
                pl.setDataSource(toAliyunVidSts(source.vidSts))
            }
        }

        consumeStartTimeForNextPrepare(pl)

        pl.prepare()
        listenerController.showBeginLoad()

        if (autoPlay) uiController.updatePlayIcon(IPlayer.started)
    }

    /**
     * 核心点：
     * - completed：从头播放
     * - prepared/paused：直接 start，必要时纠正进度
     * - 其他状态：有播放源则重新 prepare
     */
    private fun playFromUserAction() {
        ensureInitialized()

        // Resume position is 0 after completion and otherwise the last recorded position; e.g.
        // completed with 90000 recorded gives 0, and paused at 30000 gives 30000.
        val pos = when {
            mIsCompleted -> 0L
            mLastPositionMs > 0L -> mLastPositionMs
            else -> 0L
        }

        val pl = aliPlayer ?: return
        val state = mPlayerState

        // ✅ 已准备/暂停：直接 start（不重新 prepare）
        if (state == IPlayer.prepared || state == IPlayer.paused) {
            // Seeks only when the player is more than 1 s away from the recorded position; e.g.
            // current 29500 against 30000 starts without a seek.
            if (pos > 0L && abs(pl.currentPosition - pos) > 1000) {
                pl.seekTo(pos, IPlayer.SeekMode.Accurate)
            }
            mIsCompleted = false
            mExpectPlaying = true
            pl.start()
            uiController.setDanmakuEnabledState(true)
            return
        }

        // ✅ 其他状态（idle/stopped/error 等）：从上次播放源重新 prepare
        if (mLastSource != null) {
            mStartTimeForNextPrepareMs = pos
            mIsCompleted = false
            prepareFromLastSource(true)
            return
        }

        // 极端兜底：没有 source 才直接 start
        if (pos > 0L) pl.seekTo(pos, IPlayer.SeekMode.Accurate)
        mIsCompleted = false
        mExpectPlaying = true
        pl.start()
        uiController.setDanmakuEnabledState(true)
    }



    /**
     * Applies and clears the pending start time; a value of 0 sets nothing.
     */
    private fun consumeStartTimeForNextPrepare(pl: AliPlayer) {
        val ms = mStartTimeForNextPrepareMs
        if (ms > 0L) {
            // 点播：用于切换分辨率/恢复播放时从上次进度继续
            pl.setStartTime(ms, IPlayer.SeekMode.Accurate)
            mStartTimeForNextPrepareMs = 0L
        }
    }

    //endregion

    //region ===== 公共入口 =====


    fun initialize() {
        ensureInitialized()
    }

    /**
     * 设置系统媒体音量（0~1）
     */
    fun setPlayerVolume01(volume01: Float) {
        // The volume is applied to the system media stream, then dispatched so listeners see it at
        // once.
        ensureInitialized()
        systemVolumeController.setVolume01(volume01)
        // ✅ 关键：代码变更音量必须立即驱动回调
        volumeStateCoordinator.dispatch()
    }

    /**
     * 设置播放器静音/取消静音
     */
    fun setPlayerMuted(muted: Boolean) {
        ensureInitialized()
        playerVolumeController.setMuted(muted)
        // 取消静音且系统音量为 0 时，把系统音量提高到 30%
        if (!muted && systemVolumeController.getSystemPercent() <= 0) {
            systemVolumeController.setVolume01(0.30f)
        }
        volumeStateCoordinator.dispatch()
    }

    private fun ensureInitialized() {
        // Idempotent. Global config is applied to the application context before the player
        // exists, then the display view is attached, per-player config applied and listeners
        // bound; video size changes are passed to the UI as a hint.
        if (aliPlayer != null) return
        val applicationContext = context.applicationContext

        playerActionConfigurator.applyGlobal(applicationContext)
        val pl = AliPlayerFactory.createAliPlayer(context.applicationContext)
        aliPlayer = pl
        // ✅ 绑定显示链路：TextureView -> Surface，或 SurfaceView -> holder
        onSetDisplayView(pl)
        playerActionConfigurator.applyTo(pl)
        listenerController.bind(pl)
        pl.setOnVideoSizeChangedListener(
            object : IPlayer.OnVideoSizeChangedListener {
                override fun onVideoSizeChanged(width: Int, height: Int) {
                    uiController.setVideoSizeHint(width, height)
                }
            }
        )
    }

    private fun releasePlayer() {
        // The reference is nulled after release, so a later ensureInitialized creates a fresh
        // player.
        aliPlayer?.stop()
        aliPlayer?.release()
        aliPlayer = null
    }

    //endregion

    //region ===== 外部设置 =====

    fun setPlayerActionConfigurator(value: PlayerActionConfigurator) {
        // Updates the UI's live flag and applies the config to an existing player at once; without
        // a player, ensureInitialized applies it later.
        this.playerActionConfigurator = value
        // 同步直播/点播形态到 UI
        uiController.setLiveScene(value.playerScene == PlayerActionConfigurator.Scene.LIVE)
        aliPlayer?.let { value.applyTo(it) }
    }

    fun castScreen() {
        // Reads the source the same way as onShareClicked; the cast UI receives the URL, which is
        // null for a Vid source.
        val urlFromSource = (mLastSource as? com.dralenex.player.config.PlayerSource.Url)?.url
        val vidFromSource = (mLastSource as? com.dralenex.player.config.PlayerSource.Vid)?.vidSts

        listenerController.castClicked(urlFromSource, vidFromSource)
        uiController.showCastUIGroup(urlFromSource)
    }

    /**
     * 获取清晰度文案（外部调用）
     */
    fun getQualityText(trackInfo: PlayerTrack?): String {
        // With a track, the priority is the mapped VOD definition, then a resolution label when
        // width and height are positive, then 码率 with the bitrate, else 默认. E.g. 1920x1080 returns
        // the resolution label, and 0x0 with bitrate 800000 returns 码率 800000. Without a track, it
        // returns the UI quality text, else the current URL entry name, else 默认.
        var qualityText: String = "默认"
        if (trackInfo != null) {
            if (!trackInfo.vodDefinition.isNullOrBlank()) {
                qualityText = AliPlayerUiDataMapper.mapQualityLabel(context, trackInfo.vodDefinition ?: "")
            } else {
                val width = trackInfo.videoWidth ?: 0
                val height = trackInfo.videoHeight ?: 0
                if (width > 0 && height > 0) {
                    return AliPlayerUiDataMapper.mapResolutionLabel(
                        context,
                        width,
                        height
                    )
                }

                val bitrate = trackInfo.videoBitrate ?: 0
                if (bitrate > 0) {
                    qualityText = "码率 ${trackInfo.videoBitrate}"
                }
            }
        } else {
            val currentQualityText = uiController.qualityText
            if (currentQualityText != null) {
                return currentQualityText
            }
            val urlQualityIndex = uiController.getCurrentUrlQualityIndex()
            val urlList = uiController.urlQualityList
            urlList?.getOrNull(urlQualityIndex)?.let { qualityText = it.name }
        }
        return qualityText
    }

}
