/*
 * Wraps the player layout in a FrameLayout, builds the UI, listener and internal controllers, and
 * forwards the public start and config calls to them. The playback surface is the AliDisplayView
 * with id player_view inside currentRoot. When the UI controller swaps layouts, currentRoot
 * changes and the player is rebound to the new surface. initLifecycle must be called to register
 * the internal controller's observers. It also attaches a PlaybackVisibilityCoordinator when a
 * host AppCompatActivity is found, stops playback on lifecycle stop, destroys on destroy, and
 * routes back presses to exit fullscreen first. The view's window, visibility and focus callbacks
 * reach the coordinator only while one exists.
 */
package com.dralenex.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.aliyun.player.AliPlayer
import com.aliyun.player.videoview.AliDisplayView
import com.dralenex.player.config.PlayerActionConfigurator
import com.dralenex.player.config.PlayerSource
import com.dralenex.player.config.PlayerVidSts
import com.dralenex.player.config.UiConfig
import com.dralenex.player.config.UiConfigurator
import com.dralenex.player.databinding.LayoutPlayerUi1Binding
import com.dralenex.player.ktx.findActivity
import com.dralenex.player.listener.AliPlayerListenerController
import com.dralenex.player.listener.ListenerConfig
import com.dralenex.player.model.AliVideoModel
import com.dralenex.player.quality.DefaultQualitySelector
import com.dralenex.player.quality.QualityMenuManager
import com.dralenex.player.ui.AliPlayerUiController
import com.dralenex.player.ui.dialog.SwitchVideoModel

/**
 * 播放器 门面代理类
 * 职责：
 * 1. 统一管理生命周期
 * 2. 协调 Controller 与 UI
 * 3. 对外提供统一 API（展示 / 操作）
 *
 * 能力：
 * - setUrlQualityList(urlList, defaultIndex)：用于多清晰度 UI 展示
 * - applyUiConfig(UiConfigurator)：编程式配置 UI
 * - applyPlayerConfigurator(PlayerActionConfigurator)：编程式配置播放器动作
 * - nowUiConfig：当前 UI 配置快照（从 UI controller 读取）
 */
class AliPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /* ================= 可见性协调器 ================= */

    private var visibilityCoordinator: PlaybackVisibilityCoordinator? = null

    /* ================= UI Controller ================= */

    val uiController: AliPlayerUiController

    /* ================= Listener Controller ================= */

    private val listenerController: AliPlayerListenerController

    /* ================= Internal Controller ================= */

    /**
     * 内部控制器：负责播放器内部逻辑
     */
    val internalController: InternalController

    /* ================= View Binding ================= */

    /**
     * 布局绑定对象
     */
    private val mViewBinding: LayoutPlayerUi1Binding =
        LayoutPlayerUi1Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 当前可用根布局（用于定位 AliDisplayView）
     */
    private var currentRoot: View = mViewBinding.root

    /* ================= Init ================= */

    init {
        // Created first because InternalController below takes it as a constructor argument.
        uiController = AliPlayerUiController(mViewBinding.root)

        listenerController = AliPlayerListenerController()

        // The onSetDisplayView lambda reads currentRoot when it runs, not when it is built, so it
        // binds whichever layout is current at that moment; if that root has no player_view,
        // nothing is bound.
        internalController = InternalController(
            context = context,
            uiController = uiController,
            listenerController = listenerController,
            onSetDisplayView = { player: AliPlayer ->
                /**
                 * 将当前根布局中的 AliDisplayView 绑定到 AliPlayer。
                 */
                val displayView = currentRoot.findViewById<AliDisplayView>(R.id.player_view)
                if (displayView != null) {
                    player.setDisplayView(displayView)
                }
            }
        )

        /**
         * 绑定布局变化监听器
         * 当 UI 切换布局时，重新绑定播放视图
         */
        uiController.setOnLayoutChangeListener { newRoot ->
            TrackInstrument.trackViewOnClick(this@AliPlayerView::class.java,newRoot)
            // currentRoot is updated before rebinding so that any later onSetDisplayView call also
            // finds the surface in the new layout rather than the old one.
            currentRoot = newRoot

            val displayView = newRoot.findViewById<AliDisplayView>(R.id.player_view)
            if (displayView != null) {
                // When no player exists yet, the safe call skips rebinding; because
                // onSetDisplayView reads currentRoot, a player set up later uses this new root.
                internalController.aliPlayer?.setDisplayView(displayView)
            }
        }

        /**
         * 应用默认 UI 配置
         */
        uiController.applyConfig(UiConfig())
    }

    /**
     * 设置清晰度列表
     *
     * @param urlList 清晰度列表（显示名 + 地址）
     * @param defaultIndex 默认选中项
     */
    fun setUrlQualityList(urlList: List<SwitchVideoModel>, defaultIndex: Int = 0) {
        uiController.setUrlQualityList(urlList, defaultIndex)
    }

    /* ================= Lifecycle Hook ================= */

    /**
     * View 从 Window 移除时触发
     * 清理可见性监听，并释放 UI 与内部控制器
     */
    override fun onDetachedFromWindow() {
        // Screen-on is only held while attached; the coordinator is detached and cleared here, so
        // after a re-attach there is no auto pause/resume until initLifecycle runs again.
        keepScreenOn = false
        visibilityCoordinator?.detach()
        visibilityCoordinator = null
        super.onDetachedFromWindow()

        // Release and destroy run on every detach, including a temporary move to another parent,
        // and onAttachedToWindow does not recreate either controller.
        uiController.release()
        internalController.destroy()
    }

    /**
     * View 重新挂载到 Window 时调用
     * 通知可见性协调器重新计算可见性
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        keepScreenOn = true
        // Does nothing if initLifecycle found no activity or the coordinator was cleared on
        // detach.
        visibilityCoordinator?.onViewAttachedToWindow()
    }

    /** 以下4个方法将可见性/焦点变化转发给可见性协调器。 */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilityCoordinator?.onViewWindowVisibilityChanged()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibilityCoordinator?.onViewVisibilityChanged()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        visibilityCoordinator?.onViewWindowFocusChanged(hasWindowFocus)
    }

    /**
     * The coordinator keeps this aggregated value only on Android N and above and otherwise falls
     * back to its own isShown check.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visibilityCoordinator?.onViewVisibilityAggregatedChanged(isVisible)
    }

    /* ================= 对外 API ================= */

    /**
     * 启动播放（PlayerSource）
     */
    fun start(source: PlayerSource, autoPlay: Boolean = true) = internalController.start(source, autoPlay)

    /**
     * 启动播放（vid + sts）
     */
    fun startWithVidSts(vidSts: PlayerVidSts, autoPlay: Boolean = true) = internalController.startWithVidSts(vidSts, autoPlay)

    /**
     * 启动播放（URL）
     *
     * 说明：
     * - 这是对 internalController.startWithUrl 的公开封装
     */
    fun startWithUrl(url: String, autoPlay: Boolean = true) =  internalController.startWithUrl(url, autoPlay)


    /**
     * 启动播放（直接使用后端返回的 AliVideoModel）
     * - 有封面时设置封面
     * - 有多清晰度时按网络类型选择启动档位
     */
    fun startWithAliVideoModel(video: AliVideoModel, autoPlay: Boolean = true) {

        // 1) 封面
        video.resolveCoverUrl()?.let { cover ->
            if (cover.isNotBlank()) setCoverUrl(cover)
        }

        // 2) 清晰度列表
        val qualityList = video.buildUrlQualityList()

        // 3) 计算启动 URL
        val startUrlInitial = video.resolveStartUrl()
        // Example: three qualities, backend default 1, and chooseStartupUrlIndex returns null, so
        // the startup index is 1 and entry 1's url is used; an index of 5 is clamped to 2, and a
        // missing url falls back to resolveStartUrl.
        val startUrl: String? =
            if (qualityList.isNullOrEmpty()) {
                // 无清晰度列表：直接用 startUrl
                startUrlInitial
            } else {
                // 多清晰度：
                // - uiDefaultIndex 来自后端（可理解为“UI 默认展示项”）
                // - 启动档位根据网络类型选择，选不出时回退到 uiDefaultIndex
                val uiDefaultIndex = video.resolveUiDefaultIndexForUrlQualityList()
                // The network type decides which quality the manager prefers for the first play.
                val netType = DefaultQualitySelector.currentNetworkType(context)

                val mgr = QualityMenuManager()
                mgr.setUrlList(qualityList, uiDefaultIndex)

                // A null from the manager means no quality matched the network, so the backend's
                // UI default is used instead.
                val startupIndex = mgr.chooseStartupUrlIndex(netType) ?: uiDefaultIndex

                // The menu is given the startup index, not the backend default, so the highlighted
                // entry matches the URL that is actually started.
                setUrlQualityList(qualityList, startupIndex)

                // 直接取“启动档位”的 url 参与 start
                qualityList
                    .getOrNull(startupIndex.coerceIn(0, qualityList.lastIndex))
                    ?.url
                    ?: startUrlInitial
            }

        // 4) 启动播放（统一走 startWithUrl）
        if (!startUrl.isNullOrBlank()) {
            // With no non-blank URL nothing is started and no error is raised; a cover set in step
            // 1 stays in place.
            startWithUrl(startUrl, autoPlay)
        }
    }

    /**
     * 一行接入：启动播放
     * - 应用 UiConfig/ListenerConfig（可为空使用默认）
     * - 启动播放（基于 vid+sts）
     */
    fun quickStart(
        vidSts: PlayerVidSts,
        uiConfig: UiConfig? = null,
        listenerConfig: ListenerConfig? = null,
    ) {
        // Unlike the URL paths, this delegates UI and listener config together with the vid+sts
        // start in one internal call.
        internalController.quickStart(vidSts, uiConfig, listenerConfig)
    }

    fun setCoverUrl(url: String?) {
        internalController.setCoverUrl(url)
    }

    /**
     * 外部可手动显示封面
     */
    fun showCoverManually() {
        uiController.showCoverManually()
    }

    /**
     * 控制封面显示/隐藏。
     */
    fun showCover(show: Boolean) {
        uiController.showCover(show)
    }

    /**
     * 绑定生命周期
     * 推荐传 Activity
     * - 自动解析宿主 Activity 并挂上可见性协调器
     * - lifecycleOwner STOP 时停止播放，DESTROYED 时自动清理 InternalController
     * - lifecycleOwner 为 ComponentActivity 时注册 OnBackPressedCallback：会先尝试退出全屏，再交给系统处理返回
     */
    fun initLifecycle(lifecycleOwner: LifecycleOwner) {
        // 先把 InternalController 的生命周期观察者挂上，不依赖 onAttachedToWindow。
        internalController.initialize()

        // When no AppCompatActivity is found up the context chain, no coordinator is made and
        // visibility-based auto pause/resume is off.
        val activity: AppCompatActivity? = findActivity(this)

        // 可见性协调：不可见或 Activity 暂停时自动暂停，恢复后自动继续播放。
        if (activity != null) {
            // Any earlier coordinator is detached first so that a second initLifecycle call does
            // not leave its activity observer registered.
            visibilityCoordinator?.detach()
            visibilityCoordinator = PlaybackVisibilityCoordinator(
                view = this,
                activity = activity,
                callbacks = object : PlaybackVisibilityCoordinator.Callbacks {
                    // The coordinator pauses only when this returns true, so a player that is
                    // neither playing nor about to play is left alone.
                    override fun shouldAutoPauseNow(): Boolean = internalController.isPlayingOrExpectPlaying()

                    override fun pauseBySystem() {
                        // These two hooks use the visibility-specific pause and resume paths,
                        // separate from stopPlay and resumePlay.
                        internalController.pauseForVisibility()
                    }

                    override fun resumeBySystem() {
                        internalController.resumeForVisibility()
                    }
                }
            ).also { it.attach() }
        }

        // 生命周期观察
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // The observer is skipped for an owner that is already destroyed.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Each stop of the owner, such as going to the background, stops playback.
                override fun onStop(owner: LifecycleOwner) {
                    // 切后台时停止播放
                    stopPlay()
                }

                // Mirrors onDetachedFromWindow: the coordinator is dropped before the controller
                // is destroyed.
                override fun onDestroy(owner: LifecycleOwner) {
                    visibilityCoordinator?.detach()
                    visibilityCoordinator = null
                    internalController.destroy()
                }
            })
        }

        // 返回键：非全屏直接走系统；全屏则先退出全屏
        if (lifecycleOwner is ComponentActivity) {
            // Registering with the owner ties the callback to its lifecycle, so the dispatcher
            // drops it when the owner is destroyed.
            lifecycleOwner.onBackPressedDispatcher.addCallback(lifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When not in fullscreen, the callback disables and removes itself before
                    // re-dispatching, so the back press reaches the next handler instead of
                    // returning here; after that, back presses for this owner no longer try to
                    // exit fullscreen.
                    if (!closeFullScreen()) {
                        isEnabled = false
                        remove()
                        lifecycleOwner.onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
        }
    }

    /**
     * 退出全屏。
     * @return true: 已处理返回键（即刚才正在全屏并成功退出）；false: 未在全屏，外部再执行系统返回。
     */
    fun closeFullScreen(): Boolean = internalController.closeFullScreen()

    /**
     * 应用 UI 配置（编程式）
     */
    fun applyUiConfig(configurator: UiConfigurator) {
        // Both configs come from the same configurator, and the small-screen one is applied first.
        uiController.setSmallScreenUiConfig(configurator.buildSmallScreen())
        uiController.setFullScreenUiConfig(configurator.buildFullScreen())
    }

    /**
     * 当前 UI 配置快照
     */
    var nowUiConfig: UiConfig
        /**
         * 当前UI状态
         */
        get() = uiController.getCurrentUiConfig()

        /**
         * 快速切换UI配置
         */
        set(config) {
            // The getter above reads from the UI controller each time, with no cached copy kept in
            // this view.
            uiController.applyConfig(config)
        }

    /**
     * 设置监听器配置回调
     */
    fun setListenerConfig(config: ListenerConfig) {
        internalController.setListenerConfig(config)
    }

    /**
     * 设置播放器动作配置
     */
    fun applyPlayerConfigurator(configurator: PlayerActionConfigurator) {
        internalController.setPlayerActionConfigurator(configurator)
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        internalController.stopPlay()
    }

    /**
     * 恢复播放（退后台 / 暂停后恢复）
     */
    fun resumePlay() {
        internalController.resumePlay()
    }

    /**
     * 当前播放地址
     */
    fun getCurrentUrl(): String? = internalController.getCurrentUrl()

}
