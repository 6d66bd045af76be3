/*
 * Two signals, list scroll events and app bar offset changes, each trigger a new check of whether
 * refresh may run. The result goes to a callback that owns the refresh layout, and it is sent on
 * every event even when unchanged.
 */
package com.welmenia.scfocus.utils;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import android.support.design.widget.AppBarLayout;

/**
 * Lets pull-to-refresh work only while the app bar is fully expanded and the list is at its top,
 * so the refresh gesture does not fight the collapsing app bar.
 */
public class SwipeAppBarScrollListener<T extends View> extends RecyclerView.OnScrollListener
        implements AppBarLayout.OnOffsetChangedListener {

    public interface OnRefreshChangeEnable<T> {
        void onRefreshChangeEnable(T refreshLayout, boolean enable);
    }

    private final T refreshLayout;
    private final RecyclerView recyclerView;
    private OnRefreshChangeEnable<T> refreshChangeEnable;
    private boolean appBarExpanded = true;

    /**
     * Registers only on the app bar; the caller must add this object to the RecyclerView as a
     * scroll listener for onScrolled to arrive.
     */
    public SwipeAppBarScrollListener(AppBarLayout appBarLayout, T refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    public SwipeAppBarScrollListener<T> setRefreshChangeEnable(OnRefreshChangeEnable<T> refreshChangeEnable) {
        this.refreshChangeEnable = refreshChangeEnable;
        return this;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded; any other offset counts as not expanded.
        appBarExpanded = verticalOffset == 0;
        update();
    }

    private void update() {
        // Until a callback is set, events only update appBarExpanded.
        if (refreshChangeEnable != null) {
            // canScrollVertically(-1) is false when the list cannot move further up, meaning it is
            // at its top; a null list counts as at the top.
            boolean listAtTop = recyclerView == null || !recyclerView.canScrollVertically(-1);
            refreshChangeEnable.onRefreshChangeEnable(refreshLayout, appBarExpanded && listAtTop);
        }
    }
}
