/*
 * Callback receiving a title TextView, a page position and that position's data item.
 */
package com.bigkoo.convenientbanner.holder;

import android.widget.TextView;

public interface TitlePagerChangeListener<T> {
    public void onTitlePagetChange(TextView textView, int position, T data);
}
