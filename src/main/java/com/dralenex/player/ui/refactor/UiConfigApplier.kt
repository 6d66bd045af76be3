/*
 * Pushes a UiConfig onto the player's views. apply sets each control's visibility from config
 * flags and syncs the danmaku toggle through the shared RuntimeUiState. It also sets the cover and
 * configures the danmaku view. Cover loading and region sizing go through the constructor's
 * callbacks. lockPlayer hides the controls, cover and gesture tips, leaving only the lock icon.
 */
package com.dralenex.player.ui.refactor

import android.view.View

import com.dralenex.player.config.DanmakuPosition
import com.dralenex.player.config.UiConfig
import com.dralenex.player.danmaku.PlayerDanmakuView
import com.dralenex.player.ui.AliPlayerUiViewHolder

class UiConfigApplier(
    private val viewHolder: AliPlayerUiViewHolder,
    private val state: RuntimeUiState,
    private val setCoverUrl: (String) -> Unit,
    private val applyDanmakuRegionPercent: (PlayerDanmakuView, Float) -> Unit
) {
    fun apply(config: UiConfig) {
        // Must run before the checkbox is set below, so that the checkbox shows the synced value.
        state.syncDanmakuDefault(config.danmakuOpen)

        viewHolder.mPlayerPlayPause?.visibility = if (config.showPlayPause) View.VISIBLE else View.GONE
        // One showProgress flag drives the progress bar and both time labels together.
        viewHolder.mPlayerProgress?.view?.visibility = if (config.showProgress) View.VISIBLE else View.GONE
        viewHolder.mPlayerCurrent?.visibility = if (config.showProgress) View.VISIBLE else View.GONE
        viewHolder.mPlayerDuration?.visibility = if (config.showProgress) View.VISIBLE else View.GONE
        viewHolder.mPlayerFullscreen?.visibility = if (config.showFullScreen) View.VISIBLE else View.GONE
        viewHolder.mPlayerQuality?.visibility = if (config.showQuality) View.VISIBLE else View.GONE
        viewHolder.mPlayerDanmaku?.visibility = if (config.showDanmakuToggle) View.VISIBLE else View.GONE
        viewHolder.mPlayerDanmakuSetting?.visibility =
            if (config.showDanmakuSetting) View.VISIBLE else View.GONE
        viewHolder.mPlayerSpeed?.visibility = if (config.showSpeedToggle) View.VISIBLE else View.GONE
        viewHolder.mIvLock?.visibility = if (config.showLockToggle) View.VISIBLE else View.GONE
        viewHolder.mPlayerCast?.visibility = if (config.showCastButton) View.VISIBLE else View.GONE
        viewHolder.mPlayerShare?.visibility = if (config.showShareButton) View.VISIBLE else View.GONE
        viewHolder.mPlayerScreenshot?.visibility =
            if (config.showScreenshotButton) View.VISIBLE else View.GONE
        viewHolder.mPlayerDanmaku?.isChecked = state.danmakuEnabled
        viewHolder.mCoverView?.setScaleType(config.coverScaleType)

        // A null or blank URL skips the callback, so a cover set earlier stays in place.
        if (!config.coverUrl.isNullOrBlank()) {
            setCoverUrl(config.coverUrl)
        }

        val danmakuView = viewHolder.mDanmakuView
        if (danmakuView != null) {
            // Alpha is clamped into 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
            danmakuView.setAlpha(config.danmaku.alpha.coerceIn(0f, 1f))
            danmakuView.setDanmakuSpeed(config.danmaku.speed)
            // The sp value is scaled before being passed, so 14 gives 6.
            danmakuView.setDanmakuTextSize(config.danmaku.textSizeSp * 0.42857143f)
            danmakuView.setMyDanmakuColor(config.danmaku.myColor)
            // The when is exhaustive over DanmakuPosition, so a new constant needs a branch here.
            val region = when (config.danmaku.position) {
                DanmakuPosition.TOP_30 -> 0.3f
                DanmakuPosition.TOP_50 -> 0.5f
                DanmakuPosition.TOP_100 -> 1f
            }
            applyDanmakuRegionPercent.invoke(danmakuView, region)
        }
    }

    /**
     * Leaves RuntimeUiState unchanged. A later apply re-shows only the views it sets from config.
     * The centre icon, cover and tip views stay hidden.
     */
    fun lockPlayer() {
        viewHolder.mPlayerPlayPause?.visibility = View.GONE
        viewHolder.mPlayerProgress?.view?.visibility = View.GONE
        viewHolder.mPlayerCurrent?.visibility = View.GONE
        viewHolder.mPlayerDuration?.visibility = View.GONE
        viewHolder.mPlayerFullscreen?.visibility = View.GONE
        viewHolder.mPlayerQuality?.visibility = View.GONE
        viewHolder.mPlayerDanmaku?.visibility = View.GONE
        viewHolder.mPlayerSpeed?.visibility = View.GONE
        viewHolder.mCenterPlayIcon?.visibility = View.GONE

        viewHolder.mCoverView?.visibility = View.GONE
        viewHolder.mTvSpeedTip?.visibility = View.GONE
        viewHolder.mLayoutVolumeTip?.visibility = View.GONE
        viewHolder.mLayoutBrightnessTip?.visibility = View.GONE

        viewHolder.mPlayerCast?.visibility = View.GONE
        viewHolder.mPlayerShare?.visibility = View.GONE
        viewHolder.mPlayerScreenshot?.visibility = View.GONE

        viewHolder.mIvLock?.visibility = View.VISIBLE
        viewHolder.mPlayerDanmakuSetting?.visibility = View.GONE
    }
}
