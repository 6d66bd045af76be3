package com.dralenex.player.listener

/**
 * 简化流地址切换回调，透传新的播放地址和错误信息。
 * 触发来源为 [AliPlayerListenerController.Callback.onStreamSwitched]，经 [ListenerConfig.onStreamSwitched] 分发。
 */
fun interface OnStreamSwitchedListener{ fun onStreamSwitched(url: String?, error: PlayerError?) }
