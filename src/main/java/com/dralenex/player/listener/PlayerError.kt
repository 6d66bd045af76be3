package com.dralenex.player.listener

/**
 * 封装错误码与描述。
 * [code] 错误码，默认为空。
 * [message] 错误描述，默认为空。
 */
data class PlayerError(val code: Int? = null, val message: String? = null)
