/*
 * Fills the banner library's pages with podcast banners. Each page shows a title and a cover
 * image, gets a spacer width from setMargin, and sends an exposure event chosen by the banner's
 * jump type. View updates are skipped once the host activity is null, finishing or destroyed, but
 * the exposure report still runs.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PodBannerModel;
import com.welmenia.scfocus.ui.adapter.holder.ImgTextHolder;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class PodBannerAdapter extends BannerAdapter<PodBannerModel, ImgTextHolder> {
    /**
     * The activity is used to load images and is checked for being finished or destroyed before
     * each bind.
     */
    private Activity mContext;
    /**
     * Width in pixels given to each page's spacer view; it stays 0 until setMargin is called.
     */
    private int margin;

    public void setMargin(int margin) {
        this.margin = margin;
        // Rebinds every page so the new width also reaches pages already on screen.
        notifyDataSetChanged();
    }

    public PodBannerAdapter(List<PodBannerModel> datas, Activity context) {

        super(datas);
        this.mContext = context;
    }

    @Override
    public void setDatas(List<PodBannerModel> datas) {
        super.setDatas(datas);

    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImgTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImgTextHolder imgTextHolder = new ImgTextHolder(BannerUtils.getView(parent, R.layout.item_banner_img));
        return imgTextHolder;
    }

    @Override

    public void onBindView(ImgTextHolder holder, PodBannerModel data, int position, int size) {
        // All view updates are skipped while the activity is finishing or destroyed, so no image
        // load targets a dead host.
        if (!isDestroy(mContext)) {
            String normalImgPath = StringUtils.getNormalImgPath(data.getImg());


            holder.tvTitle.setText(data.getName());
            ImageUtil.setNewsImage(mContext, normalImgPath, holder.ivCover);
            // Only the width of the spacer's existing params object is changed.
            holder.margin.getLayoutParams().width = margin;

        }
        //---------数据上报开始---------//
        if (data.getJumpType() == 2) {
            AppLogUtils.builder().sendExposureSimple(holder.itemView,
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                    data.getProgramId());
        } else if (data.getJumpType() == 3) {
            AppLogUtils.builder().sendExposureSimple(holder.itemView,
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                    data.getEpisodeId());
        } else if(data.getJumpType() == 4){
            //外链h5
            AppLogUtils.builder().sendExposureSimple(holder.itemView,
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, "外链h5");
        }
        //---------数据上报结束---------//

    }


    private boolean isDestroy(Activity mActivity) {
        // A null activity counts as destroyed, so binding never touches views without a host.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }


}
