/*
 * Turns player definition codes and video dimensions into display labels, using localized string
 * resources for the named tiers and plain text for the rest. Neither function keeps state.
 */
package com.dralenex.player.ui

import android.content.Context
import com.dralenex.player.R
import kotlin.math.min

object AliPlayerUiDataMapper {

    fun mapQualityLabel(context: Context, definition: String): String {
        // Codes outside the listed set come back unchanged, so the caller shows the raw definition
        // string.
        return when (definition) {
            "OD" -> context.getString(R.string.aui_quality_od)
            "HD" -> context.getString(R.string.aui_quality_hd)
            "FD" -> context.getString(R.string.aui_quality_fd)
            "SD" -> context.getString(R.string.aui_quality_sd)
            "LD" -> context.getString(R.string.aui_quality_ld)
            "HQ" -> context.getString(R.string.aui_quality_hq)
            "SQ" -> context.getString(R.string.aui_quality_sq)
            "2K" -> context.getString(R.string.aui_quality_2k)
            "4K" -> context.getString(R.string.aui_quality_4k)
            else -> definition
        }
    }

    fun mapResolutionLabel(context: Context, width: Int, height: Int): String {
        // The shorter side is used so that portrait and landscape frames get the same label. For
        // example, 1080x1920 gives 1080, which maps to "1080p".
        val short = min(width, height)
        return when {
            short >= 2160 -> context.getString(R.string.aui_quality_4k)
            short >= 1440 -> context.getString(R.string.aui_quality_2k)
            short >= 1080 -> "1080p"
            short >= 720 -> "720p"
            short >= 540 -> "540p"
            short >= 480 -> "480p"
            // Anything below 360 falls through to the short side plus a suffix resource. For
            // example, 240x320 gives "240" followed by that suffix.
            short >= 360 -> "360p"
            else -> "$short${context.getString(R.string.aui_resolution_suffix)}"
        }
    }
}
