package com.welmenia.scfocus.beans

import com.google.gson.JsonObject

/**
 * 封装的消息
 */

data class LiveCommentModel(
    var category: String = "",
    var data: JsonObject?=null,
    var itemId:String="",
    var time: Long=0,
    var type:Int=0,
    var isEdit:Int=0
)
