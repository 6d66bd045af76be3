/*
 * Base RecyclerView holder for a text news row; it binds the title, channel name, time, label and
 * read-state colours. Layouts differ in which views they contain, so each optional view is checked
 * for null before use. setImage, getTime and doOther are the hooks that subclasses override for
 * pictures, time text and position-based decoration. A multi-select overload also drives a
 * checkbox, and a search overload hands the keyword to the title view.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.SCFDateUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.utils.ViewUtil;

import java.util.List;

public class NewsTextHolder extends RecyclerView.ViewHolder {
    protected CustomFontTextView title, catname, time, label;
    protected View seg;
    protected CheckBox select;
    protected ViewGroup labelLay;
    protected Context mContext;
    protected ITimeFormat timeFormats;

    public NewsTextHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        title = (CustomFontTextView) itemView.findViewById(R.id.item_news_title);
        catname = (CustomFontTextView) itemView.findViewById(R.id.item_news_catname);
        time = (CustomFontTextView) itemView.findViewById(R.id.item_news_time);
        label = (CustomFontTextView) itemView.findViewById(R.id.item_news_label);
        select = (CheckBox) itemView.findViewById(R.id.item_news_check);
        seg = itemView.findViewById(R.id.item_news_seg);
        labelLay = (ViewGroup) itemView.findViewById(R.id.ll_tag);
    }

    /**
     * Does nothing here. Picture holders override it.
     */
    public void setImage(Context context, NewsData data) {
    }

    /**
     * Shorthand that shows the channel and takes the time from getTime.
     */
    public void setData(NewsData data) {
        setData(data, false, null);
    }

    /**
     * isHiddleChannel hides both the channel name and its separator. A non-null timeFormat
     * replaces getTime for the time text.
     */
    public void setData(final NewsData data, boolean isHiddleChannel, ITimeFormat timeFormat) {
        if (title != null) {
            title.setText(data.getNewsTitle());
            int size = (Integer) SharedPreferencesUtil.getParam(mContext, "SETTING_FONT_SIZE", 1);
        }
        if (isHiddleChannel) {
            if (catname != null) {
                catname.setVisibility(View.GONE);
            }
            if (seg != null) {
                seg.setVisibility(View.GONE);
            }
        } else {
            if (catname != null) {
                catname.setVisibility(View.VISIBLE);
                catname.setText(data.getChannelName());
            }
            if (seg != null) {
                seg.setVisibility(View.VISIBLE);
            }
        }
        if (time != null) {
            if (timeFormat != null) {
                time.setText(timeFormat.getFormatString(data));
            } else {
                time.setText(getTime(data));
            }
        }
        // An item counts as read exactly when it has a read date.
        final boolean isRead = data.getReadDate() != null;
        ViewUtil.setTitleColor(isRead, title);
        ViewUtil.setBulletinColor(isRead, catname, time);
        // When the layout has no label view, the label container is hidden too, so an empty
        // container is never shown.
        if (label != null) {
            if (TextUtils.isEmpty(data.getLable())) {
                setLabelLayState(false);
            } else {
                label.setText(data.getLable());
                setLabelLayState(true);
            }
        } else {
            setLabelLayState(false);
        }
    }

    /**
     * Null-safe because only some layouts contain the ll_tag container.
     */
    protected void setLabelLayState(boolean isView) {
        if (labelLay != null) {
            labelLay.setVisibility(isView ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs the layout to contain the checkbox, because select is used without a null check. Its
     * tag holds the adapter position, so a listener can read which row changed.
     */
    public void setData(final NewsData data, int position, boolean isMultiSelect, boolean isSelected) {
        setData(data);
        select.setTag(position);
        if (isMultiSelect) {
            select.setVisibility(View.VISIBLE);
            select.setChecked(isSelected);
        } else {
            select.setVisibility(View.GONE);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        select.setOnCheckedChangeListener(listener);
    }

    /**
     * Search binding always shows the channel, takes the time from getTime without a formatter,
     * and toggles only the label view itself, not its container.
     */
    public void setSearchData(final NewsData data, String keyWord) {
        if (title != null) {
            title.setText(data.getNewsTitle(), keyWord);
        }
        if (catname != null) {
            catname.setText(data.getChannelName());
        }
        if (time != null) {
            time.setText(getTime(data));
        }
        final boolean isRead = data.getReadDate() != null;
        ViewUtil.setTitleColor(isRead, title);
        ViewUtil.setBulletinColor(isRead, catname, time);
        if (label != null) {
            if (TextUtils.isEmpty(data.getLable())) {
                label.setVisibility(View.GONE);
            } else {
                label.setText(data.getLable());
                label.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns the item's publish date into relative text through SCFDateUtils.timeAgo. Subclasses
     * replace this when they need another format.
     */
    protected String getTime(NewsData data) {
        return SCFDateUtils.timeAgo(SCFDateUtils.getPubTimeDate(data));
    }


    /**
     * Does nothing here. Subclasses receive the position and the whole list to style the row by
     * where it sits.
     */
    public void doOther(int position, List<NewsData> datas) {
    }
}
