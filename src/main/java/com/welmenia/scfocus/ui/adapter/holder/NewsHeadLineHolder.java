/*
 * Binds one headline news row: it sets the title, an icon chosen from the item's headline tag, the
 * channel name, an optional label and the time, and colours text by whether the item has a read
 * date. A click marks the item read in memory, recolours the row at once and starts whatever
 * Intent DataUtild.skipByNewsType builds for the item. The getTime, setImage and doOther overrides
 * only pass through to the parent, so time text and images follow the parent's behaviour.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.ViewUtil;

import java.sql.Date;
import java.util.Calendar;
import java.util.List;

public class NewsHeadLineHolder extends HomeNewsTextHolder {

    protected CustomFontTextView tvName, tvTime, tvTag;
    protected View llTag;
    protected ImageView ivIcon;

    /**
     * Puts the headline layout's own title view into the inherited title field, so inherited code
     * that uses title works on this layout's view. The other views are looked up here once per
     * holder.
     */
    public NewsHeadLineHolder(Context context, View itemView) {
        super(context, itemView);
        title = (CustomFontTextView) itemView.findViewById(R.id.news_headline_title);
        tvName = (CustomFontTextView) itemView.findViewById(R.id.news_headline_name);
        tvTime = (CustomFontTextView) itemView.findViewById(R.id.news_headline_time);
        tvTag = (CustomFontTextView) itemView.findViewById(R.id.news_headline_tag);
        llTag = itemView.findViewById(R.id.ll_tag);
        ivIcon = (ImageView) itemView.findViewById(R.id.iv_head_icon);
    }

    @Override
    protected String getTime(NewsData data) {
        return super.getTime(data);
    }


    @Override
    public void setImage(Context context, NewsData data) {
        super.setImage(context, data);
    }

    @Override
    public void setData(final NewsData data) {
        // Read state is taken once, when the row is bound. The click listener below captures this
        // value, so clicks before the next bind still see false and repeat the recolouring and
        // date update.
        final boolean isRead = data.getReadDate() != null;
        title.setText(data.getNewsTitle());
        ViewUtil.setTitleColor(isRead, title);
        // Each tag from 0 to 9 picks its own icon. For example, tag 3 gives head_recent_icon. Tag
        // 0 and any value outside 0 to 9, including negative ones, fall back to headline_icon.
        int type = data.getHeadlinestag();
        switch (type) {
            case 0:
                ivIcon.setImageResource(R.drawable.headline_icon);
                break;
            case 1:
                ivIcon.setImageResource(R.drawable.head_heavy_icon);
                break;
            case 2:
                ivIcon.setImageResource(R.drawable.head_sudden_icon);
                break;
            case 3:
                ivIcon.setImageResource(R.drawable.head_recent_icon);
                break;
            case 4:
                ivIcon.setImageResource(R.drawable.head_original_icon);
                break;
            case 5:
                ivIcon.setImageResource(R.drawable.head_exclusive_icon);
                break;
            case 6:
                ivIcon.setImageResource(R.drawable.head_act_icon);
                break;
            case 7:
                ivIcon.setImageResource(R.drawable.head_welfare_icon);
                break;
            case 8:
                ivIcon.setImageResource(R.drawable.head_vote_icon);
                break;
            case 9:
                ivIcon.setImageResource(R.drawable.head_hot_icon);
                break;
            default:
                ivIcon.setImageResource(R.drawable.headline_icon);
                break;
        }

        tvName.setText(data.getChannelName());
        // TextUtils.isEmpty treats null as empty, so a missing label and a blank label both hide
        // the whole tag container.
        if (TextUtils.isEmpty(data.getLable())) {
            llTag.setVisibility(View.GONE);
        } else {
            llTag.setVisibility(View.VISIBLE);
            tvTag.setText(TextUtils.isEmpty(data.getLable()) ? "" : data.getLable());
        }
        tvTime.setText(getTime(data));

        ViewUtil.setBulletinColor(isRead, tvName, tvTime);
        // A new listener is set on every bind, replacing the one from the item this recycled view
        // showed before, so a click always acts on the current data.
        iteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isRead) {
                    ViewUtil.setTitleColor(true, title);
                    ViewUtil.setBulletinColor(true, tvName, tvTime);
                    // The read date is stored on the data object as a java.sql.Date built from the
                    // current time in milliseconds. Later binds of the same object therefore draw
                    // it as read.
                    data.setReadDate(new Date(Calendar.getInstance().getTimeInMillis()));
                }
                // When no Intent comes back, nothing is started, but the row has still been marked
                // read.
                Intent intent = DataUtild.skipByNewsType(mContext, data, -1, null);
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void doOther(int position, List<NewsData> data) {
        super.doOther(position, data);
    }
}
