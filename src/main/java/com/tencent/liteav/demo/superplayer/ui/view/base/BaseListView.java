/*
 * Sets up a titled list like its base but stacks the items top to bottom; only init differs, and
 * each constructor passes straight through to the base.
 */
package com.tencent.liteav.demo.superplayer.ui.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A titled list as BaseListViewBottom, laid out vertically.
 */
public abstract class BaseListView<ADAPTER extends BaseAdapter, DATA> extends BaseListViewBottom<ADAPTER, DATA> {

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Runs after the base setup, then lays the items out in a vertical linear manager; reverse
        // layout is false, so the first item sits at the top.
        mBaseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }
}
