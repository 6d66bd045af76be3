/*
 * Shows one resolution option as a row. It puts a VideoQuality title into the inherited text view
 * and colors the text with the main color when this row's position is the selected position, and
 * white otherwise. The constructors only forward to BaseItemView.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseItemView;

public class VodResolutionItemView extends BaseItemView<VideoQuality> {
    public VodResolutionItemView(Context context) {
        super(context);
    }

    public VodResolutionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodResolutionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindItemData(VideoQuality itemData, int itemPosition, int selectedPostion) {
        mTextView.setText(itemData.title);
        // Example: with the selected position at 2, row 2 gets the main color and rows 0 and 1 get
        // white. A row must be bound again to change color after the selection moves.
        if (itemPosition == selectedPostion) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.superplayer_main_color));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
        }
    }
}
