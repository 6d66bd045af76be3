/*
 * Draws scrolling text messages over a FrameLayout: each submitted string is posted to the UI
 * thread, placed as a TextView on a horizontal lane and animated from the right edge to fully past
 * the left edge, then removed. The lane count is recomputed from view height, text size and Config
 * on every add, and lineEndTimes lets new messages prefer a lane whose last message has finished.
 */
package com.dralenex.player.danmaku

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.math.max
import kotlin.random.Random

class DanmakuOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    data class Config(
        val textSizeSp: Float = 15f,
        val speed: Float = 1.0f,
        val density: Float = 0.7f,
        val maxLines: Int = 3,
        val regionPercent: Float = 0.8f, // fraction of the view height used for lines
        val alphaValue: Float = 1f
    )

    private var config: Config = Config()
    private var enabled: Boolean = true
    /**
     * Per-lane wall-clock time in ms when that lane's latest message finishes scrolling; it only
     * grows, so it can hold more slots than the current lane count.
     */
    private val lineEndTimes = mutableListOf<Long>()

    fun setConfig(config: Config) {
        this.config = config
        alpha = config.alphaValue
    }

    fun setEnabledState(enabled: Boolean) {
        this.enabled = enabled
        visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun submit(message: String) {
        if (!enabled || message.isBlank()) return
        post { addDanmaku(message) }
    }

    fun submitAll(messages: List<String>) {
        if (!enabled || messages.isEmpty()) return
        // Messages are staggered 300 ms apart (the third starts at 600 ms), and each still goes
        // through submit, so disabling midway drops the ones not yet posted.
        messages.forEachIndexed { index, msg ->
            postDelayed({ submit(msg) }, (index * 300L))
        }
    }

    private fun addDanmaku(message: String) {
        if (!enabled) return
        val width = width
        val height = height
        // Before the first layout the size is zero, so messages arriving then are dropped, not
        // queued.
        if (width <= 0 || height <= 0) return

        val textView = TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, config.textSizeSp))
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
        }
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        val lineHeight = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSizeSp, resources.displayMetrics) + dpToPx(6)).toInt()
        val regionHeight = (height * config.regionPercent.coerceAtLeast(0.2f).coerceAtMost(1f)).toInt()
        val maxLinesByRegion = if (lineHeight > 0) max(1, regionHeight / lineHeight) else 1
        val desiredLines = if (config.maxLines > 0) minOf(config.maxLines, maxLinesByRegion) else maxLinesByRegion
        // Example: height 1000 px and regionPercent 0.8 give 800; with lineHeight 50 that is 16
        // lanes, capped by maxLines 3 to 3, then density 0.7 gives 2.1, truncated to 2 lanes.
        val lines = max(1, (desiredLines * config.density.coerceAtLeast(0.1f).coerceAtMost(1f)).toInt())
        ensureLineSlots(lines)

        val now = System.currentTimeMillis()
        val lineIndex = pickAvailableLine(now, lines)
        val topOffset = lineHeight * lineIndex
        params.topMargin = topOffset
        addView(textView, params)

        // measure text width
        textView.measure(0, 0)
        val textWidth = textView.measuredWidth
        // Duration scales with the travel distance textWidth + width: for width 1000, text 200 and
        // speed 1 it is 8000*1200/1000 = 9600 ms, never below 2000 ms, with speed floored at 0.3.
        val duration = max(2000L, (8000f * (textWidth + width) / max(1, width) / config.speed.coerceAtLeast(0.3f)).toLong())

        val startX = width.toFloat()
        val endX = -textWidth.toFloat()

        textView.translationX = startX
        // Marks when this lane frees up, so pickAvailableLine skips it until then.
        lineEndTimes[lineIndex] = now + duration

        val animator: ViewPropertyAnimator = textView.animate()
            .translationX(endX)
            .setDuration(duration)
            .withEndAction { removeView(textView) }
        animator.start()
    }

    private fun ensureLineSlots(count: Int) {
        if (lineEndTimes.size >= count) return
        val toAdd = count - lineEndTimes.size
        repeat(toAdd) { lineEndTimes.add(0L) }
    }

    /**
     * When every lane below maxLines is still busy, a random one is reused, so messages can
     * overlap.
     */
    private fun pickAvailableLine(now: Long, maxLines: Int): Int {
        // pick the first line whose end time has passed
        for (i in 0 until maxLines) {
            if (lineEndTimes[i] <= now) return i
        }
        // else random
        return Random.nextInt(maxLines)
    }

    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    fun spToPx(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }
}
