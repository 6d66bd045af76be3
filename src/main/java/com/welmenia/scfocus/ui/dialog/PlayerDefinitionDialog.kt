/*
 * Bottom dialog that lists the given labels in a centered list and highlights one entry. Tapping
 * an entry passes its position to onSelectedIndex and closes the dialog. The list is built in code
 * and wrapped in a wrap-content FrameLayout instead of being inflated from a layout file.
 */
package com.welmenia.scfocus.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welmenia.scfocus.R

class PlayerDefinitionDialog(
    private val activity: Activity,
    private val labels: List<String>,
    private val selectedIndex: Int,
    private val onSelectedIndex: (Int) -> Unit
) : PlayerDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no labels there is nothing to show or clamp against, so the dialog closes before
        // any content is set.
        if (labels.isEmpty()) {
            dismiss()
            return
        }

        // Clamps only the highlight, e.g. 5 with three labels becomes 2, and -1 becomes 0.
        val safeSelectedIndex = selectedIndex.coerceIn(0, labels.lastIndex)
        val labelArray: Array<String> = labels.toTypedArray()
        
        val listView = ListView(activity).apply {
            adapter = object : ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, labelArray) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent) as TextView
                    view.gravity = Gravity.CENTER
                    // Both branches set a color, so a recycled row never keeps an old highlight.
                    if (position == safeSelectedIndex) {
                        view.setTextColor(Color.parseColor("#00C1DE"))
                    } else {
                        view.setTextColor(Color.WHITE)
                    }
                    return view
                }
            }
            divider = null
            dividerHeight = 0
            background = ContextCompat.getDrawable(activity, R.drawable.bg_top16_black262)
            // The callback runs before dismiss and receives the tapped position, not the clamped
            // selection.
            setOnItemClickListener { _, _, position, _ ->
                onSelectedIndex(position)
                dismiss()
            }
        }

        setContentView(FrameLayout(activity).apply {
            setPadding(0, 0, 0, 0)
            addView(listView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
        }, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
    }
}
