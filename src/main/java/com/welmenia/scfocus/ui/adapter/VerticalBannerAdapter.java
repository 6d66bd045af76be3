/*
 * Adapter for a vertical headline banner that shows one news title per slide. It implements
 * Penetrate, so item name, type and row come from penetrate values, while the column is the slide
 * position plus 1. Each bind sends an exposure event, and onClickEvent sends the matching click
 * event with the same fields.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

public class VerticalBannerAdapter extends BannerAdapter<NewsItemModel, VerticalBannerAdapter.TopLineHolder> implements Penetrate {

    private Context mContext;

    public VerticalBannerAdapter(Context context) {
        super(null);
        this.mContext = context;
    }


    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_news_flash));
    }

    @Override
    public void onBindView(TopLineHolder holder, NewsItemModel data, int position, int size) {
        // Exposure is reported each time a slide is bound. The column is 1-based, so slide 0
        // reports column 1.
        holder.message.setText(data.getNewsTitle());
        //发送
            AppLogUtils.builder()
                    .sendExposureSimple(
                            holder.itemView,
                            Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.NEWS.getValue()),
                            Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.NEWS.getValue()),
                            data.getNewsId()
                    );

    }

    /**
     * Meant to be called when a slide is tapped. pos must be a valid index into the banner's data
     * list, because the news id is read from it. The column is pos + 1 as in the exposure event,
     * and the content type is always the news type.
     */
    public void onClickEvent(int pos) {
        //点击
        AppLogUtils.builder()
                .eventSlotClick(
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, pos + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.NEWS.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.NEWS.getValue()),
                        mDatas.get(pos).getNewsId()
                );
    }

    /**
     * Finds the title view in the flash-news layout once for reuse.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {
        public TextView message;

        public TopLineHolder(View view) {
            super(view);
            message = (TextView) view.findViewById(R.id.tv_news_title);
        }
    }
}
