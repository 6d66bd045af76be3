/*
 * Holds a vid plus optional region and credential strings, all null by default.
 */
package com.dralenex.player.config

data class PlayerVidSts(
    val vid: String,
    val region:String?=null,
    val accessKeyId: String?=null,
    val accessKeySecret: String?=null,
    val securityToken: String?=null
)
