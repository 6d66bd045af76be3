/*
 * Shows one live-feed card: the first LiveDetailModel of a bound list fills a title, a cover and
 * an inline FeedPlayerView. When two or more models are bound, a horizontal strip lets the user
 * switch which model the card shows. bindItemData must run before any click or tracking call,
 * because it stores the callback and current model that the click handlers and onClickEvent read.
 * Playback calls from the host list are forwarded to the player, and resume is skipped while
 * setIsPaused(true) is in effect. Once registered on an outer RecyclerView, the scroll listener
 * preloads the player whenever that list stops scrolling.
 */
package com.welmenia.scfocus.feed.feedlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.feed.player.FeedPlayerView;
import com.welmenia.scfocus.ui.adapter.HorizontalLivingAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeedLiveView extends RelativeLayout implements Penetrate {

    /**
     * Model the card currently shows; it is replaced when a strip item is tapped and is read by
     * the click handlers and onClickEvent.
     */
    private LiveDetailModel mCurLiveDetailModel;
    /**
     * Copy of the list given to bindItemData, rebuilt on each bind; index 0 is shown first and the
     * strip adapter receives the whole list.
     */
    private CopyOnWriteArrayList<LiveDetailModel> mData;
    private RecyclerView rclVideos;
    private TextView titleTxt;
    private ImageView ivCover,ivIntoRoom,ivMute;
    private FeedPlayerView player;
    private HorizontalLivingAdapter verticalAdapter;
    /**
     * Acts only when the list it is registered on through registerScrollListener comes to rest,
     * and does nothing during scrolling.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (player != null) {
                    player.preLoad();
                }
            }
        }
    };
    private FeedListItemViewCallBack feedListItemViewCallBack = null;

    public FeedLiveView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public FeedLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public FeedLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true returns this view itself, so the lookups below search
        // inside this card and the layout must contain every id used here.
        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_living_live, this, true);
        rclVideos = itemView.findViewById(R.id.rcl_video);
        titleTxt = itemView.findViewById(R.id.tv_title);
        ivCover = itemView.findViewById(R.id.iv_video_cover);
        player = itemView.findViewById(R.id.video_item_player);
        ivIntoRoom = itemView.findViewById(R.id.iv_into_room);
        ivMute = itemView.findViewById(R.id.iv_mute);
    }

    public void bindItemData(List<LiveDetailModel> data, FeedListItemViewCallBack callBack, int position) {
        this.feedListItemViewCallBack = callBack;

        // Each bind starts from a fresh copy, so later changes to the caller's list do not change
        // what the card or strip shows.
        mData = new CopyOnWriteArrayList<>();
        mData.addAll(data);
        if (ListUtils.isListValued(mData)){
            mCurLiveDetailModel = mData.get(0);
            // A null first model ends the bind before any click listener is set, so listeners from
            // an earlier bind, if any, stay attached.
            if (mCurLiveDetailModel == null) return;
            titleTxt.setText(mCurLiveDetailModel.getTitle());
            ImageUtil.setNewsImage(mContext,mCurLiveDetailModel.getCover(),ivCover);
            // Inline playback needs a non-empty stream list whose first address does not start
            // with "artc"; otherwise the player and mute icon are hidden and only the cover shows.
            if (ListUtils.isListValued(mCurLiveDetailModel.getStream())&&!mCurLiveDetailModel.getStream().get(0).getAddress().startsWith("artc")) {
                player.setVisibility(VISIBLE);
                convertVideoModel(mCurLiveDetailModel);
                // position is the card's position in the outer list, not an index into mData.
                player.preparePlayVideo(position, videoModel);
                ivMute.setVisibility(VISIBLE);
            } else {
                player.setVisibility(INVISIBLE);
                ivMute.setVisibility(INVISIBLE);
            }
            // Each tap flips mIsMute and swaps the icon to match the new state.
            ivMute.setOnClickListener(v -> {
                mIsMute = !mIsMute;
                player.setMute(mIsMute);
                if (mIsMute) {
                    ivMute.setImageResource(R.mipmap.player_mute_out);
                } else {
                    ivMute.setImageResource(R.mipmap.player_unmute_out);
                }
            });
            //点进直播间
            ivCover.setOnClickListener(v->{
                this.feedListItemViewCallBack.onItemClick(this,mCurLiveDetailModel, position);
                onClickEvent();
            });
            // Cover, player and enter-room icon share one action: hand the current model and card
            // position to the host callback, then send a click event.
            player.setOnClickListener(v -> {
                this.feedListItemViewCallBack.onItemClick(this,mCurLiveDetailModel, position);
                onClickEvent();
            });
            ivIntoRoom.setOnClickListener(v -> {
                this.feedListItemViewCallBack.onItemClick(this,mCurLiveDetailModel, position);
                onClickEvent();
            });
            // The strip appears only with two or more models, and its items include the one
            // already shown at the top.
            if (mData.size() >= 2) {
                rclVideos.setVisibility(VISIBLE);
                verticalAdapter = new HorizontalLivingAdapter(mContext);
                verticalAdapter.addPenetrates(getPenetrates());
                rclVideos.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                // Decorations from an earlier bind are removed before one is added, since
                // rebinding the same card would otherwise stack spacing.
                for (int i = 0; i < rclVideos.getItemDecorationCount(); i++) {
                    rclVideos.removeItemDecorationAt(i);
                }
                rclVideos.addItemDecoration(new HorizontalItemDecorationNew(mContext,16,8));
                rclVideos.setAdapter(verticalAdapter);
                verticalAdapter.setData(mData);
                verticalAdapter.setOnItemClickListener((v,pos)->{
                    //平滑滚动到所点击的index
                    rclVideos.smoothScrollToPosition(pos);
                    // pos indexes mData, so the tapped strip item becomes the current model for
                    // later clicks and tracking.
                    mCurLiveDetailModel = mData.get(pos);
                    titleTxt.setText(mCurLiveDetailModel.getTitle());
                    ImageUtil.setNewsImage(mContext,mCurLiveDetailModel.getCover(),ivCover);
                    if (ListUtils.isListValued(mCurLiveDetailModel.getStream())&&!mCurLiveDetailModel.getStream().get(0).getAddress().startsWith("artc")) {
                        player.setVisibility(VISIBLE);
                        convertVideoModel(mCurLiveDetailModel);
                        player.preparePlayVideo(position, videoModel);
                        ivMute.setVisibility(VISIBLE);
                        // Switching to a playable model asks the host to redo its play selection;
                        // in LiveRecyclerView this restarts from position 0.
                        this.feedListItemViewCallBack.reset();
                    } else {
                        // An unplayable model pauses the player so the previous model's stream
                        // does not keep running behind the hidden player.
                        player.pause();
                        player.setVisibility(INVISIBLE);
                        ivMute.setVisibility(INVISIBLE);
                    }
                });
            } else {
                rclVideos.setVisibility(GONE);
            }
        }
    }

    /**
     * The column position is 1-based from the strip adapter's current index, so index 2 reports 3;
     * without a strip it is 1. The content id comes from the current model.
     */
    public void onClickEvent() {
        AppLogUtils.builder().eventSlotClick(
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, verticalAdapter != null ? (1 + verticalAdapter.getmCurPos()) : 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()), mCurLiveDetailModel.getId());
    }

    /**
     * Set by convertVideoModel on each playable bind or strip choice, null until then, and
     * returned by getVideoModel.
     */
    private VideoModel videoModel = null;

    /**
     * Builds the model passed to preparePlayVideo from the title, description, cover and first
     * stream address; both callers check first that the stream list is non-empty.
     */
    private void convertVideoModel(LiveDetailModel model){
        videoModel = new VideoModel();
        videoModel.title = model.getTitle();
        videoModel.videoDescription = model.getDescription();
        videoModel.coverPictureUrl = model.getCover();
        videoModel.videoURL = model.getStream().get(0).getAddress();
    }

    public void play(VideoModel videoModel) {
        if (player != null) {
            player.play(videoModel);
        }
    }


    private boolean mIsPaused = false;
    public void resume() {
        // While the host has flagged the card as paused through setIsPaused, resume is ignored
        // until the flag is cleared.
        if (mIsPaused) return;
        if (player != null) {
            player.resume();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void seek(int position) {
        if (player != null) {
            player.seek(position);
        }
    }

    public void reset() {
        if (player != null) {
            player.reset();
        }
    }

    public void destroy() {
        if (player != null) {
            player.destroy();
        }
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void registerScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void unRegisterScrollListener(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    public FeedPlayerView getPlayer() {
        return player;
    }

    /**
     * Adds this card's top within the outer list to the player's bottom within its parent, giving
     * how far down the list the player ends.
     */
    public int getPlayerDisY() {
        return getTop() + player.getBottom();
    }
    public int getItemTopLayoutHeight(){
        return (int) dp2px(getContext(),10);
    }

    /**
     * Adds 0.5 before the caller's int cast so the result rounds instead of truncating: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    private float dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    public long getProgress() {
        return player.getProgress();
    }

    /**
     * Set by LiveRecyclerView.onPause and onResume for the last card whose click opened a live
     * page.
     */
    public void setIsPaused(boolean mIsPaused){
        this.mIsPaused = mIsPaused;
    }

    //播放按钮默认静音状态
    private boolean mIsMute = true;

    private Context mContext;
}
