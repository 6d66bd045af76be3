/*
 * Shows a city's local news feed. The first row is a large headline card with a control that opens
 * ChangeCityActivity, and every later row is a standard news card bound by NewsHolder. Each bind
 * sets the item's content type to 1 and records tracking values (name, item type, 1-based row,
 * content label) through the base adapter, then hands them to the holder with addPenetrates, so
 * the values must be set before that call. A tap opens the news page for the tapped item and logs
 * a slot-click event.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.superwidget.item.LocalTopNewsHolder;
import com.welmenia.scfocus.ui.activity.ChangeCityActivity;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

public class CityNewsAdapter extends BaseAdapter<RecyclerView.ViewHolder, NewsItemModel> {
    public static final String TAG = "CityNewsAdapter";
    /**
     * Used only for position 0; see getItemViewType.
     */
    public static final int TYPE_BIG_NEWS = 1;
    private static final int TYPE_LIST = 0;
    private Context mContext;

    public CityNewsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list and rebinds every row.
     */
    @Override
    public void setData(List<NewsItemModel> data) {
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so the null fallback is not reached for
        // this adapter's own rows.
        switch (viewType) {
            case TYPE_BIG_NEWS:
                return new LocalTopNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_big_news, parent, false));
            case TYPE_LIST:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An exception during binding is printed and the row stays partly bound.
        try {

            // Sets the content type to 1 on the shared model at each bind, before the tracking
            // values and the click logging read it.
            mData.get(position).setContentType(1);
            setPenetrate(Tracking.PENETRATE.NAME, "");
            setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mData.get(position).getItemType()));
            // Rows are 1-based in tracking: position 0 is logged as row 1.
            setPenetrate(Tracking.PENETRATE.ROW,String.valueOf(position + 1));
            setPenetrate(Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getItemType()));
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_BIG_NEWS:
                    LocalTopNewsHolder holderBigNews = (LocalTopNewsHolder) holder;
                    // The shift-city control is made visible at each bind of the big card.
                    holderBigNews.llShiftCity.setVisibility(View.VISIBLE);
                    holderBigNews.tvTime.setText(TimeUtil.string2text(mData.get(position).getPubTime()));
                    holderBigNews.tvTitle.setText(mData.get(position).getNewsTitle());
                    ImageUtil.setNewsImage(mContext, mData.get(position).getNewsImage(), holderBigNews.ivAvatar, 1);
                    // Navigation uses the holder's position at tap time, while the logged row,
                    // content type and news id come from the position captured when the row was
                    // bound.
                    holderBigNews.itemView.setOnClickListener(view -> {
                        int curPosition = ((LocalTopNewsHolder) holder).getLayoutPosition();
                        SkipUtil.skipToNewsPage(mContext, mData.get(curPosition));
                        AppLogUtils
                                .builder()
                                .eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                                        Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()),
                                        mData.get(position).getNewsId());
                    });
                    // Opens the city picker and logs the click under a fixed content-type label.
                    holderBigNews.llShiftCity.setOnClickListener(view -> {
                        Intent intent = new Intent(mContext, ChangeCityActivity.class);
                        mContext.startActivity(intent);
                        AppLogUtils
                                .builder()
                                .eventSlotClick(Tracking.ATTRIBUTE.CONTENT_TYPE, "本地切换城市");
                    });
                    ((LocalTopNewsHolder) holder).addPenetrates(getPenetrates());
                    ((LocalTopNewsHolder) holder).setLog(mData.get(position));
                    break;
                case TYPE_LIST:
                    ((NewsHolder) holder).setNews(mContext, mData.get(position));
                    ((NewsHolder) holder).itemView.setOnClickListener(view -> {
                        // As with the big card, the page opened follows the tap-time position and
                        // the log follows the bound position.
                        int curPosition = ((NewsHolder) holder).getLayoutPosition();
                        SkipUtil.skipToNewsPage(mContext, mData.get(curPosition));
                        AppLogUtils
                                .builder()
                                .eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                                        Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()),
                                        mData.get(position).getNewsId());
                    });
                    ((NewsHolder) holder).addPenetrates(getPenetrates());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        if (mData != null)
            return mData.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets the big card, whatever item sits there; e.g. a 5-item list gives
        // one big card and four list cards.
        if (position == 0)
            return TYPE_BIG_NEWS;
        else
            return TYPE_LIST;
    }
}
