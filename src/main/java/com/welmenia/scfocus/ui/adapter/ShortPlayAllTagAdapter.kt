/*
 * Shows selectable tags as pill-shaped rows. The selected row gets white text on a blue
 * background, and every other row gets dark text on a white background. The selected index alone
 * drives each bind. A tap on another tag moves the index, redraws two rows and reports the tag
 * through onItemClick.
 */
package com.welmenia.scfocus.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.scfocus.R
import com.welmenia.scfocus.databinding.ItemShortPlayAllTagBinding

class ShortPlayAllTagAdapter : RecyclerView.Adapter<ShortPlayAllTagAdapter.TagVH>() {
    private var tags: List<String> = emptyList()
    /**
     * This property is public, but assigning it from outside triggers no redraw; rows change only
     * when they next bind, unless the caller notifies.
     */
    var selectedPos = 0
    var onItemClick: OnTagClickListener? = null

    interface OnTagClickListener {
        fun onClick(tag: String)
    }

    fun setData(tags: List<String>) {
        this.tags = tags
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagVH {
        val b = ItemShortPlayAllTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagVH(b)
    }

    override fun onBindViewHolder(holder: TagVH, position: Int) {
        val tag = tags[position]
        holder.binding.tagText.text = tag

        // The background drawable is reset on each bind along with the text color, so recycled
        // rows show the right state.
        val sel = position == selectedPos
        holder.binding.root.isSelected = sel
        holder.binding.tagText.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (sel) R.color.white else R.color.black262
            )
        )
        holder.binding.root.background = ContextCompat.getDrawable(
            holder.itemView.context,
            if (sel) R.drawable.bg_corner100_blue else R.drawable.bg_corner100_white
        ) // 选中

        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens, since the row's position may have changed
            // after binding; NO_POSITION ignores taps on rows being removed.
            val p = holder.bindingAdapterPosition
            if (p == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPos
            // A repeated tap on the selected tag is ignored. Otherwise only the old and new rows
            // are refreshed, e.g. moving from 2 to 5 refreshes rows 2 and 5, then reports tags[5].
            if (old != p) {
                selectedPos = p
                notifyItemChanged(old)
                notifyItemChanged(p)
                onItemClick?.onClick(tags[p])
            }
        }
    }

    override fun getItemCount() = tags.size

    inner class TagVH(val binding: ItemShortPlayAllTagBinding) : RecyclerView.ViewHolder(binding.root)
}
