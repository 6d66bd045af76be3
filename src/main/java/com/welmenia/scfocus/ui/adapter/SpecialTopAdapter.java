/*
 * Shows special-topic models as horizontally sized cards that report exposure and click tracking
 * as row "1". Tapping a card opens the topic's list screen. No listener is involved: the adapter
 * navigates directly, using the context it was given.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.adapter.holder.ImgTextHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

public class SpecialTopAdapter extends BaseAdapter<ImgTextHolder, SpecialModel> {

    /**
     * Used both to inflate the card layout and to start SpecialListActivity when a card is tapped.
     */
    private final Context mContext;

    public SpecialTopAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ImgTextHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_special_top_inner, parent, false);
        // The card width is the screen width minus the 16-dp value, divided by 1.5, so about one
        // and a half cards are visible at once. For example, 1032 px left after the subtraction
        // gives 688 px per card. The height fills the parent.
        root.setLayoutParams(new LinearLayout.LayoutParams((int) ((float) (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getTrueDp(mContext, 16)) / 1.5f), LinearLayout.LayoutParams.MATCH_PARENT));
        return new ImgTextHolder(root);
    }

    @Override
    public void onBindViewHolder(ImgTextHolder holder, final int position) {
        ImageUtil.setNewsImage(mContext,mData.get(position).getCover(), holder.ivCover);
        holder.tvTitle.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            //跳转专题详情
            int index = holder.getLayoutPosition();
            // Opens the list screen with the id of the model at the layout position read at tap
            // time.
            SpecialListActivity.startActivity(mContext, mData.get(index).getId());
            // The click event's column and id come from the position captured at bind time, so the
            // item bound at position 2 is reported as column 3.
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "1", Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),mData.get(position).getId());
        });
        // Exposure is registered on every bind with row "1" and a 1-based column.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "1",
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1, Tracking.ATTRIBUTE.CONTENT_TYPE,
                ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), mData.get(position).getId());
    }


}
