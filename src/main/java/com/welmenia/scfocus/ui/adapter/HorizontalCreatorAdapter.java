/*
 * Binds a list of CreatorModel entries as narrow horizontal cells, each showing a circular avatar
 * and a name, sized so about four and a half fit across the screen. Each bind sets a click handler
 * and reports an exposure event through AppLogUtils. The click opens VcDetailActivity for that
 * entry's id and also reports a slot-click event. Both events send the fixed string "1" as the row
 * position and the one-based adapter position as the column.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

public class HorizontalCreatorAdapter extends BaseAdapter<HorizontalCreatorAdapter.MyViewHolder, CreatorModel> {

    /**
     * Activity used for inflation, image loading and starting the detail screen; the constructor
     * takes an Activity rather than a plain Context.
     */
    private Activity mContext;

    public HorizontalCreatorAdapter(Activity context){
        this.mContext=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_creator, parent, false);
        // Width is the screen width divided by 4.5, truncated to int, so 1080 px gives 240 px. A
        // height of -1 is MATCH_PARENT, so the cell fills the row's height.
        view.setLayoutParams(new LinearLayout.LayoutParams((int) ((float) ScreenUtils.getScreenWidth(mContext) / 4.5F), -1));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvName.setText(mData.get(position).getVcName());
        ImageUtil.circleImg(mContext, mData.get(position).getVcSmallImg(), holder.ivAvatar);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's layout position at click time, so navigation targets the entry
            // now shown in this cell rather than the position it was bound with.
            final int pos = holder.getLayoutPosition();
            VcDetailActivity.startActivity(mContext, mData.get(pos).getVcId());


            AppLogUtils.builder()
                    .eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "1",
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.VC.getValue()),
                            Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.VC.getValue()), mData.get(position).getVcId()
                    )
            ;
        });


        AppLogUtils.builder()
                .sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "1",
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.VC.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.VC.getValue()), mData.get(position).getVcId()
                );

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
