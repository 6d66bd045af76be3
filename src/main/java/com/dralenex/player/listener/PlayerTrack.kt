package com.dralenex.player.listener

/**
 * 封装轨道基础信息，便于上层区分轨道类型并获取码率等元数据。
 *
 * [index] 轨道索引，默认为空。
 * [type] 轨道类型，默认为空。
 * [vodDefinition] VOD 清晰度标识，默认为空。
 * [videoWidth] 视频宽度，默认为空。
 * [videoHeight] 视频高度，默认为空。
 * [videoBitrate] 视频码率，默认为空。
 */
data class PlayerTrack(
    val index: Int? = null,
    val type: Int? = null,
    val vodDefinition: String? = null,
    val videoWidth: Int? = null,
    val videoHeight: Int? = null,
    val videoBitrate: Int? = null
)
