/*
 * Drives a staggered-grid feed of DynamicModel rows, where each row's getViewType value picks both
 * the holder built in onCreateViewHolder and the branch run in onBindViewHolder. Post rows (list
 * and list-card types) take one column and every other row type spans the full width. Before each
 * bind the adapter records the view type, the 1-based row and the feed content type as penetrate
 * values, and holders copy these through getPenetrates to tag their exposure and click tracking.
 * Most clicks start activities directly. Post-detail clicks and inline topic-name clicks go to the
 * host through OnItemClickListener. mData must be filled through setData,
 * notifyItemChanged(List,int) or addNewItems before rows are bound.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.databinding.HolderCcTopicPaikeBinding;
import com.welmenia.scfocus.superwidget.item.CcTopicPaikeHolder;
import com.welmenia.scfocus.ui.activity.H5NormalActivity;
import com.welmenia.scfocus.ui.activity.IntegralStoreActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.activity.VcManageActivity;
import com.welmenia.scfocus.ui.activity.list.PaikeActivity;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.adapter.holder.PaikeHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColorUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ProUtil;
import com.welmenia.scfocus.utils.ResourcesUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.LinkMovementMethodOverride;
import com.welmenia.scfocus.widget.banner.MyBanner;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;
import com.welmenia.scfocus.widget.decoration.TwoColumnDecoration;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaikeListAdapter extends BaseAdapter<RecyclerView.ViewHolder, DynamicModel> implements Penetrate {
    /**
     * The Activity is used to inflate layouts, load images and start activities, and it is held
     * for the adapter's whole lifetime.
     */
    private final Activity mContext;
    /**
     * When true, topic-card rows show at most six topics. It defaults to false and only takes
     * effect on rows bound after setOuter is called.
     */
    private boolean isOuter;

    /**
     * These values are compared with DynamicModel.getViewType(). Only VIEWTYPE_LIST and
     * VIEWTYPE_LIST_CARD bind a PaikeHolder, so they are the only half-width types in the
     * staggered grid.
     */
    public static final int VIEWTYPE_LIST = 0;
    public static final int VIEWTYPE_PIC_TOPIC = 1;
    public static final int VIEWTYPE_RECOOMEND = 2;
    public static final int VIEWTYPE_WELFARE = 3;
    public static final int VIEWTYPE_AD = 4;
    public static final int VIEWTYPE_MORE = 5;
    public static final int VIEWTYPE_SHOP = 6;
    public static final int VIEWTYPE_TOPIC_CARD = 7;
    public static final int VIEWTYPE_LIST_CARD = 8;
    public static final int VIEWTYPE_COURSE = 9;
    public static final int VIEWTYPE_SHOP_COURSE = 10;
    public static final int VIEWTYPE_VC = 11;
    /**
     * 108 reuses LabelHolderCard with a separate layout and isCc set to true. 109 binds a
     * CcTopicPaikeHolder built with view binding.
     */
    public static final int VIEWTYPE_TIPIC_CC_CARD = 108;
    public static final int VIEWTYPE_TIPIC_CC_CARD_SINGLE_LIST = 109;

    /**
     * The post card's click handler is attached only when this is non-null at bind time. The
     * topic-name span also forwards its clicks here.
     */
    private OnItemClickListener mOnItemClickListener;
    private static final Logger log = LoggerFactory.getLogger(PaikeListAdapter.class);

    public PaikeListAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Set this before rows are bound, because rows bound earlier get no post-card click handler
     * until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, then refreshes only the row at
     * num. Other visible rows keep what they last bound until RecyclerView binds them again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<DynamicModel> data, int num) {
        this.mData = data;
        notifyItemChanged(num);
    }

    /**
     * Announces removal of rows 0 to size-1 without touching mData itself. It does nothing when
     * the list is null or empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyItemRemoved() {
        if (ListUtils.isListValued(mData)) {
            this.notifyItemRangeRemoved(0, mData.size());
        }
    }

    /**
     * Replaces the list and announces its last num rows as inserted. For example, a new list of 30
     * with num 10 reports an insert starting at 20 with a count of 10. The list must be non-null
     * and num must not exceed its size.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyItemChanged(List<DynamicModel> data, int num) {
        this.mData = data;
        notifyItemRangeInserted(mData.size() - num, num);
    }

    /**
     * Read only in the topic-card branch of onBindViewHolder, so changing it affects rows bound
     * afterwards.
     */
    public void setOuter(boolean isOuter) {
        this.isOuter = isOuter;
    }

    /**
     * Maps each view type to a layout and holder. LIST and LIST_CARD share PaikeHolder. SHOP and
     * COURSE share the item_shop layout with different holders. TOPIC_CARD and TIPIC_CC_CARD share
     * LabelHolderCard, differing in layout and the isCc flag. A type not listed here falls through
     * to return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEWTYPE_LIST:
            case VIEWTYPE_LIST_CARD:
                return new PaikeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_paike_card, parent, false));
            case VIEWTYPE_PIC_TOPIC:
                return new LabelHolder(LayoutInflater.from(mContext).inflate(R.layout.item_paike_topic, parent, false), mContext);
            case VIEWTYPE_TOPIC_CARD:
                return new LabelHolderCard(LayoutInflater.from(mContext).inflate(R.layout.item_paike_topic_card, parent, false),false, mContext);

            case VIEWTYPE_MORE:
                return new PaikeMoreHolder(LayoutInflater.from(mContext).inflate(R.layout.item_paike_more, parent, false));
            case VIEWTYPE_RECOOMEND:
                return new RecommendHolder(LayoutInflater.from(mContext).inflate(R.layout.item_interact_recommend_list, parent, false));
            case VIEWTYPE_WELFARE:
                return new WelFareHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_welfare, parent, false));
            case VIEWTYPE_AD:
                return new ADHolder(LayoutInflater.from(mContext).inflate(R.layout.item_interact_ads, parent, false));
            case VIEWTYPE_SHOP:
                return new ShopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop, parent, false));
            case VIEWTYPE_TIPIC_CC_CARD:
                return new LabelHolderCard(LayoutInflater.from(mContext).inflate(R.layout.item_paike_topic_cc_card, parent, false),true, mContext);

            case VIEWTYPE_COURSE:
                return new CourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop, parent, false));
            case VIEWTYPE_SHOP_COURSE:
                return new ShopCourseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_course, parent, false));
            case VIEWTYPE_VC:
                return new ToVcHolder(LayoutInflater.from(mContext).inflate(R.layout.item_interact_vc, parent, false));

            case VIEWTYPE_TIPIC_CC_CARD_SINGLE_LIST:
              // This branch inflates with the parent's context through the generated binding,
              // instead of mContext as the other branches do.
              return   new CcTopicPaikeHolder(mContext, HolderCcTopicPaikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));


        }
        return null;
    }


    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Everything in the bind runs inside this try. An exception from a missing or short list
        // stops binding this row at that point. The exception is printed, and the row is hidden
        // until a later bind succeeds.
        try {
            // A recycled holder may still be INVISIBLE from a bind that failed into the catch
            // block, so visibility is restored before anything else.
            holder.itemView.setVisibility(View.VISIBLE);
            // Each branch below casts the holder. This relies on onCreateViewHolder having built
            // the matching holder for the same type value read from the same model.
            int viewType = getItemViewType(position);
            DynamicModel paikeModel = mData.get(position);
            // The cast assumes the RecyclerView uses StaggeredGridLayoutManager. Under any other
            // layout manager it throws, and the catch block hides the row.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            if (holder instanceof PaikeHolder) {
                params.setFullSpan(false);
            } else {
                params.setFullSpan(true);
            }
            // These three values must be set before any branch calls
            // addPenetrates(getPenetrates()), because holders take them at that moment. ROW is
            // 1-based, so position 0 is recorded as "1".
            setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(viewType));
            setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position + 1));
            setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(ItemTypeEnum.FEED.getValue()));
            switch (viewType) {
                case VIEWTYPE_LIST:
                case VIEWTYPE_LIST_CARD:
                    PaikeHolder paikeHolder = (PaikeHolder) holder;
                    paikeHolder.addPenetrates(getPenetrates());
                    paikeHolder.exposure(paikeModel);
                    // Prepends the first topic's name to the content and makes only the name
                    // clickable. For example, name "Walks" and content "Today" give "WalksToday"
                    // with the span over characters 0 to 5. The LinkMovementMethodOverride touch
                    // listener is what delivers touches to the span.
                    if (ListUtils.isListValued(paikeModel.getTopicList())) {
                        TopicModel topic = paikeModel.getTopicList().get(0);
                        SpannableString content = new SpannableString(topic.getName() + paikeModel.getContent());
                        MyClickText clickableSpan = new MyClickText(mContext, topic);
                        content.setSpan(clickableSpan, 0, topic.getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        paikeHolder.tvContent.setOnTouchListener(new LinkMovementMethodOverride());
                        paikeHolder.tvContent.setText(content);
                    } else {
                        paikeHolder.tvContent.setText(paikeModel.getContent());
                    }
                    // The cover is the video cover when a video with a cover exists, otherwise the
                    // first image. Either path is joined onto ST_BASE_URL by UrlUtils.linkUrls,
                    // and the result decides which of the two branches below runs.
                    String url = "";

                    //文字+图片，没有视频
                    if (paikeModel.getVideo() == null || paikeModel.getVideo().getCover() == null) {
                        paikeHolder.ivVideo.setVisibility(View.GONE);
                        // getImages() is expected to be non-null here. An empty image list skips
                        // the lookup and joins an empty path onto the base URL.
                        if (!paikeModel.getImages().isEmpty()) {
                            url = paikeModel.getImages().get(0).getMediaUrl();
                        }
                        url = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, url);
                    } else {  //文字+图片，视频
                        paikeHolder.ivVideo.setVisibility(View.VISIBLE);
                        url = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, paikeModel.getVideo().getCover().getMediaUrl());
                    }

                    // Cover branch: shows the cover area on a white rounded background. ImageUtil
                    // loads the image, using as placeholder the mipmap resource named by
                    // getPaikeCoverId, resolved at runtime by ResourcesUtils.
                    if (!TextUtils.isEmpty(url)) {
                        paikeHolder.rlCover.setVisibility(View.VISIBLE);
                        paikeHolder.llBg.setBackgroundResource(R.drawable.bg_corner8_white);
                        paikeHolder.ivVideoCover.setVisibility(View.VISIBLE);

                        // 当前位置 加载图片
                        ImageUtil.setPaikeImage(mContext, url, paikeHolder.ivVideoCover, ResourcesUtils.getResId(mContext, paikeModel.getPaikeCoverId(), "mipmap"));
                        // This second Glide load only measures the bitmap and stores a ratio on
                        // the model through setViewRatioForFirst. It does not change the view
                        // during this bind. For example, a 1080x1920 image is taller than wide and
                        // stores 0.75*16/9, which is about 1.333.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int imgWidth = resource.getWidth();
                                        int imgHeight = resource.getHeight();
                                        paikeModel.setViewRatioForFirst(getRatioForFirst(imgWidth, imgHeight));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                        // The cover keeps its layout width, and its height becomes that width
                        // multiplied by the model's getViewRatioIncard value.
                        ViewGroup.LayoutParams params1 = paikeHolder.ivVideoCover.getLayoutParams();
                        paikeHolder.ivVideoCover.setOuterRatioType(-1, new CustomEXImageView.InternalRatio(params1.width, params1.width * paikeModel.getViewRatioIncard()));
                    } else {
                        paikeHolder.rlCover.setVisibility(View.GONE);
                        // Text-only branch: a background value of 0 means none has been chosen
                        // yet. ColorUtil picks one and it is stored on the model, so the same post
                        // keeps the same background on later binds. The stored value is passed to
                        // setBackgroundResource.
                        if (paikeModel.getBackgroundColor() == 0) {
                            paikeModel.setBackgroundColor(ColorUtil.getBgColor());
                        }
                        paikeHolder.llBg.setBackgroundResource(paikeModel.getBackgroundColor());
                        paikeHolder.ivVideoCover.setVisibility(View.GONE);
                    }


                    // includeAi values 1, 2 and 3 each select a label string. Value 0 hides the
                    // label, and any other value leaves it visible.
                    if (paikeModel.getIncludeAi() == 2) {
                        paikeHolder.tvAiImg.setText(R.string.paikecard_ai_may);
                    } else if (paikeModel.getIncludeAi() == 3) {
                        paikeHolder.tvAiImg.setText(R.string.paikecard_ai_possible);
                    } else if (paikeModel.getIncludeAi() == 1) {
                        paikeHolder.tvAiImg.setText(R.string.paikecard_ai_have);
                    }
                    if (paikeModel.getIncludeAi() == 0) {
                        paikeHolder.tvAiImg.setVisibility(View.GONE);
                    } else {
                        paikeHolder.tvAiImg.setVisibility(View.VISIBLE);
                    }

                    // The click reads the holder's current layout position, not the bound
                    // position, so the model sent to onDetailClick is the one at the row's current
                    // place. The slot-click tracking uses the model captured at bind time.
                    if (this.mOnItemClickListener != null) {
                        paikeHolder.itemView.setOnClickListener(v -> {
                            int pos = holder.getLayoutPosition();
                            mOnItemClickListener.onDetailClick(mData.get(pos), pos);
                            paikeHolder.eventSlotClick(paikeModel);
                        });
                    }
                    // A one-shot layout listener: it unregisters itself first, so it runs once per
                    // bind. It skips holders no longer bound to the adapter, then reapplies the
                    // single-column span and requests layout. Each bind registers a fresh
                    // listener.
                    holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                            params.setFullSpan(false);
                            holder.itemView.setLayoutParams(params);
                            holder.itemView.requestLayout();
                        }
                    });
                    break;
                // Topics are passed to the holder only when the list is non-empty, so an empty
                // list leaves whatever a recycled holder showed before. Tapping a topic opens
                // TopicDynamicActivity with the topic under the "topicModel" extra.
                case VIEWTYPE_PIC_TOPIC:
                    LabelHolder labelHolder = (LabelHolder) holder;
                    List<TopicModel> topicList = paikeModel.getTopicBean();
                    if (ListUtils.isListValued(topicList)) {
                        labelHolder.setTopics(topicList);
                    }
                    labelHolder.mAdapter.setOnItemClickListener(baseBean -> {
                        Intent intent = new Intent(mContext, TopicDynamicActivity.class);
                        intent.putExtra("topicModel", baseBean);
                        mContext.startActivity(intent);
                    });

                    break;
                case VIEWTYPE_TOPIC_CARD:
                case VIEWTYPE_TIPIC_CC_CARD:
                    LabelHolderCard labelHolderCard = (LabelHolderCard) holder;
                    labelHolderCard.addPenetrates(getPenetrates());
                    List<TopicModel> paikeTopic = paikeModel.getTopicBean();
                    if (ListUtils.isListValued(paikeTopic)) {
                        // With isOuter set, a list of 10 topics becomes subList(0, 6), showing the
                        // first six. Lists of six or fewer are passed whole.
                        if (isOuter) {
                            if (paikeTopic.size() > 6) {
                                labelHolderCard.setTopics(paikeTopic.subList(0, 6));
                            } else {
                                labelHolderCard.setTopics(paikeTopic);
                            }
                        } else {
                            labelHolderCard.setTopics(paikeTopic);
                        }
                    }
                    // The "more" row is shown for both card types. The isCc extra tells
                    // PaikeActivity whether the row was type 108.
                    labelHolderCard.llMore.setVisibility(View.VISIBLE);
                    labelHolderCard.llMore.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, PaikeActivity.class);
                        intent.putExtra("isCc", viewType == VIEWTYPE_TIPIC_CC_CARD);
                        mContext.startActivity(intent);
                    });
                    labelHolderCard.mAdapter.setOnItemClickListener(baseBean -> {
                        Intent intent = new Intent(mContext, TopicDynamicActivity.class);
                        intent.putExtra("topicModel", baseBean);
                        mContext.startActivity(intent);
                    });

                    break;
                // The footer's only job is to open PaikeActivity, started through ActivityUtils
                // rather than mContext.
                case VIEWTYPE_MORE:
                    ((PaikeMoreHolder) holder).mTvMore.setOnClickListener(v -> {
                        ActivityUtils.startActivity(new Intent(mContext, PaikeActivity.class));
                    });
                    break;
                // The holder builds a new banner adapter on every bind from the model's
                // recommendation list.
                case VIEWTYPE_RECOOMEND:
                    RecommendHolder recommendHolder = (RecommendHolder) holder;
                    recommendHolder.addPenetrates(getPenetrates());
                    recommendHolder.setData(paikeModel.getRecommendations());
                    break;
                // This branch needs at least four welfare entries. With fewer, get() throws and
                // the catch block hides the row. Each tap checks the logged-in user at click time:
                // no user opens login, otherwise it opens the matching entry. The "more" link
                // opens the integral store after the same check.
                case VIEWTYPE_WELFARE:
                    WelFareHolder intentHolder = (WelFareHolder) holder;
                    ImageUtil.setNewsImage(mContext, paikeModel.getWelfare().get(0).getCover(), intentHolder.ivPic1);
                    ImageUtil.setNewsImage(mContext, paikeModel.getWelfare().get(1).getCover(), intentHolder.ivPic2);
                    ImageUtil.setNewsImage(mContext, paikeModel.getWelfare().get(2).getCover(), intentHolder.ivPic3);
                    ImageUtil.setNewsImage(mContext, paikeModel.getWelfare().get(3).getCover(), intentHolder.ivPic4);
                    intentHolder.ivPic1.setOnClickListener(v -> {
                        if (UserManager.getInstance().getUser() == null) {
                            LoginActivity.startActivity(mContext);
                        } else {
                            SkipUtil.interactSkip(mContext, paikeModel.getWelfare().get(0));
                        }
                    });
                    intentHolder.ivPic2.setOnClickListener(v -> {
                        if (UserManager.getInstance().getUser() == null) {
                            LoginActivity.startActivity(mContext);
                        } else {
                            SkipUtil.interactSkip(mContext, paikeModel.getWelfare().get(1));
                        }
                    });
                    intentHolder.ivPic3.setOnClickListener(v -> {
                        if (UserManager.getInstance().getUser() == null) {
                            LoginActivity.startActivity(mContext);
                        } else {
                            SkipUtil.interactSkip(mContext, paikeModel.getWelfare().get(2));
                        }
                    });
                    intentHolder.ivPic4.setOnClickListener(v -> {
                        if (UserManager.getInstance().getUser() == null) {
                            LoginActivity.startActivity(mContext);
                        } else {
                            SkipUtil.interactSkip(mContext, paikeModel.getWelfare().get(3));
                        }
                    });
                    intentHolder.mTvMore.setOnClickListener(v -> {
                        if (UserManager.getInstance().getUser() == null) {
                            LoginActivity.startActivity(mContext);
                        } else {
                            IntegralStoreActivity.startThis(mContext);
                        }
                    });
                    break;
                // The "more" link reads the special's id when tapped, not when bound, so it uses
                // the ads object the model holds at click time.
                case VIEWTYPE_AD:
                    ADHolder adHolder = (ADHolder) holder;
                    adHolder.addPenetrates(getPenetrates());
                    adHolder.setData(paikeModel.getAds());
                    adHolder.tvMore.setOnClickListener(view -> {
                        SpecialListActivity.startActivity(mContext, paikeModel.getAds().getSpecial().getId());
                    });
                    break;
                // SHOP and COURSE both bind the model's getMall() data and differ only in holder
                // behaviour.
                case VIEWTYPE_SHOP:
                    ShopHolder shopHolder = (ShopHolder) holder;
                    shopHolder.addPenetrates(getPenetrates());
                    shopHolder.setData(mData.get(position).getMall());
                    break;
                case VIEWTYPE_COURSE:
                    CourseHolder courseHolder = (CourseHolder) holder;
                    courseHolder.addPenetrates(getPenetrates());
                    courseHolder.setData(mData.get(position).getMall());
                    break;
                // The combined row takes its shop and course data from the model's single
                // ShopCourse object.
                case VIEWTYPE_SHOP_COURSE:
                    ShopCourseHolder shopCourseHolder = (ShopCourseHolder) holder;
                    shopCourseHolder.addPenetrates(getPenetrates());
                    shopCourseHolder.setData(mData.get(position).getShopCourse());
                    break;
                // Needs at least three recommended creators. Fewer make get() throw into the catch
                // block.
                case VIEWTYPE_VC:
                    ToVcHolder toVcHolder = (ToVcHolder) holder;
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) toVcHolder.rl1.getLayoutParams();
                    // Integer pixel arithmetic. For example, a 1080px screen at 3x density gives
                    // dp16 = 48 and dp4 = 12, so ((1080 - 96) * 2 - 12) * 4 / 17 = 7824 / 17 =
                    // 460px after truncation. Only rl1 is resized here.
                    params1.width = ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getTrueDp(mContext, 16) * 2) * 2 - ScreenUtils.getTrueDp(mContext, 4)) * 4 / 17;
                    toVcHolder.rl1.setLayoutParams(params1);
                    toVcHolder.tv1.setText(paikeModel.getPaikeVcBean().getRecommendCreators().get(0).getNewsTitle());
                    toVcHolder.tv2.setText(paikeModel.getPaikeVcBean().getRecommendCreators().get(1).getNewsTitle());
                    toVcHolder.tv3.setText(paikeModel.getPaikeVcBean().getRecommendCreators().get(2).getNewsTitle());
                    // A creator's duration badge is shown with its text only when the string is
                    // non-empty, and hidden otherwise.
                    if (!TextUtils.isEmpty(paikeModel.getPaikeVcBean().getRecommendCreators().get(0).getVideoTime())) {
                        toVcHolder.tvTime1.setText(paikeModel.getPaikeVcBean().getRecommendCreators().get(0).getVideoTime());
                        toVcHolder.tvTime1.setVisibility(View.VISIBLE);
                    } else {
                        toVcHolder.tvTime1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(paikeModel.getPaikeVcBean().getRecommendCreators().get(1).getVideoTime())) {
                        toVcHolder.tvTime2.setText(paikeModel.getPaikeVcBean().getRecommendCreators().get(1).getVideoTime());
                        toVcHolder.tvTime2.setVisibility(View.VISIBLE);
                    } else {
                        toVcHolder.tvTime2.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(paikeModel.getPaikeVcBean().getRecommendCreators().get(2).getVideoTime())) {
                        toVcHolder.tvTime3.setText(paikeModel.getPaikeVcBean().getRecommendCreators().get(2).getVideoTime());
                        toVcHolder.tvTime3.setVisibility(View.VISIBLE);
                    } else {
                        toVcHolder.tvTime3.setVisibility(View.GONE);
                    }
                    ImageUtil.setNewsImage(mContext, (paikeModel.getPaikeVcBean().getRecommendCreators().get(0).getNewsImage()), toVcHolder.iv1, 0);
                    ImageUtil.setNewsImage(mContext, (paikeModel.getPaikeVcBean().getRecommendCreators().get(1).getNewsImage()), toVcHolder.iv2, 0);
                    ImageUtil.setNewsImage(mContext, (paikeModel.getPaikeVcBean().getRecommendCreators().get(2).getNewsImage()), toVcHolder.iv3, 0);
                    toVcHolder.iv1.setOnClickListener(v -> SkipUtil.skipToNewsPage(mContext, paikeModel.getPaikeVcBean().getRecommendCreators().get(0)));
                    toVcHolder.iv2.setOnClickListener(v -> SkipUtil.skipToNewsPage(mContext, paikeModel.getPaikeVcBean().getRecommendCreators().get(1)));
                    toVcHolder.iv3.setOnClickListener(v -> SkipUtil.skipToNewsPage(mContext, paikeModel.getPaikeVcBean().getRecommendCreators().get(2)));
                    toVcHolder.tvAll.setOnClickListener(v -> {
                        mContext.startActivity(new Intent(mContext, VcManageActivity.class));
                    });
                    // The horizontal creator list is hidden when empty, but the list is still
                    // handed to the holder's adapter below.
                    if (ListUtils.isListValued(paikeModel.getPaikeVcBean().getRecommendCreatorList())) {
                        toVcHolder.rclToVc.setVisibility(View.VISIBLE);
                    } else {
                        toVcHolder.rclToVc.setVisibility(View.GONE);
                    }
                    toVcHolder.setData(paikeModel.getPaikeVcBean().getRecommendCreatorList());
                    break;


              // The 109 row gives its holder the adapter's penetrate values first, then the
              // model's topic list.
              case VIEWTYPE_TIPIC_CC_CARD_SINGLE_LIST:
                      ((CcTopicPaikeHolder) holder).addPenetrates(getPenetrates());
                      ((CcTopicPaikeHolder) holder).setData(paikeModel.getTopicBean());
                  break;

            default:
                break;
        }
        } catch (Exception e) {
            // Any exception from any branch lands here. The row stays in place but INVISIBLE until
            // a later bind of the same holder succeeds.
            holder.itemView.setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    /**
     * The view type lives on each model, so mData must contain this position whenever RecyclerView
     * asks for it.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getViewType();
    }

    /**
     * Chooses an aspect factor by comparing width and height only. Equal sides give 1.0, portrait
     * gives 0.75*16/9 (about 1.333) and landscape gives 0.75. No division by the inputs happens,
     * so zero sizes simply hit the equal case.
     */
    private float getRatioForFirst(int width, int height) {
        if (height == width) {
            return 1.0f;
        } else if (height > width) {
            return 0.75f * 16f / 9f;
        } else {
            return 3f / 4f;
        }
    }

    /**
     * Creates the list when none exists, then appends and reports the new rows. For example, 20
     * existing rows plus 10 new ones report an insert starting at 20 with a count of 10. result
     * must be non-null. When mData came from setData, the caller's own list is the one appended
     * to.
     */
    public void addNewItems(List<DynamicModel> result) {
        if (mData == null)
            mData = new ArrayList<>();
        int start = mData.size();
        mData.addAll(result);
        notifyItemRangeInserted(start, result.size());
    }

    /**
     * onTopicSelected is called by the topic-name span on post cards. onDetailClick is called by
     * the post card itself with its current position.
     */
    public interface OnItemClickListener {
        void onTopicSelected(TopicModel topicModel);

        void onDetailClick(DynamicModel paikeModel, int position);

        void onMoreClick(int type, DynamicModel paikeModel, int pos, int eventType);
    }

    /*****************活动holder************/
    public class ADHolder extends RecyclerView.ViewHolder implements Penetrate {
        TextView tvMore;
        RecyclerView recyclerViewAds, recyclerViewActivities;
        InteractActivityAdapter interactActivityAdapter;
        InteractAdsAdapter interactAdsAdapter;

        /**
         * Builds both nested lists once per holder, so later binds only swap data. Activities use
         * a two-column grid with TwoColumnDecoration spacing. Ads use a vertical list with a 12dp
         * gap. Activity taps open a news page.
         */
        ADHolder(View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_more);
            recyclerViewAds = itemView.findViewById(R.id.rcl_ads);
            recyclerViewActivities = itemView.findViewById(R.id.rcl_activity);

            // 活动 适配器
            interactActivityAdapter = new InteractActivityAdapter(mContext);
            interactActivityAdapter.setOnItemClickListener(model -> SkipUtil.skipToNewsPage(mContext, model));
            recyclerViewActivities.setAdapter(interactActivityAdapter);
            // 推广 适配器
            interactAdsAdapter = new InteractAdsAdapter(mContext);
            // An ad tap first navigates through SkipUtil, then logs a page-view event carrying the
            // ad's title.
            interactAdsAdapter.setOnItemClickListener(model -> {
                SkipUtil.interactSkip(mContext, model);
                AppLogUtils.builder().event("CommunityEventPageView", Tracking.ATTRIBUTE.ACTIVITY_NAME, model.getTitle());
            });

            // 设置 层级 LayoutManager
            recyclerViewActivities.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerViewActivities.addItemDecoration(new TwoColumnDecoration(
                    ScreenUtils.getTrueDp(mContext, 0),
                    ScreenUtils.getTrueDp(mContext, 8),
                    ScreenUtils.getTrueDp(mContext, 16),
                    ScreenUtils.getTrueDp(mContext, 8)
            ));
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerViewAds.setLayoutManager(manager);
            recyclerViewAds.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(mContext, 12)));

            // 设置 适配器
            recyclerViewAds.setAdapter(interactAdsAdapter);
        }

        /**
         * Penetrate values are pushed into both child adapters on every bind, so their tracking
         * reflects the row currently shown. Null data leaves the previous contents in place. The
         * activity adapter receives the ad count as its point value.
         */
        void setData(NewInteractBean.SubActivity data) {
            // 注意，此处的数据，是subActivity然后取内部
            // 设置 监测 penetrate
            interactAdsAdapter.addPenetrates(getPenetrates());
            interactActivityAdapter.addPenetrates(getPenetrates());
            if (data != null) {
                // 活动点数
                interactActivityAdapter.setPoint(data.getAd().size());
                // 设置 推广 数据
                interactAdsAdapter.setData(data.getAd());
                // 设置 活动 数据
                interactActivityAdapter.setData(data.getSpecial().getItemList());
            }
        }
    }

    /*****************推荐活动holder************/
    public class RecommendHolder extends RecyclerView.ViewHolder implements Penetrate {
        MyBanner banner;

        /**
         * Only looks up the banner view here. Its adapter and timing are set up in setData on
         * every bind.
         */
        RecommendHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }

        /**
         * Scroll animation is 600 ms and auto-advance every 5000 ms. The end padding is the screen
         * width minus 324dp. For example, a 1080px screen at 3x gives 1080 - 972 = 108px, which
         * leaves part of the next page showing. start() runs after the adapter is attached.
         */
        void setData(List<NewInteractBean.subRecommendation> recommendations) {
            banner.setScrollTime(600);
            banner.setLoopTime(5000L);
            banner.setUserInputEnabled(true);
            RecommendAdapter adapter = new RecommendAdapter(recommendations, mContext, recommendation -> SkipUtil.interactSkip(mContext, recommendation));
            adapter.addPenetrates(getPenetrates());
            banner.setAdapter(adapter);
            int bannerEndGap = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getTrueDp(mContext, 324);
            banner.setRecyclerViewPadding(0, bannerEndGap);
            banner.start();
        }
    }

    /*****************热门活动holder************/
    class ShopHolder extends RecyclerView.ViewHolder implements Penetrate {
        /**
         * Both views come from the item_shop layout, which CourseHolder also inflates.
         */
        TextView tv;
        ImageView img;

        public ShopHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_shop_tv);
            img = itemView.findViewById(R.id.item_shop_img);
        }

        /**
         * Tapping the image opens the mini-program given by the applet id and path through ProUtil
         * when no H5 URL is set. Otherwise it opens H5NormalActivity with an H5Config under the
         * "data" extra. After navigating, it logs a slot click and a page view. Exposure is
         * registered on each bind with column position fixed at 1.
         */
        private void setData(NewInteractBean.Mall data) {
            tv.setText(data.getTitle());
            ImageUtil.setNewsImage(mContext, data.getCover(), img);
            img.setOnClickListener(view -> {
                if (TextUtils.isEmpty(data.getH5Url())) {
                    ProUtil.jumpToWechatMiniProgram(mContext, data.getAppletId(), data.getAppletPath(), true);
                } else {
                    H5Config config = new H5Config.Builder()
                            .setUrl(data.getH5Url())
                            .build();
                    Intent intent = new Intent(mContext, H5NormalActivity.class);
                    intent.putExtra("data", config);
                    ActivityUtils.startActivity(intent);
                }


                // The name, type and row values are read from this holder's penetrates when
                // tapped. They were copied from the adapter at the last bind.
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(),
                                Tracking.ATTRIBUTE.CAMPAIGN_ID, data.getAppletId()

                        );
                AppLogUtils.builder().event("CommunityEventPageView", Tracking.ATTRIBUTE.ACTIVITY_NAME, data.getTitle());
            });
            AppLogUtils.builder().sendExposureSimple(itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(),
                    Tracking.ATTRIBUTE.CAMPAIGN_ID, data.getAppletId()
            );
        }
    }
    /*****************观观课堂holder************/
    class CourseHolder extends RecyclerView.ViewHolder implements Penetrate {
        TextView tv;
        ImageView img;

        /**
         * Inflated from the same item_shop layout as ShopHolder, so it looks up the same view ids.
         */
        public CourseHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_shop_tv);
            img = itemView.findViewById(R.id.item_shop_img);
        }

        /**
         * Sets the title and cover, then registers exposure. The content type here is a fixed
         * string rather than an ItemTypeEnum description, and no campaign id is sent.
         */
        private void setData(NewInteractBean.Mall data) {
            tv.setText(data.getTitle());
            ImageUtil.setNewsImage(mContext, data.getCover(), img);
            img.setOnClickListener(view -> {

            });
            AppLogUtils.builder().sendExposureSimple(itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, "观观学院"
            );
        }
    }

    /**
     * Shows a shop image and a course image side by side, both taken from one
     * DynamicModel.ShopCourse.
     */
    class ShopCourseHolder extends RecyclerView.ViewHolder implements Penetrate {
        ImageView ivShop, ivCourse;

        public ShopCourseHolder(View itemView) {
            super(itemView);
            ivShop = itemView.findViewById(R.id.item_shop_img);
            ivCourse = itemView.findViewById(R.id.item_course_img);

        }

        /**
         * The shop image follows the same rule as ShopHolder: mini-program when there is no H5
         * URL, otherwise an H5 page. Here the H5 page is opened through SkipUtil.skipToH5Page.
         */
        private void setData(DynamicModel.ShopCourse data) {
            ImageUtil.setNewsImage(mContext, data.getMall().getCover(), ivShop);
            ImageUtil.setNewsImage(mContext, data.getCourseCover(), ivCourse);
            ivShop.setOnClickListener(view -> {
                if (TextUtils.isEmpty(data.getMall().getH5Url())) {
                    ProUtil.jumpToWechatMiniProgram(mContext,
                            data.getMall().getAppletId(),
                            data.getMall().getAppletPath(), true);
                } else {
                    H5Config h5Config = new H5Config.Builder()
                            .setUrl(data.getMall().getH5Url())
                            .build();
                    SkipUtil.skipToH5Page(mContext,
                            h5Config
                    );
                }

                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(),
                                Tracking.ATTRIBUTE.CAMPAIGN_ID, data.getMall().getAppletId()

                        )
                ;
            });
            ivCourse.setOnClickListener(view -> {

            });
            // Exposure uses the mall's applet id as the campaign id, the same as the shop click
            // event above.
            AppLogUtils.builder().sendExposureSimple(itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(),
                    Tracking.ATTRIBUTE.CAMPAIGN_ID, data.getMall().getAppletId()
            );
        }
    }

    /*****************福利holder************/
    static class WelFareHolder extends RecyclerView.ViewHolder {
        TextView mTvMore;
        ImageView ivPic1;
        ImageView ivPic2;
        ImageView ivPic3;
        ImageView ivPic4;

        /**
         * Registers itemView with the tracking SDK's click instrumentation before looking up the
         * four images and the "more" link. The adapter attaches their click handlers on each bind.
         */
        public WelFareHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            mTvMore = itemView.findViewById(R.id.tv_more);
            ivPic1 = itemView.findViewById(R.id.iv_pic1);
            ivPic2 = itemView.findViewById(R.id.iv_pic2);
            ivPic3 = itemView.findViewById(R.id.iv_pic3);
            ivPic4 = itemView.findViewById(R.id.iv_pic4);
        }
    }

    /**
     * Three fixed creator tiles plus a horizontal list. Titles, durations, images and clicks for
     * the tiles are set by the adapter's VC branch.
     */
    class ToVcHolder extends RecyclerView.ViewHolder {
        ImageView iv1, iv2, iv3;
        TextView tv1, tv2, tv3, tvTime1, tvTime2, tvTime3, tvAll;
        RelativeLayout rl1, rl2, rl3;
        private RecyclerView rclToVc;
        HorizontalRecommendVcAdapter horizontalRecommendVcAdapter;

        /**
         * The horizontal list's adapter, layout manager and decoration (16dp and 12dp) are set up
         * once per holder. Later binds only replace the data through setData.
         */
        ToVcHolder(View itemView) {
            super(itemView);
            rclToVc = itemView.findViewById(R.id.rcl_video);
            iv1 = itemView.findViewById(R.id.iv_1);
            iv2 = itemView.findViewById(R.id.iv_2);
            iv3 = itemView.findViewById(R.id.iv_3);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            rl1 = itemView.findViewById(R.id.rl_1);
            rl2 = itemView.findViewById(R.id.rl_2);
            rl3 = itemView.findViewById(R.id.rl_3);
            tvTime1 = itemView.findViewById(R.id.tv_time1);
            tvTime2 = itemView.findViewById(R.id.tv_time2);
            tvTime3 = itemView.findViewById(R.id.tv_time3);
            tvAll = itemView.findViewById(R.id.tv_all);
            rclToVc.setAdapter(horizontalRecommendVcAdapter = new HorizontalRecommendVcAdapter(mContext));
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rclToVc.setLayoutManager(manager);
            rclToVc.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 16), ScreenUtils.getTrueDp(mContext, 12)));
        }

        /**
         * Passes the list straight to the horizontal adapter, which also happens when the list is
         * empty and the view is hidden.
         */
        void setData(List<CreatorModel> list) {

            horizontalRecommendVcAdapter.setData(list);
        }

    }

    /*****************更多holder************/
    static class PaikeMoreHolder extends RecyclerView.ViewHolder {
        TextView mTvMore;

        /**
         * Registers the holder's root view with the tracking SDK's click instrumentation. The
         * footer's click handler is attached on each bind.
         */
        public PaikeMoreHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            mTvMore = itemView.findViewById(R.id.tv_paike_more);
        }
    }

    /*****************话题holder framebox************/
    static class LabelHolderCard extends RecyclerView.ViewHolder implements Penetrate {
        /**
         * mAdapter is created once per holder but attached to mRecyclerView only in setTopics.
         */
        RecyclerView mRecyclerView;
        private final TopicItemAdapter mAdapter;
        LinearLayout llMore;

        /**
         * Lays topics out in a two-column vertical grid. isCc is forwarded to TopicItemAdapter, so
         * the 107 and 108 rows differ through it.
         */
        public LabelHolderCard(View itemView, boolean isCc, Context context) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.topic_label);
            llMore = itemView.findViewById(R.id.ll_more);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            mAdapter = new TopicItemAdapter(context,isCc);
        }

        /**
         * Order matters: penetrates are added before the adapter is attached and filled, so items
         * bound from this data carry the current row's tracking values. The adapter is reattached
         * on every call.
         */
        private void setTopics(List<TopicModel> data) {
            mAdapter.addPenetrates(getPenetrates());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setData(data);
        }
    }

    /*****************话题holder************/
    static class LabelHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        private final TopicOutAdapter mAdapter;

        /**
         * Uses a single-column grid with its adapter attached once. setTopics then only replaces
         * the data.
         */
        public LabelHolder(View itemView, Context context) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.topic_label);
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            manager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            mAdapter = new TopicOutAdapter(context);
            mRecyclerView.setAdapter(mAdapter);
        }

        private void setTopics(List<TopicModel> topics) {
            mAdapter.setData(topics);
        }
    }

    /**
     * Span placed over the topic name at the start of a post's text. It is drawn in blue14A
     * without underline, and on tap it reports that topic to the adapter's listener.
     */
    private class MyClickText extends ClickableSpan {
        TopicModel mTopicModel;
        /**
         * This field shadows the adapter's mContext, so color lookups here use the context passed
         * to the constructor.
         */
        Context mContext;

        public MyClickText(Context context, TopicModel topicModel) {
            super();
            mContext = context;
            this.mTopicModel = topicModel;
        }

        /**
         * Calls super first for the default link styling, then drops the underline and overrides
         * the color.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(mContext.getResources().getColor(R.color.blue14A));
        }

        /**
         * Click tracking is recorded for the text view before the topic is handed to
         * onTopicSelected.
         */
        @Override
        public void onClick(@NonNull View widget) {
            TrackInstrument.trackViewOnClick(widget);
            mOnItemClickListener.onTopicSelected(this.mTopicModel);
        }
    }
}
