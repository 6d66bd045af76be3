/*
 * Keeps the cover image in step with the shared RuntimeUiState. A URL is stored in the state and
 * the restore helper and loaded with Glide. The cover shows only when the URL is non-blank and the
 * cover is not suppressed; showCover and onPlaybackStarted set that suppression flag.
 */
package com.dralenex.player.ui.refactor

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dralenex.player.ui.AliPlayerUiRestoreHelper
import com.dralenex.player.ui.AliPlayerUiViewHolder

internal class CoverController(
    private val viewHolder: AliPlayerUiViewHolder,
    private val restoreHelper: AliPlayerUiRestoreHelper,
    private val state: RuntimeUiState
) {

    fun setCoverUrl(url: String?) {
        state.coverUrl = url
        restoreHelper.recordCoverUrl(url)
        // The state and restore helper are updated before this early return, so the URL is kept
        // even when no cover view exists.
        val coverView: ImageView = viewHolder.mCoverView ?: return
        val blank = url.isNullOrBlank()
        if (!blank) {
            Glide.with(coverView).load(url).into(coverView)
        } else {
            coverView.setImageDrawable(null)
        }
        // A URL set while suppressed is loaded but stays GONE until showCover(true) clears the
        // flag.
        coverView.visibility = if (blank || state.coverSuppressed) View.GONE else View.VISIBLE
    }

    fun showCover(show: Boolean) {
        if (show) {
            state.coverSuppressed = false
            // Un-suppressing still hides the cover when no URL has been set.
            viewHolder.mCoverView?.visibility =
                if (state.coverUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        } else {
            state.coverSuppressed = true
            viewHolder.mCoverView?.visibility = View.GONE
        }
    }

    fun showCoverManually() {
        showCover(true)
    }

    fun onPlaybackStarted() {
        // playbackStartedOnce only ever moves from false to true here.
        if (!state.playbackStartedOnce) {
            state.playbackStartedOnce = true
        }
        state.coverSuppressed = true
        viewHolder.mCoverView?.visibility = View.GONE
    }
}
