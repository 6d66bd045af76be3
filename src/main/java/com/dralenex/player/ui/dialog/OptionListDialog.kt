/*
 * Shows a list of option strings in a dialog laid out as a right-hand panel or a bottom sheet,
 * chosen by windowMode. The entry at selectedIndex is drawn in the accent colour and the others in
 * white. Tapping a row calls onSelected with that row's position, then dismisses the dialog.
 */
package com.dralenex.player.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dralenex.player.databinding.AuiDialogOptionListBottomBinding
import com.dralenex.player.databinding.AuiDialogOptionListRightBinding

/**
 * 竖向选项列表弹窗（右侧抽屉或底部弹出），选中项高亮；点击后先回调再关闭
 */
open class OptionListDialog(
    context: Context,
    private val options: List<String>,
    private val selectedIndex: Int,
    anchorView: View? = null,
    private val windowMode: WindowMode = WindowMode.RIGHT,
    bottomHeightRatio: Float = 0.4f,
    bottomBackgroundColor: Int = Color.parseColor("#B3000000"),
    private val onSelected: (Int) -> Unit
) : BaseRightDialog(context, anchorView, windowMode, bottomHeightRatio, bottomBackgroundColor) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // The binding class depends on the mode. Both expose a list named rvOptionList, so the
        // rest of the setup is shared.
        val (root, recycler) = if (windowMode == WindowMode.BOTTOM) {
            AuiDialogOptionListBottomBinding.inflate(inflater).let { it.root to it.rvOptionList }
        } else {
            AuiDialogOptionListRightBinding.inflate(inflater).let { it.root to it.rvOptionList }
        }
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Rows are plain TextViews built in code, with 12 dp padding on every side and
                // full width.
                val padding = (12 * parent.resources.displayMetrics.density).toInt()
                val tv = TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setPadding(padding, padding, padding, padding)
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                // The holder has no fields; onBindViewHolder casts itemView back to TextView.
                return object : RecyclerView.ViewHolder(tv) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val tv = holder.itemView as TextView
                tv.text = options[position]
                tv.setTextColor(if (position == selectedIndex) Color.parseColor("#00C1DE") else Color.WHITE)
                // The listener is set on every bind, so it uses the position the row currently
                // shows. The callback runs before dismiss.
                tv.setOnClickListener {
                    onSelected(position)
                    dismiss()
                }
            }

            override fun getItemCount(): Int = options.size
        }
        // An out-of-range selectedIndex, such as -1, highlights nothing and leaves the list at the
        // top.
        if (selectedIndex in options.indices) recycler.scrollToPosition(selectedIndex)
        setContentView(root)
    }
}
