/*
 * Shows up to six topic entries, each as its name with every '#' removed, styled for a dark or a
 * light background chosen at construction. The list is stored in mData. onBindViewHolder sets the
 * text through the ViewHolder, applies the theme colours and icon, registers an exposure event and
 * installs a click handler. A tap sends a slot-click event and then opens SendPaikeActivity with
 * the tapped TopicModel passed under the key "topicModel". getItemCount limits the list to six
 * rows, and a null list counts as zero rows.
 */
package com.welmenia.scfocus.superwidget.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.databinding.ItemCcTopicBinding;
import com.welmenia.scfocus.ui.activity.SendPaikeActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;

import java.io.Serializable;
import java.util.List;

public class CcItemTopicAdapter extends BaseAdapter<CcItemTopicAdapter.ViewHolder, TopicModel> implements Penetrate {
    private Context context;
    /**
     * Fixed at construction. When true, rows use white95/white70 text with the white arrow; when
     * false, they use text_black/text_gray with the gray arrow.
     */
    private boolean isDarkBg = false;
    public CcItemTopicAdapter(Context context, List<TopicModel> list, boolean isDarkBg) {
        this.context = context;
        this.mData = list;
        this.isDarkBg = isDarkBg;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCcTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
        // Each branch sets all four themed views, so a recycled row never shows colours left from
        // its earlier use.
        if (isDarkBg) {
            holder.binding.tv.setTextColor(context.getResources().getColor(R.color.white95));
            holder.binding.tvTag.setTextColor(context.getResources().getColor(R.color.white95));
            holder.binding.tvMore.setTextColor(context.getResources().getColor(R.color.white70));
            holder.binding.ivMore.setImageResource(R.mipmap.ic_arrow_right_14_white70);
        } else {
            holder.binding.tv.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.binding.tvTag.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.binding.tvMore.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.binding.ivMore.setImageResource(R.mipmap.ic_arrow_right_14_gray);
        }
        // The tracking attributes use the position captured at bind time, but the Intent extra
        // uses holder.getLayoutPosition() read at tap time. The content type is always the
        // TOPICS_EPISODE description, and PAGETITLE carries the name with '#' stripped.
        holder.itemView.setOnClickListener(view -> {
            //点击
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TOPICS_EPISODE.getDescription(),
                    Tracking.ATTRIBUTE.PAGETITLE, mData.get(position).getName().replaceAll("#", ""), Tracking.ATTRIBUTE.EPISODEID, mData.get(position).getId());

            int postion = holder.getLayoutPosition();
            Intent intent = new Intent(context, SendPaikeActivity.class);
            // The cast requires TopicModel to be Serializable. If it is not, the tap fails with
            // ClassCastException before the activity starts.
            intent.putExtra("topicModel", (Serializable) mData.get(postion));
            context.startActivity(intent);
        });
        // The exposure event repeats the click attributes, with a 1-based column, the cleaned name
        // and the topic id.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TOPICS_EPISODE.getDescription(),
                Tracking.ATTRIBUTE.PAGETITLE, mData.get(position).getName().replaceAll("#", ""), Tracking.ATTRIBUTE.EPISODEID, mData.get(position).getId());
    }

    @Override
    public int getItemCount() {
        if (mData == null) return 0;
        // Caps the rows at six. For example, 10 topics give 6 rows, 4 give 4, and null gives 0, so
        // every bound position is below six.
        return Math.min(mData.size(), 6);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemCcTopicBinding binding;

        public ViewHolder(@NonNull ItemCcTopicBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        public void setData(int position) {
            // replaceAll takes "#" as a regex that matches the literal character, so "#News#" is
            // shown as "News". The name must be non-null.
            binding.tv.setText(mData.get(position).getName().replaceAll("#", ""));
        }
    }
}
