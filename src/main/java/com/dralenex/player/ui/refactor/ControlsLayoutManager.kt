/*
 * Swaps the player's control overlay between the built-in default controls and a layout inflated
 * from a resource id. The container holds at most one custom controls view, found by its tag.
 * switchLayout removes any earlier tagged view and then either shows the defaults or hides them
 * and adds the new view. resolveControlsRoot later finds that same tagged view, and SwitchOutcome
 * reports the id actually used and the view now holding the controls.
 */
package com.dralenex.player.ui.refactor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cicada.player.utils.Logger
import com.dralenex.player.R

internal class ControlsLayoutManager(
    private val customControlsTag: String = "aui_player_custom_controls"
) {

    data class SwitchOutcome(
        val usedLayoutId: Int,
        val controlsRoot: View,
        val customControls: View?
    )

    fun resolveControlsRoot(rootView: View): View {
        val controlsContainer = rootView.findViewById<ViewGroup>(R.id.player_ui_controls_container)
        val customRoot = controlsContainer?.findViewWithTag<View>(customControlsTag)
        val defaultRoot = rootView.findViewById<View>(R.id.player_ui_default_controls)
        /**
         * The preference order is tagged custom controls, then default controls, then the root
         * view itself, so the result is never null.
         */
        return customRoot ?: defaultRoot ?: rootView
    }

    fun switchLayout(rootView: View, layoutId: Int): SwitchOutcome? {
        val controlsContainer = rootView.findViewById<ViewGroup>(R.id.player_ui_controls_container) ?: return null
        val defaultControls = rootView.findViewById<View>(R.id.player_ui_default_controls)
        val oldCustom = controlsContainer.findViewWithTag<View>(customControlsTag)
        // Removing the earlier tagged view first keeps repeated switches from stacking several
        // custom layouts in the container.
        if (oldCustom != null) {
            controlsContainer.removeView(oldCustom)
        }

        // Both 0 and layout_player_ui1 mean the default controls, so passing
        // R.layout.layout_player_ui1 gives usedLayoutId 0 and inflates nothing.
        val targetLayoutId = if (layoutId == 0 || layoutId == R.layout.layout_player_ui1) 0 else layoutId
        if (targetLayoutId == 0) {
            defaultControls?.visibility = View.VISIBLE
            return SwitchOutcome(
                usedLayoutId = 0,
                controlsRoot = defaultControls ?: rootView,
                customControls = null
            )
        }

        defaultControls?.visibility = View.GONE
        val inflater = LayoutInflater.from(rootView.context)
        val controls = try {
            // Passing attachToRoot false gives the view the container's layout params, but it is
            // only added after it has been tagged.
            inflater.inflate(targetLayoutId, controlsContainer, false)
        } catch (e: Exception) {
            Logger.e("ControlsLayoutManager", "Failed to inflate layout $targetLayoutId: ${e.message}")
            // On an inflation failure the defaults are shown again and id 0 is reported, the same
            // outcome as asking for the default layout.
            defaultControls?.visibility = View.VISIBLE
            return SwitchOutcome(
                usedLayoutId = 0,
                controlsRoot = defaultControls ?: rootView,
                customControls = null
            )
        }

        // The tag must be set before adding so the next switch or resolve call can find this view.
        controls.tag = customControlsTag
        controlsContainer.addView(controls)
        return SwitchOutcome(
            usedLayoutId = targetLayoutId,
            controlsRoot = controls,
            customControls = controls
        )
    }
}
