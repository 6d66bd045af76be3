/*
 * Picks a default video quality for an AliPlayer from the current network and the available
 * tracks, and switches to it when needed. currentNetworkType reads the network state from
 * ConnectivityManager, and chooseTrackIndex turns that network type plus the track list into an
 * index. The apply methods call both, compare the result with the playing track and call
 * selectTrack only when the two differ. The object keeps no state, so every call reads the network
 * again.
 */
package com.dralenex.player.quality

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.aliyun.player.AliPlayer
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.dralenex.player.net.NetworkType
import kotlin.math.abs

/**
 * 默认清晰度选择器（按当前网络类型与可用轨道进行选择）
 *
 * 设计说明：
 * - 在“已知轨道列表”的前提下，按网络类型给出默认选择的轨道索引；
 * - applyDefault* 方法会在当前轨道与推荐轨道不一致时调用播放器 API 进行选择。
 *
 * 策略说明：
 * - WIFI / 未知网络：优先选择最高清晰度（分辨率最大或码率最高或 index 最大）；
 * - CELLULAR（5G/4G/3G/2G）：优先选择约 720p（若不存在则择最接近）；
 * - DISCONNECTED：选择最低清晰度。
 */
object DefaultQualitySelector {

    /**
     * 在“已知轨道列表”前提下，根据当前网络类型选择轨道索引。
     * 选择规则（简述）：
     * - WIFI / 未知网络：优先选择 TYPE_VIDEO 中“最高清晰度”，并非最高码率；
     *   判定顺序：videoWidth*videoHeight（分辨率面积）→ videoBitrate（码率）→ 最大 index。
     * - CELLULAR（5G/4G/3G/2G）：优先选择约 720p（按高度 720 为目标，最接近优先）；
     *   判定顺序：videoHeight 最接近 720 → videoBitrate（接近 2500）→ 第一个轨道。
     * - DISCONNECTED：选择最低清晰度。
     *
     * 参数：
     * - context 用于获取当前网络类型
     * - trackInfos 可用轨道列表
     *
     * 返回：
     * - 推荐选择的轨道索引；若无法满足条件则返回 null
     */
    fun chooseTrackIndexByContext(context: Context, trackInfos: List<TrackInfo>): Int? {
        // Reads the network once and hands off to chooseTrackIndex, so the result can be null just
        // as it can there.
        val network = currentNetworkType(context)
        return chooseTrackIndex(trackInfos, network)
    }

    /**
     * 从媒体信息获取轨道并在必要时应用默认清晰度。
     */
    fun applyDefaultIfPossible(context: Context, player: AliPlayer) {
        // A null media info or an empty track list returns before anything is read from the
        // network or sent to the player.
        val trackInfos = player.mediaInfo?.trackInfos
        if (trackInfos.isNullOrEmpty()) return
        val index = chooseTrackIndex(trackInfos, currentNetworkType(context))
        if (index != null) {
            // The video track's index is used if there is one, otherwise the VOD track's. If the
            // player reports neither, currentIdx is null and selectTrack always runs.
            val currentIdx = player.currentTrack(TrackInfo.Type.TYPE_VIDEO)?.index
                ?: player.currentTrack(TrackInfo.Type.TYPE_VOD)?.index
            // Skips selectTrack when the recommended track is already playing, so repeated calls
            // don't select the same track again.
            if (currentIdx == null || currentIdx != index) {
                player.selectTrack(index)
            }
        }
    }

    /**
     * 从 mediaInfo.trackInfos 中按网络类型应用默认清晰度选择。
     */
    fun applyDefaultByMediaInfo(context: Context, player: AliPlayer, mediaInfo: MediaInfo) {
        // Takes tracks from the mediaInfo passed in rather than from player.mediaInfo. After that
        // it follows the same steps as applyDefaultIfPossible.
        val trackInfos = mediaInfo.trackInfos ?: return
        if (trackInfos.isEmpty()) return
        val network = currentNetworkType(context)
        val index = chooseTrackIndex(trackInfos, network)
        if (index != null) {
            val currentIdx = player.currentTrack(TrackInfo.Type.TYPE_VIDEO)?.index
                ?: player.currentTrack(TrackInfo.Type.TYPE_VOD)?.index
            if (currentIdx == null || currentIdx != index) {
                player.selectTrack(index)
            }
        }
    }

    /**
     * 核心选择逻辑：按网络类型从轨道集合中选出合适的索引。
     * - 视频轨道（TYPE_VIDEO）优先，使用 videoWidth/videoHeight/videoBitrate 判定清晰度。
     * - 点播轨道（TYPE_VOD）次选，基于 vodDefinition 排序或最近匹配。
     */
    fun chooseTrackIndex(trackInfos: List<TrackInfo>, network: NetworkType): Int? {
        // 优先尝试视频轨道（TYPE_VIDEO）选择逻辑（当存在视频轨道时）
        val videoTracks = trackInfos.filter { it.getType() == TrackInfo.Type.TYPE_VIDEO }
        // If any TYPE_VIDEO track exists, the answer comes from here and VOD tracks are never
        // considered. The pick helpers return a track for any non-empty list, so this branch
        // yields a non-null index.
        if (videoTracks.isNotEmpty()) {
            return when (network) {
                is NetworkType.Wifi -> pickMaxResolution(videoTracks)?.index
                is NetworkType.Celluar5G,
                is NetworkType.Celluar4G,
                is NetworkType.Celluar3G,
                is NetworkType.Celluar2G -> pickNearestHeight(videoTracks, 720)?.index
                is NetworkType.Unknown -> pickMaxResolution(videoTracks)?.index
                is NetworkType.Disconnected -> pickMinResolution(videoTracks)?.index
            }
        }

        // 其次处理点播轨道（TYPE_VOD）选择逻辑
        val vodTracks = trackInfos.filter { it.getType() == TrackInfo.Type.TYPE_VOD }
        // Reached only when there are no TYPE_VIDEO tracks at all.
        if (vodTracks.isNotEmpty()) {
            return when (network) {
                is NetworkType.Wifi -> pickVodByOrder(vodTracks, descending = true)?.index
                is NetworkType.Celluar5G,
                is NetworkType.Celluar4G,
                is NetworkType.Celluar3G,
                is NetworkType.Celluar2G -> pickVodNearestTo(vodTracks, listOf("HD", "SD", "LD"))?.index
                is NetworkType.Unknown -> pickVodByOrder(vodTracks, descending = true)?.index
                is NetworkType.Disconnected -> pickVodByOrder(vodTracks, descending = false)?.index
            }
        }

        // 若不存在可用轨道，则无法进行默认选择
        return null
    }

    /**
     * 在给定轨道集合中选择“最高清晰度”轨道
     * 策略：分辨率面积最大优先；若全部不可用再用码率最大；再不行则最大 index。
     */
    private fun pickMaxResolution(videoTracks: List<TrackInfo>): TrackInfo? {
        // Only tracks with both dimensions known count here. For example, 1280x720 gives 921600
        // and 1920x1080 gives 2073600, so the 1080p track wins.
        val withResolution = videoTracks.filter { it.videoWidth > 0 && it.videoHeight > 0 }
        if (withResolution.isNotEmpty()) {
            return withResolution.maxByOrNull { it.videoWidth * it.videoHeight }
        }
        // Bitrate is used only when no track has both dimensions above zero.
        val withBitrate = videoTracks.filter { it.videoBitrate > 0 }
        if (withBitrate.isNotEmpty()) {
            return withBitrate.maxByOrNull { it.videoBitrate }
        }
        // When neither resolution nor bitrate is known, the track with the highest index is
        // chosen.
        return videoTracks.maxByOrNull { it.index }
    }

    /**
     * 在给定轨道集合中选择“最低清晰度”轨道
     * 策略：分辨率面积最小优先；若全部不可用再用码率最小；再不行则最小 index。
     */
    private fun pickMinResolution(videoTracks: List<TrackInfo>): TrackInfo? {
        // Mirrors pickMaxResolution, taking the smallest area, then the lowest bitrate, then the
        // lowest index.
        val withResolution = videoTracks.filter { it.videoWidth > 0 && it.videoHeight > 0 }
        if (withResolution.isNotEmpty()) {
            return withResolution.minByOrNull { it.videoWidth * it.videoHeight }
        }
        val withBitrate = videoTracks.filter { it.videoBitrate > 0 }
        if (withBitrate.isNotEmpty()) {
            return withBitrate.minByOrNull { it.videoBitrate }
        }
        return videoTracks.minByOrNull { it.index }
    }

    /**
     * 按目标高度（如 720）从轨道集合中选择“最接近”的轨道
     * 策略：优先 videoHeight 最接近；若没有分辨率信息则以 videoBitrate 接近 2500 近似；再不行选第一个。
     */
    private fun pickNearestHeight(videoTracks: List<TrackInfo>, target: Int): TrackInfo? {
        // With heights 480, 720 and 1080 the distances are 240, 0 and 360, so 720 wins. With 540
        // and 900 both distances are 180, and minByOrNull keeps the first one in list order.
        val has = videoTracks.filter { it.videoHeight > 0 }
        if (has.isNotEmpty()) {
            return has.minByOrNull { abs(it.videoHeight - target) }
        }
        // fallback by bitrate ~ 2500
        val targetBitrate = 2500
        // Here 2500 is compared in whatever unit videoBitrate uses. With bitrates 1200 and 3000
        // the distances are 1300 and 500, so 3000 is chosen.
        val hasBr = videoTracks.filter { it.videoBitrate > 0 }
        if (hasBr.isNotEmpty()) {
            return hasBr.minByOrNull { abs(it.videoBitrate - targetBitrate) }
        }
        // last resort: pick first
        return videoTracks.firstOrNull()
    }

    /**
     * 在点播轨道集合中按预定义顺序选择“最佳/最差”清晰度。
     * 顺序（低→高）：LD → SD → HD → 2K → 4K → OD。
     * 未知或缺失的清晰度按 HD 处理。
     */
    private fun pickVodByOrder(vodTracks: List<TrackInfo>, descending: Boolean): TrackInfo? {
        // A track's rank is its position in this list, from 0 for LD up to 5 for OD.
        val order = listOf("LD", "SD", "HD", "2K", "4K", "OD")
        val sorted = vodTracks.sortedBy { t ->
            val def = t.vodDefinition ?: "HD"
            val idx = order.indexOf(def)
            // Null, unknown and differently cased names such as "hd" all get HD's rank of 2,
            // because indexOf matches exactly.
            if (idx < 0) order.indexOf("HD") else idx
        }
        // sortedBy is stable, so tracks of equal rank keep their input order. Descending therefore
        // returns the last of the top-ranked ties, and ascending returns the first of the
        // bottom-ranked ties.
        return if (descending) sorted.lastOrNull() else sorted.firstOrNull()
    }

    /**
     * 在点播轨道集合中选择目标列表中第一个存在的清晰度对应的轨道
     * 例如 preferred = [HD, SD, LD]
     */
    private fun pickVodNearestTo(vodTracks: List<TrackInfo>, preferred: List<String>): TrackInfo? {
        for (pref in preferred) {
            // This match ignores case, unlike pickVodByOrder. A null definition becomes "" and
            // never matches.
            val hit = vodTracks.firstOrNull { (it.vodDefinition ?: "").equals(pref, ignoreCase = true) }
            if (hit != null) return hit
        }
        // 回退：返回较低的一档（例如 LD）
        return pickVodByOrder(vodTracks, descending = false)
    }

    /**
     * Maps the active network to a NetworkType; a missing network or missing capabilities map to
     * Disconnected.
     */
    fun currentNetworkType(context: Context): NetworkType {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return NetworkType.Disconnected
        val caps = cm.getNetworkCapabilities(network) ?: return NetworkType.Disconnected
        val hasInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // A network needs both INTERNET and VALIDATED. Without either one it counts as
        // Disconnected, which leads to the lowest quality.
        if (!hasInternet || !validated) return NetworkType.Disconnected
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.Wifi
            // Ethernet is treated the same as Wi-Fi, so it also gets the highest quality.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Wifi
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                // Every cellular network is reported as 4G. Through this method, the 5G, 3G and 2G
                // branches in chooseTrackIndex are reached only when a caller passes those types
                // in directly.
                NetworkType.Celluar4G
            }
            else -> NetworkType.Unknown
        }
    }
}
