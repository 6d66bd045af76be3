/*
 * Shows a titled horizontal list of video qualities and reports the one the user taps.
 * BaseListViewBottom creates the adapter through getAdapter while it is being constructed, and
 * setModelList fills it. A tap stores the row's index as the selected position, passes the
 * matching VideoQuality from the list view's data to the listener, and then redraws all rows so
 * the highlight moves.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseAdapterBottom;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseListViewBottom;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseViewHolder;

import java.util.List;

public class VodResolutionViewBottom extends BaseListViewBottom<VodResolutionViewBottom.VodResolutionAdapter, VideoQuality> {

    /**
     * Must be set before any row can be tapped, because onItemClick calls it directly.
     */
    private OnClickResolutionItemListener mListener;

    public VodResolutionViewBottom(Context context) {
        super(context);
    }

    public VodResolutionViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodResolutionViewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getTitle() {
        return mContext.getString(R.string.superplayer_sharpness);
    }


    @Override
    protected VodResolutionAdapter getAdapter() {
        return new VodResolutionAdapter();
    }

    /**
     * 设置点击某一个清晰度选项后的事件监听
     *
     * @param listener 点击监听
     */
    public void setOnClickResolutionItemListener(OnClickResolutionItemListener listener) {
        mListener = listener;
    }

    public interface OnClickResolutionItemListener {
        /**
         * 用户点击选择某一个清晰度选项
         *
         * @param item 某一个清晰度选项
         */
        void onClickResolutionItem(VideoQuality item);
    }

    class VodResolutionAdapter extends BaseAdapterBottom<VodResolutionItemViewBottom, VideoQuality> {
        @Override
        public void setData(List<VideoQuality> data) {
            super.setData(data);
        }

        @Override
        public BaseViewHolder createViewHolder() {
            return new VodResolutionItemHolder(new VodResolutionItemViewBottom(mContext));
        }


        class VodResolutionItemHolder extends BaseViewHolder {
            public VodResolutionItemHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onItemClick(View view) {
                TrackInstrument.trackViewOnClick(getClass(), view);
                // The tag is the row index written in BaseAdapterBottom.onBindViewHolder, so it
                // matches the row's position as of its last bind.
                int position = (int) view.getTag();
                // setCurrentPosition is the list view's method and writes the adapter's selected
                // index. mData is the list view's copy from setModelList, so the index lines up
                // with the adapter rows. notifyDataSetChanged then rebinds every row, which clears
                // the old highlight.
                setCurrentPosition(position);
                mListener.onClickResolutionItem(mData.get(position));
                notifyDataSetChanged();
            }
        }
    }
}
