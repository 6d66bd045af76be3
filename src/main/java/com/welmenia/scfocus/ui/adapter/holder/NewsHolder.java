/*
 * Binds a news item or a live model into one list row and sends its exposure and click tracking
 * events. The constructor looks up every child view once, and the setNews and setLive overloads
 * then write into those cached views. Those overloads share the mKeyword field, which only the
 * keyword overloads write. Tracking payloads combine the item's own id and content type with slot
 * values read through getPenetrateKV from the Penetrate interface. setNews wraps its whole bind in
 * a try block, while setLive and the click and exposure methods do not.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.ReadNewsHelper;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.widget.ViewPag;

/**
 * Implements Penetrate so that getPenetrateKV can be called directly here to fill the name, type,
 * row and column attributes of each tracking event.
 */
public class NewsHolder extends RecyclerView.ViewHolder implements Penetrate {
    public ImageView ivCover;

    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvTime;
    public TextView tvTime1;
    public ImageView ivVideo;
    public TextView tvVideo;
    public RelativeLayout rlVideoMsg;
    public View divider;
    public LinearLayout llBg;

    public RelativeLayout bg;
    public View bottomLine;

    public ImageView ivVcHeader;
    public TextView tvVcName;
    public RelativeLayout rlVc;
    // 新闻内容特征化
    private ImageView ivCusTag;
    private ImageView ivCusTag1;

    /**
     * Written only by the keyword overloads of setNews and setLive; the two-argument overloads
     * leave it as it is, so a recycled holder keeps the last keyword it was given until another
     * keyword call replaces it.
     */
    private String mKeyword;
    public ViewPag viewPag;
    public ImageView ivDeleteRecommend;
    public LinearLayout llMsg;
    public LinearLayout llMsg1;
    public View viewShadow;

    /**
     * findViewById returns null for ids the inflated layout lacks, which is why setNews
     * null-checks tvTime1, tvSubtitle, both tag images and the llMsg pair before using them.
     */
    public NewsHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        bg = itemView.findViewById(R.id.rl);
        ivCover = itemView.findViewById(R.id.iv_news);

        tvTitle = itemView.findViewById(R.id.tv_news_title);
        tvSubtitle = itemView.findViewById(R.id.tv_news_subtitle);
        tvTime = itemView.findViewById(R.id.tv_news_time);
        tvTime1 = itemView.findViewById(R.id.tv_news_time1);
        ivVideo = itemView.findViewById(R.id.iv_video);
        ivCusTag = itemView.findViewById(R.id.iv_cus_tag);
        ivCusTag1 = itemView.findViewById(R.id.iv_cus_tag1);
        ivDeleteRecommend = itemView.findViewById(R.id.iv_delete_recommend);
        rlVideoMsg = itemView.findViewById(R.id.rl_video_msg);
        tvVideo = itemView.findViewById(R.id.tv_video);
        divider = itemView.findViewById(R.id.divider);
        llBg = itemView.findViewById(R.id.ll_bg);
        bottomLine = itemView.findViewById(R.id.view_line);

        ivVcHeader = itemView.findViewById(R.id.iv_vc_avatar);
        tvVcName = itemView.findViewById(R.id.tv_vc_name);
        rlVc = itemView.findViewById(R.id.rl_vc);
        viewShadow = itemView.findViewById(R.id.view_shadow);

        viewPag = itemView.findViewById(R.id.pag_play);

        llMsg = itemView.findViewById(R.id.ll_msg);
        llMsg1 = itemView.findViewById(R.id.ll_msg1);
    }

    /**
     * The keyword must be stored before delegating so the title branch in the three-argument
     * setNews can see it; a null or empty keyword turns the match off.
     */
    public void setNews(Context context, final NewsItemModel newsItem, String mKeyword) {
        this.mKeyword = mKeyword;
        setNews(context, newsItem);
    }

    /**
     * Delegates with isTviConentKw false, so the row gets the white background with black or
     * read-colour title and gray time.
     */
    public void setNews(Context context, final NewsItemModel newsItem) {
        setNews(context, newsItem, false);
    }

    /**
     * Binds one news item. If isTviConentKw is true, it uses white text on the translucent
     * background; if false, black (or, once read, the read colour) and gray text on the white
     * background. Exposure tracking is sent on every bind, so each rebind of a recycled row
     * reports again.
     */
    public void setNews(Context context, final NewsItemModel newsItem, boolean isTviConentKw) {
        // Any exception thrown while binding is printed and swallowed; the views set before the
        // failure stay set, and the later steps, including the tracking calls, are skipped for
        // that bind.
        try {
            // The time views are written only when the formatted publish time is non-empty;
            // otherwise they are cleared.
            if (!TextUtils.isEmpty(TimeUtil.string2text(newsItem.getPubTime()))) {
                tvTime.setText(TimeUtil.string2text(newsItem.getPubTime()));
                if (tvTime1 != null) {
                    tvTime1.setText(TimeUtil.string2text(newsItem.getPubTime()));
                    if (isTviConentKw) {
                        tvTime1.setTextColor(context.getResources().getColor(R.color.white70));
                    } else {
                        tvTime1.setTextColor(context.getResources().getColor(R.color.text_gray));
                    }
                }
            } else {
                tvTime.setText("");
                if (tvTime1 != null) {
                    tvTime1.setText("");
                }
            }
            // The match is a case-sensitive contains on the raw title; a null title throws here
            // and ends the bind through the catch. In the keyword branch the title colour is left
            // alone until the style block further down sets it.
            if (!TextUtils.isEmpty(mKeyword) && newsItem.getNewsTitle().contains(mKeyword)) {
                String title = newsItem.getNewsTitle();
                tvTitle.setText(title);
            } else {
                if (ReadNewsHelper.getInstance().isNewsRead(newsItem.getNewsId())) {
                    tvTitle.setTextColor(context.getResources().getColor(R.color.text_read));
                } else {
                    tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                tvTitle.setText(newsItem.getNewsTitle());
            }
            if(llMsg!=null&&llMsg1!=null) {
                // The line count is known only after layout, so it is read in a one-shot pre-draw
                // listener that removes itself on its first call and returns true so the frame
                // still draws. A title that wraps to 3 lines hides llMsg and shows llMsg1; 1 or 2
                // lines do the opposite.
                tvTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        tvTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                        int lineCount = tvTitle.getLineCount(); // 获取总行数
                        if (lineCount > 2) {
                            llMsg.setVisibility(View.GONE);
                            llMsg1.setVisibility(View.VISIBLE);
                        } else {
                            llMsg.setVisibility(View.VISIBLE);
                            llMsg1.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });
            }


            // Uses the image URL as the transition name, so a shared-element transition can match
            // this cover by that string.
            ivCover.setTransitionName(newsItem.getNewsImage());
            ImageUtil.setNewsImage(context, newsItem.getNewsImage(),ivCover,0);

            // Both tag views show the same URL; each is hidden with GONE when the URL is empty so
            // a recycled row does not keep the previous item's tag.
            if (ivCusTag != null) {// 新闻内容特征
                if (!TextUtils.isEmpty(newsItem.getCusTagImgUrl())) {
                    ImageUtil.loadImg(context, newsItem.getCusTagImgUrl(), ivCusTag);
                    ivCusTag.setVisibility(View.VISIBLE);
                } else {
                    ivCusTag.setVisibility(View.GONE);
                }
            }

            if (ivCusTag1 != null) {// 新闻内容特征
                if (!TextUtils.isEmpty(newsItem.getCusTagImgUrl())) {
                    ImageUtil.loadImg(context, newsItem.getCusTagImgUrl(), ivCusTag1);
                    ivCusTag1.setVisibility(View.VISIBLE);
                } else {
                    ivCusTag1.setVisibility(View.GONE);
                }
            }

            // News type 3 or 4 shows the video icon and type 2 the audio icon; any other type, for
            // example 1, makes the badge INVISIBLE, which keeps its space in the layout, unlike
            // GONE.
            if (newsItem.getNewsType() == 3
                    || newsItem.getNewsType() == 4) {
                rlVideoMsg.setVisibility(View.VISIBLE);
                ivVideo.setImageResource(R.mipmap.ic_news_video);
            } else if (newsItem.getNewsType() == 2) {
                rlVideoMsg.setVisibility(View.VISIBLE);
                ivVideo.setImageResource(R.mipmap.ic_news_audio);
            } else {
                rlVideoMsg.setVisibility(View.INVISIBLE);
            }

            // Cleared when empty so a recycled row does not show the previous item's duration.
            if (!TextUtils.isEmpty(newsItem.getVideoTime())) {
                tvVideo.setText(newsItem.getVideoTime());
            } else {
                tvVideo.setText("");
            }

            // The subtitle colour follows the same rule as tvTime1, white70 in the white style and
            // text_gray otherwise.
            if (tvSubtitle != null) {
                if (!TextUtils.isEmpty(newsItem.getSubtitle())) {
                    tvSubtitle.setText(newsItem.getSubtitle());
                } else {
                    tvSubtitle.setText("");
                }
                if (isTviConentKw) {
                    tvSubtitle.setTextColor(context.getResources().getColor(R.color.white70));
                } else {
                    tvSubtitle.setTextColor(context.getResources().getColor(R.color.text_gray));
                }
            }

            // Applied after the title and time are bound, so these colors are the ones the views
            // end with; outside the white style the title keeps the read/unread colour.
            if (isTviConentKw) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));
                tvTime.setTextColor(context.getResources().getColor(R.color.white70));
                bg.setBackgroundResource(R.drawable.bg_corner8_white10);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(
                        ReadNewsHelper.getInstance().isNewsRead(newsItem.getNewsId()) ? R.color.text_read : R.color.text_black));
                tvTime.setTextColor(context.getResources().getColor(R.color.text_gray));
                bg.setBackgroundResource(R.drawable.bg_corner8_white);
            }

            // 自动发送曝光影响行为数据接口
            if (TextUtils.isEmpty(getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY))) {
                AppLogUtils.builder()
                        .sendExposureSimple(itemView,
                                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsItem.getContentType()),
                                Tracking.ATTRIBUTE.getContentLabelById(newsItem.getContentType()), newsItem.getNewsId()
                        );
            }
            // 发送多级目录的曝光影响行为数据接口技术埋点
            TrackingExpendHelper.getInstance()
                    .searchExposure(itemView,
                            getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY),
                            getPenetrateKV(Tracking.PENETRATE.ROW),
                            newsItem.getNewsId(),
                            null);

            // 发送数据平台scm业务曝光数据接口
            if (!TextUtils.isEmpty(newsItem.getScm())) {
                AppLogUtils.builder()
                        .sendExposureName(itemView, "ContentDetailSlotExposure",
                                Tracking.ATTRIBUTE.SCM,
                                newsItem.getFormatScm(),
                                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                                Tracking.ATTRIBUTE.PAGETITLE, newsItem.getNewsTitle(),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsItem.getContentType()),
                                Tracking.ATTRIBUTE.getContentLabelById(newsItem.getContentType()), newsItem.getNewsId()
                        );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the keyword for the next setLive call and for any later bind through this holder.
     */
    public void setLive(Context context, final LiveModel newsItem, String mKeyword) {
        this.mKeyword = mKeyword;
        setLive(context, newsItem);
    }

    /**
     * Binds only the start time, cover, title and media badge; the subtitle, tags, colours and
     * background keep whatever the previous bind left. There is no try block here, so exceptions
     * reach the caller.
     */
    public void setLive(Context context, final LiveModel newsItem) {
        tvTime.setText(TimeUtil.string2text(newsItem.getStartTime()));

        ImageUtil.setNewsImage(context,newsItem.getCover(),ivCover);
        ImageUtil.setNewsImage(context,newsItem.getCover(),ivCover);
        String title = newsItem.getTitle();

        if (!TextUtils.isEmpty(mKeyword) && title.contains(mKeyword)) {

            tvTitle.setText(title);//TODO(高亮)
        } else {
            tvTitle.setText(title);
        }

        // A live item always shows the video badge, whatever its content.
        rlVideoMsg.setVisibility(View.VISIBLE);
        ivVideo.setImageResource(R.mipmap.ic_news_video);

        // 自动发送曝光影响行为数据接口
        AppLogUtils.builder()
                .sendExposureSimple(itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()), newsItem.getId()
                );
    }
    /**
     * Sends the same payload as the first exposure in setNews but without its result-category
     * check, for callers that report exposure outside a bind.
     */
    public void exposure(NewsItemModel newsItem){
        AppLogUtils.builder()
                .sendExposureSimple(itemView,
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsItem.getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(newsItem.getContentType()), newsItem.getNewsId()
                );
    }
    /**
     * Click counterpart of exposure, built from the same slot values, content type and news id.
     */
    public void onClickEvent(NewsItemModel newsItem){
        AppLogUtils.builder()
                .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsItem.getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(newsItem.getContentType()), newsItem.getNewsId()
                );
    }
    /**
     * Returns early for items without SCM, matching the condition on the SCM exposure in setNews,
     * so only items that had that exposure can send this click.
     */
    public void onClickEventName(NewsItemModel newsItem){
        // 发送数据平台scm业务点击事件技术埋点
        if (TextUtils.isEmpty(newsItem.getScm())) {
            return;
        }
        AppLogUtils.builder()
                .eventNameSlotClick("ContentDetailSlotClick",
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.SCM, newsItem.getFormatScm(),
                        Tracking.ATTRIBUTE.PAGETITLE, newsItem.getNewsTitle(),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsItem.getContentType()),
                        Tracking.ATTRIBUTE.getContentLabelById(newsItem.getContentType()), newsItem.getNewsId()
                );
    }
    /**
     * Click counterpart of setLive's exposure, tagged with the LIVE content type and the live
     * model's id.
     */
    public void onClickEventLive(LiveModel newsItem){
        AppLogUtils.builder()
                .eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, getPenetrateKV(Tracking.PENETRATE.COLUMN),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()), newsItem.getId()
                );
    }
}
