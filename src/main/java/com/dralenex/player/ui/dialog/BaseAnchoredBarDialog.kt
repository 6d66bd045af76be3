/*
 * Shows a title-less, undimmed dialog as a 60dp-high strip with a gradient background. The strip
 * sits over the bottom edge of an anchor view, or across the bottom of the screen when there is no
 * usable anchor. Style and position are set in onCreate, and the position is computed again in
 * onStart. Each pass reads the anchor's current size and screen location.
 */
package com.dralenex.player.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

open class BaseAnchoredBarDialog(
    context: Context,
    private val anchorView: View? = null,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this runs ahead of any
        // setContentView a subclass makes.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initWindowStyle()
    }

    override fun onStart() {
        super.onStart()
        // Repeats the placement at each show, so the bar follows the anchor if it moved or had no
        // size yet during onCreate.
        adjustWindowPosition()
    }

    private fun initWindowStyle() {
        val window = window ?: return

        // 顶部透明，底部带一点点黑，避免影响背景视频
        val start = Color.parseColor("#4D000000") //透明黑
        val end = 0x00000000.toInt()       // 顶部全透明

        // With BOTTOM_TOP and five start stops before one end stop, the colour holds over the
        // lower four fifths and fades to transparent only across the top fifth.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(start, start, start, start, start, end)
        )
        window.setBackgroundDrawable(gradient)

        // 不用昏暗，可布局到整个屏幕
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0f)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // Without layout limits the window is not clamped to the screen, so screen coordinates
        // from getLocationOnScreen are used as given.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // During onCreate the anchor may not be measured yet, so this first pass can fall back to
        // the screen bottom.
        adjustWindowPosition()
    }

    private fun adjustWindowPosition() {
        val window = window ?: return
        val resources = context.resources
        val screenHeight = resources.displayMetrics.heightPixels
        val density = resources.displayMetrics.density

        // 固定 60dp 的高度
        val barHeight = (60f * density).toInt()

        val width: Int
        val x: Int
        val y: Int

        // A zero width or height means the anchor is not laid out, so its location cannot be
        // trusted.
        if (anchorView != null && anchorView.width > 0 && anchorView.height > 0) {
            // 找到按钮在屏幕里的位置
            val loc = IntArray(2)
            anchorView.getLocationOnScreen(loc)

            x = loc[0]
            // Aligns bottom edges: an anchor at y=1000 with height 200 and a 180 px bar gives
            // y=1020. An anchor shorter than the bar makes the bar extend above its top.
            y = loc[1] + anchorView.height - barHeight

            // 宽度直接等于按钮宽度
            width = anchorView.width
        } else {
            // 没传按钮，就顶到底
            x = 0
            y = screenHeight - barHeight
            width = WindowManager.LayoutParams.MATCH_PARENT
        }

        val lp = window.attributes
        // TOP|START makes x and y absolute offsets from the top-left corner, matching screen
        // coordinates.
        lp.gravity = Gravity.TOP or Gravity.START

        lp.width = width
        lp.height = barHeight
        lp.x = x
        lp.y = y

        window.attributes = lp
    }
}
