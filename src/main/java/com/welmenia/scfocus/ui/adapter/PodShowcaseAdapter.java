/*
 * Lays out podcast programs as sections, each with a title, a details link and a nested vertical
 * list of that program's episodes rendered by PodEpisodeAdapter. The outer list comes from
 * setData. Each section's tracking row is point plus the section index, and it is passed down to
 * the inner adapter so its episode events share that row. Tapping the details link opens
 * PodProgramActivity for the program and logs a program click.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodFragmentModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.ui.activity.PodProgramActivity;
import com.welmenia.scfocus.utils.AppLogUtils;

import java.util.ArrayList;
import java.util.List;

public class PodShowcaseAdapter extends RecyclerView.Adapter<PodShowcaseAdapter.MyViewHolder> {

    private List<PodFragmentModel.PodRecommendModel> mData = new ArrayList<>();

    private final Activity mContext;

    private int point = 0;

    public PodShowcaseAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setData(List<PodFragmentModel.PodRecommendModel> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pod_showcase, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PodProgramModel program = mData.get(position).getProgram();
        holder.tvProgramName.setText(program.getName());
        // A fresh inner adapter and layout manager are built on every bind, so a recycled section
        // never shows the previous program's episodes. The cost is that the nested list is rebuilt
        // each time.
        PodEpisodeAdapter adapter = new PodEpisodeAdapter(mContext);
        List<PodEpisodeModel> episodeList = program.getEpisodeList();
        // Shifts the row by the section index. For example, point 2 and section 1 give row 3 for
        // every episode in that section, and each episode's column is its own 1-based index.
        adapter.setPoint(point + position);
        adapter.setData(episodeList);
        holder.rclEpisode.setAdapter(adapter);
        holder.rclEpisode.setLayoutManager(new LinearLayoutManager(mContext));

        holder.tvDetail.setOnClickListener(v -> {
            // The position is read when tapped, so the navigation and the logged row and id match
            // the section currently in this holder.
            int position1 = holder.getLayoutPosition();
            PodProgramActivity.startActivity(mContext, mData.get(position1).getProgram().getId());
            // The column is fixed at -1 here, outside the 1-based range used for episode rows.
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point + position1,
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, -1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                            Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                            mData.get(position1).getProgram().getId());
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            tvProgramName = itemView.findViewById(R.id.tv_program_name);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            rclEpisode = itemView.findViewById(R.id.rcl_episode);
        }

        // 栏目名称
        TextView tvProgramName;
        // 详情
        TextView tvDetail;
        // 子列表
        RecyclerView rclEpisode;
    }

    /**
     * Returns 0 when setData was given null.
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
