/*
 * Shows a component's topics as a vertical list. The adapter receives the holder's Penetrate
 * values, so topic rows can report with this slot's name, type and row.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.databinding.HolderCcTopicBinding;
import com.welmenia.scfocus.superwidget.adapter.CcItemTopicAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;

public class CcTopicHolder extends RecyclerView.ViewHolder implements Penetrate {
    private HolderCcTopicBinding binding;
    private Context context;

    public CcTopicHolder(Context context, HolderCcTopicBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void setData(BaseComponentBean item) {

        binding.topicLabel.setLayoutManager(new LinearLayoutManager(context));
        // Builds a new layout manager and adapter on every bind. Properties, related item and data
        // must all be non-null, or this chained call throws a NullPointerException. The adapter
        // flag is true here, where the other topic holder passes false.
        CcItemTopicAdapter ccItemTopicAdapter = new CcItemTopicAdapter(context, item.getProperties().getRelatedItem().getData().getTopicVos(),true);
        ccItemTopicAdapter.addPenetrates(getPenetrates());
        binding.topicLabel.setAdapter(ccItemTopicAdapter);
    }

}
