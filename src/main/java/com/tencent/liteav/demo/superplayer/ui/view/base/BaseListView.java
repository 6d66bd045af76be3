package com.tencent.liteav.demo.superplayer.ui.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListView<ADAPTER extends BaseAdapter, DATA> extends RelativeLayout {

    public Context mContext;
    public RelativeLayout mRootView;

    public TextView mTextView;

    /**
     * 用于显示
     */
    public RecyclerView mBaseRecyclerView;
    public ADAPTER mAdapter;
    public List<DATA> mData;

    public BaseListView(Context context) {
        super(context);
        init(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from the constructor, so a subclass's getTitle and getAdapter execute before its own
     * fields are initialized. mContext is set first so that they can use it.
     */
    public void init(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mRootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.superplayer_vod_base_list_view_bottom, this);
        mTextView = mRootView.findViewById(R.id.base_title);
        mTextView.setText(getTitle());
        mBaseRecyclerView = (RecyclerView) mRootView.findViewById(R.id.base_data_recycler_view);
        mBaseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = getAdapter();
        mBaseRecyclerView.setAdapter(mAdapter);
    }

    protected abstract String getTitle();

    protected abstract ADAPTER getAdapter();

    /**
     * 设置当前选中的下标
     *
     * @param position 选中位置下标
     */
    public void setCurrentPosition(int position) {
        // Only records the index. Nothing is redrawn until the adapter is notified.
        mAdapter.mCurrentPositionInAdapter = position;
    }

    /**
     * 设置要显示的数据
     *
     * @param data 显示数据
     */
    public void setModelList(List<DATA> data) {
        // mData gets a copy while the adapter gets the caller's list itself, so later changes to
        // that list reach only the adapter. A null list throws at addAll.
        mData.clear();
        mData.addAll(data);
        mAdapter.setData(data);
    }
}
