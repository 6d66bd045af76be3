/*
 * Binds a text news row of the home feed and serves as the base for the picture, banner and
 * 24-hour variants. The constructor looks up views that not every layout contains, so each one may
 * be null, and setData checks each one before use. setData fills the title, channel, time and
 * label. It picks read or unread colours from whether the item has a read date, and it attaches an
 * item click that marks the item read and opens the screen chosen by DataUtild.skipByNewsType.
 * Subclasses change behaviour through the setImage, getTime and doOther hooks.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.SCFDateUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.utils.ViewUtil;

import java.sql.Date;
import java.util.Calendar;
import java.util.List;

public class HomeNewsTextHolder extends RecyclerView.ViewHolder {
    protected CustomFontTextView title;
    protected CustomFontTextView catname;
    protected CustomFontTextView time;
    protected CustomFontTextView label;
    protected TextView fistView;
    protected View llTag;
    protected Context mContext;
    protected View iteView;

    /**
     * Read only when the header is clicked, so it can be set after construction; while it is null,
     * header clicks do nothing.
     */
    private OnToggleListener toggleListener;

    public void setOnToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }

    public HomeNewsTextHolder(final Context context, final View v) {
        super(v);
        title = (CustomFontTextView) v.findViewById(R.id.item_news_title);
        catname = (CustomFontTextView) v.findViewById(R.id.item_news_catname);
        time = (CustomFontTextView) v.findViewById(R.id.item_news_time);
        label = (CustomFontTextView) v.findViewById(R.id.item_news_label);
        llTag = v.findViewById(R.id.ll_tag);
        fistView = (TextView) v.findViewById(R.id.h24_header);

        // The header view exists only in some layouts.
        if (fistView != null) {
            fistView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (toggleListener != null) {
                        // The holder's runtime class picks the action: HomeNewsTextHolder24 and
                        // its subclasses call doClose, and every other holder calls doOpen.
                        if (HomeNewsTextHolder.this instanceof HomeNewsTextHolder24) {
                            toggleListener.doClose();
                        } else {
                            toggleListener.doOpen();
                        }
                    }
                }
            });
        }
        mContext = context;
        iteView = v;
    }

    public TextView getFistView() {
        return fistView;
    }

    public void setImage(Context context, NewsData data) {

    }

    public void setData(final NewsData data) {
        int textSize = (Integer) SharedPreferencesUtil.getParam(mContext, "SETTING_FONT_SIZE", 1);
        //设置第一条的样式24小时
        if (fistView != null) {
            // isFirst is checked first, so an item flagged both ways shows "24小时" and its header
            // is clickable. A "昨天" header is shown but made unclickable, so the toggle listener
            // cannot fire from it.
            if (data.isFirst()) {
                //第一条新闻
                fistView.setVisibility(View.VISIBLE);
                fistView.setText("24小时");
                fistView.setClickable(true);
            } else {
                if (data.isYesterdayFirst()) {
                    //昨天第一条新闻
                    fistView.setVisibility(View.VISIBLE);
                    fistView.setText("昨天");
                    fistView.setClickable(false);
                } else {
                    fistView.setVisibility(View.GONE);
                }
            }
        }
        // The read state is fixed when the row is bound. The click handler uses it to decide
        // whether to mark the item read, and a later rebind picks up the read date the handler
        // stored on the data.
        final boolean b = data.getReadDate() != null;
        if (title != null) {
            title.setText(data.getNewsTitle());
            ViewUtil.setTitleColor(b, title);
        }
        if (catname != null) {
            catname.setText(data.getChannelName());
        }
        if (time != null) {
            time.setText(getTime(data));
        }
        if (llTag != null) {
            // A null or empty label hides the whole tag box. The label view is only written when
            // the box exists.
            if (TextUtils.isEmpty(data.getLable())) {
                llTag.setVisibility(View.GONE);
            } else {
                label.setText(data.getLable());
                llTag.setVisibility(View.VISIBLE);
            }
        }

        ViewUtil.setBulletinColor(b, catname, time);
        if (iteView != null) {
            // Each bind installs a new listener that captures the current data, so a recycled row
            // always opens the item it now shows.
            iteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an item that was unread at bind time gets its colours switched and a
                    // read date set to now, as a java.sql.Date built from the current
                    // milliseconds.
                    if (!b) {
                        ViewUtil.setTitleColor(true, title);
                        ViewUtil.setBulletinColor(true, catname, time);
                        data.setReadDate(new Date(Calendar.getInstance().getTimeInMillis()));
                    }
                    // When no Intent comes back for the news type, the click only changes the
                    // colours and nothing opens.
                    Intent intent = DataUtild.skipByNewsType(mContext, data, -1, null);
                    if (intent != null) mContext.startActivity(intent);
                }
            });
        }
    }

    public View getIteView() {
        return iteView;
    }

    /**
     * Shows the publish time as a relative "time ago" string. HomeNewsTextHolder24 overrides this
     * with its own format.
     */
    protected String getTime(NewsData data) {
        return SCFDateUtils.timeAgo(SCFDateUtils.getPubTimeDate(data));
    }

    /**
     * A no-op hook that lets subclasses adjust the row by its position in the list;
     * HomeNewsTextHolder24 uses it for its connector lines.
     */
    public void doOther(int position, List<NewsData> list) {
    }

    /**
     * Receives header taps: doClose comes from 24-hour holders and doOpen from all others.
     */
    public interface OnToggleListener {
        void doClose();

        void doOpen();
    }
}
