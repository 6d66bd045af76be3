package com.dralenex.player.listener

/**
 * 简化播放信息回调，透传 [PlayerInfo] 实体，便于业务侧获取播放事件并执行差异化处理。
 *
 * 接口调用来源于 [ListenerConfig.onInfo] 分发的信息事件。
 */
fun interface OnInfoListener{ fun onInfo(info: PlayerInfo?) }
