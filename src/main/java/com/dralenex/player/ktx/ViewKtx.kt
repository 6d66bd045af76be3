/*
 * Walks the ContextWrapper chain from a view's context to the AppCompatActivity hosting it. The
 * second function exposes the same lookup to Java under another name.
 */
package com.dralenex.player.ktx

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * 沿 ContextWrapper 链查找 View 所在的 AppCompatActivity，找不到返回 null
 */
fun View.findActivity(): AppCompatActivity? {
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(view: View): AppCompatActivity? = view.findActivity()
