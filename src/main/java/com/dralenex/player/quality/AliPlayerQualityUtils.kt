/*
 * Inspects Aliyun player tracks to tell whether qualities can be switched and which track is
 * selected.
 */
package com.dralenex.player.quality

import com.aliyun.player.AliPlayer
import com.aliyun.player.nativeclass.TrackInfo

object AliPlayerQualityUtils {

    fun hasMultipleQualityTracks(trackInfos: List<TrackInfo>?): Boolean {
        if (trackInfos.isNullOrEmpty()) return false
        // Two or more VOD tracks with a definition mean switchable qualities; otherwise two video
        // tracks do.
        val vodDefinitionCount = trackInfos.count {
            it.type == TrackInfo.Type.TYPE_VOD && !it.vodDefinition.isNullOrBlank()
        }
        if (vodDefinitionCount >= 2) return true
        val videoCount = trackInfos.count { it.type == TrackInfo.Type.TYPE_VIDEO }
        return videoCount >= 2
    }

    fun resolveSelectedTrackIndex(player: AliPlayer?): Int? {
        if (player == null) return null
        // The video track's index wins over the VOD track's; null if neither is selected.
        player.currentTrack(TrackInfo.Type.TYPE_VIDEO)?.let { return it.index }
        player.currentTrack(TrackInfo.Type.TYPE_VOD)?.let { return it.index }
        return null
    }
}
