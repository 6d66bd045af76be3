/*
 * Shows the given ProductModel list in a full-width dialog pinned to the bottom of the screen,
 * styled with R.style.BottomNoDarkDialog. onCreate inflates the view binding, sizes the window,
 * attaches a ProductAdapter to the RecyclerView and wires the close icon to dismiss the dialog.
 */
package com.welmenia.scfocus.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.welmenia.scfocus.R
import com.welmenia.scfocus.beans.model.ProductModel
import com.welmenia.scfocus.databinding.DialogProductBinding
import com.welmenia.scfocus.ui.adapter.ProductAdapter
import com.welmenia.scfocus.utils.ScreenUtils
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration

class ProductDialog(private val mContext: Context, private val mProductModels: List<ProductModel>) : Dialog(
        mContext, R.style.BottomNoDarkDialog) {
    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogProductBinding
    /**
     * The binding is inflated and set as content first, because initView and initClick both reach
     * into its views.
     */
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpWindow()
        initView()
        initClick()
    }

    /**
     * Reassigning window.attributes is what applies the width, height and gravity changes to the
     * window.
     */
    private fun setUpWindow() {
        val window = getWindow()!!
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    private fun initView() {
        binding.rclData.layoutManager = LinearLayoutManager(mContext)
        // The spacing passed to the decoration is whatever ScreenUtils.getTrueDp returns for 16
        // with this context.
        binding.rclData
                .addItemDecoration(LinearFirstLineDecoration(ScreenUtils.getTrueDp(mContext, 16)))
        binding.rclData.adapter = ProductAdapter(mContext, mProductModels)
    }

    private fun initClick() {
        binding.ivClose.setOnClickListener { v: View? -> dismiss() }
    }
}
