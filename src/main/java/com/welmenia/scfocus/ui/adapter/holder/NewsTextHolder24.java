/*
 * Timeline-style row that shows time from SCFDateUtils.getTime24 and enables its top and bottom
 * connector lines according to where the row sits in the list.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.SCFDateUtils;

import java.util.List;

public class NewsTextHolder24 extends NewsTextHolder {
    protected View topLine, bottomLine;

    public NewsTextHolder24(View itemView, Context context) {
        super(itemView, context);
        topLine = itemView.findViewById(R.id.line_top);
        bottomLine = itemView.findViewById(R.id.line_normal);
    }

    public void enableTop(boolean isEnable) {
        topLine.setEnabled(isEnable);
    }

    public void enableBottom(boolean isEnable) {
        bottomLine.setEnabled(isEnable);
    }

    @Override
    public void doOther(int position, List<NewsData> datas) {
        // With three items, row 0 disables the top line and row 2 disables the bottom line. A
        // single-item list disables both.
        topLine.setEnabled(position > 0);
        bottomLine.setEnabled(position < datas.size() - 1);
    }


    @Override
    protected String getTime(NewsData data) {
        return SCFDateUtils.getTime24(data);
    }
}
