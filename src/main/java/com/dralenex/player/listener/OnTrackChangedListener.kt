package com.dralenex.player.listener

/**
 * 简化轨道切换回调，透传 [PlayerTrack] 以及可能的错误信息，便于业务侧展示轨道信息。
 *
 * 接口调用由 [ListenerConfig.OnTrackChanged] 分发。
 */
fun interface OnTrackChangedListener{ fun onTrackChanged(track: PlayerTrack?, error: PlayerError?) }
