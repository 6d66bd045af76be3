/*
 * Shows search-result videos in a RecyclerView, each row with a cover, a title and an optional tag
 * line. setmData swaps in the list and rebinds every row. Each bind attaches the click listener,
 * fills the row through the holder's setData and sends a search exposure with getPenetrateKV's
 * result-category value, the 1-based position and a content id picked by the constructor's type.
 * Ratio type and title line count are read only at bind time, so they should be set before data
 * arrives.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.SearchVideoModel;
import com.welmenia.scfocus.databinding.ItemSearchVideoCommonBinding;
import com.welmenia.scfocus.superwidget.ImageUtils;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoCommonAdapter extends RecyclerView.Adapter<SearchVideoCommonAdapter.SearchVideoCommonViewHolder> implements Penetrate {
    /**
     * Starts empty, so getItemCount is 0 until setmData replaces this reference with the caller's
     * list.
     */
    private List<SearchVideoModel> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private final Context mContext;
    /**
     * Compared against the short-video and short-drama enum values to choose which model id is
     * reported as the content id.
     */
    private int type;
    /**
     * Applied through setMaxLines on every bind; the setter does not notify, so only rows bound
     * later pick up a change.
     */
    private int titleLineSize = 2;
    /**
     * Turned into an image type by ImageUtils.getImageType on each bind; like titleLineSize,
     * changing it does not rebind existing rows.
     */
    String mRatioType = "THREE_TO_FOUR";

    public void setmRatioType(String mRatioType) {
        this.mRatioType = mRatioType;
    }

    public void setTitleLineSize(int titleLineSize) {
        this.titleLineSize = titleLineSize;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchVideoModel bean, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public SearchVideoCommonAdapter(Context context, int type) {
        mContext = context;
        this.type = type;
    }

    @Override
    public SearchVideoCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchVideoCommonBinding binding = ItemSearchVideoCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchVideoCommonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SearchVideoCommonViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The row's position is read at click time rather than captured at bind, so the
                // reported item and index follow the current layout.
                int layoutPosition = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(mData.get(layoutPosition),layoutPosition);
            });
        }
        holder.setData(position);
        String penetrateKV = getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY);
        String programId = mData.get(position).getProgramId() ;
        // For short videos and short dramas the model's own id is reported, for every other type
        // its program id; with type equal to VOD_SHORTDRAMA, id "a1" and programId "p9", "a1" is
        // sent.
        String contentId = type==ItemTypeEnum.VOD_SHORTVIDEO.getValue()|| type==ItemTypeEnum.VOD_SHORTDRAMA.getValue()?
                mData.get(position).getId():programId;
        // Position is converted to a 1-based string, so the first row is reported as "1".
        TrackingExpendHelper.getInstance().searchExposure(holder.itemView,
                penetrateKV,
                position + 1+"",
                contentId
                , null);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static so setData can read the adapter's list, context, ratio type and title line count.
     */
    class SearchVideoCommonViewHolder extends RecyclerView.ViewHolder {
        ItemSearchVideoCommonBinding binding;

        public SearchVideoCommonViewHolder(ItemSearchVideoCommonBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void setData(int position)  {
            SearchVideoModel bean = mData.get(position);
            if (bean == null) return;
            if(bean.getTag()!=null){
                binding.tvDescription.setText(bean.getTag());
            }
            binding.ivCover.setRatioType(ImageUtils.getImageType(mRatioType));
            // The image load is skipped when the cover is empty; the 5 is passed straight through
            // to ImageUtil.setNewsImage.
            if (!StringUtils.isEmpty(bean.getCover()))
                ImageUtil.setNewsImage(mContext, bean.getCover(), binding.ivCover, 5);
            binding.tvTitileInner.setText(bean.getTitle());
            binding.tvTitileInner.setMaxLines(titleLineSize);
            // Both branches set visibility because holders are recycled: a row hidden for a
            // missing tag would otherwise stay hidden when rebound to a tagged item.
            if (StringUtils.isEmpty(bean.getTag())) {
                binding.tvDescription.setVisibility(View.GONE);
            }else {
                binding.tvDescription.setVisibility(View.VISIBLE);
                binding.tvDescription.setText(bean.getTag());
            }
        }
    }

    /**
     * Only rows bound after this call get the listener, since it is attached in onBindViewHolder.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setmData(List<SearchVideoModel> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
