/*
 * Closed set of singleton connection kinds, so a `when` can match them exhaustively without else.
 */
package com.dralenex.player.net

sealed class NetworkType {
    object Disconnected : NetworkType()
    object Wifi : NetworkType()
    object Celluar5G : NetworkType()
    object Celluar4G : NetworkType()
    object Celluar3G : NetworkType()
    object Celluar2G : NetworkType()
    object Unknown : NetworkType()
}
