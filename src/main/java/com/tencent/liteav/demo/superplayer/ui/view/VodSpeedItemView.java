/*
 * Binds one playback speed option to a list row. It shows the option's title and colors it as
 * selected or not by comparing the adapter's selected index with the row's index.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoSpeed;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseItemView;

public class VodSpeedItemView extends BaseItemView<VideoSpeed> {
    public VodSpeedItemView(Context context) {
        super(context);
    }

    public VodSpeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodSpeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A matching index picks superplayer_main_color and any other picks superplayer_white. For
     * example, with index 2 selected, row 0 is white. Both branches set a color, so after a rebind
     * the color reflects the current selection.
     */
    @Override
    protected void bindItemData(VideoSpeed data, int currentPositionInAdapter, int position) {
        mTextView.setText(data.title);
        if (currentPositionInAdapter == position) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.superplayer_main_color));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
        }
    }
}
