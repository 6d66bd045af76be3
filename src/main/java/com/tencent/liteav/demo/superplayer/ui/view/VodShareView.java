/*
 * Share panel that inflates a layout with four tappable rows and turns each tap into a numeric
 * share type for a single listener. init runs from every constructor and wires the four click
 * handlers once. The handlers read mListener at click time, so the listener can be set or replaced
 * after construction, and taps made before any listener is set are dropped.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.liteav.demo.superplayer.R;

public class VodShareView extends RelativeLayout {

    public Context mContext;
    public RelativeLayout mRootView;
    public LinearLayout mLlWechat;
    public LinearLayout mLlPyq;
    public LinearLayout mLlWeibo;
    public LinearLayout mLlLink;

    private OnClickShareListener mListener;

    public VodShareView(Context context) {
        super(context);
        init(context);
    }

    public VodShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VodShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // Inflating with this as root and attaching it returns this view itself. The cast holds
        // because the class is a RelativeLayout.
        mRootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.superplayer_vod_share_view, this);
        mLlWechat = mRootView.findViewById(R.id.ll_wechat);
        mLlPyq = mRootView.findViewById(R.id.ll_pyq);
        mLlWeibo = mRootView.findViewById(R.id.ll_weibo);
        mLlLink = mRootView.findViewById(R.id.ll_link);

        // The codes follow the row order: ll_wechat is 0, ll_pyq is 1, ll_weibo is 2 and ll_link
        // is 3.
        mLlWechat.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onClickShareItem(0);
            }
        });
        mLlPyq.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onClickShareItem(1);
            }
        });
        mLlWeibo.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onClickShareItem(2);
            }
        });
        mLlLink.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onClickShareItem(3);
            }
        });
    }

    public void setOnClickShareItemListener(OnClickShareListener listener) {
        mListener = listener;
    }

    public interface OnClickShareListener {
        /**
         * 用户点击选择某一个分享按钮
         *
         * @param shareType  0为微信、1为朋友圈、2为微博、3为复制链接
         */
        void onClickShareItem(int shareType);
    }
}
