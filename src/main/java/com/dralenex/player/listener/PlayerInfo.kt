package com.dralenex.player.listener

/**
 * 封装播放信息事件，统一携带信息类型与附加值。
 *
 * @property code 播放信息类型，默认为空
 * @property extraValue 附加数据，默认为空
 */
data class PlayerInfo(val code: Int? = null,val extraValue: Long? = null)
