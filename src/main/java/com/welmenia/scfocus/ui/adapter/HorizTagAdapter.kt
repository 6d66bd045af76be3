/*
 * Shows a horizontal row of text tags with one tag highlighted, and reports taps on a different
 * tag through onItemClick. The selected index is the only selection state: each bind derives the
 * highlight, text color and check mark from it. setData and setSelectedPos redraw every row, and
 * neither resets nor range-checks that index.
 */
package com.welmenia.scfocus.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.scfocus.R
import com.welmenia.scfocus.databinding.ItemHorizTagBinding

class HorizTagAdapter : RecyclerView.Adapter<HorizTagAdapter.TagVH>() {
    private var tags: List<String> = emptyList()
    /**
     * Starts at 0, so the first tag is highlighted by default; an index past the end of tags
     * highlights no row.
     */
    private var selectedPos = 0
    var onItemClick: OnTagClickListener? = null

    interface OnTagClickListener {
        fun onClick(tag: String)
    }

    fun setData(tags: List<String>) {
        this.tags = tags
        notifyDataSetChanged()
    }

    fun getData() = tags

    fun setSelectedPos(pos: Int) {
        selectedPos = pos
        notifyDataSetChanged()
    }

    fun getSelected() = selectedPos

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagVH {
        val b = ItemHorizTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagVH(b)
    }

    override fun onBindViewHolder(holder: TagVH, position: Int) {
        val tag = tags[position]
        holder.binding.tagText.text = tag

        // Every row sets all three selected-state properties on each bind, so a recycled view
        // never keeps another row's highlight.
        val sel = position == selectedPos
        holder.binding.root.isSelected = sel
        holder.binding.tagText.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (sel) R.color.blue14A else R.color.black262
            )
        )
        holder.binding.tagChecked.visibility = if (sel) View.VISIBLE else View.INVISIBLE  // 选中对号

        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind time, because
            // rows may have moved since; NO_POSITION means the row is no longer attached to the
            // data.
            val p = holder.bindingAdapterPosition
            if (p == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPos
            // Tapping the tag that is already selected does nothing and fires no callback. For
            // example, with 0 selected, tapping 3 rebinds only rows 0 and 3 and passes tags[3] to
            // onClick.
            if (old != p) {
                selectedPos = p
                notifyItemChanged(old)
                notifyItemChanged(p)
                onItemClick?.onClick(tags[p])
            }
        }
    }

    override fun getItemCount() = tags.size

    inner class TagVH(val binding: ItemHorizTagBinding) : RecyclerView.ViewHolder(binding.root)

}
