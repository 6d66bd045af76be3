/*
 * A closed set of playback sources: a plain url string or a PlayerVidSts.
 */
package com.dralenex.player.config

sealed class PlayerSource {
    data class Url(val url: String) : PlayerSource()
    data class Vid(val vidSts: PlayerVidSts) : PlayerSource()
}
