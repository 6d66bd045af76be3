/*
 * Shows the names of the SwitchVideoModel entries as a single-choice list through
 * OptionListDialog, with currentPosition marked, and passes the chosen position to
 * listener.onDefinitionSelected.
 */
package com.dralenex.player.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View

class DefinitionDialog(
    context: Context,
    private val urlList: List<SwitchVideoModel>,
    private val currentPosition: Int,
    private val anchorView: View? = null,  // 锚点 View
    private val windowMode: WindowMode = WindowMode.RIGHT,
    private val bottomHeightRatio: Float = 0.4f,
    private val bottomBackgroundColor: Int = Color.parseColor("#B3000000"),
    private val listener: OnDefinitionListener
) : OptionListDialog(
    context,
    urlList.map { it.name },
    currentPosition,
    anchorView,
    windowMode,
    bottomHeightRatio,
    bottomBackgroundColor,
    { position ->
        listener.onDefinitionSelected(position)
    }
) {

    // type receives the position value that OptionListDialog hands to the lambda, unchanged.
    interface OnDefinitionListener {
        fun onDefinitionSelected(type: Int)
    }
}
