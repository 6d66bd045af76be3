/*
 * Immutable data class carrying a single nullable short play tag string.
 */
package com.welmenia.scfocus.beans.model

data class ShortPlayTagModel (
    val tag: String?
)
