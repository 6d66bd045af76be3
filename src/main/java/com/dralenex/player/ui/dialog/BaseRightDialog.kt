/*
 * Provides an undimmed dialog base with two modes: a right-side panel with a gradient that fades
 * in from the left, or a bottom sheet with a solid colour that takes a fraction of the screen
 * height. Placement runs in onCreate and again in onStart. In RIGHT mode, onStart then measures
 * the first content child and may widen the window while keeping its right edge fixed. Content
 * must therefore be set before onStart for the widening to see it.
 */
package com.dralenex.player.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

open class BaseRightDialog(
    context: Context,
    private val anchorView: View? = null,
    private val windowMode: WindowMode = WindowMode.RIGHT,
    private val bottomHeightRatio: Float = 0.4f,
    private val bottomBackgroundColor: Int = Color.parseColor("#B3000000"),
) : Dialog(context) {

    enum class WindowMode {
        RIGHT,   // 右侧抽屉
        BOTTOM   // 底部弹出
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initWindowStyle()
    }

    override fun onStart() {
        super.onStart()
        adjustWindowPosition()
        // Only the right panel has a width to grow, because the bottom sheet is already full
        // width.
        if (windowMode == WindowMode.RIGHT) {
            adjustRightContentLayoutAndWidth()
        }
    }

    /**
     * An override that skips super loses the background and flags, though onStart still positions
     * the window.
     */
    protected open fun initWindowStyle() {
        val window = window ?: return
        if (windowMode == WindowMode.RIGHT) {
            val start = Color.parseColor("#4D000000")
            val end = 0x00000000
            // LEFT_RIGHT with a transparent first stop fades in across the left fifth, then stays
            // solid.
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(end, start, start, start, start, start)
            )
            window.setBackgroundDrawable(gradient)
        } else {
            window.setBackgroundDrawable(ColorDrawable(bottomBackgroundColor))
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0f)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        adjustWindowPosition()
    }

    private fun adjustWindowPosition() {
        val window = window ?: return

        val displayMetrics = context.resources.displayMetrics
        val gravity: Int
        val x: Int
        val y: Int
        val width: Int
        val height: Int

        if (windowMode == WindowMode.BOTTOM) {
            gravity = Gravity.BOTTOM
            x = 0
            y = 0
            width = WindowManager.LayoutParams.MATCH_PARENT
            // For example, a 2000 px tall screen at ratio 0.4 gives 800 px. BOTTOM gravity with
            // y=0 pins the sheet to the bottom edge.
            height = (displayMetrics.heightPixels * bottomHeightRatio).toInt()
        } else {
            gravity = Gravity.TOP or Gravity.START
            if (anchorView != null && anchorView.width > 0 && anchorView.height > 0) {
                val loc = IntArray(2)
                anchorView.getLocationOnScreen(loc)
                // Takes 20% of the screen width, at least 1 px and no wider than the anchor: a
                // 1080 px screen gives 216, and a 150 px wide anchor caps it at 150.
                width = (displayMetrics.widthPixels * 0.2f).toInt().coerceAtLeast(1)
                    .coerceAtMost(anchorView.width)
                height = anchorView.height
                // Right-aligns the panel with the anchor: an anchor at x=500 and 400 wide with a
                // 216 px panel gives x=684.
                x = loc[0] + (anchorView.width - width)
                y = loc[1]
            } else {
                // With no anchor the panel is a full-height strip on the right edge. Because
                // gravity is TOP|START, x is measured from the left.
                width = (displayMetrics.widthPixels * 0.2f).toInt()
                height = WindowManager.LayoutParams.MATCH_PARENT
                x = displayMetrics.widthPixels - width
                y = 0
            }
        }

        val lp = window.attributes
        lp.gravity = gravity
        lp.width = width
        lp.height = height
        lp.x = x
        lp.y = y
        window.attributes = lp
    }

    private fun adjustRightContentLayoutAndWidth() {
        val window = window ?: return
        val decorView = window.decorView
        val content = decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
        // With no content set yet, the width from adjustWindowPosition is kept.
        if (content.childCount <= 0) return

        val contentView = content.getChildAt(0)

        val layoutParams = contentView.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            // Centres the content when the panel ends up wider than it.
            layoutParams.gravity = Gravity.CENTER
            contentView.layoutParams = layoutParams
        }

        // Unspecified specs give the content's natural size, independent of the current window
        // width.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val displayMetrics = context.resources.displayMetrics
        val measuredWidth = contentView.measuredWidth
        val minWidth = (displayMetrics.widthPixels * 0.2f).toInt().coerceAtLeast(1)
        // 锚点过窄或尚未布局时，上限不能小于下限
        val maxWidth = (anchorView?.width ?: displayMetrics.widthPixels).coerceAtLeast(minWidth)

        // For example, min 216, measured 350 and anchor 300 give 300; measured 100 gives 216.
        val targetWidth = measuredWidth.coerceIn(minWidth, maxWidth)
        val attrs = window.attributes

        // The width only grows here and never drops below the width adjustWindowPosition set.
        if (targetWidth > attrs.width) {
            val loc = IntArray(2)
            val x: Int

            if (anchorView != null && anchorView.width > 0 && anchorView.height > 0) {
                anchorView.getLocationOnScreen(loc)
                // Moves x left by the added width so the right edge stays on the anchor's right
                // edge.
                x = loc[0] + (anchorView.width - targetWidth)
            } else {
                x = displayMetrics.widthPixels - targetWidth
            }

            attrs.width = targetWidth
            attrs.x = x
            window.attributes = attrs
        }
    }
}
