/*
 * Renders a special-topic list from SpecialItemModel rows: each row is mapped to a view type, a
 * matching holder is inflated, and content, navigation and click analytics are bound. NEWS rows
 * with a news model are split further by the simpleUi flag, news type, video mode and cover type;
 * every other row uses its own item type. getItemViewType, onCreateViewHolder and onBindViewHolder
 * must therefore agree on the same numbers. Tracking values are set through setPenetrate before
 * each bind and copied into the holder with addPenetrates. The isCCTV flag, fixed at construction,
 * sends see-more taps to CCTVDetailActivity and shows a date link on the header row.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.superwidget.item.BigNewsHolder;
import com.welmenia.scfocus.ui.activity.CCTVDetailActivity;
import com.welmenia.scfocus.ui.activity.list.SpecialDetailActivity;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.SpecialTopHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThreePicNewsHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class SpecialListAdapter extends BaseAdapter<RecyclerView.ViewHolder, SpecialItemModel> implements Penetrate {
    public static final String TAG = "SpecialListAdapter";
    private final Context mContext;
    /**
     * When true, see-more taps open CCTVDetailActivity instead of SpecialDetailActivity, and the
     * header row shows its date link.
     */
    private final boolean isCCTV;
    /**
     * Read by the header row (type -4) for both the share dialog and setLog, so it has to be set
     * before that row binds.
     */
    private ShareModel mShareModel;
    /**
     * When true, every NEWS row with a news model becomes type 109, regardless of its news type or
     * cover type.
     */
    private boolean simpleUi;
    /**
     * Forwarded to setNews and setLive on the card and big-news holders. Types 109 and 102 bind
     * without it.
     */
    private String mKeyword;

    /**
     * Used as the reported row only for taps on type 109 rows; every other type reports position +
     * 1 as its row.
     */
    private int point;

    public void setPoint(int point) {
        this.point = point;
    }

    public SpecialListAdapter(Context context) {
        super();
        mContext = context;
        this.isCCTV = false;
    }

    public SpecialListAdapter(Context context, boolean isCCTV) {
        mContext = context;
        this.isCCTV = isCCTV;
    }

    /**
     * Nothing is refreshed here, so only rows bound afterwards switch to or from type 109.
     */
    public void setSimpleUi(boolean isSample) {
        this.simpleUi = isSample;
    }

    public void setShareModel(ShareModel shareModel) {
        this.mShareModel = shareModel;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the card layout, 101 and 108 share the big-news layout, and 107 and
        // 109 reuse NewsHolder with different layouts.
        switch (viewType) {
            case -2:
                return new ShowAllHolder(LayoutInflater.from(mContext).inflate(R.layout.item_display_all, parent, false));
            case -3:
                return new MoreHolder(LayoutInflater.from(mContext).inflate(R.layout.item_more, parent, false));
            case 1:
            case 2:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card, parent, false));
            case -1:
                return new TopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_special_title, parent, false));
            case -4:
                return new SpecialTopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_special_top, parent, false));
            case 101:
                return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
            case 107:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_p, parent, false));
            case 108:
                return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
            case 109:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_no_card, parent, false));
            case 102:
                return new ThreePicNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_multi_news, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception raised while binding a row is caught and printed, so a failure stops only
        // that row's binding and does not propagate out of the adapter.
        try {
            // The tracking values are overwritten for every row before a holder copies them
            // through getPenetrates, so each holder gets the values for its own position.
            setPenetrate(Tracking.PENETRATE.NAME, "");
            setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mData.get(position).getItemType()));
            // Row numbers are one-based: position 0 is reported as row 1.
            setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position + 1));
            setPenetrate(Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getItemType()));
            int viewType = getItemViewType(position);
            switch (viewType) {
                case -3:
                    MoreHolder moreHolder = (MoreHolder) holder;
                    moreHolder.tvMore.setOnClickListener(v -> {
                        // The topic id and name come from the layout position at tap time. The
                        // analytics row, however, uses the position captured when the row was
                        // bound.
                        int itemPos = moreHolder.getLayoutPosition();
                        if (isCCTV) {
                            CCTVDetailActivity.startActivity(mContext, new SpecialModel(mData.get(itemPos).getId(), mData.get(itemPos).getName()));
                        } else {
                            SpecialDetailActivity.startActivity(mContext, new SpecialModel(mData.get(itemPos).getId(), mData.get(itemPos).getName()));
                        }

                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, "专题查看更多",
                                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), mData.get(itemPos).getId()

                                );
                    });
                    break;
                // Types 1 and 107 differ only in layout; both bind the same news fields and share
                // the same click behaviour.
                case 1:
                case 107:
                    NewsHolder newsHolder = (NewsHolder) holder;
                    NewsItemModel news = mData.get(position).getNews();
                    newsHolder.setNews(mContext, news, mKeyword);
                    newsHolder.itemView.setOnClickListener(v -> {
                        SkipUtil.skipToNewsPage(mContext, news);
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(news.getContentType()),
                                        Tracking.ATTRIBUTE.getContentLabelById(news.getContentType()), news.getNewsId());
                    });
                    newsHolder.addPenetrates(getPenetrates());
                    break;
                case 101:
                case 108:
                    BigNewsHolder bigNewsHolder = (BigNewsHolder) holder;
                    NewsItemModel bigNews = mData.get(position).getNews();
                    bigNewsHolder.setNews(mContext, bigNews, mKeyword);
                    bigNewsHolder.itemView.setOnClickListener(v -> {
                        SkipUtil.skipToNewsPage(mContext, bigNews);
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(bigNews.getContentType()),
                                        Tracking.ATTRIBUTE.getContentLabelById(bigNews.getContentType()), bigNews.getNewsId());
                    });
                    bigNewsHolder.addPenetrates(getPenetrates());
                    break;
                // Type 109 is filled field by field instead of through setNews: title, time,
                // cover, media badge and duration, with no keyword.
                case 109:
                    NewsHolder simpleHolder = (NewsHolder) holder;
                    NewsItemModel simpleNews = mData.get(position).getNews();
                    simpleHolder.tvTitle.setText(simpleNews.getNewsTitle());
                    simpleHolder.tvTime.setText(TimeUtil.string2text(simpleNews.getPubTime()));
                    // The second time view may be missing from the inflated layout, so it is
                    // filled only when present.
                    if (simpleHolder.tvTime1 != null) {
                        simpleHolder.tvTime1.setText(TimeUtil.string2text(simpleNews.getPubTime()));
                    }
                    // Choosing between the two info rows needs both of them in the layout, and it
                    // waits on post because getLineCount is only reliable once the title has been
                    // laid out.
                    if (simpleHolder.llMsg != null && simpleHolder.llMsg1 != null) {
                        // titles longer than two lines show the info row below the title
                        simpleHolder.tvTitle.post(() -> {
                            if (simpleHolder.tvTitle.getLineCount() > 2) {
                                simpleHolder.llMsg.setVisibility(View.GONE);
                                simpleHolder.llMsg1.setVisibility(View.VISIBLE);
                            } else {
                                simpleHolder.llMsg.setVisibility(View.VISIBLE);
                                simpleHolder.llMsg1.setVisibility(View.GONE);
                            }
                        });
                    }
                    ImageUtil.setNewsImage(mContext, simpleNews.getNewsImage(), simpleHolder.ivCover, 0);
                    // News types 3 and 4 show the video icon, type 2 shows the audio icon, and any
                    // other type hides the badge with INVISIBLE, which keeps its space.
                    if (simpleNews.getNewsType() != 3 && simpleNews.getNewsType() != 4) {
                        if (simpleNews.getNewsType() == 2) {
                            simpleHolder.rlVideoMsg.setVisibility(View.VISIBLE);
                            simpleHolder.ivVideo.setImageResource(R.mipmap.ic_news_audio);
                        } else {
                            simpleHolder.rlVideoMsg.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        simpleHolder.rlVideoMsg.setVisibility(View.VISIBLE);
                        simpleHolder.ivVideo.setImageResource(R.mipmap.ic_news_video);
                    }
                    // A null or empty duration clears the text, so a recycled holder does not keep
                    // the previous row's value.
                    if (!TextUtils.isEmpty(simpleNews.getVideoTime())) {
                        simpleHolder.tvVideo.setText(simpleNews.getVideoTime());
                    } else {
                        simpleHolder.tvVideo.setText("");
                    }
                    simpleHolder.itemView.setOnClickListener(v -> {
                        SkipUtil.skipToNewsPage(mContext, simpleNews);
                        // For type 109 the row is the value given to setPoint and the column is
                        // position + 7. For example, position 0 is reported at column 7 and
                        // position 3 at column 10.
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, point,
                                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 7,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(simpleNews.getContentType()),
                                        Tracking.ATTRIBUTE.getContentLabelById(simpleNews.getContentType()), simpleNews.getNewsId());
                    });
                    simpleHolder.addPenetrates(getPenetrates());
                    break;
                // Type 2 binds the row's live model instead of a news model and opens the live
                // page using the live id and style.
                case 2:
                    NewsHolder normalHolder = (NewsHolder) holder;
                    LiveModel live = mData.get(position).getLive();
                    normalHolder.setLive(mContext, live, mKeyword);
                    normalHolder.itemView.setOnClickListener(v -> {
                        SkipUtil.skipToLivePage(mContext, live.getId(), live.getStyle());
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()), live.getId());
                    });
                    normalHolder.addPenetrates(getPenetrates());
                    break;
                case 102:
                    ThreePicNewsHolder threePicNewsHolder = (ThreePicNewsHolder) holder;
                    NewsItemModel newsThreePic = mData.get(position).getNews();
                    threePicNewsHolder.setNews(mContext, newsThreePic);
                    threePicNewsHolder.itemView.setOnClickListener(v -> {
                        SkipUtil.skipToNewsPage(mContext, newsThreePic);
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, position + 1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(newsThreePic.getContentType()),
                                        Tracking.ATTRIBUTE.getContentLabelById(newsThreePic.getContentType()), newsThreePic.getNewsId());
                    });
                    threePicNewsHolder.addPenetrates(getPenetrates());
                    break;
                case -1:
                    TopicHolder topicHolder = (TopicHolder) holder;
                    topicHolder.tvTitle.setText(mData.get(position).getName());
                    break;
                case -4:
                    SpecialTopHolder specialTopHolder = (SpecialTopHolder) holder;
                    specialTopHolder.tvTitle.setText(mData.get(position).getName());
                    ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), specialTopHolder.ivCover);
                    // The date link is shown and made clickable only when isCCTV is set; otherwise
                    // it is removed from the layout with GONE.
                    if (isCCTV) {
                        specialTopHolder.llDate.setVisibility(View.VISIBLE);
                        specialTopHolder.llDate.setOnClickListener(v -> {
                            CCTVDetailActivity.startActivity(mContext);
                        });
                    } else {
                        specialTopHolder.llDate.setVisibility(View.GONE);
                    }
                    // The share tap and the setLog call below both read mShareModel's id.
                    specialTopHolder.ivShare.setOnClickListener(v -> {
                        new ShareDialog(mContext, true, mShareModel).show();
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "1",
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, "专题分享",
                                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                                        mShareModel.getId());
                    });
                    specialTopHolder.addPenetrates(getPenetrates());
                    specialTopHolder.setLog(mShareModel.getId());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only NEWS rows that carry a news model are subdivided here. A NEWS row without one falls
        // through and uses its raw item type.
        if (mData.get(position).getItemType() == ItemTypeEnum.NEWS.getValue() && mData.get(position).getNews() != null) {
            if (simpleUi) {
                return 109;
            }
            // For news type 4, a video mode of "L" gives 108 (the big layout) and any other mode
            // gives 107. The mode must be non-null here, because equals is called on it.
            if (mData.get(position).getNews().getNewsType() == 4) {
                if (mData.get(position).getNews().getVideoMode().equals("L")) {
                    return 108;
                } else {
                    return 107;
                }
            } else {
                // For other news types, cover type 1 gives 101, cover type 2 gives 102, and
                // anything else gives 1.
                if (mData.get(position).getNews().getCoverType() == 1) {
                    return 101;
                }
                if (mData.get(position).getNews().getCoverType() == 2) {
                    return 102;
                }

                return 1;
            }
        } else {
            // The raw item type becomes the view type. Only -1 (topic title), -2 (show all), -3
            // (see more), -4 (header) and 2 (live) have holders in onCreateViewHolder.
            return mData.get(position).getItemType();
        }
    }

    public static class MoreHolder extends RecyclerView.ViewHolder {
        public TextView tvMore;

        public MoreHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            tvMore = itemView.findViewById(R.id.special_see_more);
        }
    }

    /**
     * No bind case exists for type -2, so this row shows only its inflated layout.
     */
    public static class ShowAllHolder extends RecyclerView.ViewHolder {
        public ShowAllHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
        }
    }

    /**
     * 专题
     */
    public static class TopicHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            // Only the title is bound for type -1, taken from the row's name.
            tvTitle = itemView.findViewById(R.id.sub_topic_title);
        }
    }
}
