/*
 * Base RecyclerView adapter whose item list can be swapped; setData replaces the list and forces a
 * full rebind.
 */
package com.welmenia.scfocus.ui.base

import androidx.recyclerview.widget.RecyclerView

import com.welmenia.scfocus.utils.ListUtils

import java.util.ArrayList

abstract class BaseAdapterK<T: RecyclerView.ViewHolder?, A> : RecyclerView.Adapter<T>() {
    var mData: List<A> = ArrayList()

    fun setData(data: List<A>) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * Reports zero items whenever ListUtils.isListValued rejects mData.
     */
    override fun getItemCount(): Int = if (ListUtils.isListValued(mData)) mData.size else 0
}
