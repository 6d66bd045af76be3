/*
 * Decides whether playback should run by combining two inputs: the activity being at least RESUMED
 * and the view being visible. It reports changes through Callbacks. attach registers an activity
 * lifecycle observer and evaluates once. The view's forwarded callbacks update the inputs and
 * re-evaluate, and dispatch acts only when the combined result changes. Before attach and after
 * detach, every evaluation is ignored.
 */
package com.dralenex.player

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 播放可见性协调器。
 *
 * 核心目标：
 * 1) 当播放器不可见或 Activity 暂停时，自动暂停。
 * 2) 当播放器重新可见且 Activity 处于前台时，自动继续播放。
 *
 * 设计：
 * - 不依赖播放器。
 * - 通过回调告诉外层：何时需要 pause/resume。
 */
class PlaybackVisibilityCoordinator(
    private val view: View,
    private val activity: AppCompatActivity,
    private val callbacks: Callbacks,
) {

    interface Callbacks {
        fun shouldAutoPauseNow(): Boolean
        fun pauseBySystem()
        fun resumeBySystem()
    }

    private var attached: Boolean = false
    /**
     * Null means no result has been reported yet, so the first dispatch after attach always calls
     * a callback.
     */
    private var lastEffectivePlayable: Boolean? = null

    /**
     * 由 View.onVisibilityAggregated 获得的“聚合可见性”。
     * Android N+ 才有 View.onVisibilityAggregated；为空时回退为 View 自身/父链 shown 判断。
     */
    private var viewVisibleAggregated: Boolean? = null

    private var activityResumed: Boolean = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    private var hasWindowFocus: Boolean = true

    private val activityObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            activityResumed = true
            dispatch()
        }

        override fun onPause(owner: LifecycleOwner) {
            activityResumed = false
            dispatch()
        }
    }

    fun attach() {
        if (attached) return
        attached = true

        // Read again at attach because the activity state may have changed since construction.
        activityResumed = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        activity.lifecycle.addObserver(activityObserver)
        dispatch()
    }

    fun detach() {
        if (!attached) return
        attached = false

        activity.lifecycle.removeObserver(activityObserver)
        // Both values are cleared so the next attach reports afresh and does not reuse a stale
        // aggregated visibility.
        lastEffectivePlayable = null
        viewVisibleAggregated = null
    }

    /** View 重新 attach 到窗口时调用（重新计算可见性）。 */
    fun onViewAttachedToWindow() {
        dispatch()
    }

    /**
     * 由播放器 View 的 onWindowVisibilityChanged 回调驱动。
     */
    fun onViewWindowVisibilityChanged() {
        dispatch()
    }

    /** 由播放器 View 的 onVisibilityChanged 回调驱动（父容器切换/显隐）。 */
    fun onViewVisibilityChanged() {
        dispatch()
    }

    /** 由播放器 View 的 onWindowFocusChanged 回调驱动。 */
    fun onViewWindowFocusChanged(hasFocus: Boolean) {
        this.hasWindowFocus = hasFocus
        dispatch()
    }

    /** 由播放器 View 的 onVisibilityAggregated 回调驱动（Android N+）。 */
    fun onViewVisibilityAggregatedChanged(isVisible: Boolean) {
        // Below Android N the value is not stored, so computeViewVisible uses its isShown
        // fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.viewVisibleAggregated = isVisible
        }
        dispatch()
    }

    private fun computeViewVisible(): Boolean {
        // 有聚合可见性时优先使用。
        viewVisibleAggregated?.let { return it }

        // Fallback when no aggregated value is known: the view and all its parents are shown and
        // its window is VISIBLE.
        return view.isShown && view.windowVisibility == View.VISIBLE
    }

    private fun computeEffectivePlayable(): Boolean {
        // 说明：
        // - computeViewVisible：控件是否本身可见（聚合可见性，或父链 isShown + windowVisibility）。
        // - activityResumed：是否处于前台（或可交互状态）。
        return activityResumed && computeViewVisible()
    }

    private fun dispatch() {
        if (!attached) return

        val playable = computeEffectivePlayable()
        val last = lastEffectivePlayable
        // Example: last true and playable true returns early; last false or null with playable
        // true goes on to resume.
        if (last != null && last == playable) return
        lastEffectivePlayable = playable

        // A pause is gated by shouldAutoPauseNow, but a resume is sent on every change to
        // playable, including the first dispatch after attach.
        if (!playable) {
            // 只有在播放器自身也处于播放态时才需要执行 pause。
            if (callbacks.shouldAutoPauseNow()) {
                callbacks.pauseBySystem()
            }
        } else {
            callbacks.resumeBySystem()
        }
    }
}
