/*
 * Coordinates a video player's on-screen controls, relaying user actions to registered callbacks
 * and drawing player state that the host pushes in. User input flows from click, progress-bar and
 * touch listeners, through lock checks, out to every Callback. Player state flows in through
 * methods such as updateProgress, updatePlayIcon and the quality setters, which also record each
 * value in a restore helper. When the controls layout is swapped, the recorded values are redrawn.
 * applyConfig is the hub that fullscreen switching, lock release, control toggling and danmaku
 * settings all route through, and it keeps separate small-screen and fullscreen configs.
 */
package com.dralenex.player.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.TrackInfo
import com.cicada.player.utils.Logger
import com.dralenex.player.R
import com.dralenex.player.config.DanmakuConfig
import com.dralenex.player.config.DanmakuPosition
import com.dralenex.player.config.UiConfig
import com.dralenex.player.danmaku.PlayerDanmakuView
import com.dralenex.player.ktx.findActivity
import com.dralenex.player.net.NetworkType
import com.dralenex.player.policy.ToastStrategist
import com.dralenex.player.quality.QualityMenuData
import com.dralenex.player.quality.QualityMenuManager
import com.dralenex.player.ui.dialog.SwitchVideoModel
import com.dralenex.player.ui.progress.ProgressComponent
import com.dralenex.player.ui.refactor.ControlsLayoutManager
import com.dralenex.player.ui.refactor.CoverController
import com.dralenex.player.ui.refactor.LockController
import com.dralenex.player.ui.refactor.RuntimeUiState
import com.dralenex.player.ui.refactor.UiConfigApplier
import com.tencent.liteav.demo.superplayer.listener.OnCastListener
import java.util.concurrent.CopyOnWriteArrayList
import master.flame.danmaku.danmaku.model.BaseDanmaku

class AliPlayerUiController(
    rootView: View
) {
    companion object {
        /**
         * The progress bar's max. Positions map linearly onto 0..200, so at a 120000 ms duration
         * one bar step is 600 ms.
         */
        private const val SEEK_BAR_GRANULARITY = 200
    }
    /**
     * Copy-on-write, so a callback may add or remove listeners while a forEach dispatch is running
     * without breaking the iteration.
     */
    private val callbacks = CopyOnWriteArrayList<Callback>()
    interface Callback {
        fun onFullScreenClicked(isFull: Boolean) {}
        fun onPlayPauseClicked() {}
        fun onSpeedClicked(speed: Float) {}
        fun onSpeedLongPress(isPressed: Boolean) {}
        fun onSeekStart() {}
        fun onSeekProgress(progress: Int, fromUser: Boolean) {}
        fun onSeekStop(positionMs: Long) {}
        fun onDanmakuChanged(enabled: Boolean) {}
        fun onQualityClicked() {}
        fun onTrackQualitySelected(trackIndex: Int) {}
        fun onUrlQualitySelected(index: Int, url: String) {}
        fun onCastClicked() {}
        fun onShareClicked() {}
        fun onScreenshotClicked() {}
        fun onDanmakuSettingClicked(danmakuView: PlayerDanmakuView) {}
        fun onVolumeSlide(deltaPercent: Float) {}
        fun onBrightnessSlide(deltaPercent: Float) {}
        fun onQualitySelectionChanged(label: String) {} // 通知清晰度切换
    }

    @Deprecated("Interface methods now have default implementations")
    open class SimpleCallback : Callback {
        override fun onFullScreenClicked(isFull: Boolean) {
        }
        override fun onPlayPauseClicked() {
        }
        override fun onSpeedClicked(speed: Float) {
        }
        override fun onSpeedLongPress(isPressed: Boolean) {
        }
        override fun onSeekStart() {
        }
        override fun onSeekProgress(progress: Int, fromUser: Boolean) {
        }
        override fun onSeekStop(positionMs: Long) {
        }
        override fun onDanmakuChanged(enabled: Boolean) {
        }
        override fun onQualityClicked() {
        }
        override fun onTrackQualitySelected(trackIndex: Int) {
        }
        override fun onUrlQualitySelected(index: Int, url: String) {
        }
        override fun onCastClicked() {
        }
        override fun onShareClicked() {
        }
        override fun onDanmakuSettingClicked(danmakuView: PlayerDanmakuView) {
        }
        override fun onVolumeSlide(deltaPercent: Float) {
        }
        override fun onBrightnessSlide(deltaPercent: Float) {
        }
    }

    fun addCallback(callback: Callback) {
        callbacks += callback
    }

    fun removeCallback(callback: Callback) {
        callbacks -= callback
    }

    /**
     * Holds every control view reference. bindViews re-points it whenever a layout is attached or
     * swapped, so any cached view outside it would go stale.
     */
    val viewHolder = AliPlayerUiViewHolder(rootView)
    private val runtimeState = RuntimeUiState()
    /**
     * The applier gets setCoverUrl and applyDanmakuRegionPercent as function references, so config
     * application can reach cover and danmaku sizing without owning them.
     */
    private val mUiConfigApplier = UiConfigApplier(viewHolder, runtimeState, ::setCoverUrl, ::applyDanmakuRegionPercent)
    private val layoutManager = ControlsLayoutManager()
    private val qualityMenuManager = QualityMenuManager()
    private val restoreHelper = AliPlayerUiRestoreHelper()
    private val coverController = CoverController(viewHolder, restoreHelper, runtimeState)
    // 手势处理，每次绑定视图时重建。
    private var gestureHelper: AliPlayerUiGestureHelper? = null
    /**
     * The lambdas read rootView, isFullScreen and the config slots when they run, not at
     * construction, so they follow later attach and layout changes. On unlock, the config for the
     * current screen mode is reapplied.
     */
    private val lockController: LockController = LockController(
        viewHolder = viewHolder,
        controlsRootProvider = { layoutManager.resolveControlsRoot(this@AliPlayerUiController.rootView) },
        onLockedUi = { mUiConfigApplier.lockPlayer() },
        onUnlockedUi = {
            applyConfig(
                if (isFullScreen) fullScreenConfig ?: smallScreenConfig else smallScreenConfig
            )
        }
    )

    private var mUiConfig: UiConfig = UiConfig()
    private var rootView: View = rootView

    /** 外部设置的布局变化监听器。 */
    private var onLayoutChangeListener: ((View) -> Unit)? = null

    fun setOnLayoutChangeListener(listener: (View) -> Unit) {
        onLayoutChangeListener = listener
    }
    /**
     * These two slots are written by applyConfig according to isFullScreen. fullScreenConfig stays
     * null until a fullscreen config is set or applied, and in that case fullscreen falls back to
     * smallScreenConfig.
     */
    private var smallScreenConfig: UiConfig = UiConfig()
    private var fullScreenConfig: UiConfig? = null
    /**
     * 0 means no custom layout has been switched in yet. applyConfig compares this value against
     * the requested layout id.
     */
    private var currentLayoutId: Int = 0

    /**
     * 全屏状态由控制器集中持有；UI 侧（按钮、关闭全屏、用户是否可感知）都需要读它。
     */
    var isFullScreen: Boolean = false
        private set
        get() {
            return field
        }

    /**
     * Kept so setLiveScene and applyConfig can redraw the play icon and replay overlay without a
     * new player state.
     */
    private var lastPlayIconState: Int = 0
    private var isLiveScene: Boolean = false
    private var videoWidthHint: Int = 0
    private var videoHeightHint: Int = 0

    private var lastNotifiedQualityLabel: String? = null
    /**
     * Set once the fluent tip has been shown, so the toast strategist's dismiss request reaches
     * the dialog only after a tip exists.
     */
    private var switchToFluentTipEverShown: Boolean = false

    /**
     * Kotlin runs initializers in declaration order, so this block runs before dialogHelper's lazy
     * delegate, lastDurationMs and the danmaku listener fields are set up. initInteractions may
     * reference them only inside listener lambdas.
     */
    init {
        TrackInstrument.trackViewOnClick(AliPlayerUiController::class.java, rootView)
        initInteractions()
    }

    /**
     * Lazy, and first touched by a click, attach or tip call. The provider reads controller state
     * live, so dialogs always see the current lock, fullscreen, quality and danmaku values.
     */
    val dialogHelper: AliPlayerUiDialogHelper by lazy {
        AliPlayerUiDialogHelper(
            anchorView = this@AliPlayerUiController.rootView,
            provider = object : AliPlayerUiDialogHelper.Provider {
                override val isLocked: Boolean get() = lockController.isLocked
                override val isFullScreen: Boolean get() = this@AliPlayerUiController.isFullScreen
                override fun onOverlayDialogShown() = lockController.beginUiSuppressed(hideLockIcon = true)
                override fun onOverlayDialogDismissed() = lockController.endUiSuppressed()
                override fun getUrlList(): List<SwitchVideoModel>? = qualityMenuManager.urlList
                override fun getCurrentUrlIndex(): Int = qualityMenuManager.currentUrlIndex
                override fun onUrlQualitySelected(index: Int, url: String, label: String) {
                    selectUrlQuality(index)
                }
                override fun onTrackQualitySelected(trackIndex: Int) {
                    callbacks.forEach { it.onTrackQualitySelected(trackIndex) }
                }
                override fun onQualityClicked() {
                    callbacks.forEach { it.onQualityClicked() }
                }
                override fun getDanmakuView(): PlayerDanmakuView? = viewHolder.mDanmakuView
                override fun getCurrentDanmakuConfig(): DanmakuConfig = mUiConfig.danmaku
                override fun onDanmakuConfigChanged(newConfig: DanmakuConfig) {
                    // The danmaku dialog edits only the danmaku section. It is merged into the
                    // current config and pushed through applyConfig, which also stores it in the
                    // active screen-mode slot.
                    val merged = mUiConfig.copy(danmaku = newConfig)
                    applyConfig(merged)
                }
                override fun onDanmakuSettingShown(view: PlayerDanmakuView) {
                    callbacks.forEach { it.onDanmakuSettingClicked(view) }
                }
                // 弹层定位所需的 anchor / root
                override fun getPlayerAnchorView(): View? = viewHolder.mplyaer
                override fun getActivityRootView(): View? =
                    (this@AliPlayerUiController.rootView.context as? Activity)?.window?.decorView
                override fun getQualityMenuData() =
                    qualityMenuManager.getMenuData(this@AliPlayerUiController.rootView.context, lockController.isLocked)
                override fun applyQualitySelectionById(menuData: QualityMenuData, entryId: Int) {
                    qualityMenuManager.applySelectionById(
                        menuData = menuData,
                        entryId = entryId,
                        onSelectUrl = { index -> selectUrlQuality(index) },
                        onSelectTrack = { trackIdx ->
                            callbacks.forEach { it.onTrackQualitySelected(trackIdx) }
                        }
                    )
                }
            }
        )
    }

    /**
     * Runs again after every bind, because the views it wires may be new instances. Each run
     * creates a fresh gesture helper and replaces the root touch listener.
     */
    private fun initInteractions() {
        gestureHelper = AliPlayerUiGestureHelper(
            rootView = rootView,
            viewHolder = viewHolder,
            uiConfigProvider = { mUiConfig },
            isLockedProvider = { lockController.isLocked },
            callbacks = callbacks,
            controlsVisibleProvider = { runtimeState.controlsVisible },
            onShowControls = { showControls() },
            onToggleControls = { toggleControlsVisibility() }
        )

        // 触摸事件交给 gestureHelper 处理
        rootView.setOnTouchListener { _, event ->
            gestureHelper?.handleOnTouch(event) ?: false
        }

        viewHolder.mCenterPlayIcon?.setOnClickListener { onclickedPause() }
        viewHolder.mReplayView?.setOnClickListener {
            // Replay passes isForce, so it reaches onPlayPauseClicked even while the player is
            // locked.
            onclickedPause(isForce = true)
        }
        viewHolder.mPlayerPlayPause?.setOnClickListener { onclickedPause() }
        viewHolder.mPlayerFullscreen?.setOnClickListener { changeFullScreen() }
        viewHolder.mPlayerQuality?.setOnClickListener {
            if (lockController.isLocked) return@setOnClickListener
            callbacks.forEach { it.onQualityClicked() }
        }
        // cast group
        viewHolder.mPlayerCast?.setOnClickListener {
            if (!lockController.isLocked) callbacks.forEach { it.onCastClicked() }
        }
        viewHolder.mPlayerShare?.setOnClickListener {
            if (!lockController.isLocked) callbacks.forEach { it.onShareClicked() }
        }
        viewHolder.mPlayerScreenshot?.setOnClickListener {
            if (!lockController.isLocked) callbacks.forEach { it.onScreenshotClicked() }
        }
        // While locked, a toggle is ignored: neither runtimeState nor the callbacks learn of it.
        viewHolder.mPlayerDanmaku?.setOnCheckedChangeListener { _, isChecked ->
            if (lockController.isLocked) return@setOnCheckedChangeListener
            runtimeState.danmakuEnabled = isChecked
            callbacks.forEach { it.onDanmakuChanged(isChecked) }
        }
        viewHolder.mPlayerDanmakuSetting?.setOnClickListener {
            if (!lockController.isLocked) {
                dialogHelper.openDanmakuSettingDialog(AliPlayerUiDialogHelper.DialogMode.INTERNAL)
            }
        }
        viewHolder.mPlayerSpeed?.setOnClickListener {
            if (!lockController.isLocked) showSpeedDialog()
        }

        // 拖动时才更新右侧显示进度
        viewHolder.mPlayerProgress?.setOnChangeListener(object : ProgressComponent.Listener {
            override fun onStart() {
                if (!lockController.isLocked) callbacks.forEach { it.onSeekStart() }
            }
            override fun onStop(progressPermille: Int) {
                if (!lockController.isLocked) {
                    // Maps the bar value back to milliseconds. For example, 50 × 120000 / 200 =
                    // 30000 ms. With no known duration, 0 is sent.
                    val durationMs = lastDurationMs
                    val positionMs = if (durationMs > 0) {
                        progressPermille * durationMs / SEEK_BAR_GRANULARITY
                    } else 0L
                    callbacks.forEach { it.onSeekStop(positionMs) }
                }
            }
            // Only user drags that are not locked update the current-time text here. Callbacks
            // receive the raw bar value (0..200), not milliseconds.
            override fun onChanged(progressPermille: Int, fromUser: Boolean) {
                if (fromUser && !lockController.isLocked) {
                    val durationMs = lastDurationMs
                    val positionMs = if (durationMs > 0) {
                        progressPermille * durationMs / SEEK_BAR_GRANULARITY
                    } else 0L
                    viewHolder.mPlayerCurrent?.text = formatTime(positionMs)
                    callbacks.forEach { it.onSeekProgress(progressPermille, fromUser) }
                }
            }
        })

        viewHolder.mIvLock?.setOnClickListener { lockController.toggle() }
    }

    /**
     * The chosen speed is stored, dispatched, then shown as text such as "1.5x" through
     * applySpeedText, so it survives a layout swap.
     */
    private fun showSpeedDialog() {
        dialogHelper.showSpeedDialog(runtimeState.currentSpeed) { speed ->
            runtimeState.currentSpeed = speed
            callbacks.forEach { it.onSpeedClicked(speed) }
            applySpeedText("${speed}x")
        }
    }

    /**
     * release comes first so the danmaku layout listener and the fluent tip are detached from the
     * old view tree before rebinding. The final applyConfig redraws the new views from the current
     * config.
     */
    fun attach(view: View) {
        TrackInstrument.trackViewOnClick(AliPlayerUiController::class.java, view)
        release()
        this.rootView = view
        dialogHelper.updateAnchorView(view)
        viewHolder.bindViews(view, layoutManager.resolveControlsRoot(view))
        initInteractions()
        applyConfig(mUiConfig)
    }

    // ---------- Layout switching ----------
    private fun switchControlsLayout(layoutId: Int, binder: ((View) -> Unit)?) {
        // A null outcome from the layout manager aborts the whole switch, leaving currentLayoutId
        // and the bindings untouched.
        val outcome = layoutManager.switchLayout(rootView, layoutId) ?: return
        currentLayoutId = outcome.usedLayoutId
        viewHolder.bindViews(rootView, outcome.controlsRoot)
        initInteractions()
        // The host binder runs only when the layout manager produced a custom controls view and a
        // binder was supplied.
        if (outcome.customControls != null && binder != null) {
            binder.invoke(outcome.customControls!!)
        }
        lockController.onControlsRootChanged()
        // switchControlsLayout 会把 inflate 后 XML 的初始状态吹到全部 View 上（进度回 0、倍速回 1.0x 等），
        // 切完后必须立刻用缓存态重绘，这样任何途径（含 applyConfig 触发的本方法）都不会丢运行时状态。
        updateFullScreenIcon()
        restoreHelper.restore(
            setCoverUrl = ::setCoverUrl,
            updatePlayIcon = ::updatePlayIcon,
            updateProgress = { pos, dur -> updateProgress(pos, dur) },
            showLoading = ::showLoading,
            applyQualityText = { it?.let(::applyQualityText) },
            applySpeedText = { it?.let(::applySpeedText) },
            showNetSpeed = { it?.let(::showNetSpeed) },
            hideNetSpeed = { hideNetSpeed() },
            setDanmakuEnabledState = ::setDanmakuEnabledState,
            urlList = qualityMenuManager.urlList,
            currentUrlIndex = qualityMenuManager.currentUrlIndex
        )
    }

    /**
     * Shows the small-screen icon while in fullscreen and the fullscreen icon otherwise.
     */
    private fun updateFullScreenIcon() {
        val icon = if (isFullScreen) R.drawable.ic_small_screen else R.drawable.ic_full_screen
        viewHolder.mPlayerFullscreen?.setImageResource(icon)
    }

    /** 记录清晰度文本，并在按钮上显示去掉括号内容后的文本。 */
    private fun applyQualityText(text: String) {
        // The full label, parentheses included, is recorded so a restore reapplies the same text.
        // Only the button shows the stripped form.
        restoreHelper.recordQualityText(text)
        val qualityText = removeParenthesesContentAdvanced(text)
        viewHolder.mPlayerQuality?.text = qualityText
    }
    /** 清晰度标签变化时通知回调，相同标签不重复通知。 */
    private fun notifyQualitySelectionChanged(label: String) {
        // Compares against the last label sent, so repeating the same selection, or a restore,
        // does not notify listeners twice.
        if (lastNotifiedQualityLabel == label) return
        lastNotifiedQualityLabel = label
        callbacks.forEach { it.onQualitySelectionChanged(label) }
    }

    /** 同 [applyQualityText]：记录倍速文本并更新按钮。 */
    private fun applySpeedText(text: String) {
        restoreHelper.recordSpeedText(text)
        viewHolder.mPlayerSpeed?.text = text
    }

    /** 锁定时控制层始终可见，否则按运行时状态显示或隐藏。 */
    private fun applyControlsRootVisibility() {
        // Locked state overrides controlsVisible, keeping the controls root (which hosts the lock
        // icon) visible.
        val controlsRoot = layoutManager.resolveControlsRoot(rootView)
        if (lockController.isLocked) {
            controlsRoot.visibility = View.VISIBLE
            return
        }
        controlsRoot.visibility = if (runtimeState.controlsVisible) View.VISIBLE else View.GONE
    }

    /**
     * showControls does nothing if the player is locked or the controls are already visible, so
     * repeated gestures do not reapply the config each time.
     */
    private fun showControls() {
        if (lockController.isLocked) return
        if (runtimeState.controlsVisible) return
        runtimeState.controlsVisible = true
        applyControlsRootVisibility()
        applyConfig(mUiConfig)
    }

    private fun toggleControlsVisibility() {
        if (lockController.isLocked) return
        runtimeState.controlsVisible = !runtimeState.controlsVisible
        applyControlsRootVisibility()
        // The config is reapplied only when showing, redrawing controls the applier may have
        // hidden. Hiding only needs the root set to GONE.
        if (runtimeState.controlsVisible) {
            applyConfig(mUiConfig)
        }
    }

    internal fun applyDanmakuRegionPercent(danmakuView: PlayerDanmakuView, percent: Float) {
        applyDanmakuRegion(danmakuView, percent)
    }

    // ---------- Public config/state ----------
    fun applyConfig(config: UiConfig) {
        // The mode is read before storing, so a config applied in fullscreen never overwrites the
        // small-screen slot, and the reverse holds too.
        mUiConfig = config

        if (isFullScreen) {
            fullScreenConfig = config
        } else {
            smallScreenConfig = config
        }
        // In fullscreen, a missing fullScreenLayoutId falls back to layoutId. For example,
        // fullScreenLayoutId null and layoutId X gives X in both modes.
        val desiredLayoutId = if (isFullScreen) {
            config.fullScreenLayoutId ?: config.layoutId
        } else {
            config.layoutId
        }
        val desiredBinder = if (isFullScreen) {
            config.fullScreenCustomViewBinder ?: config.customViewBinder
        } else {
            config.customViewBinder
        }
        // A custom layout is swapped in only when it is non-zero and differs from the current one.
        // A null layout id while a custom layout is active switches back to the default controls
        // layout. A null id while already at 0 leaves the layout as it is.
        if (desiredLayoutId != null && desiredLayoutId != 0 && desiredLayoutId != currentLayoutId) {
            switchControlsLayout(desiredLayoutId, desiredBinder)
        } else if (desiredLayoutId == null && currentLayoutId != 0) {
            switchControlsLayout(R.layout.layout_player_ui1, null)
        }

        mUiConfigApplier.apply(config)
        // 锁定态下还要把可见性重新下发，防止 apply 把 UI 组件从"锁定态"还原成"正常态"。
        lockController.refreshIcon()
        // lockPlayer runs after apply, so the locked view state is what remains on screen.
        if (lockController.isLocked) {
            mUiConfigApplier.lockPlayer() // 重新应用锁定态，确保所有隐藏/显示状态正确
        }
        if (!mUiConfig.showBufferProgress) {
            viewHolder.mPlayerProgress?.secondaryProgress = 0
        }
        applyControlsRootVisibility()
        // Replay visibility depends on showReplayOnCompletion, so the overlay is re-evaluated with
        // the last known player state on every config change.
        applyReplayOverlay(lastPlayIconState)
    }

    /**
     * While locked, changeFullScreen does nothing, and no callback fires. Otherwise, the callback
     * receives the mode after the switch. If the context is not an Activity, that mode is
     * unchanged.
     */
    fun changeFullScreen() {
        if (!lockController.isLocked) {
            if (isFullScreen) {
                exitFullScreen()
            } else {
                enterFullScreen()
            }
            callbacks.forEach { it.onFullScreenClicked(isFullScreen) }
        }
    }

    fun getCurrentUiConfig(): UiConfig = mUiConfig

    /**
     * The danmaku section of the current config is kept, so swapping in a new small-screen config
     * does not undo the user's danmaku settings. The new config applies immediately only while not
     * in fullscreen.
     */
    fun setSmallScreenUiConfig(config: UiConfig) {
        smallScreenConfig = config.copy(danmaku = mUiConfig.danmaku)
        if (!isFullScreen) {
            applyConfig(smallScreenConfig)
        }
    }

    fun setFullScreenUiConfig(config: UiConfig?) {
        // A null config clears the fullscreen slot, and fullscreen then falls back to the
        // small-screen config.
        fullScreenConfig = config?.copy(danmaku = mUiConfig.danmaku)
        if (isFullScreen) {
            val target = fullScreenConfig ?: smallScreenConfig
            applyConfig(target.copy(danmaku = mUiConfig.danmaku))
        }
    }
    /** 封面显示/隐藏由 [CoverController] 托管。 */
    fun setCoverUrl(url: String?) = coverController.setCoverUrl(url)
    fun showCover(visible: Boolean) = coverController.showCover(visible)
    fun showCoverManually() = coverController.showCoverManually()
    /** 播放开始时调用。 */
    fun onPlaybackStarted() {
        coverController.onPlaybackStarted()
        // The controls hide on start only when auto-hide is enabled and scene pause is disabled.
        if (mUiConfig.autoHideControlsOnStart && !mUiConfig.enableScenePause) {
            runtimeState.controlsVisible = false
            applyControlsRootVisibility()
        }
    }

    fun setLiveScene(live: Boolean) {
        // A repeated value returns early. A change redraws the play icon from the last recorded
        // state, because the completion case depends on isLiveScene.
        if (isLiveScene == live) return
        isLiveScene = live
        updatePlayIcon(lastPlayIconState) // 重新评估播放按钮展示
    }

    fun updatePlayIcon(mediaPlayerState: Int) {
        // The state is recorded before drawing, so a later layout swap redraws the same icon.
        lastPlayIconState = mediaPlayerState
        restoreHelper.recordPlayIconState(mediaPlayerState)
        // 3: 播放中，6: 播放完成
        when (mediaPlayerState) {
            IPlayer.started -> {
                viewHolder.mPlayerPlayPause?.setImageResource(R.drawable.feed_play_pause_icon)
                viewHolder.mCenterPlayIcon?.visibility = View.GONE
            }

            // On completion, the centre icon shows only in a live scene, and the replay overlay is
            // shown instead in the non-live case.
            IPlayer.completion -> {
                viewHolder.mPlayerPlayPause?.setImageResource(R.drawable.feed_play_play_icon)
                viewHolder.mCenterPlayIcon?.visibility =
                    if (isLiveScene) View.VISIBLE else View.GONE
            }

            else -> {
                viewHolder.mPlayerPlayPause?.setImageResource(R.drawable.feed_play_play_icon)
                viewHolder.mCenterPlayIcon?.visibility = View.VISIBLE
            }
        }
        applyReplayOverlay(mediaPlayerState)
    }

    private fun applyReplayOverlay(state: Int) {
        // The replay overlay needs all three: completion state, the config flag, and a non-live
        // scene.
        val shouldShow = state == IPlayer.completion &&
            mUiConfig.showReplayOnCompletion &&
            !isLiveScene
        // When the replay view sits inside a parent view, the whole parent is shown or hidden.
        // Otherwise, the view itself is.
        val container = viewHolder.mReplayView?.parent as? View
        val replayVisibility = if (shouldShow) View.VISIBLE else View.GONE
        if (container != null) {
            container.visibility = replayVisibility
        } else {
            viewHolder.mReplayView?.visibility = replayVisibility
        }
    }

    fun updateProgress(positionMs: Long, durationMs: Long, bufferedMs: Long? = null) {
        restoreHelper.recordProgress(positionMs, durationMs)
        // Stored for the progress listener, which converts dragged bar values back to
        // milliseconds.
        lastDurationMs = durationMs

        // The bar max and duration text are set only for a positive duration, so an unknown
        // duration leaves the previous duration text in place.
        if (durationMs > 0) {
            viewHolder.mPlayerProgress?.max = SEEK_BAR_GRANULARITY
            viewHolder.mPlayerDuration?.text = formatTime(durationMs)
        }

        // Negative positions count as 0, and the result is clamped to the bar range. For example,
        // 130000 of 120000 ms gives 216, which is clamped to 200.
        val posPermille = when {
            durationMs <= 0L -> 0
            else -> (positionMs.coerceAtLeast(0) * SEEK_BAR_GRANULARITY / durationMs).toInt()
        }
        Logger.e("当前进度","updateProgress: $positionMs / $durationMs")
        viewHolder.mPlayerProgress?.progress = posPermille.coerceIn(0, SEEK_BAR_GRANULARITY)

        if (mUiConfig.showBufferProgress) {
            // A null buffered value or an unknown duration draws no buffer. Otherwise, the buffer
            // is scaled like the position. For example, 60000 of 120000 ms gives 100.
            val bufferedPermille = when {
                bufferedMs == null || durationMs <= 0L -> 0
                else -> (bufferedMs.coerceAtLeast(0) * SEEK_BAR_GRANULARITY / durationMs).toInt()
            }
            viewHolder.mPlayerProgress?.secondaryProgress =
                bufferedPermille.coerceIn(0, SEEK_BAR_GRANULARITY)
        } else {
            viewHolder.mPlayerProgress?.secondaryProgress = 0
        }

        viewHolder.mPlayerCurrent?.text = formatTime(positionMs)
    }

    /**
     * 仅更新当前时间文本，不改动进度条位置。
     */
    fun updateCurrentTimeText(positionMs: Long) {
        viewHolder.mPlayerCurrent?.text = formatTime(positionMs)
    }

    /**
     * Recorded so a layout swap restores the loading indicator as it was.
     */
    fun showLoading(show: Boolean) {
        restoreHelper.recordLoadingVisible(show)
        viewHolder.mLoadingView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun updateQualityText(
        vodTrack: TrackInfo?,
        videoTrack: TrackInfo?,
        useUrlLabelWhenSingle: Boolean
    ) {
        // Label choice between the VOD track, the video track and the URL list is delegated to the
        // quality manager.
        val text = qualityMenuManager.resolveQualityText(rootView.context, vodTrack, videoTrack, useUrlLabelWhenSingle)
        applyQualityText(text)
    }

    fun setUrlQualityList(urlList: List<SwitchVideoModel>, defaultIndex: Int = 0) {
        qualityMenuManager.setUrlList(urlList, defaultIndex)
        // currentUrlIndex is already clamped into the list's range by setUrlList. An empty list
        // has no label, so the button text and the listeners are left unchanged.
        val defaultLabel = urlList.getOrNull(qualityMenuManager.currentUrlIndex)?.name ?: return
        applyQualityText(defaultLabel)
        notifyQualitySelectionChanged(defaultLabel)
    }

    val urlQualityList: List<SwitchVideoModel>? get() = qualityMenuManager.urlList
    fun getCurrentUrlQualityIndex(): Int = qualityMenuManager.currentUrlIndex
    fun chooseStartupUrlIndex(networkType: NetworkType): Int? = qualityMenuManager.chooseStartupUrlIndex(networkType)
    val qualityText: String? get() = viewHolder.mPlayerQuality?.text?.toString()

    /**
     * 根据轨道信息刷新清晰度菜单，并更新「清晰度」按钮文案。
     */
    fun updateQualityOptionsFromTracks(
        trackInfos: List<TrackInfo>?,
        selectedTrackIndex: Int?
    ) {
        qualityMenuManager.updateTracks(trackInfos, selectedTrackIndex)
        val menuData = qualityMenuManager.getMenuData(rootView.context, lockController.isLocked) ?: return
        // If no menu data exists or no entry matches the selected id, both the button text and the
        // listeners are left unchanged.
        val selectedEntry = menuData.entries.find { it.id == menuData.selectedEntryId }
        val selectedLabel = selectedEntry?.label ?: return
        val plainText = selectedLabel

        applyQualityText(plainText)
        notifyQualitySelectionChanged(plainText)
    }

    /**
     * 选择一路清晰度地址，通知回调并刷新标签。
     */
    fun selectUrlQuality(index: Int): SwitchVideoModel? {
        // The manager returns null for an index it rejects, and then no callback fires and no text
        // changes.
        val model = qualityMenuManager.selectUrlQuality(index) ?: return null
        // Callbacks fire before the label is updated, so listeners see the old button text while
        // handling the switch.
        callbacks.forEach { it.onUrlQualitySelected(index, model.url) }
        // 文本取原始 label（带括号），对外通知用原始值
        applyQualityText(model.name)
        notifyQualitySelectionChanged(model.name)
        return model
    }

    /**
     * 强制设置 URL 清晰度索引并刷新标签，不触发 onUrlQualitySelected 回调。
     */
    fun forceSetUrlQualityIndex(index: Int) {
        // Same label refresh as selectUrlQuality, minus the onUrlQualitySelected dispatch, for
        // callers that already switched the stream themselves.
        val model = qualityMenuManager.forceSetUrlIndex(index) ?: return
        applyQualityText(model.name)
        notifyQualitySelectionChanged(model.name)
    }

    fun showSwitchToFluentTip(onClick: (()->Unit)) {
        // Reads the quality entries through the dialog provider. A tip is offered only when there
        // is something to switch to, which means at least two entries.
        val dialogStyleQualityItems = dialogHelper.provider.getQualityMenuData()?.entries?.toMutableList()
            ?: return

        if (dialogStyleQualityItems.size<=1) {
            return
        }

        switchToFluentTipEverShown = true
        dialogHelper.showSwitchToFluentTip(rootView, onClick)
    }

    /**
     * 把清晰度提示策略绑定到清晰度管理；切到流畅档时收起已显示过的流畅提示。
     */
    fun bindToastStrategist(strategist: ToastStrategist) {
        // The dismiss lambda checks the flag only when it runs, so the strategist can call it at
        // any time.
        strategist.attachQualityMenuManager(
            qualityMenuManager = qualityMenuManager,
            dismissSwitchToFluentTip = {
                if (switchToFluentTipEverShown) {
                    dialogHelper.dismissSwitchToFluentTip()
                }
            },
        )
    }

    /**
     * 选择最流畅档，并刷新 UI 标签。
     */
    fun selectMostFluentUrl(): Pair<Int, String>? {
        // Null when the manager finds no fluent entry or no name exists at the returned index.
        // This path updates the button text but sends no selection notification.
        val (idx, fluentUrl) = qualityMenuManager.selectMostFluentUrl() ?: return null
        applyQualityText(qualityMenuManager.urlList?.getOrNull(idx)?.name ?: return null)
        return idx to fluentUrl
    }

    /**
     * Declared after init, so it starts at 0 once construction finishes. While it is 0, drags map
     * to position 0.
     */
    private var lastDurationMs: Long = 0L

    fun setDanmakuEnabledState(enabled: Boolean) {
        restoreHelper.recordDanmakuUiEnabledStatePlaying(enabled)
        viewHolder.mDanmakuView?.apply {
            // The danmaku shows only when both the caller's flag and the user's toggle are true.
            // Only the caller's flag is recorded for restore.
            if(!enabled || runtimeState.danmakuEnabled.not()) hide()
            else show()
        }
    }

    fun onclickedPause(isForce: Boolean = false) {
        // Forced calls, such as replay and casting, reach callbacks even while locked.
        if (isForce) {
            callbacks.forEach { it.onPlayPauseClicked() }
            return
        }
        if (!lockController.isLocked) callbacks.forEach { it.onPlayPauseClicked() }
    }

    /**
     * Delegates with -1 as the colour argument.
     */
    fun submitDanmaku(message: String) = submitDanmaku(message, -1)

    fun submitDanmaku(message: String, color: Int) {
        viewHolder.mDanmakuView?.addNormalDanmaku(message,color)
    }

    /** 提交自己发送的弹幕。 */
    fun submitMyDanmaku(message: String) {
        viewHolder.mDanmakuView?.addMyDanmaku(message)
    }

    fun addPropertyDanmaku(item: BaseDanmaku) {
        viewHolder.mDanmakuView?.addDanmaku(item)
    }

    /** 预设一批弹幕文本 */
    fun presetDanmaku(messages: List<Pair<String,Int>>) {
        // Each pair is message then colour, submitted one by one in list order.
        messages.forEach {
            submitDanmaku(it.first,it.second)
        }
    }

    /**
     * Goes through updatePlayIcon, setDanmakuEnabledState and showLoading, so those states are
     * recorded for restore. The bar and time text are written directly.
     */
    fun resetUi() {
        updatePlayIcon(0)
        viewHolder.mPlayerProgress?.progress = 0
        viewHolder.mPlayerProgress?.secondaryProgress = 0
        viewHolder.mPlayerCurrent?.text = formatTime(0)
        setDanmakuEnabledState(false)
        showLoading(false)
    }

    fun exitFullScreen() {
        if (!isFullScreen) return
        // Without an Activity context, the method returns with isFullScreen unchanged, so no mode
        // switch happens.
        val activity = rootView.context as? Activity ?: return
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.decorView.systemUiVisibility = 0
        // isFullScreen must flip before applyConfig, so the config lands in the small-screen slot
        // and the small-screen layout is chosen.
        isFullScreen = false
        updateFullScreenIcon()
        // The small-screen config is applied with the current danmaku section, so danmaku settings
        // carry across the switch. The danmaku region is then resized for the new parent size.
        applyConfig(smallScreenConfig.copy(danmaku = mUiConfig.danmaku))
        recalcDanmakuRegionAfterLayout()
    }

    fun enterFullScreen() {
        if (isFullScreen) return
        val activity = rootView.context as? Activity ?: return
        // Portrait is chosen only for a known, taller-than-wide video. For example, 1080×1920
        // gives portrait, while 1920×1080 or unknown 0×0 gives landscape.
        val orientation = if (videoWidthHint > 0 && videoHeightHint > 0 && videoHeightHint > videoWidthHint) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        activity.requestedOrientation = orientation
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
        isFullScreen = true
        updateFullScreenIcon()
        // Falls back to the small-screen config when no fullscreen config exists, keeping the
        // current danmaku settings.
        val config = (fullScreenConfig ?: smallScreenConfig).copy(danmaku = mUiConfig.danmaku)
        applyConfig(config)
        recalcDanmakuRegionAfterLayout()
    }

    /**
     * Only read by enterFullScreen to pick the orientation. It has no effect on the current mode.
     */
    fun setVideoSizeHint(width: Int, height: Int) {
        videoWidthHint = width
        videoHeightHint = height
    }

    /**
     * 按当前弹幕位置配置重新计算弹幕区域；父容器尚未布局完成时由 [applyDanmakuRegion] 延后处理。
     */
    private fun recalcDanmakuRegionAfterLayout() {
        val dv = viewHolder.mDanmakuView ?: return
        // Maps each danmaku position setting to the share of parent height the danmaku may use.
        val percent = when (mUiConfig.danmaku.position) {
            DanmakuPosition.TOP_30 -> 0.3f
            DanmakuPosition.TOP_50 -> 0.5f
            DanmakuPosition.TOP_100 -> 1.0f
        }
        applyDanmakuRegion(dv, percent)
    }

    /**
     * @param percent 弹幕区域占父容器高度的比例，限制在 [0.1, 1.0]
     * @param parent 当前挂载的父容器；缺省时从 dv.getParent() 取，取不到则延后一帧重试。
     */
    private fun applyDanmakuRegion(
        dv: PlayerDanmakuView,
        percent: Float,
        parent: View? = dv.parent as? View
    ) {
        // If the view is not attached to a parent view yet, the call is posted to run again later
        // with the same percent.
        val p = parent ?: run {
            dv.post { applyDanmakuRegion(dv, percent) }
            return
        }
        // The clamped value is stored for the layout listener. For example, 0.05 becomes 0.1.
        val clampedPercent = percent.coerceIn(0.1f, 1.0f)
        danmakuRegionPercent = clampedPercent

        // 父容器变化时把布局监听迁移到新父容器上。
        if (danmakuObservedParent !== p) {
            // Only one parent is observed at a time. The old parent's listener is removed before
            // the new one is added.
            danmakuObservedParent?.removeOnLayoutChangeListener(danmakuParentLayoutChangeListener)
            danmakuObservedParent = p
            p.addOnLayoutChangeListener(danmakuParentLayoutChangeListener)
        }

        // 父容器本轮布局尚未完成（height == 0）时 post 到下一帧重试。
        val parentHeight = p.height
        if (parentHeight <= 0) {
            // No retry post here: a parent that stays at height 0 (e.g. a GONE player) would repost it
            // forever; the layout listener registered above reapplies once the parent has a height.
            return
        }
        val lp = dv.layoutParams ?: return
        // At 0.99 or above, the view fills the parent. Otherwise, the height is the share of the
        // parent in pixels, at least 1. For example, a 600 px parent at 0.3 gives 180 px.
        val targetHeight = if (clampedPercent >= 0.99f) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            (parentHeight * clampedPercent).toInt().coerceAtLeast(1)
        }
        // The layout params are reassigned only on a real change. This matters because assigning
        // them requests another layout, and the layout listener would otherwise keep re-triggering
        // itself.
        if (lp.height != targetHeight) {
            lp.height = targetHeight
            dv.layoutParams = lp
        }
        dv.setDanmakuRegion(clampedPercent)
    }

    /**
     * Detaches the danmaku parent listener and dismisses the fluent tip. attach calls release
     * before rebinding to a new view.
     */
    fun release() {
        danmakuObservedParent?.removeOnLayoutChangeListener(danmakuParentLayoutChangeListener)
        danmakuObservedParent = null
        dialogHelper.dismissSwitchToFluentTip()
    }

    /** 跟随父容器布局变化重新计算 lp.height + setDanmakuRegion。 */
    private var danmakuRegionPercent: Float = 1.0f
    private var danmakuObservedParent: View? = null
    /**
     * Reapplies the stored percent after each layout of the observed parent, using the parent the
     * callback reports. This covers parents that had no height on the first attempt.
     */
    private val danmakuParentLayoutChangeListener = View.OnLayoutChangeListener { parent, _, _, _, _, _, _, _, _ ->
        val dv = viewHolder.mDanmakuView ?: return@OnLayoutChangeListener
        applyDanmakuRegion(dv, danmakuRegionPercent, parent)
    }

    private fun formatTime(ms: Long): String {
        // Drops milliseconds and formats whole seconds. For example, 90500 ms gives "01:30".
        return DateUtils.formatElapsedTime(ms / 1000)
    }

    /** 转发给 [AliPlayerUiGestureHelper] 更新音量进度。 */
    fun updateVolumeProgress(current: Int, max: Int) {
        // Does nothing until initInteractions has created a gesture helper.
        gestureHelper?.updateVolumeProgress(current, max)
    }

    /** 转发给 [AliPlayerUiGestureHelper] 更新亮度进度。 */
    fun updateBrightnessProgress(current: Int, max: Int) {
        gestureHelper?.updateBrightnessProgress(current, max)
    }

    fun showNetSpeed(speed: String) {
        // The text and visibility are recorded together, so a restore either shows the same text
        // or keeps the speed hidden.
        restoreHelper.recordNetSpeed(speed, visible = true)
        viewHolder.mTvNetSpeed?.text = speed
        viewHolder.mTvNetSpeed?.visibility = View.VISIBLE
    }

    fun hideNetSpeed() {
        restoreHelper.recordNetSpeed(null, visible = false)
        viewHolder.mTvNetSpeed?.visibility = View.GONE
    }

    // 投屏功能
    fun showCastUIGroup(playUrl:String?) {
        // A null or blank URL only shows a toast, and only if the player view exists. Playback and
        // the cast view stay untouched.
        if (playUrl.isNullOrBlank()) {
            viewHolder.mplyaer?.let {
                android.widget.Toast
                    .makeText(it.context, "该视频资源不支持投屏！", android.widget.Toast.LENGTH_SHORT)
                    .show()
            }
            return
        }

        // Forced, so the play/pause callback fires even when locked, before the cast view is set
        // up.
        onclickedPause(isForce = true)
        viewHolder.mCastView?.initProjectionScreen(
            viewHolder.mCastView?.findActivity(),
            playUrl,
            "",
            object : OnCastListener {
                override fun onShowCastView() {

                }
                override fun onHideCastView() {

                }
                override fun onStopCast() {

                }
            }
        )
    }

    fun removeParenthesesContentAdvanced(text: String): String {
        // Non-greedy, so each parenthesised part is removed on its own, in full-width or ASCII
        // form. For example, "1080P（蓝光）" becomes "1080P". Spaces before the brackets are left in
        // place.
        val regex = Regex("（.*?）|\\(.*?\\)")
        return text.replace(regex, "")
    }
}
