/*
 * Shows a titled list of playback speeds and forwards the tapped one to a listener. It has the
 * same shape as VodResolutionViewBottom but sits on BaseListView and BaseAdapter. getAdapter
 * supplies an adapter whose holders wrap VodSpeedItemView rows. A tap records the row's index as
 * the current position, passes the matching VideoSpeed to the listener and refreshes every row.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.liteav.demo.superplayer.model.entity.VideoSpeed;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseAdapter;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseListView;
import com.tencent.liteav.demo.superplayer.ui.view.base.BaseViewHolder;

import java.util.List;

public class VodSpeedView extends BaseListView<VodSpeedView.VodResolutionAdapter, VideoSpeed> {

    /**
     * Must be set before rows can be tapped, because onItemClick calls it directly.
     */
    private OnClickSpeedItemListener mListener;

    public VodSpeedView(Context context) {
        super(context);
    }

    public VodSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected VodSpeedView.VodResolutionAdapter getAdapter() {
        return new VodSpeedView.VodResolutionAdapter();
    }

    /**
     * 设置点击某一个倍速选项后的事件监听
     *
     * @param listener 点击监听
     */
    public void setOnClickSpeedItemListener(OnClickSpeedItemListener listener) {
        mListener = listener;
    }

    public interface OnClickSpeedItemListener {
        /**
         * 用户点击选择了某一个播放倍速
         *
         * @param item 播放倍速
         */
        void onClickSpeedItem(VideoSpeed item);
    }

    @Override
    protected String getTitle() {
        // This title is a fixed literal, whereas the resolution list reads its title from
        // resources.
        return "倍速";
    }


    class VodResolutionAdapter extends BaseAdapter<VodSpeedItemView, VideoSpeed> {
        @Override
        public void setData(List<VideoSpeed> data) {
            super.setData(data);
        }

        @Override
        public BaseViewHolder createViewHolder() {
            return new VodSpeedView.VodResolutionAdapter.VodResolutionItemHolder(new VodSpeedItemView(mContext));
        }

        class VodResolutionItemHolder extends BaseViewHolder {
            public VodResolutionItemHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onItemClick(View view) {
                TrackInstrument.trackViewOnClick(getClass(), view);
                // The row index is read back from the view's tag. The selected position is stored
                // before the listener runs, and notifyDataSetChanged then redraws all rows so each
                // one recolors against the new selection.
                int position = (int) view.getTag();
                setCurrentPosition(position);
                mListener.onClickSpeedItem(mData.get(position));
                notifyDataSetChanged();
            }
        }
    }
}
