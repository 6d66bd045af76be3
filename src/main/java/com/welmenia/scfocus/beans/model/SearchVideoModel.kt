/*
 * Serializable record of one search result; every field is nullable and defaults to null.
 */
package com.welmenia.scfocus.beans.model

import java.io.Serializable

data class SearchVideoModel(
    var title: String? = null,
    var tag: String? = null,
    var cover: String? = null,
    var id: String? = null,
    var programId: String? = null
): Serializable{
    /**
     * Both secondary constructors set tag to null; this one also leaves id null.
     */
    constructor(title: String?, cover: String?, programId: String?) : this(title, null, cover, null, programId)
    constructor(title: String?, cover: String?, id: String?, programId: String?): this(title, null, cover, id, programId)
}
