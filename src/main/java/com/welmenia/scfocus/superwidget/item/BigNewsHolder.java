/*
 * Binds one news item to a large-image row: title, relative publish time, image, an optional
 * custom corner tag, a badge for video or audio, and a light or dark colour scheme. The three
 * setNews overloads all end in the boolean one. The keyword overload first stores the keyword in a
 * field that later binds keep reading. Each bind ends by reporting exposure: a slot exposure only
 * when no result category is penetrated, and a search exposure every time. onClickEvent reports a
 * slot click built from the same penetrate keys and content fields.
 */
package com.welmenia.scfocus.superwidget.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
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

public class BigNewsHolder extends RecyclerView.ViewHolder implements Penetrate {

    public TextView tvTitle, tvTime;
    public LinearLayout llShiftCity, bg;
    public CustomEXImageView ivAvatar;//新闻大图
    public ImageView ivDeleteRecommend;
    public TextView tvVideo;
    public ImageView ivVideo;
    public RelativeLayout rlVideoMsg;
    private ImageView ivCusTag;
    /**
     * Set only by the keyword overload and never cleared here, so it carries over to later binds
     * of this holder through the other overloads.
     */
    private String mKeyword;

    public BigNewsHolder(View itemView) {
        super(itemView);
        // Registers the item view with click tracking before the child views are looked up.
        TrackInstrument.trackViewOnClick(getClass(), itemView);

        bg = itemView.findViewById(R.id.ll);
        ivAvatar = itemView.findViewById(R.id.iv_news);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
        tvTime = itemView.findViewById(R.id.tv_news_time);
        ivVideo = itemView.findViewById(R.id.iv_video);
        llShiftCity = itemView.findViewById(R.id.ll_shift_city);
        ivDeleteRecommend = itemView.findViewById(R.id.iv_delete_recommend);
        rlVideoMsg = itemView.findViewById(R.id.rl_video_msg);
        tvVideo = itemView.findViewById(R.id.tv_video);
        ivCusTag = itemView.findViewById(R.id.iv_cus_tag);
    }

    public void setNews(Context context, NewsItemModel newsItemModel, String keyword) {
        mKeyword = keyword;
        setNews(context, newsItemModel);
    }

    /**
     * Defaults to the light scheme.
     */
    public void setNews(Context context, NewsItemModel newsItemModel) {
        setNews(context, newsItemModel, false);
    }

    public void setNews(Context context, NewsItemModel newsItemModel, boolean isWhiteContent) {
        tvTime.setText(TimeUtil.string2text(newsItemModel.getPubTime()));
        // If a keyword is set and appears in the title, the text is set without the read or unread
        // colour step. The colour block further down sets the title colour in both cases.
        if (!TextUtils.isEmpty(mKeyword) && newsItemModel.getNewsTitle().contains(mKeyword)) {
            String newsTitle = newsItemModel.getNewsTitle();
            tvTitle.setText(newsTitle);
        } else {
            if (ReadNewsHelper.getInstance().isNewsRead(newsItemModel.getNewsId())) {
                //浏览过
                tvTitle.setTextColor(context.getResources().getColor(R.color.text_read));
            } else {
                //未浏览
                tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            tvTitle.setText(newsItemModel.getNewsTitle());
        }
        ImageUtil.setNewsImage(context, newsItemModel.getNewsImage(), ivAvatar, 0);

        // findViewById returns null when the inflated layout has no iv_cus_tag view, so the tag is
        // handled only where that view exists. It is loaded and shown only for a non-empty URL.
        if (ivCusTag != null) {
            if (!TextUtils.isEmpty(newsItemModel.getCusTagImgUrl())) {
                //显示自定义角标
                ImageUtil.loadImg(context, newsItemModel.getCusTagImgUrl(), ivCusTag);
                ivCusTag.setVisibility(View.VISIBLE);
            } else {
                //不显示自定义角标
                ivCusTag.setVisibility(View.GONE);
            }
        }
        // Video and video-only items share the video icon and audio items get the audio icon. Any
        // other type uses INVISIBLE rather than GONE, so the badge keeps its space in the layout.
        if (newsItemModel.getNewsType() == Constants.NEWS_TYPE_VIDEO || newsItemModel.getNewsType() == Constants.NEWS_TYPE_ONLY_VIDEO) {
            rlVideoMsg.setVisibility(View.VISIBLE);
            ivVideo.setImageResource(R.mipmap.ic_news_video);
        } else if (newsItemModel.getNewsType() == Constants.NEWS_TYPE_AUDIO) {
            rlVideoMsg.setVisibility(View.VISIBLE);
            ivVideo.setImageResource(R.mipmap.ic_news_audio);
        } else {
            rlVideoMsg.setVisibility(View.INVISIBLE);
        }
        // The duration is cleared explicitly, so a recycled holder does not keep the previous
        // item's text.
        if (!TextUtils.isEmpty(newsItemModel.getVideoTime())) {
            tvVideo.setText(newsItemModel.getVideoTime());
        } else {
            tvVideo.setText("");
        }

        // Runs after the title colour chosen above; white content overrides it, otherwise the read state decides.
        if (isWhiteContent) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));
            tvTime.setTextColor(context.getResources().getColor(R.color.white70));
            bg.setBackgroundResource(R.drawable.bg_corner8_white10);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(
                    ReadNewsHelper.getInstance().isNewsRead(newsItemModel.getNewsId()) ? R.color.text_read : R.color.text_black));
            tvTime.setTextColor(context.getResources().getColor(R.color.text_gray));
            bg.setBackgroundResource(R.drawable.bg_corner8_white);
        }

        // The slot exposure is sent only when the RESULT_CATEGORY penetrate value is empty. The
        // search exposure below is called on every bind with that category, the row and the news
        // id.
        if (TextUtils.isEmpty(getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY))) {
            AppLogUtils.builder().sendExposureSimple(itemView,
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),

                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsItemModel.getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(newsItemModel.getContentType()),
                    newsItemModel.getNewsId()
            );
        }
        TrackingExpendHelper.getInstance().searchExposure(itemView, getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY),
                getPenetrateKV(Tracking.PENETRATE.ROW), newsItemModel.getNewsId(), null);
    }

    /**
     * Uses the same attribute set as the slot exposure, but sends it as a click event and with no
     * view.
     */
    public void onClickEvent(NewsItemModel newsItemModel) {
        AppLogUtils.builder().eventSlotClick(
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsItemModel.getContentType()),
                Tracking.ATTRIBUTE.getContentLabelById(newsItemModel.getContentType()),
                newsItemModel.getNewsId()
        );
    }

}
