package com.welmenia.scfocus.beans

/**
 * 应用授权
 */
data class LiveAuth(
    var nonce: String = "",//随机数
    var role: String = "", //角色
    var timestamp: Long = 0,//时间戳
    var userId: String = ""//用户id
)
