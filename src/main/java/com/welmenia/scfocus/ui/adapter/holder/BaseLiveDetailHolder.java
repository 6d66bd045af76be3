/*
 * Binds one entry of a live news detail timeline: a publish time, a text body, and two connector
 * segments, one above the entry and one below it. The constructor looks up all views once from the
 * item layout. setData fills them on each bind and hides the top segment on the first row and the
 * bottom segment on the last, so the line appears to start and end with the list. setImageUrls
 * does nothing here; picture subclasses override it to keep the list they hand to the picture
 * viewer.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.OnItemInternalClickListener;

import java.util.ArrayList;

public class BaseLiveDetailHolder extends RecyclerView.ViewHolder{
    /**
     * 新闻直播详情页面，时间和内容
     */
    protected CustomFontTextView publishTime;
    protected CustomFontTextView newsContent;

    protected Context mContext;

    protected View leftBottomLine, leftTopLine;

    public void setItemInternalClickListener(OnItemInternalClickListener itemInternalClickListener) {
        this.itemInternalClickListener = itemInternalClickListener;
    }

    /**
     * Set through setItemInternalClickListener and read by subclasses when a click happens; it
     * stays null until set.
     */
    protected OnItemInternalClickListener itemInternalClickListener;

    public BaseLiveDetailHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        publishTime = (CustomFontTextView) itemView.findViewById(R.id.publishTime);
        newsContent = (CustomFontTextView) itemView.findViewById(R.id.newsContent);
        leftBottomLine = itemView.findViewById(R.id.leftBottomLine);
        leftTopLine = itemView.findViewById(R.id.leftTopLine);
    }

    /**
     * Example with listSize 5: pos 0 hides only the top segment, pos 4 hides only the bottom one,
     * and pos 2 shows both. With listSize 1 both are hidden. A null time or title is written as
     * empty text.
     */
    public void setData(NewsData data, int pos, int listSize){
        leftTopLine.setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
        leftBottomLine.setVisibility(pos == listSize -1 ? View.INVISIBLE : View.VISIBLE);
        publishTime.setText(data.getPubTime() != null ? data.getPubTime() : "");
        newsContent.setText(data.getNewsTitle() != null ? data.getNewsTitle() : "");
    }

    public void setImageUrls(ArrayList<String> imgUrlList){
    }

}
