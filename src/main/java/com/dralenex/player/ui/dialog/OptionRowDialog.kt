package com.dralenex.player.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Bar that shows the options in a single horizontal row.
 * Up to 4 items are visible at once; the bar is placed relative to the anchorView (if provided).
 */
class OptionRowDialog(
    context: Context,
    private val labels: List<String>,
    private val selectedIndex: Int,
    private val anchorView: View? = null,
    private val onSelected: (Int) -> Unit
) : BaseAnchoredBarDialog(context, anchorView) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Base container that holds the horizontal RecyclerView
        val container = FrameLayout(context)

        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    
        // Item width computed based on container width so up to 4 items fit
        var itemWidthPx = 0
    
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val tv = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                }
                return object : RecyclerView.ViewHolder(tv) {}
            }
    
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val tv = holder.itemView as TextView
                (tv.layoutParams as RecyclerView.LayoutParams).width = if (itemWidthPx > 0) itemWidthPx else RecyclerView.LayoutParams.WRAP_CONTENT
                // Reassigning the same params object makes the view request a new layout, so the
                // width changed on the line above is applied.
                tv.layoutParams = tv.layoutParams
    
                tv.text = labels[position]
                // An index outside the list highlights nothing.
                tv.setTextColor(if (position == selectedIndex) Color.parseColor("#00C1DE") else Color.WHITE)
                tv.setOnClickListener {
                    onSelected(position)
                    // The callback runs before the dialog is dismissed.
                    dismiss()
                }
            }
    
            override fun getItemCount(): Int = labels.size
        }
    
        recycler.adapter = adapter
        // After layout, compute the width (4 items -> 25% of the container) and, if there are more than 4,
        // scroll so the selected item is centered in the row.
        recycler.post {
            val count = adapter.itemCount
            if (count > 0) {
                val columns = if (count <= 4) count else 4
                val availableWidth = recycler.width - recycler.paddingLeft - recycler.paddingRight
                // Keeps the width from going negative when the padding exceeds the view width.
                itemWidthPx = (availableWidth / columns).coerceAtLeast(0)
                adapter.notifyDataSetChanged()
            }
    
            // With 4 or fewer items everything fits, so no scrolling is needed.
            if (count > 4) {
                // Attempt to center the selected item
                recycler.post {
                    // Clamped so an out-of-range selectedIndex still scrolls to a valid position.
                    val selected = selectedIndex.coerceIn(0, count - 1)
                    // Scroll so that the selected item appears at the start first
                    val lm = recycler.layoutManager as LinearLayoutManager
                    // The first scroll brings the item into the layout so findViewByPosition can
                    // return it after the next pass.
                    lm.scrollToPositionWithOffset(selected, 0)
                    // After initial scroll, attempt to center precisely if view exists
                    recycler.post {
                        val viewAtPos = lm.findViewByPosition(selected)
                        if (viewAtPos != null) {
                            // Centres the item. For example, width 1080 and item 270 give an
                            // offset of 405.
                            val offset = ((recycler.width - viewAtPos.width) / 2).coerceAtLeast(0)
                            lm.scrollToPositionWithOffset(selected, offset)
                        }
                    }
                }
            }
        }
    
        container.addView(recycler, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })
        setContentView(container, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
    }
}
