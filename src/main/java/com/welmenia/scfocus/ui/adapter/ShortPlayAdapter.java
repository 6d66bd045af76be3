/*
 * Shows content beans in a RecyclerView, using each bean's content type as its view type. Type 224
 * gets a FlowItem3Holder that is filled from the bean. Every other type gets a plain holder
 * inflated from item_other, with no data bound in this adapter. addData grows the list held in the
 * inherited mData.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.BaseContentBean;
import com.welmenia.scfocus.databinding.HolderFlowItem3Binding;
import com.welmenia.scfocus.superwidget.item.FlowItem3Holder;
import com.welmenia.scfocus.ui.base.BaseAdapter;

import java.util.List;

public class ShortPlayAdapter extends BaseAdapter<RecyclerView.ViewHolder, BaseContentBean> {

    private final Context mContext;

    public ShortPlayAdapter(Context context) {
        mContext = context;
    }

    /**
     * The first call adopts the caller's list object itself, so later calls append into that same
     * list; for example, adding 10 items and then 5 leaves 15 in the caller's first list.
     */
    public void addData(List<BaseContentBean> list) {
        if (mData == null) {
            mData = list;
        } else {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<BaseContentBean> getData() {
        return mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // content type 224 is rendered with FlowItem3Holder, everything else with a plain holder
        if (viewType == 224) {
            return new FlowItem3Holder(HolderFlowItem3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            View view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_other, parent, false);
            return new OtherHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns this same content type, so a 224 item always got a
        // FlowItem3Holder from onCreateViewHolder, and the cast below depends on that.
        if (mData.get(position).getContentType() == 224) {
            FlowItem3Holder shortPlayHolder = (FlowItem3Holder) holder;
            shortPlayHolder.setData(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The raw content type is the view type, so each distinct non-224 type gets its own holder
        // pool even though all of them use OtherHolder.
        return mData.get(position).getContentType();
    }


    static class OtherHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public OtherHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
        }
    }
}
