/*
 * Disables every control under the current controls root in two independent modes, a user lock and
 * a UI suppression. Each mode saves six flags of each descendant view into its own identity map,
 * forces them off, and later restores them. The lock mode leaves the lock icon usable and skips
 * the replay overlay subtree, while suppression hides everything. The root comes from
 * controlsRootProvider each time a mode is applied, so onControlsRootChanged must run after the
 * root is swapped. onLockedUi and onUnlockedUi run after the view flags have changed.
 */
package com.dralenex.player.ui.refactor

import android.view.View
import android.view.ViewGroup
import com.dralenex.player.R
import com.dralenex.player.ui.AliPlayerUiViewHolder
import java.util.IdentityHashMap

internal class LockController(
    private val viewHolder: AliPlayerUiViewHolder,
    private val controlsRootProvider: () -> View,
    private val onLockedUi: () -> Unit,
    private val onUnlockedUi: () -> Unit
) {
    /**
     * A snapshot of one view's flags, used by both the lock map and the suppression map.
     */
    private data class LockedViewState(
        val visibility: Int,
        val enabled: Boolean,
        val clickable: Boolean,
        val longClickable: Boolean,
        val focusable: Boolean,
        val focusableInTouchMode: Boolean
    )

    var isLocked: Boolean = false
        private set
    private var uiSuppressed: Boolean = false
    /**
     * This is true when the lock was applied while suppression was active, and endUiSuppressed
     * then reapplies the lock over the restored views.
     */
    private var lockedWhileUiSuppressed: Boolean = false
    /**
     * IdentityHashMap keys each view by reference, whatever equals or hashCode it has.
     */
    private val lockedViewStates = IdentityHashMap<View, LockedViewState>()
    private val uiSuppressedViewStates = IdentityHashMap<View, LockedViewState>()

    fun toggle() {
        if (isLocked) {
            unlock()
        } else {
            lockToCurrentControlsRoot()
        }
    }

    fun lockToCurrentControlsRoot() {
        isLocked = true
        viewHolder.mIvLock?.setImageResource(R.drawable.ic_screen_locked)
        applyControlsLockedState(controlsRootProvider())
        onLockedUi()
    }

    fun unlock() {
        isLocked = false
        viewHolder.mIvLock?.setImageResource(R.drawable.ic_screen_unlocked)
        restoreControlsLockedState()
        onUnlockedUi()
    }

    fun refreshIcon() {
        viewHolder.mIvLock?.setImageResource(
            if (isLocked) R.drawable.ic_screen_locked else R.drawable.ic_screen_unlocked
        )
    }

    fun onControlsRootChanged() {
        // Re-locking walks the new root and replaces the saved lock states with those of the new
        // root's views.
        if (isLocked) {
            lockToCurrentControlsRoot()
        }
        if (uiSuppressed) {
            // Re-applying suppression always hides the lock icon too, whatever hideLockIcon the
            // original call used.
            applyControlsUiSuppressedState(controlsRootProvider(), true)
        }
    }

    fun beginUiSuppressed(hideLockIcon: Boolean = true) {
        uiSuppressed = true
        applyControlsUiSuppressedState(controlsRootProvider(), hideLockIcon)
    }

    fun endUiSuppressed() {
        // Restoring brings back the flags saved before suppression. Without the re-lock below,
        // controls locked during suppression would become usable while still locked.
        restoreControlsUiSuppressedState()
        uiSuppressed = false
        if (isLocked && lockedWhileUiSuppressed) {
            applyControlsLockedState(controlsRootProvider())
        }
    }

    private fun applyControlsLockedState(controlsRoot: View) {
        val lockIcon = viewHolder.mIvLock
        lockedViewStates.clear()
        // For example, a lock while suppressed sets this true, and a later beginUiSuppressed
        // resets it to false.
        lockedWhileUiSuppressed = uiSuppressed
        traverseViews(controlsRoot) { view ->
            if (view === controlsRoot) return@traverseViews true
            if (view === lockIcon) return@traverseViews true
            // The replay overlay and its subtree stay untouched while locked
            if (view.id == R.id.player_replay_overlay || view.id == R.id.player_replay_container) return@traverseViews false

            lockedViewStates[view] = LockedViewState(
                visibility = view.visibility,
                enabled = view.isEnabled,
                clickable = view.isClickable,
                longClickable = view.isLongClickable,
                focusable = view.isFocusable,
                focusableInTouchMode = view.isFocusableInTouchMode
            )
            view.visibility = View.GONE
            view.isEnabled = false
            view.isClickable = false
            view.isLongClickable = false
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            true
        }
        // The lock icon is forced usable after the walk, whatever state it had, so the user can
        // always unlock.
        lockIcon?.visibility = View.VISIBLE
        lockIcon?.isEnabled = true
        lockIcon?.isClickable = true
        lockIcon?.isLongClickable = false
        lockIcon?.isFocusable = true
        lockIcon?.isFocusableInTouchMode = true
    }

    private fun applyControlsUiSuppressedState(controlsRoot: View, hideLockIcon: Boolean) {
        val lockIcon = viewHolder.mIvLock
        uiSuppressedViewStates.clear()
        lockedWhileUiSuppressed = false
        traverseViews(controlsRoot) { view ->
            if (view === controlsRoot) return@traverseViews true
            // Unlike the lock walk, this one also saves and disables the lock icon and the replay
            // overlay.
            uiSuppressedViewStates[view] = LockedViewState(
                visibility = view.visibility,
                enabled = view.isEnabled,
                clickable = view.isClickable,
                longClickable = view.isLongClickable,
                focusable = view.isFocusable,
                focusableInTouchMode = view.isFocusableInTouchMode
            )
            view.visibility = View.GONE
            view.isEnabled = false
            view.isClickable = false
            view.isLongClickable = false
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            true
        }
        // The icon's saved flags stay in the map, so endUiSuppressed restores them even when it
        // was made usable here.
        if (!hideLockIcon) {
            lockIcon?.visibility = View.VISIBLE
            lockIcon?.isEnabled = true
            lockIcon?.isClickable = true
            lockIcon?.isLongClickable = false
            lockIcon?.isFocusable = true
            lockIcon?.isFocusableInTouchMode = true
        }
    }

    private fun restoreControlsUiSuppressedState() {
        uiSuppressedViewStates.forEach { (view, state) ->
            view.visibility = state.visibility
            view.isEnabled = state.enabled
            view.isClickable = state.clickable
            view.isLongClickable = state.longClickable
            view.isFocusable = state.focusable
            view.isFocusableInTouchMode = state.focusableInTouchMode
        }
        // Clearing the map makes a second restore do nothing.
        uiSuppressedViewStates.clear()
    }

    private fun restoreControlsLockedState() {
        val lockIcon = viewHolder.mIvLock
        lockedViewStates.forEach { (view, state) ->
            if (view === lockIcon) return@forEach
            view.visibility = state.visibility
            view.isEnabled = state.enabled
            view.isClickable = state.clickable
            view.isLongClickable = state.longClickable
            view.isFocusable = state.focusable
            view.isFocusableInTouchMode = state.focusableInTouchMode
        }
        lockedViewStates.clear()
    }

    /**
     * Walks the tree depth-first with the parent before its children. When the action returns
     * false for a view, that view's whole subtree is skipped.
     */
    private fun traverseViews(root: View, action: (View) -> Boolean) {
        if (!action(root)) return
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                traverseViews(root.getChildAt(index), action)
            }
        }
    }
}
