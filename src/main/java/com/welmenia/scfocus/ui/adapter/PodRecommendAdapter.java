/*
 * Shows recommended podcast programs as rows with a cover, the program name and the recommendation
 * text. Tapping a row opens PodProgramActivity with the program id. The owning screen supplies the
 * list through setData and the tracking row through setPoint. Each bind sends an exposure event
 * and each tap sends a click event, both typed as a podcast program.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PodFragmentModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.ui.activity.PodProgramActivity;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PodRecommendAdapter extends RecyclerView.Adapter<PodRecommendAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount works before setData is called. setData can replace it with any
     * list, including null, which getItemCount treats as zero items.
     */
    private List<PodFragmentModel.PodRecommendModel> mData = new ArrayList<>();

    private final Context mContext;

    /**
     * Tracking row shared by every item in this list, set through setPoint; defaults to 0.
     */
    private int point = 0;

    public PodRecommendAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Stores the caller's list reference as is and redraws all rows, so later changes to that list
     * show only after another notify call.
     */
    public void setData(List<PodFragmentModel.PodRecommendModel> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pod_recommend, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The name, cover and id come from the nested program object, while the descriptive text
        // comes from the recommendation wrapper itself.
        PodProgramModel podFragmentModel = mData.get(position).getProgram();
        holder.tvProgramName.setText(podFragmentModel.getName());
        holder.tvProgramText.setText(mData.get(position).getText());
        ImageUtil.setNewsImage(mContext, podFragmentModel.getCoverImg(), holder.ivCover, 5);

        holder.itemView.setOnClickListener(v -> {
            // Navigation re-reads the item at the holder's current position, while the tracking
            // call below uses the bind-time position and program.
            int position1 = holder.getLayoutPosition();
            PodProgramActivity.startActivity(mContext, mData.get(position1).getProgram().getId());
            // Click event with row point and a 1-based column; for example, position 3 logs column
            // 4.
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                            Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                            podFragmentModel.getId());
        });

        // Exposure is registered on every bind, so a rebound row registers again.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                        podFragmentModel.getId());
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProgramName = itemView.findViewById(R.id.tv_program_name);
            tvProgramText = itemView.findViewById(R.id.tv_program_text);
        }

        // 封面
        ImageView ivCover;
        // 栏目名称
        TextView tvProgramName;
        // 栏目简介
        TextView tvProgramText;
    }

    /**
     * Guards against a null list supplied through setData.
     */
    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
