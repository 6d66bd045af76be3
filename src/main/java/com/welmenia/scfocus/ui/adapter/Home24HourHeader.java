/*
 * Header provider for news items that returns the same id, 3, for every position and whose bind
 * step does nothing.
 */
package com.welmenia.scfocus.ui.adapter;

import com.welmenia.scfocus.beans.NewsData;

public class Home24HourHeader implements Hour24BaseHeader<NewsData>
{

    @Override
    public long getHeaderId(int position, NewsData newsData)
    {
        return 3;
    }

    @Override
    public void bindHeader(Object holder, int position, NewsData newsData)
    {

    }
}
