/*
 * Base for the player's bottom dialogs: it removes the title bar and, each time the dialog starts,
 * makes the window full width, content height and bottom aligned. Subclasses call super.onCreate
 * first and then set their content.
 */
package com.welmenia.scfocus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.welmenia.scfocus.R

/**
 * 播放器弹窗基类
 * 
 * 统一处理:
 * 1. 无标题栏
 * 2. 宽度全屏
 * 3. 底部显示
 * 
 * 使用方法:
 * 继承 PlayerDialog 并调用 setContentView(R.layout...)
 */
open class PlayerDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.BottomNoDarkDialog
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the subclass sets its content, because window features must be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        setUpWindow()
    }

    /**
     * 设置窗口大小和位置
     * 子类可以重写此方法进一步定制
     */
    protected open fun setUpWindow() {
        // With no window there is nothing to size.
        val window = window ?: return
        val attributes = window.attributes
        
        // 宽度全屏
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // 高度自适应 (包裹内容)
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 底部对齐
        attributes.gravity = Gravity.BOTTOM
        
        window.attributes = attributes
    }
}
