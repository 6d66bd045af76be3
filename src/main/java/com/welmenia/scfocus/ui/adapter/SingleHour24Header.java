/*
 * Groups NewsData items under a text header chosen from each item's timeArea.
 */
package com.welmenia.scfocus.ui.adapter;

import android.widget.TextView;

import com.welmenia.scfocus.beans.NewsData;

/**
 * Header实现, 单Item Header实现
 */
public class SingleHour24Header implements Hour24BaseHeader<NewsData>{

    /**
     * Items with equal timeArea get equal header ids and so share one header.
     */
    @Override
    public long getHeaderId(int position, NewsData dateTime) {
        return dateTime.getTimeArea();
    }

    /**
     * The holder must be a TextView, since it is cast without a check.
     */
    @Override
    public void bindHeader(Object holder, int position, NewsData dateTime) {
        String tag="今天";
        // Only timeArea 1 switches to the second label; any other value keeps the first.
        if (dateTime.getTimeArea()==1){
            tag ="昨天";
        }
        ((TextView)holder).setText(tag);
    }
}
