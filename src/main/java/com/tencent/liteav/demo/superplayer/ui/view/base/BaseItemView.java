package com.tencent.liteav.demo.superplayer.ui.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;

public abstract class BaseItemView<DATA> extends RelativeLayout {
    public Context mContext;

    /**
     * 用于显示ItemView
     */
    public RelativeLayout mRootView;

    /**
     * 可单独显示Item背景
     */
    public RelativeLayout mBackGround;

    /**
     * 可显示文字或显示为Ico
     */
    public TextView mTextView;

    public BaseItemView(Context context) {
        super(context);
        init(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so the child views exist before bindItemData is first called.
     */
    private void init(Context context) {
        mContext = context;
        // Inflated with attachToRoot false, so the layout's own root is returned. That root must
        // be a RelativeLayout for the cast to hold, and it is added below.
        mRootView = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.superplayer_vod_base_item_view_bottom, this, false);
        mBackGround = mRootView.findViewById(R.id.rv_item_data);
        mTextView = mRootView.findViewById(R.id.tv_item);
        addView(mRootView);
    }

    protected abstract void bindItemData(DATA data, int currentPositionInAdapter, int position);
}
