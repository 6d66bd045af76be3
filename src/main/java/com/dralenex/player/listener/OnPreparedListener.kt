package com.dralenex.player.listener

/**
 * 简化播放准备完成回调，保持无参签名以便 Lambda 表达式直接使用。
 *
 * 接口调用由 [ListenerConfig.onPrepared] 在播放准备完成事件到达时触发。
 */
fun interface OnPreparedListener{ fun onPrepared() }
