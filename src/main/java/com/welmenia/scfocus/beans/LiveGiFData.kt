/*
 * Holds a gift id and its user; defaults are zero and null.
 */
package com.welmenia.scfocus.beans

data class LiveGiFData(
    var giftId: Int = 0,
    var user: NewUserBean? = null
)
