/*
 * Bundles app id, sign, token and a LiveAuth, all defaulting empty.
 */
package com.welmenia.scfocus.beans

data class LiveToken(
    var appId: String = "",
    var appSign: String = "",
    var appToken: String = "",
    var auth: LiveAuth = LiveAuth()
)
