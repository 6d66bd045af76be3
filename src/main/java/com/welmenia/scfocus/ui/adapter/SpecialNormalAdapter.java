/*
 * Binds special-topic models into image-and-title cells and reports each bound cell's exposure
 * through two tracking paths. Taps go to an optional listener and also send a click tracking
 * event. Items come from the inherited mData list. The keyword and the listener are plain fields
 * read at bind time, so cells bound before either is set keep the old behaviour until they are
 * bound again.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.adapter.holder.ImgTextHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

public class SpecialNormalAdapter extends BaseAdapter<ImgTextHolder, SpecialModel> {

    private final Context mContext;
    /**
     * Checked at bind time, so a listener set after a cell has bound only reaches that cell on its
     * next bind.
     */
    private OnItemClickListener mOnItemClickListener;
    private String mKeyword;

    public SpecialNormalAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the value only; visible cells pick it up on their next bind.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public ImgTextHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_special_normal_inner, parent, false);
        return new ImgTextHolder(root);
    }

    @Override
    public void onBindViewHolder(ImgTextHolder holder, final int position) {
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivCover);
        if (!TextUtils.isEmpty(mKeyword) && mData.get(position).getName().contains(mKeyword)) {
            String mixedString = mData.get(position).getName();
            holder.tvTitle.setText(mixedString);
        } else {
            holder.tvTitle.setText(mData.get(position).getName());
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Reads the holder's position at tap time rather than the bound position, so the
                // model handed to the listener matches the list as it is currently laid out.
                int index = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(mData.get(index), index);
                // The click is reported as row "2" with a 1-based column (the item at index 0 is
                // column 1), together with the model's id under the label for the SPEC_SUB content
                // type.
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "2", Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, index + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), mData.get(index).getId());
            });
        }

        // The exposure uses the same row, column and content attributes as the click event, taken
        // from the bind-time position, so the two events can be matched.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "2", Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()), Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), mData.get(position).getId());
        // The cell is also reported as a search exposure. This call passes the value
        // getPenetrateKV returns for the result category, the 1-based position as a string (for
        // example "3" for position 2), and the model's id and name.
        TrackingExpendHelper.getInstance().searchExposure(holder.itemView, getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY),
                (position + 1) + "", mData.get(position).getId(),mData.get(position).getName());
    }

    public interface OnItemClickListener {
        void onItemClick(SpecialModel model, int position);
    }
}
