/*
 * Interprets touches on the player surface. On each down event, handleOnTouch resets the
 * per-sequence flags and decides whether to claim the sequence. It then feeds every event to a
 * GestureDetector whose listener turns taps, double taps, long presses and scrolls into Callback
 * calls. Touches that land on visible controls, or on clickable descendants of the controls
 * container, are left to those views. While the lock flag is set, every gesture except the
 * play/pause and control actions is blocked. The flags are shared between handleOnTouch and the
 * listener and live for one down-to-up sequence. The volume and brightness tips shown by the
 * update methods are hidden again on up or cancel.
 */
package com.dralenex.player.ui

import android.graphics.drawable.AnimationDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dralenex.player.R
import com.dralenex.player.config.UiConfig
import com.dralenex.player.tencent.PointSeekBar

class AliPlayerUiGestureHelper(
    private val rootView: View,
    private val viewHolder: AliPlayerUiViewHolder,
    private val uiConfigProvider: () -> UiConfig,
    private val isLockedProvider: () -> Boolean,
    private val callbacks: List<AliPlayerUiController.Callback>,
    private val controlsVisibleProvider: () -> Boolean,
    private val onShowControls: () -> Unit,
    private val onToggleControls: () -> Unit
) {
    /**
     * Set by a listener handler once it acts. It is ORed into handleOnTouch's return value.
     */
    private var gestureConsumed: Boolean = false
    /**
     * True only after a long press has started speed mode, so that up or cancel knows to stop the
     * animation and send onSpeedLongPress(false).
     */
    private var longPressSpeedActive: Boolean = false
    /**
     * Computed once per sequence on ACTION_DOWN. Every listener handler bails out early while it
     * is true.
     */
    private var touchOnControls: Boolean = false
    /**
     * Claims the whole sequence from the down event on, so that later move and up events keep
     * arriving before the detector has recognized any gesture.
     */
    private var captureTouchSequence: Boolean = false

    private val gestureDetector = GestureDetector(rootView.context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down keeps the detector tracking the rest of the sequence.
        override fun onDown(e: MotionEvent): Boolean = true

        // Fires only after the double-tap timeout passes. When locked, the tap is swallowed with
        // no action. With auto-hide on and scene pause off, the tap toggles the controls. With
        // scene pause on, it toggles playback instead.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (touchOnControls) {
                return false
            }
            if (isLockedProvider()) {
                return true
            }
            val config = uiConfigProvider()
            if (config.autoHideControlsOnStart && !config.enableScenePause) {
                onToggleControls()
                gestureConsumed = true
                return true
            }
            if (config.enableScenePause) {
                callbacks.forEach { it.onPlayPauseClicked() }
                gestureConsumed = true
                return true
            }
            return false
        }

        // A double tap toggles playback and also reveals the controls if they are hidden. It
        // always consumes the tap unless it landed on a control.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (touchOnControls) {
                return false
            }
            if (isLockedProvider()) {
                return true
            }
            callbacks.forEach { it.onPlayPauseClicked() }
            if (!controlsVisibleProvider()) {
                onShowControls()
            }
            gestureConsumed = true
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (touchOnControls) {
                return
            }
            if (isLockedProvider()) {
                return
            }
            val config = uiConfigProvider()
            if (config.enableLongPressSpeed) {
                viewHolder.mTvSpeedTip?.visibility = View.VISIBLE
                // The animation start is posted so that it runs after the visibility change has
                // been applied.
                viewHolder.mTvSpeedTip?.post {
                    val drawable = viewHolder.mTvSpeedTip?.drawable
                    if (drawable is AnimationDrawable) {
                        drawable.start()
                    }
                }
                callbacks.forEach { it.onSpeedLongPress(true) }
                longPressSpeedActive = true
                gestureConsumed = true
            }
        }

        // GestureDetector reports distanceY as previous y minus current y, so an upward drag gives
        // a positive delta. Which side handles the drag depends on where the gesture started (e1),
        // not where the finger is now.
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (touchOnControls) {
                return false
            }
            if (isLockedProvider()) {
                return false
            }
            if (uiConfigProvider().enableGestureVolume) {
                val totalWidth = rootView.width.toFloat()
                val totalHeight = rootView.height.toFloat()
                if (totalHeight > 0 && totalWidth > 0) {
                    // Scaled so that a drag across the full height yields 2.0. For example, on a
                    // 1000px-tall root, a 50px upward drag gives distanceY 50 and a delta of 0.1.
                    val delta = distanceY / totalHeight * 2
                    if (e1.x < totalWidth / 2) {
                        callbacks.forEach { it.onBrightnessSlide(delta) }
                    } else {
                        callbacks.forEach { it.onVolumeSlide(delta) }
                    }
                }
                // The scroll is consumed even when the view has zero size and no callback ran.
                gestureConsumed = true
                return true
            }
            return false
        }
    })

    /**
     * Returns true to tell the caller this view keeps the touch sequence.
     */
    fun handleOnTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            gestureConsumed = false
            longPressSpeedActive = false
            touchOnControls = isTouchOnControls(event)
            val config = uiConfigProvider()
            captureTouchSequence = !touchOnControls && !isLockedProvider() && (config.enableGestureVolume ||
                config.enableLongPressSpeed ||
                config.enableScenePause ||
                config.autoHideControlsOnStart)
        }
        // On up or cancel, the tips are hidden and the capture is released. A gesture consumed
        // earlier still makes this event return true.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (longPressSpeedActive) {
                (viewHolder.mTvSpeedTip?.drawable as? AnimationDrawable)?.stop()
                viewHolder.mTvSpeedTip?.visibility = View.GONE
                callbacks.forEach { it.onSpeedLongPress(false) }
            }
            viewHolder.mLayoutVolumeTip?.visibility = View.GONE
            viewHolder.mLayoutBrightnessTip?.visibility = View.GONE
            captureTouchSequence = false
        }
        // The detector runs after the down-state update, so its handlers see this sequence's
        // touchOnControls value.
        gestureDetector.onTouchEvent(event)
        return captureTouchSequence || gestureConsumed
    }

    /**
     * Compares the raw screen coordinates of the event with each target's on-screen rectangle.
     */
    private fun isTouchOnControls(event: MotionEvent): Boolean {
        val targets = arrayOf<View?>(
            viewHolder.mCenterPlayIcon,
            viewHolder.mPlayerPlayPause,
            viewHolder.mPlayerFullscreen,
            viewHolder.mPlayerQuality,
            viewHolder.mPlayerDanmaku,
            viewHolder.mPlayerDanmakuSetting,
            viewHolder.mPlayerSpeed,
            viewHolder.mPlayerCast,
            viewHolder.mPlayerShare,
            viewHolder.mPlayerScreenshot,
            viewHolder.mIvLock,
            viewHolder.mPlayerProgress?.view
        )
        for (target in targets) {
            // Null or hidden targets are skipped.
            if (target != null && target.isShown && hitTest(target, event.rawX, event.rawY)) {
                return true
            }
        }
        // 控件容器内可点击的子View被点击时不应触发手势
        val container = rootView.findViewById<ViewGroup?>(R.id.player_ui_controls_container)
        if (container != null && hitClickableDescendant(container, event.rawX, event.rawY)) {
            return true
        }
        return false
    }

    /**
     * Children are visited from last to first, and each group's descendants are checked before the
     * group itself. A view counts as clickable if it has listeners, a clickable or long-clickable
     * flag, or is a PointSeekBar.
     */
    private fun hitClickableDescendant(root: ViewGroup, rawX: Float, rawY: Float): Boolean {
        for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (!child.isShown) continue
            if (child is ViewGroup && hitClickableDescendant(child, rawX, rawY)) return true
            val isClickable = child.hasOnClickListeners() || child.isClickable || child.isLongClickable || child is PointSeekBar
            if (isClickable && hitTest(child, rawX, rawY)) return true
        }
        return false
    }

    private fun hitTest(view: View, rawX: Float, rawY: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        val right = left + view.width
        val bottom = top + view.height
        // Edges are inclusive. For example, a view at (100, 200) that is 50 wide and 40 tall
        // matches x from 100 to 150 and y from 200 to 240.
        return rawX in left..right && rawY in top..bottom
    }

    /**
     * Shows the volume tip, which stays visible until the next up or cancel. The mute icon is used
     * only when current is 0.
     */
    fun updateVolumeProgress(current: Int, max: Int) {
        viewHolder.mLayoutVolumeTip?.visibility = View.VISIBLE
        viewHolder.mPbVolume?.max = max
        viewHolder.mPbVolume?.progress = current
        viewHolder.mIvVolumeIcon?.let {
            if (current == 0) {
                it.setImageResource(R.drawable.ic_volume_no)
            } else {
                it.setImageResource(R.drawable.ic_volume_small)
            }
        }
    }

    /**
     * Shows the brightness tip and sets its bar. It is hidden on up or cancel, just like the
     * volume tip.
     */
    fun updateBrightnessProgress(current: Int, max: Int) {
        viewHolder.mLayoutBrightnessTip?.visibility = View.VISIBLE
        viewHolder.mPbBrightness?.max = max
        viewHolder.mPbBrightness?.progress = current
    }
}
