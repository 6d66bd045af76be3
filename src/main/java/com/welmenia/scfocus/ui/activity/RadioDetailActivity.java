/*
 * Plays live radio channels read from a local cache, with a ruler widget for switching channels, a
 * cover image whose dominant color tints the background, and a draggable bottom sheet that holds
 * the channel's comment chat. initView parses the cached list and picks the channel at the
 * intent's "pos" index. initData and initListener return early when no channel was picked, because
 * finish() only requests closing. Choosing a ruler item calls changeAudio, which prepares the
 * shared MediaPlayer asynchronously, starts it once ready and reloads comments through the
 * presenter. The presenter's callbacks fill the chat adapter, and the global mute flag in
 * ConstantHolder drives both the player volume and the mute icon.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.TvPlusBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.databinding.ActivityRadioDetailBinding;
import com.welmenia.scfocus.push.IMsgRecieve;
import com.welmenia.scfocus.push.JPushService;
import com.welmenia.scfocus.push.PushUtil;
import com.welmenia.scfocus.ui.adapter.ChatRoomAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.CopyAndReportDialog;
import com.welmenia.scfocus.ui.presenter.RadioDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.RadioDetailContract;
import com.welmenia.scfocus.ui.sheet.three.RadioChangeBottomSheet;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColorUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.ViewRuler;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;
import com.welmenia.scfocus.widget.floatnews.FloatNewsWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadioDetailActivity extends BaseMVPActivity<RadioDetailPresenter> implements RadioDetailContract.View, View.OnClickListener, IMsgRecieve {


    ActivityRadioDetailBinding binding;

    /**
     * Created on the first changeAudio call and reused for every later channel through reset(). It
     * stays null until then, which is why onClick and onDestroy check it and setUi catches
     * exceptions.
     */
    private MediaPlayer mAudioPlayer;

    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Index into mTvDetailModels of the current channel. It is read from the intent, updated by
     * changeAudio, and passed to the change-channel sheet as the selected row.
     */
    private int mPos;
    private RadioChangeBottomSheet bottomSheet;
    private List<TvDetailModel> mTvDetailModels;
    private ChatRoomAdapter mChatRoomAdapter;
    public CommentDialog mCommentDialog;
    private LinearLayoutManager mLlCommentManager;
    /**
     * Current channel; its channel id keys tracking, the push tag, comment loading and comment
     * posting.
     */
    private TvDetailModel mTvDetailModel;
    /**
     * Created on the first non-empty comment load and cleared of pending callbacks in onDestroy.
     */
    private Handler mCommentHandler;
    /**
     * Passed unchanged as the time argument of every getBarrageData call; nothing in this class
     * assigns it.
     */
    private String mTimeStr = "";

    /**
     * pos is an index into the cached radio list read in initView. The slide-in animation pairs
     * with the slide-out in finish().
     */
    public static void startActivity(Activity activity, int pos) {
        Intent intent = new Intent(activity, RadioDetailActivity.class);
        intent.putExtra("pos", pos);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_slide_in, 0);
    }


    @Override
    public View getLayoutRes() {
        binding = ActivityRadioDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected RadioDetailPresenter bindPresenter() {
        return new RadioDetailPresenter();
    }

    /**
     * The icon is set before setVolume, so when no player exists yet the icon still updates and
     * the resulting exception is caught. Volume is (0, 0) or (1, 1) for the left and right
     * channels.
     */
    private void setUi() {
        try {
            if (ConstantHolder.getInstance().isMute()) {
                binding.ivMute.setImageResource(R.mipmap.ic_radio_mute);
                mAudioPlayer.setVolume(0f, 0f);
            } else {
                binding.ivMute.setImageResource(R.mipmap.ic_radio_unmute);
                mAudioPlayer.setVolume(1f, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.translucentStatusBar(this, true);
        setStatusBarTextWhite();
        // initListener later replaces this height with half the screen height.
        binding.bottomSheet.getLayoutParams().height = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this);
        mPos = getIntent().getIntExtra("pos", 0);
        // If the cache is missing or does not parse, the screen closes, setup stops here and
        // mTvDetailModels stays null. get(mPos) throws when mPos is outside the list.
        String json = LocalListCache.loadJson("TvPlus_9");
        TvPlusBean tvPlusBean = GsonUtil.parseString2Obj(json, TvPlusBean.class);
        if (tvPlusBean == null || !ListUtils.isListValued(tvPlusBean.getRadio())) {
            finish();
            return;
        }
        mTvDetailModels = tvPlusBean.getRadio();
        mTvDetailModel = mTvDetailModels.get(mPos);
        tracking(mTvDetailModel.getChannelId());
        setColorAndBg();
        List<String> mChannelNames = new ArrayList<>();
        for (TvDetailModel item : mTvDetailModels) mChannelNames.add(item.getChannelName());
        // change(position) switches playback to that channel; setFirstItem selects the channel
        // taken from the intent.
        binding.vr.initRuler(new ViewRuler.OnItemChangeListener() {
            @Override
            public void change(int position) {
                changeAudio(position);
            }

            @Override
            public void setFirstItem() {
                binding.vr.setCurrentItem(mPos);
            }
        });
        // Names are added in the same order as mTvDetailModels, so ruler positions are list
        // indexes.
        binding.vr.setData(mChannelNames);
        // An offset of 0 draws the sheet in its collapsed look: 40% background alpha and a white
        // title.
        calcChatBg(0);

    }

    @Override
    protected void initData() {
        // A null channel here means initView closed the screen, so no push tag or listener is
        // registered.
        if (mTvDetailModel == null) return;
        PushUtil.addJPushTag(this,mTvDetailModel.getChannelId());
        JPushService.setMsgRecieve(this);
    }

    @Override
    protected void initListener() {
        if (mTvDetailModel == null) return;
        binding.ivMute.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivChangeRadio.setOnClickListener(this);
        // The child requestLayout calls make the children re-measure against the new half-screen
        // sheet height.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.bottomSheet.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this) / 2;
        binding.bottomSheet.setLayoutParams(layoutParams);
        binding.bottomSheet.requestLayout();
        for (int i = 0; i < binding.bottomSheet.getChildCount(); i++) {
            View child = binding.bottomSheet.getChildAt(i);
            child.requestLayout();
        }
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.i("HL", "newState" + newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.i("HL", "sdeOffset: " + slideOffset);
                // The slide offset drives the sheet alpha and the title and tab colors.
                calcChatBg(slideOffset);
            }
        });
        mChatRoomAdapter = new ChatRoomAdapter(this);
        mLlCommentManager = new LinearLayoutManager(this);
        binding.rclComment.setLayoutManager(mLlCommentManager);
        binding.rclComment.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 16)));

        binding.rclComment.setAdapter(mChatRoomAdapter);

        // First comment load for the starting channel; the results arrive in getCommentListSuccess
        // or getRoomDataFail.
        mPresenter.getBarrageData(mTimeStr, 20, 5, mTvDetailModel.getChannelId());

        binding.tvInputComment.setOnClickListener(v -> {
            // Posting needs a signed-in user, so a tap without one opens login instead of the
            // dialog.
            if (!isLogin()) {
                LoginActivity.startActivity(this);
                return;
            }
            this.mCommentDialog = new CommentDialog(this, null, s ->
                    mPresenter.sendComment(mTvDetailModel.getChannelId(), ItemTypeEnum.RADIO.getValue(), s));
            mCommentDialog.show();
        });
        mChatRoomAdapter.setOnItemClickListener(new ChatRoomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsCommentBean newsCommentBean) {
                // When the channel disallows comments, reply and long-press do nothing; the like
                // handler below has no such check.
                if (mTvDetailModel.getAllowComment() == 0) return;
                String s = getString(R.string.answer_to, newsCommentBean.getUser().getUserName());
                mCommentDialog = new CommentDialog(RadioDetailActivity.this, s, s1 ->
                        mPresenter.sendComment(newsCommentBean.getId(), newsCommentBean.getId(), mTvDetailModel.getChannelId(),
                                ItemTypeEnum.RADIO.getValue(), s1));
                mCommentDialog.show();
            }

            @Override
            public void onItemLongClick(NewsCommentBean newsCommentBean) {
                if (mTvDetailModel.getAllowComment() == 0) return;
                // The string that the copy/report dialog hands back becomes the new dialog's hint
                // and is also put in front of the typed text. For example, "@Ann " plus "hi" posts
                // "@Ann hi" as a top-level channel comment.
                new CopyAndReportDialog(RadioDetailActivity.this, "@" + newsCommentBean.getUser().getUserName() + " ", true, newsCommentBean.getContent(),
                        newsCommentBean.getId(), s -> {
                    mCommentDialog = new CommentDialog(RadioDetailActivity.this, s, s1 -> mPresenter.sendComment(mTvDetailModel.getChannelId(), ItemTypeEnum.RADIO.getValue(), s + s1));
                    mCommentDialog.show();
                }).show();
            }

            @Override
            public void onShowLikeAnim(String commentId) {
                CommentRequest likeRequest = new CommentRequest(ItemTypeEnum.RADIO.getValue(), commentId, mTvDetailModel.getChannelId());
                // Likes are queued in SuperLikeHttpHelper rather than sent from here.
                SuperLikeHttpHelper.getInstance().addData(likeRequest);
            }
        });
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // Without a player nothing happens. Pausing shows ic_radio_pause, and resuming shows
        // ic_radio_play after closing the floating news window.
        if (v == binding.ivPlay) {
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                    binding.ivPlay.setImageResource(R.mipmap.ic_radio_pause);
                } else {
                    binding.ivPlay.setImageResource(R.mipmap.ic_radio_play);
                    if (FloatNewsWindow.getInstance().isShowing()) {
                        FloatNewsWindow.getInstance().dismiss();
                    }
                    mAudioPlayer.start();
                }
            }
        } else if (v == binding.ivMute) {
            // Flips the shared mute flag, then setUi applies it to the icon and the volume.
            ConstantHolder.getInstance().setMute(!ConstantHolder.getInstance().isMute());
            setUi();

        } else if (v == binding.ivBack) {
            finish();
        } else if (v == binding.ivChangeRadio) {
            if (ListUtils.isListValued(mTvDetailModels)) {
                // The sheet's choice is only applied as the ruler's current item.
                bottomSheet = new RadioChangeBottomSheet(RadioDetailActivity.this, mTvDetailModels, mPos, position -> binding.vr.setCurrentItem(position));
                bottomSheet.show(getSupportFragmentManager(), "111");
            }
        }
    }

    /**
     * get(position) throws when position is outside the list. reset() returns a reused player to
     * the idle state so that setDataSource is allowed again. prepareAsync returns at once, and
     * playback starts in the prepared callback.
     */
    private void changeAudio(int position) {
        mPos = position;
        mTvDetailModel = mTvDetailModels.get(position);
        tracking(mTvDetailModel.getChannelId());
        try {
            if (mAudioPlayer == null) {
                mAudioPlayer = new MediaPlayer();
            }
            mAudioPlayer.reset();
            mAudioPlayer.setDataSource(mTvDetailModel.getLiveUrl());
            mAudioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mAudioPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The prepared callback refreshes the cover and background for the new channel, reapplies
        // the mute volume, starts playback and re-enables the play button. If setDataSource threw,
        // preparation never completes and this callback does not run.
        mAudioPlayer.setOnPreparedListener(mp -> {
            setColorAndBg();
            this.setUi();
            mAudioPlayer.start();
            binding.ivPlay.setImageResource(R.mipmap.ic_radio_play);
            binding.ivPlay.setClickable(true);
        });
        // The comments are reloaded for the newly selected channel.
        mPresenter.getBarrageData(mTimeStr, 20, 5, mTvDetailModel.getChannelId());
    }

    /**
     * Glide puts the cover into ivCover. On success, Palette takes up to 36 colors and the
     * dominant swatch, darkened, becomes the background color. A failed load or a missing swatch
     * leaves the background unchanged, and returning false lets Glide still set the image.
     */
    private void setColorAndBg() {
        Glide.with(this).asBitmap().load(mTvDetailModel.getChannelQImage()).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                Palette p = Palette.from(resource).maximumColorCount(36).generate();
                if (p.getDominantSwatch() != null) {
                    int color = p.getDominantSwatch().getRgb();
                    int darkColor = ColorUtil.calcHsvColorDark(color);
                    binding.bg.setBackgroundColor(darkColor);
                }
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivCover);
    }

    /**
     * s is the sheet's slide offset. The radii pairs give 12dp to the top-left and top-right
     * corners only. Alpha comes from min(0.4 + 4s, 1): s = 0 gives 102, and s >= 0.15 gives 255.
     * The gray level (1 - 5s) * 255 is clamped at 0: s = 0 gives white (255), s = 0.1 gives 127,
     * and s >= 0.2 gives black.
     */
    private void calcChatBg(float s) {
        int dp = ScreenUtils.getTrueDp(this, 12);
        float[] floats = new float[8];
        floats[0] = dp;
        floats[1] = dp;
        floats[2] = dp;
        floats[3] = dp;
        floats[4] = 0;
        floats[5] = 0;
        floats[6] = 0;
        floats[7] = 0;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        double v = Math.min(0.4 + 4 * s, 1);
        gradientDrawable.setColor(getResources().getColor(R.color.bg_white));
        int alpha = (int) (v * 255);
        gradientDrawable.setAlpha(alpha);
        gradientDrawable.setCornerRadii(floats);
        Log.i("HL", "alpha: " + alpha);
        binding.bottomSheet.setBackground(gradientDrawable);
        // In dark mode the title color is left as it is, while the tab bar still follows the gray
        // level.
        if (!isDarkMode()) {
            int textA = Math.max(0, (int) ((-5 * s + 1) * 255));
            int textColor = Color.rgb(textA, textA, textA);
            binding.tvTitle.setTextColor(textColor);
        }
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        int a = Math.max(0, (int) ((-5 * s + 1) * 255));
        int color = Color.rgb(a, a, a);
        gradientDrawable1.setColor(color);
        gradientDrawable1.setCornerRadii(new float[]{dp, dp, dp, dp, dp, dp, dp, dp});
        binding.viewTab.setBackground(gradientDrawable1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // A volume key clears the mute flag before super handles the key, so the player
            // becomes audible again.
            ConstantHolder.getInstance().setMute(false);
            this.setUi();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending scroll-to-bottom so it cannot run after the views are gone.
        if (mCommentHandler != null) {
            mCommentHandler.removeCallbacksAndMessages(null);
        }
        if (mTvDetailModel != null) {
            PushUtil.deleteJPushTag(this, mTvDetailModel.getChannelId());
            JPushService.setMsgRecieve(null);
        }
        if (mAudioPlayer != null) {
            // stop() is called only while playing; release() frees the player, which then cannot
            // be reused.
            if (mAudioPlayer.isPlaying()) mAudioPlayer.stop();
            mAudioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onMsgRecieve(Context context, JSONObject jsonObject, int index) {
        if (jsonObject == null) return;
        // The message's "data" array is parsed into comments, and parse errors are only printed.
        if (index == 2) {  //新评论
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<NewsCommentBean> commentBeans = GsonUtil.parseString2List(jsonArray.toString(), NewsCommentBean.class);
                if (ListUtils.isListValued(commentBeans)) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void getCommentListSuccess(List<NewsCommentBean> commentBeans) {
        if (ListUtils.isListValued(commentBeans)) {
            Collections.reverse(commentBeans);
            for (int i = 0; i < commentBeans.size(); i++) {
                LikeHistoryModel model = DbService.getInstance().getLikeHistoryDao().queryById(commentBeans.get(i).getId(), ItemTypeEnum.COMMENT.getValue());
                if (model != null) {
                    commentBeans.get(i).setLike(model.getIsLike());
                }
            }
            mChatRoomAdapter.setData(commentBeans);
            if (mCommentHandler == null) mCommentHandler = new Handler();
            mCommentHandler.postDelayed(() -> mLlCommentManager.scrollToPositionWithOffset(mChatRoomAdapter.getItemCount() - 1, 0), 200);
        }
        if (ListUtils.isListValued(commentBeans)) {
            mLlNoData.setVisibility(View.GONE);
            binding.rclComment.setVisibility(View.VISIBLE);
        } else {
            showNoData(2);
        }
    }


    @Override
    public void getRoomDataFail() {
        // On failure the no-data view is hidden and the list stays visible with whatever it
        // already showed.
        mLlNoData.setVisibility(View.GONE);
        binding.rclComment.setVisibility(View.VISIBLE);
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void finish() {
        // Applies to every close, including the early one in initView, so the exit animation pairs
        // with startActivity's slide-in.
        super.finish();
        overridePendingTransition(0, R.anim.activity_slide_out);
    }

    /**
     * Logs a ContentDetailView event with the radio content type and channel id, both for the
     * first channel and on each switch.
     */
    private void tracking(String channelID) {
        AppLogUtils.builder().event("ContentDetailView", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.RADIO.getDescription(),
                Tracking.ATTRIBUTE.RADIOID,channelID);
    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void commentFail(String msg) {

    }


    @Override
    public void getTvLivingListSuccess(TvPlusBean tvPlusBean) {

    }


    @Override
    public void getTvLivingListFail(String msg) {

    }

}
