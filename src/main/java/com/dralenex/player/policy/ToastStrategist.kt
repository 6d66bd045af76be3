/*
 * Decides when to fire a quality-downgrade suggestion during buffering, from player events the
 * caller feeds in. onLoadingBegin fires at once for a repeated stall; otherwise it posts a
 * main-looper check that fires if loading is still running 5 s later. Both paths need no source
 * change or seek in the last 5 s, an average speed of at most 200 and approval from any attached
 * QualityMenuManager. onLoadingEnd, onSourceChanged and cancel drop the pending check.
 */
package com.dralenex.player.policy

import android.os.Handler
import android.os.Looper

class ToastStrategist() {
    private val handler = Handler(Looper.getMainLooper())
    private var qualityMenuManager: com.dralenex.player.quality.QualityMenuManager? = null
    private var dismissSwitchToFluentTip: (() -> Unit)? = null
    /**
     * When the attached manager changes and no longer allows a downgrade suggestion, the stored
     * dismiss callback hides the tip.
     */
    private val qualityListener = object : com.dralenex.player.quality.QualityMenuManager.Listener {
        override fun onQualityStateChanged() {
            val qmm = qualityMenuManager ?: return
            if (!qmm.canSuggestDowngradeToSmooth()) dismissSwitchToFluentTip?.invoke()
        }
    }

    fun attachQualityMenuManager(qualityMenuManager: com.dralenex.player.quality.QualityMenuManager, dismissSwitchToFluentTip: () -> Unit) {
        // Unregisters from the previous manager first, so the listener stays on one manager at a
        // time.
        this.qualityMenuManager?.removeListener(qualityListener)
        this.qualityMenuManager = qualityMenuManager
        this.dismissSwitchToFluentTip=dismissSwitchToFluentTip
        qualityMenuManager.addListener(qualityListener)
    }


    var lastSeek: Long = 0
    var lastLagTimes: Long = 0
    var netSpeedAverage = FixedSizeQueue<Float>(5)

    private var currentLagStart: Long = 0
    private var triggeredThisLoading = false
    private var lastLagBegin: Long = 0
    private var lastLagEnd: Long = 0
    private var lastSourceChange: Long = 0
    var pending: Runnable? = null

    fun onLagging(lagTimes: Long) {
        lastLagTimes = lagTimes


    }

    /**
     * Clears the stall history, so the first stall after a switch cannot count as a repeat.
     */
    fun onSourceChanged(now: Long) {
        cancelPending()
        lastSourceChange = now
        currentLagStart = 0
        lastLagBegin = 0
        triggeredThisLoading = false
    }

    fun onLoadingBegin(now: Long, onTrigger: () -> Unit) {
        cancelPending()
        currentLagStart = now
        triggeredThisLoading = false

        // Example: previous loading began at 10000 and this one at 13000; 3000 ≤ 5000 counts as a
        // repeated stall.
        val lastLagRecent = lastLagBegin > 0 && now - lastLagBegin <= 5_000
        val sourceChangedRecent = lastSourceChange > 0 && now - lastSourceChange <= 5_000
        // 每次loading首先标记最近一次loading时间，此时用于判断是否反复loading
        lastLagBegin = now

        if (lastLagRecent && !sourceChangedRecent && canTrigger(now) && canShowSuggest()) {
            triggeredThisLoading = true
            onTrigger()
            return
        }

        // The check compares System.currentTimeMillis with currentLagStart, so callers must pass
        // `now` on that same clock.
        pending = Runnable {
            val nowAction = System.currentTimeMillis()
            if (!triggeredThisLoading && currentLagStart > 0 && nowAction - currentLagStart >= 5_000) {
                if (canTrigger(nowAction) && canShowSuggest()) {
                    triggeredThisLoading = true
                    onTrigger()
                }
            }
        }
        handler.postDelayed(pending!!, 5_000)
    }

    /**
     * Removing the pending check means a stall shorter than 5 s never triggers through the delayed
     * path.
     */
    fun onLoadingEnd(now: Long) {
        cancelPending()
        lastLagEnd = now
        currentLagStart = 0
        triggeredThisLoading = false
    }

    fun onSeek(now: Long) {
        lastSeek = now
    }

    fun addNetSpeedSample(kbPerSec: Float) {

        netSpeedAverage.offer(kbPerSec)
    }

    fun cancel() {
        qualityMenuManager?.removeListener(qualityListener)
        qualityMenuManager = null
        dismissSwitchToFluentTip = null
        cancelPending()
        currentLagStart = 0;
        triggeredThisLoading = false;
    }

    private fun averageSpeed(): Float? {
        if (netSpeedAverage.size == 0) return null
        var sum = 0f
        var cnt = 0
        for (v in netSpeedAverage) {
            if (v != null) {
                sum += v;
                cnt++
            }
        }
        if (cnt == 0) return null
        return sum / cnt
    }

    private fun canTrigger(now: Long): Boolean {

        if (now - lastSourceChange <= 5_000) return false;
        if (now - lastSeek <= 5_000) return false;
        val avg = averageSpeed();
        // Samples 150, 250 and 300 average 233.3, above 200, so no suggestion is made.
        if (avg != null && avg > 200f) return false;
        return true;
    }

    private fun canShowSuggest(): Boolean {
        // With no manager attached, the quality check is skipped and the suggestion is allowed.
        val qmm = qualityMenuManager ?: return true;
        return qmm.canSuggestDowngradeToSmooth();
    }

    /**
     * A new delayed check therefore replaces the old one instead of stacking.
     */
    private fun cancelPending() {
        pending?.let { handler.removeCallbacks(it) };
        pending = null
    }
}
