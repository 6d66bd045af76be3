/*
 * Renders one quality option as a row in the bottom resolution list. BaseAdapterBottom calls
 * bindItemData with the option, the adapter's selected index and this row's index, and the row
 * shows the option's title, highlighted when the two indexes match.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseItemViewBottom;

public class VodResolutionItemViewBottom extends BaseItemViewBottom<VideoQuality> {
    public VodResolutionItemViewBottom(Context context) {
        super(context);
    }

    public VodResolutionItemViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodResolutionItemViewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The selected row gets superplayer_main_color and every other row gets superplayer_white. For
     * example, with selected index 1, rows 0 and 2 are white. Both branches set a color because
     * recycled rows would otherwise keep their last one.
     */
    @Override
    protected void bindItemData(VideoQuality data, int currentPositionInAdapter, int position) {
        mTextView.setText(data.title);
        if (currentPositionInAdapter == position) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.superplayer_main_color));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.superplayer_white));
        }
    }
}
