/*
 * Callback contract for receiving the current NetworkType when connectivity changes.
 */
package com.dralenex.player.net

interface NetworkStateListener {
    fun onNetworkStateChanged(networkType: NetworkType)
}
