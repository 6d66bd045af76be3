/*
 * Collects references to the player's views from one inflated layout so controller code can reach
 * them as nullable fields. The constructor picks a controls subtree: the
 * player_ui_default_controls view if the root contains it, otherwise the root itself. bindViews
 * then looks up overlay views (loading, replay, gesture tips, display view) under the root and
 * control-bar views under that subtree. Several views sit in private backing fields whose public
 * setters call TrackInstrument.trackViewOnClick before storing, but bindViews writes those backing
 * fields directly, so binding makes no such call. Any id the layout lacks leaves its field null.
 */
package com.dralenex.player.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.aliyun.player.videoview.AliDisplayView
import com.dralenex.player.R
import com.dralenex.player.danmaku.PlayerDanmakuView
import com.dralenex.player.tencent.PointSeekBar
import com.dralenex.player.ui.progress.PointSeekBarProgressComponent
import com.dralenex.player.ui.progress.ProgressComponent
import com.dralenex.player.ui.progress.SeekBarProgressComponent
import com.tencent.liteav.demo.superplayer.ui.view.ProjectionControlView

class AliPlayerUiViewHolder(root: View) {
    var mCastView: ProjectionControlView? = null // 投屏控制View

    // 重播提示view
    private var replayView: View? = null
    /**
     * The setter passes the new view, possibly null, to TrackInstrument.trackViewOnClick with this
     * holder's class, then stores it. The getter only returns the backing field. The other tracked
     * properties below follow the same pattern.
     */
    var mReplayView: View?
        get() = replayView
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            replayView = value
        }

    var mPlayerPlayPause: ImageView? = null
    var mPlayerFullscreen: ImageView? = null
    var mPlayerQuality: TextView? = null
    var mPlayerDanmaku: CheckBox? = null
    var mPlayerSpeed: TextView? = null
    /**
     * Wraps whichever seek bar type the layout provides behind one interface. It is null when
     * player_seekbar is absent or is neither a SeekBar nor a PointSeekBar.
     */
    var mPlayerProgress: ProgressComponent? = null
    var mPlayerDuration: TextView? = null
    var mPlayerCurrent: TextView? = null
    var mCoverView: ImageView? = null            // background

    private var playerCast: View? = null
    var mPlayerCast: View?
        get() = playerCast
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            playerCast = value
        }

    private var playerShare: View? = null
    var mPlayerShare: View?
        get() = playerShare
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            playerShare = value
        }

    private var playerDanmakuSetting: View? = null
    var mPlayerDanmakuSetting: View?
        get() = playerDanmakuSetting
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            playerDanmakuSetting = value
        }

    var mIvLock: ImageView? = null
    var mPlayerScreenshot: ImageView? = null

    var mDanmakuView: PlayerDanmakuView? = null

    // 点播加载动画
    private var loadingView: View? = null
    var mLoadingView: View?
        get() = loadingView
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            loadingView = value
        }

    var mTvNetSpeed: TextView? = null            // 网速

    // 播放按钮
    private var centerPlayIcon: View? = null
    var mCenterPlayIcon: View?
        get() = centerPlayIcon
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            centerPlayIcon = value
        }

    // 手势控制
    var mTvSpeedTip: ImageView? = null

    private var layoutVolumeTip: View? = null
    var mLayoutVolumeTip: View?
        get() = layoutVolumeTip
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            layoutVolumeTip = value
        }

    var mIvVolumeIcon: ImageView? = null
    var mPbVolume: ProgressBar? = null

    private var layoutBrightnessTip: View? = null
    var mLayoutBrightnessTip: View?
        get() = layoutBrightnessTip
        set(value) {
            TrackInstrument.trackViewOnClick(this.javaClass, value)
            layoutBrightnessTip = value
        }

    var mIvBrightnessIcon: ImageView? = null
    var mPbBrightness: ProgressBar? = null
    var mplyaer: AliDisplayView? = null

    init {
        // This receives the whole root before any lookup; the individual views are not passed
        // here.
        TrackInstrument.trackViewOnClick(this.javaClass, root)
        // 支持两种布局：外层包裹（`player_ui_default_controls`）或独立 include
        val controlsRoot = root.findViewById<View>(R.id.player_ui_default_controls) ?: root
        bindViews(root, controlsRoot)
    }

    /**
     * Each call overwrites every field, setting to null any whose id the given layout lacks.
     * Overlays are searched under root and controls under controlsRoot, which may be the same
     * view.
     */
    fun bindViews(root: View, controlsRoot: View) {
        mCastView = root.findViewById(R.id.pcv)
        // This assigns the backing field directly, so the tracking setter is not run here.
        replayView = root.findViewById(R.id.player_replay_container)
        mTvNetSpeed = root.findViewById(R.id.tv_net_speed)
        loadingView = root.findViewById(R.id.player_loading_view)

        centerPlayIcon = controlsRoot.findViewById(R.id.center_play_icon)
        mPlayerPlayPause = controlsRoot.findViewById(R.id.player_play_pause)
        mPlayerFullscreen = controlsRoot.findViewById(R.id.player_fullscreen)
        mPlayerQuality = controlsRoot.findViewById(R.id.player_quality)
        mPlayerDanmaku = controlsRoot.findViewById(R.id.player_danmaku)
        mPlayerSpeed = controlsRoot.findViewById(R.id.player_speed)
        // The view is fetched as a plain View so that its concrete type can pick the wrapper
        // below.
        val progress = controlsRoot.findViewById<View>(R.id.player_seekbar)
        mPlayerProgress = when (progress) {
            is SeekBar -> SeekBarProgressComponent(progress)
            is PointSeekBar -> PointSeekBarProgressComponent(progress)
            else -> null
        }
        mPlayerDuration = controlsRoot.findViewById(R.id.player_duration)
        mPlayerCurrent = controlsRoot.findViewById(R.id.player_current)
        mCoverView = controlsRoot.findViewById(R.id.cover_view)

        // The danmaku view is searched from root, so it is found even when a controls wrapper
        // exists.
        mDanmakuView = root.findViewById(R.id.danmaku_view)
        playerCast = controlsRoot.findViewById(R.id.player_cast)
        playerShare = controlsRoot.findViewById(R.id.player_share)
        playerDanmakuSetting = controlsRoot.findViewById(R.id.player_danmaku_setting)

        // 手势控制
        mTvSpeedTip = root.findViewById(R.id.tv_speed_tip)
        layoutVolumeTip = root.findViewById(R.id.layout_volume_tip)
        mIvVolumeIcon = root.findViewById(R.id.iv_volume_icon)
        mPbVolume = root.findViewById(R.id.pb_volume)
        layoutBrightnessTip = root.findViewById(R.id.layout_brightness_tip)
        mIvBrightnessIcon = root.findViewById(R.id.iv_brightness_icon)
        mPbBrightness = root.findViewById(R.id.pb_brightness)
        mIvLock = controlsRoot.findViewById(R.id.iv_lock)
        mPlayerScreenshot = controlsRoot.findViewById(R.id.player_screenshot)
        // mplyaer holds the AliDisplayView with id player_view, looked up from root.
        mplyaer = root.findViewById(R.id.player_view)
    }
}
