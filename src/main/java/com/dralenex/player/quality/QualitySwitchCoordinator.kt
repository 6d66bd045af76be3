/*
 * Tracks one in-flight quality switch, either a URL change or a track selection, and resolves it
 * when the caller reports the player's success or failure, toasting each outcome. Starting a new
 * switch replaces any pending one, so later callbacks only see the latest request. For URL
 * switches a stable index is kept as the rollback target, so ensureStableUrlIndexInitialized
 * should run before the first URL switch. Picking the smoothest track for automatic mode does not
 * touch the switch state.
 */
package com.dralenex.player.quality

import com.aliyun.player.nativeclass.TrackInfo

/**
 * 画质切换协调器：保证“UI选中项”始终以播放器回调为准。
 *
 * - URL 模式：切换成功后锁定 url 列表中的稳定索引；失败则回滚到稳定索引。
 * - Track 模式：切换成功回调后对齐 track 索引；失败则清除待切换状态。
 */
class QualitySwitchCoordinator(private val toast: (String) -> Unit) {

    private var seq: Long = 0L
    /**
     * Index of the URL last known to play; while it is null, a failed URL switch skips the UI
     * rollback.
     */
    private var stableUrlIndex: Int? = null
    private var pending: Pending? = null

    fun ensureStableUrlIndexInitialized(currentIndex: Int, hasUrlList: Boolean) {
        if (!hasUrlList) return
        // Only the first call with a URL list sets it; later calls never overwrite an index
        // already fixed by a success callback.
        if (stableUrlIndex == null) stableUrlIndex = currentIndex
    }

    /**
     * While a track switch is pending, its target wins over the real track; for example, target 2
     * with actual 0 returns 2.
     */
    fun preferredSelectedTrackIndex(actual: Int?): Int? {
        // 切换过程中优先展示“目标项”，否则显示真实 track
        return pending?.takeIf { it.type == Type.TRACK }?.targetTrackIndex ?: actual
    }

    fun pendingTrackIndex(): Int? = pending?.takeIf { it.type == Type.TRACK }?.targetTrackIndex

    fun beginUrlSwitch(index: Int, label: String, url: String, switchUrl: (String) -> Unit) {
        // 切换URL线路
        pending = Pending(
            type = Type.URL,
            requestId = nextId(),
            targetLabel = label,
            targetUrlIndex = index,
            rollbackUrlIndex = stableUrlIndex
        )
        // The pending record is stored before switchUrl runs, so a callback fired synchronously
        // inside it still finds the request.
        switchUrl(url)
    }

    fun beginTrackSwitch(trackIndex: Int, label: String, selectTrack: (Int) -> Unit) {
        // 切换音视频流
        pending = Pending(
            type = Type.TRACK,
            requestId = nextId(),
            targetLabel = label,
            targetTrackIndex = trackIndex
        )
        selectTrack(trackIndex)
    }

    fun onUrlSwitchSuccess(newStableUrlIndex: Int) {
        stableUrlIndex = newStableUrlIndex
        toast("已切换至" + pending?.targetLabel)
        // A pending track switch is left untouched here; only a URL request is cleared.
        if (pending?.type == Type.URL) pending = null
    }

    fun onUrlSwitchFailed(rollbackUrlUi: (Int) -> Unit) {
        val p = pending
        if (p == null || p.type != Type.URL) return
        p.rollbackUrlIndex?.let { rollbackUrlUi(it) }
        toast("切换至${p.targetLabel}失败")
        pending = null
    }

    /**
     * On success, the new stable index is stored whatever type is pending. On failure, only a
     * pending URL switch is acted on, rolling the UI back to the index captured when that switch
     * began.
     */
    fun onStreamSwitchedResult(success: Boolean, newStableUrlIndex: Int, rollbackUrlUi: (Int) -> Unit) {
        val p = pending
        if (success) {
            // SDK 成功：把真相固化
            stableUrlIndex = newStableUrlIndex
            toast("切换至${p?.targetLabel}")
            if (pending?.type == Type.URL) pending = null
        } else {
            // 仅对 URL 模式做回滚
            if (p == null || p.type != Type.URL) return
            p.rollbackUrlIndex?.let { rollbackUrlUi(it) }
            toast("切换到${p.targetLabel}失败")
            pending = null
        }
    }

    fun onTrackChangedSuccess(actualTrackIndex: Int?) {
        val p = pending
        if (p == null || p.type != Type.TRACK) return

        val targetTrackIndex = p.targetTrackIndex
        toast("切换至" + p.targetLabel)

        // 兜底：如果 track 最终变成目标项，说明切换成功
        if (targetTrackIndex != null && actualTrackIndex != null && targetTrackIndex == actualTrackIndex) {
            pending = null
        }
    }

    fun onTrackChangedFailed() {
        val p = pending
        if (p == null || p.type != Type.TRACK) return
        toast("切换到${p.targetLabel}失败")
        pending = null
    }

    private enum class Type { TRACK, URL }

    private data class Pending(
        val type: Type,
        val requestId: Long,
        val targetLabel: String,
        val targetTrackIndex: Int? = null,
        val targetUrlIndex: Int? = null,
        val rollbackUrlIndex: Int? = null,
    )

    private fun nextId(): Long {
        seq += 1
        return seq
    }

    /**
     * 自动模式下选择“最流畅”的视频轨道
     *
     * @param tracks 全量轨道信息
     * @return Int? 最流畅轨道的 index，如果没有可选轨道则返回 null
     */
    fun findMostFluentTrackIndex(tracks: List<TrackInfo>): Int? {
        // 1. 过滤出所有视频轨道
        val videoTracks = tracks.filter { it.type == TrackInfo.Type.TYPE_VIDEO }
        if (videoTracks.isNotEmpty()) {
            // 2. 优先按码率（bitrate）取最低（最流畅）
            val validBitrate = videoTracks.filter { it.videoBitrate > 0 }
            return if (validBitrate.isNotEmpty()) {
                // The lowest positive bitrate wins; tracks reporting zero or less are ignored
                // unless every video track does.
                validBitrate.minByOrNull { it.videoBitrate }?.index
            } else {
                // 3. 若无有效码率，按分辨率面积取最低
                videoTracks.minByOrNull {
                    // Missing dimensions count as 1920 or 1080, so a 1280x0 track scores 1280*1080
                    // = 1382400.
                    val w = if (it.videoWidth > 0) it.videoWidth else 1920
                    val h = if (it.videoHeight > 0) it.videoHeight else 1080
                    w * h
                }?.index
            }
        }
        // 4. 没有视频轨道时，退而求其次，按提供的码率定义优先级 "FD" > "LD" > "SD" > "HD" > "OD" > "2K" > "4K"
        val vodTracks = tracks.filter { it.type == TrackInfo.Type.TYPE_VOD }
        if (vodTracks.isNotEmpty()) {
            val priority = listOf("FD", "LD", "SD", "HD", "OD", "2K", "4K")
            // Definitions not in the list sort last via Int.MAX_VALUE, and a null definition ranks
            // as HD at position 3.
            return vodTracks.sortedBy { priority.indexOf(it.vodDefinition ?: "HD").takeIf { idx -> idx >= 0 } ?: Int.MAX_VALUE }
                .firstOrNull()?.index
        }
        return null

    }

}
