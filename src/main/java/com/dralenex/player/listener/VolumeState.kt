/*
 * Bundles one volume reading with an off flag and a whole percent.
 */
package com.dralenex.player.listener

data class VolumeState(val volume01: Float, val isOff: Boolean, val percent: Int)
