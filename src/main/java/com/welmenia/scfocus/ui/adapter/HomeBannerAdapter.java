/*
 * Binds news items to pages of a carousel from the youth banner library, and reports exposure and
 * click events to analytics. The item name, type and row come from the Penetrate values attached
 * to this adapter. The column is the page index plus one. The banner's click handling is expected
 * to call onClickEvent with the tapped position. setMargin changes the width of a spacer view in
 * every page.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.adapter.holder.ImgTextHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<NewsItemModel, ImgTextHolder> implements Penetrate {

    private Context mContext;

    /**
     * Width in pixels given to each page's margin view. It stays 0 until setMargin is called.
     */
    private int margin;


    public HomeBannerAdapter(List<NewsItemModel> datas, Context context) {
        super(datas);
        mContext = context;

    }

    public void setMargin(int margin) {
        this.margin = margin;
        // Rebinds every page so that the new width reaches holders that are already on screen.
        notifyDataSetChanged();
    }

    @Override
    public ImgTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.item_banner_img);
        return new ImgTextHolder(view);
    }

    @Override
    public void onBindView(ImgTextHolder holder, NewsItemModel data, int position, int size) {
        // Any exception while binding is caught and printed, so a bad item can leave its page only
        // partly filled and skip its exposure event.
        try {
            String path1 = StringUtils.getNormalImgPath(data.getNewsImage());
            holder.tvTitle.setText(data.getNewsTitle());
            ImageUtil.setNewsImage(mContext, path1, holder.ivCover);
            // Changes the existing layout params in place without calling requestLayout. The new
            // width takes effect when the view is next laid out.
            holder.margin.getLayoutParams().width = margin;
            AppLogUtils.builder().sendExposureSimple(holder.itemView,
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(data.getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(data.getContentType()),
                    data.getNewsId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the click-tracking event with the same fields as the exposure event, reading the item
     * again through getData for the given position.
     */
    public void onClickEvent(int position) {
        AppLogUtils.builder().eventSlotClick(
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(getData(position).getContentType()),
                Tracking.ATTRIBUTE.getContentLabelById(getData(position).getContentType()),
                getData(position).getNewsId());
    }

    /**
     * Returns true when the activity is null, finishing or destroyed.
     */
    private boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing()
                || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }

    }
}
