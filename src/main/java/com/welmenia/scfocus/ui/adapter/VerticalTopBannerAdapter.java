/*
 * Supplies the top banner of news headlines from NewsItemModel entries and reports tracking for
 * it. Binding sets the title and sends an exposure event. Clicks are not wired here, so the owner
 * must call onClickEvent with the tapped position to log a click. Both events carry the item name,
 * type and row from the penetrate values, a 1-based column, and a content type taken from each
 * item's contentType.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class VerticalTopBannerAdapter extends BannerAdapter<NewsItemModel, NewsHolder> implements Penetrate {
    private Context mContext;
    public VerticalTopBannerAdapter(Context context, List<NewsItemModel> mDatas) {
        super(mDatas);
        mContext = context;
    }

    @Override
    public NewsHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(BannerUtils.getView(parent, R.layout.item_super_top));
    }

    @Override
    public void onBindView(NewsHolder holder, NewsItemModel data, int position, int size) {
        // The content-type description and the content label both come from the same contentType,
        // so an item's type decides how it is reported.
        holder.tvTitle.setText(data.getNewsTitle());
        //获取item类型
        int type = data.getContentType();
        //获取item名称
        String dsp = ItemTypeEnum.getDspByValue(type);
        //内容item需要曝光数据
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                Tracking.ATTRIBUTE.CONTENT_TYPE, dsp,
                Tracking.ATTRIBUTE.getContentLabelById(type),
                data.getNewsId()
                );

    }

    public void onClickEvent(int position){
        //点击事件添加埋点逻辑
        AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mDatas.get(position).getContentType()),
                Tracking.ATTRIBUTE.getContentLabelById(mDatas.get(position).getContentType()),
                mDatas.get(position).getNewsId()
                );
    }

}
