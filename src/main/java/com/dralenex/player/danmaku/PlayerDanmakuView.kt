/*
 * Shows comment text as single-line TextViews that slide from the right edge to the left edge,
 * each in its own row inside a band at the top of the view. Every public add call goes through
 * enqueue, which drops the text while the layer is hidden or the text is blank, and posts the rest
 * to the main thread. Until the view has a size, items wait in pending, and onSizeChanged replays
 * them. addLine picks a row from lineEndTimes and sets the animation length from the current speed
 * and view width. hide() clears both queued and moving text and blocks new text until show().
 */
package com.dralenex.player.danmaku

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import kotlin.math.max

/**
 * 播放器弹幕层：文字从右向左滚动，按行错开
 *
 * 区域比例、速度、字号、自己弹幕的颜色由 UI 配置下发；hide() 时清空并不再接收，show() 后恢复。
 */
class PlayerDanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** UiConfigApplier passes the configured sp multiplied by 3/7, e.g. 14 sp arrives as 6.0. */
        private const val SP_PER_UNIT = 7f / 3f
        private const val MAX_PENDING = 50
    }

    /**
     * Share of the view's height, measured from the top, that rows may use; setDanmakuRegion keeps
     * it between 0.1 and 1.
     */
    private var regionPercent: Float = 1f
    private var speed: Float = 1f
    private var textSizeSp: Float = 15f
    private var myColor: Int = Color.WHITE
    private var showing: Boolean = true
    /**
     * Holds, for each row, the wall-clock time after which new text can enter without overlapping.
     * The list grows to the largest row count seen and is never shortened, so only the first
     * entries, up to the current row count, are read.
     */
    private val lineEndTimes = mutableListOf<Long>()
    /** 尚未布局（宽高为 0）时先暂存，布局后依次发出 */
    private val pending = ArrayList<Item>()

    private data class Item(val text: String, val color: Int, val mine: Boolean)

    fun show() {
        showing = true
        visibility = View.VISIBLE
    }

    fun hide() {
        showing = false
        visibility = View.GONE
        pending.clear()
        // Running animations are cancelled before their views are removed, and pending is emptied
        // so nothing is replayed after show().
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
        removeAllViews()
    }

    fun setDanmakuRegion(percent: Float) {
        regionPercent = percent.coerceIn(0.1f, 1f)
    }

    fun setDanmakuSpeed(speed: Float) {
        this.speed = speed
    }

    fun setDanmakuTextSize(size: Float) {
        textSizeSp = size * SP_PER_UNIT
    }

    fun setMyDanmakuColor(color: Int) {
        myColor = color
    }

    fun addNormalDanmaku(text: String, color: Int) {
        enqueue(text, color, mine = false)
    }

    /** 自己发送的弹幕：使用配置的颜色并带边框 */
    fun addMyDanmaku(text: String) {
        enqueue(text, myColor, mine = true)
    }

    fun addDanmaku(item: BaseDanmaku) {
        val text = item.text?.toString() ?: return
        enqueue(text, item.textColor, mine = false)
    }

    private fun enqueue(text: String, color: Int, mine: Boolean) {
        if (!showing || text.isBlank()) return
        // Callers may be off the main thread (a preset loop, a socket), so views are added on it.
        post {
            if (width <= 0 || height <= 0) {
                // Once 50 items are waiting, further items are dropped.
                if (pending.size < MAX_PENDING) pending.add(Item(text, color, mine))
            } else {
                addLine(text, color, mine)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0 || pending.isEmpty()) return
        // The queue is copied and cleared first. post then runs the replay after the current
        // layout pass, when the size is known.
        val queued = ArrayList(pending)
        pending.clear()
        post { queued.forEach { addLine(it.text, it.color, it.mine) } }
    }

    private fun addLine(text: String, color: Int, mine: Boolean) {
        // Drops runnables that were posted before hide() ran.
        if (!showing) return
        val textView = TextView(context).apply {
            this.text = text
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
            isSingleLine = true
            if (mine) {
                // Your own text gets 2 dp of vertical and 4 dp of horizontal padding around a
                // faint frame.
                val pad = (2 * resources.displayMetrics.density).toInt()
                setPadding(pad * 2, pad, pad * 2, pad)
                setBackgroundResource(android.R.drawable.editbox_background_normal)
                background?.alpha = 80
            }
        }
        // The row pitch is the text size in pixels plus 6 dp. For example, 14 sp at a density and
        // font scale of 3 is 42 + 18 = 60 px, so a 600 px view at region 0.5 has 300 / 60 = 5
        // rows.
        val lineHeight = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, resources.displayMetrics) +
            6 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val lines = max(1, (height * regionPercent).toInt() / lineHeight)
        while (lineEndTimes.size < lines) lineEndTimes.add(0L)

        val now = System.currentTimeMillis()
        // The first free line is used; when all are busy, the one that frees up soonest.
        val line = (0 until lines).firstOrNull { lineEndTimes[it] <= now }
            ?: (0 until lines).minByOrNull { lineEndTimes[it] } ?: 0
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = lineHeight * line
        addView(textView, params)

        // Zero specs are UNSPECIFIED, so the view measures to the text's full single-line width.
        textView.measure(0, 0)
        val textWidth = textView.measuredWidth
        // Crossing the view plus the text's own width takes 8 s per view width at speed 1.
        val duration = max(2000L, (8000f * (textWidth + width) / max(1, width) / speed.coerceAtLeast(0.3f)).toLong())
        // The row becomes free once the text's tail has entered the screen, plus 300 ms. For
        // example, width 1000, text 250 and speed 1 give 8000 * 1250 / 1000 = 10000 ms, and the
        // row stays busy for 10000 * 250 / 1250 + 300 = 2300 ms. Speeds below 0.3 count as 0.3,
        // and no run is shorter than 2 s.
        lineEndTimes[line] = now + duration * textWidth / max(1, textWidth + width) + 300
        // The text starts just past the right edge and ends just past the left edge, then removes
        // itself.
        textView.translationX = width.toFloat()
        textView.animate()
            .translationX(-textWidth.toFloat())
            .setDuration(duration)
            .withEndAction { removeView(textView) }
            .start()
    }
}
