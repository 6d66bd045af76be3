/*
 * Builds a right-side dialog whose content is either a given view or one inflated from a layout
 * resource. The content is attached full width and wrap height with a chosen gravity, then passed
 * to a callback for binding. Content is set in onCreate after the base styling, so the base
 * onStart measurement sees it.
 */
package com.dralenex.player.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class CommonSideDialog(
    context: Context,
    private val layoutResId: Int = 0,
    private val layoutView: View? = null,
    private val contentGravity: Int = Gravity.CENTER_VERTICAL,
    private val anchorView: View? = null,
    private val onBindView: ((View) -> Unit)? = null
) : BaseRightDialog(context, anchorView) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A given view takes precedence over the resource id. With neither, no content is set and
        // the callback does not run.
        val resolvedView = layoutView ?: if (layoutResId != 0) {
            // With a null parent the root layout parameters from XML are ignored; the params built
            // below are used instead.
            LayoutInflater.from(context).inflate(layoutResId, null)
        } else {
            null
        }

        resolvedView?.let { view ->
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.gravity = contentGravity

            setContentView(view, params)
            // Runs after the view is attached as content, so the callback can look up its
            // children.
            onBindView?.invoke(view)
        }
    }

}
