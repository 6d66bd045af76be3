/*
 * Renders a live-room feed of PushCommentSocketModel items in a RecyclerView, mixing info rows,
 * viewer comments and anchor posts carrying text, one image, an image grid or a video.
 * getItemViewType derives a view type from each model's type and content, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it and wires taps to image previews,
 * the full-screen player, a like request or the registered listener. The caller supplies the list
 * through setData or addData, and every other method reads that list in place. Like toggles change
 * the model and the row's views directly, without notifying the adapter.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.beans.model.MediaModel;
import com.welmenia.scfocus.beans.model.UserLevelModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.ui.activity.FullPlayerActivity;
import com.welmenia.scfocus.ui.adapter.holder.LiveRoomHolder;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.CenteredImageSpan;
import com.welmenia.scfocus.widget.decoration.SuperGridNewItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MultiLiveCommentAdapter extends RecyclerView.Adapter {
    public static final String TAG = "MultiLiveCommentAdapter";

    /**
     * Model types -1, 0 and 1 pass unchanged through getItemViewType and serve as view types;
     * model types 2 and 3 are turned into derived view types.
     */
    public static final int TYPE_SOURCE = -1;

    public static final int TYPE_INTRO = 0;

    /**
     * 用户
     */
    public static final int TYPE_USER = 1;

    /**
     * 评论
     */
    public static final int TYPE_COMMENT = 2;

    /**
     * 回复
     */
    public static final int TYPE_BACK = 3;

    public static final int TYPE_LIKE = 4;

    public static final int TYPE_LIKE_COMMENT = 5;

    /**
     * View type for a comment whose author id matches the logged-in user; it shares the comment
     * binding but inflates its own layout.
     */
    public static final int TYPE_COMMENT_SELF = 99;

    /**
     * Holds the caller's list reference as given; every position lookup, including the ones inside
     * click listeners, reads this list at the moment of the call.
     */
    private List<PushCommentSocketModel> mData = new ArrayList<>();
    /**
     * An Activity rather than a plain Context, because the video tap calls startActivityForResult.
     */
    private Activity mContext;
    /**
     * Passed as the third argument of every CommentRequest built by the like button.
     */
    private final String mainBodyId;

    /**
     * Derived view types start at 100 so they never equal a model type that is passed through
     * unchanged (-1 to 5 and 99).
     */
    private static final int TYPE_TEXT = 100;
    private static final int TYPE_SINGLE_IMG = 101;
    private static final int TYPE_IMGS = 102;
    private static final int TYPE_VIDEO = 103;


    public MultiLiveCommentAdapter(Activity context,String mainBodyId) {
        this.mContext = context;
        this.mainBodyId = mainBodyId;
    }

    public void setOnItemLongClick(OnItemClickListener onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    /**
     * Only swaps the reference and signals one insertion, so the passed list must already hold the
     * new item at position and otherwise match the previous contents.
     */
    public void addData(List<PushCommentSocketModel> result, int position) {
        mData = result;
        notifyItemInserted(position);
    }

    /**
     * Same contract for a range: start 10 with itemCount 3 means the new list holds the old items
     * plus three new ones at indices 10 to 12.
     */
    public void setData(List<PushCommentSocketModel> result, int start, int itemCount) {
        mData = result;
        notifyItemRangeInserted(start, itemCount);
    }

    /**
     * Full rebind; a null list is tolerated by getItemCount, which then reports 0.
     */
    public void setData(List<PushCommentSocketModel> result) {
        mData = result;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_TEXT:
                viewHolder = new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_full_text, parent, false));
                break;
            case TYPE_SINGLE_IMG:
                viewHolder = new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_full_img, parent, false));
                break;
            case TYPE_IMGS:
                viewHolder = new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_full_imgs, parent, false));
                break;
            case TYPE_VIDEO:
                viewHolder = new LiveRoomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_full_video, parent, false));
                break;
            case TYPE_COMMENT_SELF:
                viewHolder = new IntroHolder(LayoutInflater.from(mContext).inflate(R.layout.item_full_live_comment_self, parent, false));
                break;
            case TYPE_INTRO:
                viewHolder = new IntroHolder(LayoutInflater.from(mContext).inflate(R.layout.item_full_live_intro, parent, false));
                break;
            case TYPE_USER:
                viewHolder = new IntroHolder(LayoutInflater.from(mContext).inflate(R.layout.item_full_live_user, parent, false));
                break;
            case TYPE_COMMENT:
                viewHolder = new IntroHolder(LayoutInflater.from(mContext).inflate(R.layout.item_full_live_comment, parent, false));
                break;
            case TYPE_SOURCE:
                viewHolder = new IntroHolder(LayoutInflater.from(mContext).inflate(R.layout.item_full_live_source, parent, false));

                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding, such as a missing user or an empty images list, is printed,
        // and the recycled holder keeps whatever it showed before.
        try {
            int viewType = getItemViewType(position);
            PushCommentSocketModel model = mData.get(position);
            switch (viewType) {
                case TYPE_USER:
                    IntroHolder introHolderUser = (IntroHolder) holder;
                    // The nickname is followed directly by the content with no separator; an empty
                    // nickname leaves only the content.
                    if (TextUtils.isEmpty(model.getData().getUser().getNickName())) {
                        introHolderUser.tvContent.setText(model.getData().getContent());
                    } else {
                        introHolderUser.tvContent.setText(model.getData().getUser().getNickName() + model.getData().getContent());
                    }

                    break;
                case TYPE_INTRO:
                    IntroHolder introHolder = (IntroHolder) holder;
                    introHolder.tvContent.setText("直播简介：" + model.getCategory());
                    break;
                case TYPE_SOURCE:
                    IntroHolder introHolderSource = (IntroHolder) holder;
                    introHolderSource.tvContent.setText("直播来源：" + model.getCategory());

                    break;
                case TYPE_COMMENT:
                case TYPE_COMMENT_SELF:
                    boolean vip = false;
                    // A row counts as vip when the user has a grade whose title differs from the
                    // literal compared here; only vip rows get a medal image.
                    if (model.getData().getUser().getGradeVo() != null && !model.getData().getUser().getGradeVo().getTitle().equals("新手")) {
                        vip = true;
                    }
                    IntroHolder introHolderComment = (IntroHolder) holder;
                    String name="";
                    if (!TextUtils.isEmpty(model.getData().getUser().getNickName())) {
                        name = model.getData().getUser().getNickName();
                    }
                    // For vip rows the first character is a space that the medal span at index 0
                    // replaces, and a non-empty name gets a second space as a gap: "Ann" becomes "
                    // Ann", giving "  Ann:hi" with the medal on index 0.
                    if (vip) {
                        if (name.isEmpty()) {
                            name =" "+name;
                        } else {
                            name ="  "+name;
                        }
                    }
                    SpannableString ss = new SpannableString(name + ":" + model.getData().getContent());
                    if (vip) {
                        ss.setSpan(getLevel(model.getData().getUser().getGradeVo()), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Color and bold cover the name and its colon: with "  Ann" (length 5) they
                    // span indices 0 to 6 exclusive, which is "  Ann:". When there is no name and
                    // no vip, only ":" is styled.
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white72_no_dark)), 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    introHolderComment.tvContent.setText(ss);

                    // Like state is reapplied on every bind because holders are recycled and the
                    // listener below changes these views directly.
                    if (model.isLike()) {
                        introHolderComment.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                        introHolderComment.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
                    } else {
                        introHolderComment.ivLike.setImageResource(R.mipmap.ic_like_live_full_unsel);
                        introHolderComment.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white60_no_dark));
                    }
                    if (model.getData().getLikeCount() == 0) {
                        introHolderComment.tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        introHolderComment.tvLikeCount.setVisibility(View.VISIBLE);
                        introHolderComment.tvLikeCount.setText(String.valueOf(model.getData().getLikeCount()));

                    }

                    // The position is read from the holder at click time rather than captured at
                    // bind time, so items inserted after binding still resolve to the right model.
                    introHolderComment.ivLike.setOnClickListener(v -> {
                        int posi = holder.getLayoutPosition();
                        PushCommentSocketModel pushCommentSocketModel = mData.get(posi);
                        // The same request, with the leading 2, is queued for both a like and an
                        // unlike; the direction shows only in the local update below.
                        CommentRequest commentListRequest = new CommentRequest(2, pushCommentSocketModel.getData().getCommentId(), mainBodyId);
                        SuperLikeHttpHelper.getInstance().addData(commentListRequest);

                        // Toggles the model and moves its count by one, so an unliked comment with
                        // 4 becomes liked with 5. The views are set here instead of through a
                        // notify call, so no rebind happens.
                        if (!pushCommentSocketModel.isLike()) {
                            pushCommentSocketModel.setLike(true);
                            introHolderComment.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                            introHolderComment.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
                            pushCommentSocketModel.getData().setLikeCount(pushCommentSocketModel.getData().getLikeCount() + 1);
                        } else {
                            pushCommentSocketModel.setLike(false);
                            introHolderComment.ivLike.setImageResource(R.mipmap.ic_like_live_full_unsel);
                            introHolderComment.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.white60_no_dark));
                            pushCommentSocketModel.getData().setLikeCount(pushCommentSocketModel.getData().getLikeCount() -1);
                        }
                        introHolderComment.tvLikeCount.setText(String.valueOf(pushCommentSocketModel.getData().getLikeCount()));

                        // A count of zero hides the number with INVISIBLE, keeping its space, the
                        // same as the bind path.
                        if (pushCommentSocketModel.getData().getLikeCount() == 0) {
                            introHolderComment.tvLikeCount.setVisibility(View.INVISIBLE);
                        } else {
                            introHolderComment.tvLikeCount.setVisibility(View.VISIBLE);

                        }
                    });
                    // mOnItemClick must be set through setOnItemLongClick before a comment row is
                    // tapped or long-pressed, because both listeners call it directly.
                    introHolderComment.itemView.setOnClickListener(v -> {
                        int posi = holder.getLayoutPosition();
                        mOnItemClick.onItemClick(mData.get(posi));
                    });
                    introHolderComment.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int posi = holder.getLayoutPosition();
                            PushCommentSocketModel pushCommentSocketModel = mData.get(posi);
                            mOnItemClick.onUserSelected(pushCommentSocketModel);
                            // Returning true consumes the long press, so the tap listener does not
                            // fire as well.
                            return true;
                        }
                    });
                    break;
                case TYPE_TEXT:
                    LiveRoomHolder liveRoomText = (LiveRoomHolder) holder;
                    liveRoomText.tvContent.setText(getAnchorString(model));
                    break;
                case TYPE_SINGLE_IMG:

                    LiveRoomHolder liveRoomSingleImg = (LiveRoomHolder) holder;
                    liveRoomSingleImg.tvContent.setText(getAnchorString(model));
                    // The single image path is joined to ST_BASE_URL, and the same URL serves both
                    // the thumbnail and the preview.
                    String imgCoverUrl = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, model.getData().getImages().get(0).getMediaUrl());
                    ImageUtil.setNewsImage(mContext, imgCoverUrl, liveRoomSingleImg.ivImg);
                    liveRoomSingleImg.ivImg.setOnClickListener(v -> {
                        ImageUtil.setImagePreview(mContext, imgCoverUrl);
                    });

                    break;
                case TYPE_IMGS:
                    LiveRoomHolder liveRoomImgs = (LiveRoomHolder) holder;
                    liveRoomImgs.tvContent.setText(getAnchorString(model));
                    List<MediaModel> imgs = model.getData().getImages();
                    // A new ImgAdapter and layout manager are set on every bind, so a recycled
                    // grid always shows this row's images.
                    ImgAdapter mAdapter = new ImgAdapter(imgs, mContext, 1);
                    liveRoomImgs.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // Holders are reused across binds, so the spacing decoration is added only
                    // once; adding it on every bind would stack the spacing.
                    if (liveRoomImgs.mRecyclerView.getItemDecorationCount() == 0) {
                        liveRoomImgs.mRecyclerView.addItemDecoration(new SuperGridNewItemDecoration(3, ScreenUtils.getTrueDp(mContext, 4), ScreenUtils.getTrueDp(mContext, 4)));
                    }
                    liveRoomImgs.mRecyclerView.setAdapter(mAdapter);
                    // The preview list is rebuilt at tap time from this row's images, and pos
                    // picks the image shown first.
                    mAdapter.setOnItemClickListener((view, pos) -> {
                        //预览图片
                        ArrayList<String> imageList = new ArrayList<>();
                        for (int i = 0; i < imgs.size(); i++) {
                            imageList.add(UrlUtils.linkUrls(imgs.get(i).getMediaUrl()));
                        }
                        ImageUtil.setImageListPreview(mContext, imageList, pos);
                    });

                    break;

                case TYPE_VIDEO:
                    LiveRoomHolder liveRoomVideo = (LiveRoomHolder) holder;
                    liveRoomVideo.tvContent.setText(getAnchorString(model));
                    // The cover URL is used as given, without joining it to a base URL.
                    ImageUtil.setNewsImage(mContext, model.getData().getVideo().getCover().getMediaUrl(), liveRoomVideo.ivImg);
                    liveRoomVideo.ivImg.setOnClickListener(v -> {
                        // The player is started for a result with request code 100 and receives
                        // the cover and stream URLs under the "img" and "url" keys.
                        Intent intent = new Intent(new Intent(mContext, FullPlayerActivity.class));
                        intent.putExtra("img", model.getData().getVideo().getCover().getMediaUrl());
                        intent.putExtra("url", model.getData().getVideo().getMediaUrl());
                        mContext.startActivityForResult(intent, 100);

                    });
                    break;
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    /**
     * Holder for every non-anchor row. iv_like and tv_like_count are null when a layout lacks
     * them, and only the comment branches read them.
     */
    static class IntroHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvLikeCount;
        ImageView ivLike;

        public IntroHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);

        }
    }

    /**
     * 展示用户的勋章
     */
    private CenteredImageSpan getLevel(UserLevelModel level) {
        // The medal drawable is picked by ImageUtil.getMineRankDrawable from the user's grade.
        CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, ImageUtil.getMineRankDrawable(level));
        return imageSpan;
    }

    /**
     * 展示UP主的头衔
     */
    private CenteredImageSpan anchorSpan() {
        // Always the same rank image, used for every anchor post whoever posted it.
        CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, R.mipmap.ic_rank_0);
        return imageSpan;
    }

    /**
     * Builds "  <nickname>: <content>" with the anchor badge on index 0 and color plus bold over
     * the name and colon; nickname "Bo" gives text "  Bo" (length 4) and styling over indices 0 to
     * 5, which is "  Bo:".
     */
    private SpannableString getAnchorString(PushCommentSocketModel model) {
        String text = "  " + model.getData().getUser().getNickName();
        SpannableString ss = new SpannableString(text + ": " + model.getData().getContent());
        //设置用户名蓝色
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue8FD)), 0, text.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(anchorSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public int getItemViewType(int position) {
        PushCommentSocketModel model = mData.get(position);
        // Checks run in order: a video wins over images, more than one image gives the grid,
        // exactly one gives the single image, and anything else is plain text. A reply with no
        // video and two images returns TYPE_IMGS.
        if (mData.get(position).getType() == TYPE_BACK) {
            if (model.getData().getVideo() != null) {
                return TYPE_VIDEO;
            } else if (ListUtils.isListValued(model.getData().getImages())) {
                if (model.getData().getImages().size() > 1) {
                    return TYPE_IMGS;
                } else {
                    return TYPE_SINGLE_IMG;
                }
            }
            return TYPE_TEXT;
        } else if (mData.get(position).getType() == TYPE_COMMENT) {
            //评论
            if (UserManager.getInstance().isLoginS() && model.getData().getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                return TYPE_COMMENT_SELF;
            }
            return TYPE_COMMENT;
        }
        // Any other model type, such as 0 for the intro row, is used unchanged as the view type.
        return mData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setData(null), counts as empty.
        if (mData != null) {
            return mData.size();
        }
        return 0;

    }

    /**
     * A tap on a comment row goes to onItemClick and a long press goes to onUserSelected; both
     * receive the model at the holder's current position.
     */
    public interface OnItemClickListener {
        /**
         * 评论
         */
        void onItemClick(PushCommentSocketModel model);

        /**
         * 用户弹窗点击
         */
        void onUserSelected(PushCommentSocketModel model);
    }


    /**
     * Set through setOnItemLongClick; both the tap and the long-press callbacks are delivered
     * here.
     */
    private OnItemClickListener mOnItemClick;


}
