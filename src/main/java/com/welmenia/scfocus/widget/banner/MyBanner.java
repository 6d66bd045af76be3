package com.welmenia.scfocus.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Banner that also lets callers pad the pager's inner RecyclerView, so neighbouring pages peek in.
 */
public class MyBanner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left and right padding in pixels of the pager's RecyclerView; pages show through the padding.
     */
    public void setRecyclerViewPadding(int leftItemPadding, int rightItemPadding) {
        View child = getViewPager2().getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(leftItemPadding, 0, rightItemPadding, 0);
            recyclerView.setClipToPadding(false);
        }
    }
}
