/*
 * Gives RecyclerView grid items horizontal gaps and a top margin so that columns share the spacing
 * evenly. Spacing and top are stored raw and converted through ScreenUtils.getTrueDp on each
 * getItemOffsets call. firstTopEnAble decides whether the first row also gets the top margin.
 */
package com.welmenia.scfocus.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.scfocus.utils.ScreenUtils

class GridSpacingItemDecoration constructor(
    private val spanCount: Int,
    spacingPx: Int, //每個item的間隔 單位dp
    top: Int = 0, val context: Context, val firstTopEnAble: Boolean = true) :
    RecyclerView.ItemDecoration() {
    private val mSpacing: Int = spacingPx
    private val mTop: Int=top

    /**
     * This is the same as the primary constructor with firstTopEnAble set to true.
     */
    constructor(spanCount: Int, spacingDp: Int, topDp: Int, context: Context) :
            this(spanCount, spacingDp, topDp, context, true)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spacing = ScreenUtils.getTrueDp(context, mSpacing)
        val top = ScreenUtils.getTrueDp(context, mTop)
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        var column: Int = position % spanCount // 列

        // With spanCount 3 and spacing 30, left/right are 0/20, 10/10 and 20/0 per column, so
        // every gap between items adds up to 30 (integer division truncates).
        outRect.left = column * spacing / spanCount
        outRect.right = spacing * (spanCount - 1 - column) / spanCount
        // Only the top offset is set; this decoration never sets a bottom offset.
        if(position<spanCount) {
            if (firstTopEnAble) {
                outRect.top = top
            } else {
                outRect.top = 0
            }
        }else {
            outRect.top = top
        }



    }
}
