/*
 * 24-hour variant of the text row. It adds connector lines above and below each entry, which are
 * switched on by position, and formats the time with SCFDateUtils.getHomeTime24. Because of the
 * runtime check in the base constructor, header taps on these holders call doClose.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.SCFDateUtils;

import java.util.List;

public class HomeNewsTextHolder24 extends HomeNewsTextHolder {
    protected View topLine, bottomLine;

    public HomeNewsTextHolder24(Context context, View v) {
        super(context, v);
        topLine = v.findViewById(R.id.line_top);
        bottomLine = v.findViewById(R.id.line_normal);
    }

    /**
     * Sets the top line directly. doOther writes the same state from the position, so a later
     * doOther call overrides this.
     */
    public void enableTop(boolean b) {
        topLine.setEnabled(b);
    }

    public void enableBottom(boolean b) {
        bottomLine.setEnabled(b);
    }

    @Override
    public void setData(NewsData data) {
        super.setData(data);
    }

    /**
     * Example with a list of 3: position 0 disables the top line, position 2 disables the bottom
     * line, and position 1 enables both. A one-item list disables both.
     */
    @Override
    public void doOther(int position, List<NewsData> list) {
        topLine.setEnabled(position > 0);
        bottomLine.setEnabled(position < list.size() - 1);
    }


    @Override
    protected String getTime(NewsData data) {
        return SCFDateUtils.getHomeTime24(data);
    }
}
