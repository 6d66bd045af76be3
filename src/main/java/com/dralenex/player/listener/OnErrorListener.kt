package com.dralenex.player.listener

/**
 * 简化播放错误回调，透传 [PlayerError] 以便业务使用统一的错误模型。参数包含错误码与描述信息。
 *
 * 接口调用来源于 [ListenerConfig.onError] 分发的错误事件。
 */
fun interface OnErrorListener{ fun onError(error: PlayerError?) }
