/*
 * Binds a news item into a list row with a title, a publish time and three images, styles it for a
 * light or dark background, and reports exposure. The two shorter setNews overloads both lead to
 * the three-argument one with isDark set to false. The keyword overload only stores the keyword
 * first. Binding fills the text and images, shows or hides a custom tag, and applies the final
 * colours and background. It then sends a feed exposure only when no result category is set, and
 * always calls the search exposure helper. onClickEvent sends the matching slot click.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.ReadNewsHelper;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.CustomEXImageView;

public class ThreePicNewsHolder extends RecyclerView.ViewHolder implements Penetrate {
    public CustomEXImageView ivAvatar, ivAvatar1  , ivAvatar2;
    public ImageView ivVideo ;
    public TextView tvTitle, tvTime , tvAd;
    public LinearLayout llShiftCity, llShare, bg ;
    public RelativeLayout rlVideoMsg;
    private String mKeyword;
    /**
     * findViewById returns null when the inflated layout has no tag view, which is why this field
     * is null-checked before use.
     */
    private ImageView ivCusTag ;
    public ThreePicNewsHolder(@NonNull View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(this.getClass(),itemView);

        bg = itemView.findViewById(R.id.rl);
        ivAvatar = itemView.findViewById(R.id.iv_news);
        ivAvatar1 = itemView.findViewById(R.id.iv_news1);
        ivAvatar2 = itemView.findViewById(R.id.iv_news2);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
        tvTime = itemView.findViewById(R.id.tv_news_time);
        ivVideo = itemView.findViewById(R.id.iv_video);
        tvAd = itemView.findViewById(R.id.tv_ad);
        ivCusTag = itemView.findViewById(R.id.iv_cus_tag);
        llShiftCity = itemView.findViewById(R.id.ll_shift_city);
        llShare = itemView.findViewById(R.id.ll_share);
        rlVideoMsg = itemView.findViewById(R.id.rl_video_msg);
    }


    /**
     * Search-result overload: it stores the keyword, then binds in the light style.
     */
    public void setNews(Context context ,@Nullable NewsItemModel newsModel, String keyword){
        mKeyword = keyword;
        setNews(context,newsModel);
    }

    /**
     * The default overload always binds in the light style.
     */
    public void setNews(Context context ,@Nullable NewsItemModel newsModel){
        setNews(context,newsModel,false);
    }

    public void setNews(Context context ,@Nullable NewsItemModel newsModel, boolean isDark){
        // Any exception in this block is printed and swallowed, for example a news item with fewer
        // than three images. The tag, style and exposure steps below still run, unless the item
        // is null.
        try {
            tvTitle.setText(newsModel.getNewsTitle());
            tvTime.setText(TimeUtil.string2text(newsModel.getPubTime()));
            if (ReadNewsHelper.getInstance().isNewsRead(newsModel.getNewsId()))
                tvTitle.setTextColor(context.getResources().getColor(R.color.text_read));
            else
                tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            // All three views are cleared first so a recycled holder does not keep the previous
            // item's pictures. Example: if an item has only two images, get(2) throws, the first
            // two views are loaded, and the third stays empty instead of stale.
            ivAvatar.setImageDrawable(null);
            ivAvatar1.setImageDrawable(null);
            ivAvatar2.setImageDrawable(null);
            // Images are taken by fixed indexes 0, 1 and 2. Any missing index ends the try block
            // at that line, and the images after it are skipped.
            ImageUtil.setNewsImage(context, newsModel.getNewsImages().get(0), ivAvatar);
            ImageUtil.setNewsImage(context, newsModel.getNewsImages().get(1), ivAvatar1);
            ImageUtil.setNewsImage(context, newsModel.getNewsImages().get(2), ivAvatar2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null item already threw at its first getter inside the try block. Returning here skips
        // the tag, the styling and the tracking for it.
        if (newsModel == null) {
            return;
        }
        if (ivCusTag !=null) {
            // The tag image appears only when the model has a non-empty tag URL. Otherwise the
            // view is set to GONE so that it takes no space in a recycled row.
            if (!TextUtils.isEmpty(newsModel.getCusTagImgUrl())) {
                ImageUtil.loadImg(context, newsModel.getCusTagImgUrl(), ivCusTag);
                ivCusTag.setVisibility(View.VISIBLE);
            } else {
                ivCusTag.setVisibility(View.GONE);
            }
        }
        // The title colour set here is the final one. The dark style replaces the read/unread
        // colour chosen above, otherwise the read state decides; the background switches with it.
        if (isDark) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));
            tvTime.setTextColor(context.getResources().getColor(R.color.white70));
            bg.setBackgroundResource(R.drawable.bg_corner8_white10);
        }else{
            tvTitle.setTextColor(context.getResources().getColor(
                    ReadNewsHelper.getInstance().isNewsRead(newsModel.getNewsId()) ? R.color.text_read : R.color.text_black));
            tvTime.setTextColor(context.getResources().getColor(R.color.text_gray));
            bg.setBackgroundResource(R.drawable.bg_corner8_white);
        }
        //曝光上报
        if (TextUtils.isEmpty(getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY)))
            AppLogUtils.builder().sendExposureSimple(itemView, Tracking.ATTRIBUTE.ITEM_NAME,  getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE,  getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION,  getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,  getPenetrateKV(Tracking.PENETRATE.COLUMN),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsModel.getContentType()),
                Tracking.ATTRIBUTE.getContentLabelById(newsModel.getContentType()), newsModel.getNewsId());

        // Runs on every bind, passing the result category, the row and the news id. The feed
        // exposure above is sent only when that category is empty. The helper decides what happens
        // with an empty category.
        TrackingExpendHelper.getInstance().searchExposure(itemView,
                getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY),
                getPenetrateKV(Tracking.PENETRATE.ROW),
                newsModel.getNewsId(),null);
    }

    /**
     * Sends the click counterpart of the feed exposure, with the same name, type, row, column,
     * content type and id, all read at click time. newsModel must not be null, because its getters
     * are called directly here.
     */
    public void onClickEvent(NewsItemModel newsModel) {
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME,  getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE,  getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION,  getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION,  getPenetrateKV(Tracking.PENETRATE.COLUMN),
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsModel.getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(newsModel.getContentType()), newsModel.getNewsId());
    }
}
