/*
 * Lists collected short dramas with a cover, name, tags joined by "|" and an episode status text.
 * Every bind sends an exposure event, and a click forwards the model to the listener and sends a
 * slot-click event. Both events carry a 1-based row, column 1, the short-drama content type, its
 * content label and the program id. addData appends to the inherited mData.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.ShortPlayCollectModel;
import com.welmenia.scfocus.databinding.ItemShortPlayCollectBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class ShortPlayAdapter1 extends BaseAdapter<ShortPlayAdapter1.ViewHolder,ShortPlayCollectModel> {

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ShortPlayCollectModel bean);
    }

    /**
     * The first call keeps the caller's list as mData, and later calls addAll into that same
     * object.
     */
    public void addData(List<ShortPlayCollectModel> list) {
        if (mData == null) {
            mData = list;
        } else {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemShortPlayCollectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            // Attached only when a listener was set before this bind.
            holder.itemView.setOnClickListener(v -> {
                int layoutPosition = holder.getLayoutPosition();
                // The model is picked by layout position at click time, while the tracking call
                // below reads the list with the position captured at bind time, sent 1-based.
                mOnItemClickListener.onItemClick(mData.get(layoutPosition));


                    AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION,position+1,
                                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,1,
                                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.VOD_SHORTDRAMA.getValue()),
                                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.VOD_SHORTDRAMA.getValue()),
                                    mData.get(position).getProgramId());
            });
        }
        holder.setData(mData.get(position));
        ShortPlayCollectModel model = mData.get(position);
        // Sent on every bind, including rebinds caused by addData's notifyDataSetChanged.
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.VOD_SHORTDRAMA.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.VOD_SHORTDRAMA.getValue()),
                model.getProgramId());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemShortPlayCollectBinding binding;

        public ViewHolder(@NonNull ItemShortPlayCollectBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
        private void setData(ShortPlayCollectModel bean) {
            Context context = binding.getRoot().getContext();
            ImageUtil.setNewsImage(context, bean.getCoverUrl(), binding.imgCover, 5);
            String tags = "";
            if (bean == null || bean.getTags() == null) {
                tags = "";
            } else {
                // Tags are joined with "|" only between entries, so tags A, B and C give "A|B|C"
                // and a single tag gets no separator.
                for (int i = 0; i < bean.getTags().length; i++) {
                    tags = tags + bean.getTags()[i].getTag();
                    if (i < bean.getTags().length - 1) {
                        tags += "|";
                    }
                }
            }
            String total="";
            // Equal counts mean the series is complete and show the total, e.g. 30 of 30 gives
            // "全30集"; otherwise the current count is shown, e.g. 12 of 30 gives "更新至12集".
            if(bean.getCurrentEpisodeCount()==bean.getEpisodeCount()){//全集
                total="全"+bean.getEpisodeCount()+"集";
            }else{
                total="更新至"+bean.getCurrentEpisodeCount()+"集";
            }

            // The cover ratio is fixed at three-to-four for every row.
            binding.imgCover.setRatioType(ImageUtils.getImageType("THREE_TO_FOUR"));
            binding.tvTotal.setText(total);
            binding.tvTitle.setText(bean.getName());
            binding.tvContent.setText(tags);
        }
    }

}
