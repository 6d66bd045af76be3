package com.dralenex.player.listener

/**
 * 聚合播放时长、封面与轨道信息，供业务层一次性获取必要的元数据。
 *
 * [durationMs] 毫秒时长，默认为空。
 * [coverUrl] 封面资源地址，默认为空。
 * [trackInfos] 轨道列表，默认为空列表。
 */
data class PlayerMediaInfo(
    val durationMs: Long? = null,
    val coverUrl: String? = null,
    val trackInfos: List<PlayerTrack> = emptyList()
)
