package com.dralenex.player.config

import android.view.View
import android.widget.ImageView

/**
 * UI 层功能开关配置
 */
data class UiConfig(
    /** 是否显示进度条 */
    val showProgress: Boolean = true,
    /** 是否显示缓冲进度 */
    val showBufferProgress: Boolean = true,
    /** 是否显示全屏按钮 */
    val showFullScreen: Boolean = true,
    /** 是否显示播放/暂停按钮 */
    val showPlayPause: Boolean = true,
    /** 是否显示清晰度按钮 */
    val showQuality: Boolean = true,
    /** 是否显示弹幕开关按钮 */
    val showDanmakuToggle: Boolean = true,
    /** 是否显示弹幕设置按钮 */
    val showDanmakuSetting: Boolean = true,
    /** 是否显示倍速切换按钮 */
    val showSpeedToggle: Boolean = true,
    /** 是否在播放完成后显示重新播放按钮 */
    val showReplayOnCompletion: Boolean = true,
    /** 是否启用长按倍速播放 */
    val enableLongPressSpeed: Boolean = true,
    /** 是否启用手势调节音量 */
    val enableGestureVolume: Boolean = true,
    /** 是否开启弹幕（初始状态） */
    val danmakuOpen: Boolean = true,
    /** 弹幕样式配置 */
    val danmaku: DanmakuConfig = DanmakuConfig(),

    // ==================== 封面 ====================
    /**
     * 封面图 URL，默认 null。
     */
    val coverUrl: String? = null,

    /**
     * 封面图 ScaleType，默认居中（CENTER）。
     */
    val coverScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,

    // ==================== 滚动/场景感知 ====================
    /**
     * 是否启用"视频滑入视口才播放"逻辑。
     * 默认关闭。
     */
    val enableScenePause: Boolean = false,

    // ==================== 控制条/锁屏 ====================
    /**
     * 是否在播放开始后自动隐藏手势控制层（进度条/播放按钮）。
     * 默认关闭。
     */
    val autoHideControlsOnStart: Boolean = false,

    /**
     * 是否显示锁屏按钮。
     * 默认开启。
     */
    val showLockToggle: Boolean = true,

    // ==================== 按钮显隐 ====================
    /**
     * 是否显示投屏按钮。
     * 默认关闭。
     */
    val showCastButton: Boolean = false,

    /**
     * 是否显示分享按钮。
     * 默认关闭。
     */
    val showShareButton: Boolean = false,

    /**
     * 是否显示截图按钮。
     * 默认关闭。
     */
    val showScreenshotButton: Boolean = false,

    // ==================== 自定义控制层布局 ====================
    /**
     * 自定义控制层布局资源 id（非全屏模式）。
     *
     * 通过 [customViewBinder] 在回调中获取各自定义 View 并完成绑定。
     *
     * 默认 null。
     */
    val layoutId: Int? = null,

    /**
     * 自定义控制层 View 绑定回调（配合 [layoutId] 使用）。
     *
     * 默认 null。
     */
    val customViewBinder: ((View) -> Unit)? = null,

    /**
     * 全屏模式的独立自定义控制层布局资源 id。
     *
     * 默认 null。
     */
    val fullScreenLayoutId: Int? = null,

    /**
     * 全屏模式的自定义 View 绑定回调（配合 [fullScreenLayoutId] 使用）。
     *
     * 默认 null。
     */
    val fullScreenCustomViewBinder: ((View) -> Unit)? = null,
)
