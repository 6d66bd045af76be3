/*
 * Shows a caller-supplied list of topic models as a vertical list. It uses the same topic adapter
 * as the component topic holder, with the adapter flag set to false.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.databinding.HolderCcTopicPaikeBinding;
import com.welmenia.scfocus.superwidget.adapter.CcItemTopicAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;

import java.util.List;

public class CcTopicPaikeHolder extends RecyclerView.ViewHolder implements Penetrate {
    private HolderCcTopicPaikeBinding binding;
    private Context context;

    public CcTopicPaikeHolder(Context context, HolderCcTopicPaikeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    /**
     * No Penetrate values are forwarded to the adapter here, unlike the component topic holder. A
     * new layout manager and adapter replace the old ones on every bind.
     */
    public void setData(List<TopicModel> list) {

        binding.topicLabel.setLayoutManager(new LinearLayoutManager(context));
        CcItemTopicAdapter ccItemTopicAdapter = new CcItemTopicAdapter(context, list,false);
        binding.topicLabel.setAdapter(ccItemTopicAdapter);
    }

}
