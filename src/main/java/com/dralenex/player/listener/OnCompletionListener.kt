package com.dralenex.player.listener

/**
 * 简化播放完成回调，接口方法由业务层实现。
 *
 * 便于业务侧使用 lambda 完成播放结束后的处理；接口调用由 [ListenerConfig.onCompletion] 触发。
 */
fun interface OnCompletionListener{
    /** 播放完成 */
    fun onCompletion()
}
