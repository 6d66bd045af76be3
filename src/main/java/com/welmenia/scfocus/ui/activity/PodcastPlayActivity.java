/*
 * Shows one podcast episode and drives playback through the shared MediaPlayerHelper singleton,
 * with covers, a seek bar, like and collect buttons, a sleep-timer label and a comment bottom
 * sheet. The episode arrives either as a full model under the "data" extra or as an id under "id".
 * initView reads it; initPage builds the page once a model exists; initData asks the presenter for
 * details, and getEpisodeDetailSuccess stores the model, syncs the player and requests comments.
 * Player changes come back as event-bus actions that update the play icon and progress bar. The
 * fields mPodEpisodeModel, netSuccess, backgroundColor and isTopShow are shared across these
 * callbacks.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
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
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.pod.PodCommentModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.databinding.ActivityPodcastPlayBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.adapter.PodCommentAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.PodSettingDialog;
import com.welmenia.scfocus.ui.dialog.PodTimeDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.PodPlayPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodPlayContract;
import com.welmenia.scfocus.utils.ColorUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.PodcastProgressView;

import java.util.ArrayList;
import java.util.List;

import static java.lang.StrictMath.abs;

public class PodcastPlayActivity extends BaseMVPActivity<PodPlayPresenter> implements PodPlayContract.View, View.OnClickListener {

    /**
     * Created in getLayoutRes; every view access in this class goes through it.
     */
    ActivityPodcastPlayBinding binding;

    /**
     * Stays null until initPage runs, so the comment button checks it before expanding the sheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private PodCommentAdapter mCommentAdapter;
    /**
     * Holds the most recent darkened page color. setBackgroundColor overwrites it on every
     * animation frame, and the sleep-timer label reuses it as its background.
     */
    private int backgroundColor;
    /**
     * Comments from the last successful load; commentSuccess inserts a new local entry at index 0.
     */
    private List<PodCommentModel> mPodCommentModels;
    private String mPodEpisodeId;
    /**
     * Null until the intent or the detail request supplies a model; initPage dereferences it
     * without a check.
     */
    private PodEpisodeModel mPodEpisodeModel;
    private PodSettingDialog podSettingDialog;
    private ActivityResultLauncher<Intent> loginResult;
    private PodTimeDialog podTimeDialog;
    /**
     * True once details have loaded, or when the player already holds this episode's file. While
     * false, the play button reloads details instead of toggling playback.
     */
    private boolean netSuccess;
    /**
     * Records which of the two stacked covers is in front. Each cover's touch listener ignores
     * input unless its own cover is in front.
     */
    private boolean isTopShow = true;
    /**
     * Raw X of the last ACTION_DOWN. Both cover touch listeners share it, and only one of them
     * accepts touches at a time.
     */
    int touchStartX;


    /**
     * Passes the model as a serializable extra under "data", which initView reads back. It plays
     * the slide-in animation with no exit animation for the caller; finish plays the matching
     * slide-out.
     */
    public static void startActivity(Activity context, PodEpisodeModel model) {
        Intent intent = new Intent(context, PodcastPlayActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_slide_in,0);
    }

    @Override
    public View getLayoutRes() {
        // The root of the inflated binding becomes the activity content.
        binding = ActivityPodcastPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PodPlayPresenter bindPresenter() {
        return new PodPlayPresenter();
    }

    @Override
    public void getContentSuccess(String result) {

    }

    @Override
    protected int showFloatPod() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so player events reach this screen for
        // its whole lifetime, including while it is stopped.
        EventBus.registerReceiver(mReceiver);
    }

    @Override
    protected void onStart() {
        // Registration sits before super.onStart because the Activity Result API only accepts
        // registration before the lifecycle reaches STARTED. When login returns with a logged-in
        // user, details are fetched again so the like and collect icons reflect that user.
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result->{
            if(isLogin()){
                mPresenter.getEpisodeDetail(mPodEpisodeId);
            }
        });

        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes initView read the new extras. The timeline dialog is cleared because it
        // captured the previous episode's timeline. The init steps then rerun in their normal
        // order.
        setIntent(intent);
        podTimeDialog = null;
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initView() {
        super.initView();

        backgroundColor = ContextCompat.getColor(this,R.color.bg_white);
        // The page starts on a darkened bg_white. setBackgroundColor later animates from there
        // toward a color taken from the episode.
        backgroundColor = ColorUtil.calcHsvColorDark(backgroundColor);

        StateAppBar.setStatusBarColor(this,backgroundColor);
        getWindow().setNavigationBarColor(backgroundColor);
        binding.bgView.setBackgroundColor(backgroundColor);

        // With a full model, the page is built immediately. With only an id, building waits for
        // getEpisodeDetailSuccess, which calls initPage when no model exists yet.
        mPodEpisodeModel = (PodEpisodeModel) getIntent().getSerializableExtra("data");
        if(mPodEpisodeModel==null){
            mPodEpisodeId = getIntent().getStringExtra("id");
        }else{
            mPodEpisodeId = mPodEpisodeModel.getId();
            initPage();
        }
    }

    private void initPage() {
        ViewGroup.MarginLayoutParams collectParams = (ViewGroup.MarginLayoutParams) binding.ivCollect.getLayoutParams();
        // Example: if the screen width is 1080 and getTrueDp(this,24) returns 72, the margin is
        // (1080 - 6*72)/3 = 216.
        collectParams.leftMargin = (ScreenUtils.getScreenWidth(this)-6*ScreenUtils.getTrueDp(this,24))/3;
        ViewGroup.MarginLayoutParams likeParams = (ViewGroup.MarginLayoutParams) binding.ivLike.getLayoutParams();
        likeParams.leftMargin = (ScreenUtils.getScreenWidth(this)-6*ScreenUtils.getTrueDp(this,24))/3;

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.bottomSheet.getLayoutParams();
        // The sheet fills the screen height minus the navigation bar, the status bar and the
        // getTrueDp(this,54) value. When expanded, it therefore stops that distance below the
        // status bar.
        params.height = ScreenUtils.getScreenHeight(this)
                - ScreenUtils.getRealNavigationBarHeight(this)
                - ScreenUtils.getStatusBarHeight(this)
                - ScreenUtils.getTrueDp(this,54);
        binding.bottomSheet.setLayoutParams(params);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        mCommentAdapter = new PodCommentAdapter(this);
        binding.rclComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rclComment.setAdapter(mCommentAdapter);

        // The share link is POD_SHARE_H5_PATH followed by the episode id.
        mShareModel = new ShareModel(mPodEpisodeId,mPodEpisodeModel.getName(),mPodEpisodeModel.getCoverImg(), Constants.POD_SHARE_H5_PATH+mPodEpisodeModel.getId());

        binding.tvEpisodeName.setText(mPodEpisodeModel.getName());

        String programCoverUrl = mPodEpisodeModel.getProgramCoverImg();
        String coverUrl = mPodEpisodeModel.getCoverImg();

        // With no background color from the server, Glide loads the cover as a bitmap and Palette
        // picks its dominant swatch from at most 36 colors. Both callbacks return false, so Glide
        // still places the image into ivCoverTop. If there is no dominant swatch, the page keeps
        // the darkened white.
        if(TextUtils.isEmpty(mPodEpisodeModel.getBackgroundColor())){
            Glide.with(this).asBitmap().load(coverUrl).listener(new RequestListener<Bitmap>(){
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Palette palette = Palette.from(resource)
                            .maximumColorCount(36)
                            .generate();
                    if(palette.getDominantSwatch()!=null){
                        int color = palette.getDominantSwatch().getRgb();
                        setBackgroundColor(color);
                    }
                    return false;
                }
            }).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_holder_16_9).into(binding.ivCoverTop);
        }else{
            ImageUtil.setNewsImage(this,coverUrl,binding.ivCoverTop,5);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for strings it cannot parse.
            setBackgroundColor(Color.parseColor(mPodEpisodeModel.getBackgroundColor()));
        }

        // The second cover and the swipe-to-swap stack are set up only when the program cover
        // differs from the episode cover.
        if(!programCoverUrl.equals(coverUrl)){
            ImageUtil.setNewsImage(this,programCoverUrl,binding.ivCoverBottom,5);
            setAnim();
        }

        // If the player already holds this episode's file, playback resumes and the play button
        // works without a reload. Otherwise whatever is playing is paused until setPlayer switches
        // the player to this episode.
        if(MediaPlayerHelper.getInstance().getPath().equals(mPodEpisodeModel.getFile().getPath())){
            netSuccess = true;
            if(!MediaPlayerHelper.getInstance().isPlaying()){
                MediaPlayerHelper.getInstance().startPlay(true);
            }
        }else{
            MediaPlayerHelper.getInstance().pause(true);
        }
    }

    @Override
    protected void initData() {
        // Reports an "episode_detail" view for this id, then requests details; the reply arrives
        // in getEpisodeDetailSuccess or getEpisodeFail. The play button calls this method again to
        // retry, which also repeats the addView call.
        mPresenter.addView("episode_detail",mPodEpisodeId);
        mPresenter.getEpisodeDetail(mPodEpisodeId);
    }

    @Override
    protected void initListener() {
        binding.ivSetting.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivPodNext.setOnClickListener(this);
        binding.ivPodBack.setOnClickListener(this);
        binding.ivLike.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);
        binding.tvInputComment.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.ivDetail.setOnClickListener(v->{
            if (mPodEpisodeModel!=null){
                PodNewsActivity.startActivity(this,mPodEpisodeModel);
            }
        });

        binding.ivComment.setOnClickListener(v->{
            if(bottomSheetBehavior!=null)bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // Tapping the empty-state view retries the comment request.
        binding.empty.llNoData.setOnClickListener(v->{
            mPresenter.getComment(mPodEpisodeId);
        });

        binding.ivCloseComment.setOnClickListener(v->{
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        binding.playerProgress.setOnPosChangeListener(new PodcastProgressView.OnPosChangeListener() {
            @Override
            public void onPosChange(float pos) {
                // pos is multiplied by the duration. For example, 0.25 of a 600000 ms episode
                // gives 150000. While dragging, only the time labels change (seeked and animate
                // are false), because the progress view already follows the finger and the seek
                // waits for onTouchUp.
                int position = (int) (pos * MediaPlayerHelper.getInstance().getDuration());
                progressChangeUi(position,false,false);
            }

            @Override
            public void onTouchDown() {
                // While the finger is down, the combined time label fades in, the title slides up
                // and the icon row slides down, both fading out. onTouchUp reverses these moves.
                binding.tvMainTime.animate().alpha(1f).setDuration(200);
                binding.tvEpisodeName.animate().translationY(-ScreenUtils.getTrueDp(PodcastPlayActivity.this,24)).alpha(0f).setDuration(200);
                binding.rlIcon.animate().translationY(ScreenUtils.getTrueDp(PodcastPlayActivity.this,24)).alpha(0f).setDuration(200);
            }

            @Override
            public void onTouchUp(float pos) {
                int position = (int) (pos * MediaPlayerHelper.getInstance().getDuration());
                progressChangeUi(position,true,false);
                binding.tvMainTime.animate().alpha(0f).setDuration(200);
                binding.tvEpisodeName.animate().translationY(0).alpha(1f).setDuration(200);
                binding.rlIcon.animate().translationY(0).alpha(1f).setDuration(200);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Records each click for tracking before handling it.
        TrackInstrument.trackViewOnClick(v);

        // Sends the opposite of the current favorite flag. The icon only changes when
        // collectResult reports back. Without login, the login screen opens and details are
        // reloaded on return.
        if(v==binding.ivCollect){
            if(isLogin()){
                if(mPodEpisodeModel!=null && mPodEpisodeModel.getUserCommunity()!=null){
                    if(mPodEpisodeModel.getUserCommunity().isFav()){
                        mPresenter.collectPod(false,mPodEpisodeId);
                    }else{
                        mPresenter.collectPod(true,mPodEpisodeId);
                    }
                }
            }else{
                loginResult.launch(new Intent(this,LoginActivity.class));
            }
        }else if(v==binding.ivLike){
            // Works like collect: the request is the inverse of the current like flag, and
            // likeResult updates the icon.
            if(isLogin()){
                if(mPodEpisodeModel!=null && mPodEpisodeModel.getUserCommunity()!=null){
                    if(mPodEpisodeModel.getUserCommunity().isLike()){
                        mPresenter.likePod(false,mPodEpisodeId);
                    }else{
                        mPresenter.likePod(true,mPodEpisodeId);
                    }
                }
            }else{
                loginResult.launch(new Intent(this,LoginActivity.class));
            }
        }else if(v==binding.ivMore && mPodEpisodeModel!=null){
            // Built once per episode and reset in onNewIntent. Choosing a timeline entry seeks
            // there with animation and starts playback.
            if (podTimeDialog==null){
                podTimeDialog = new PodTimeDialog(this,mPodEpisodeModel.getTimeline(),t->{
                    progressChangeUi(t,true,true,true);
                });
            }
            podTimeDialog.show();
        }else if(v==binding.ivPlay){
            // Until details have loaded, the play button retries the load instead of toggling
            // playback.
            if(!netSuccess){
                initData();
                return;
            }
            // The icon is set at once here. Player events later set the same icons through
            // setStart and setPause.
            if(MediaPlayerHelper.getInstance().isPlaying()){
                MediaPlayerHelper.getInstance().pause(true);
                binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause);
            }else{
                MediaPlayerHelper.getInstance().startPlay(true);
                binding.ivPlay.setImageResource(R.mipmap.ic_pod_play);
            }
        }else if(v==binding.ivSetting){
            // Built once and reused. Speed changes go straight to the player.
            if(podSettingDialog==null){
                podSettingDialog = new PodSettingDialog(this);
                podSettingDialog.setOnPodSetting(new PodSettingDialog.OnPodSetting() {
                    @Override
                    public void onSpeedChange(float value) {
                        MediaPlayerHelper.getInstance().setSpeed(value);
                    }

                    @Override
                    public void onTimeChange(int minute) {

                    }
                });
            }
            podSettingDialog.show();
        } else if(v==binding.ivPodNext){
            // Skips forward 15000 ms; progressChangeUi clamps the target. For example, at 590000
            // of 600000 the target 605000 becomes 600000. The button stays disabled for its 300 ms
            // spin, so repeated taps cannot stack.
            progressChangeUi(MediaPlayerHelper.getInstance().getCurrentPosition() + 15 * 1000,true,true);
            binding.ivPodNext.setEnabled(false);
            binding.ivPodNext.animate().rotationBy(360).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.ivPodNext.setEnabled(true);
                }
            }).start();
        }else if(v==binding.ivPodBack){
            // Skips back 15000 ms. For example, at 10000 the target -5000 is raised to the lower
            // bound of 1.
            progressChangeUi(MediaPlayerHelper.getInstance().getCurrentPosition() - 15 * 1000,true,true);
            binding.ivPodBack.setEnabled(false);
            binding.ivPodBack.animate().rotationBy(-360).setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.ivPodBack.setEnabled(true);
                }
            }).start();
        }else if(v==binding.tvInputComment){
            // The new comment is sent through the presenter, and commentSuccess shows it locally
            // without reloading the list.
            new CommentDialog(this,null,content -> {
                mPresenter.sendComment(mPodEpisodeId,content);
            }).show();
        }else if(v==binding.ivShare){
            if(mShareModel!=null){
                new ShareDialog(this,true,mShareModel).show();
            }
        }
    }

    /**
     * Same as the four-argument form without starting playback.
     */
    private void progressChangeUi(int position, boolean seeked, boolean animate) {
        progressChangeUi(position,seeked,animate,false);
    }

    private void progressChangeUi(int position, boolean seeked, boolean animate, boolean play) {
        int duration = MediaPlayerHelper.getInstance().getDuration();
        // Clamps the position to [1, duration]. For example, with duration 600000, 615000 becomes
        // 600000 and -5000 becomes 1.
        position = Math.max(Math.min(position, duration), 1);
        binding.tvTimeIn.setText(TimeUtil.timeParse(position));
        binding.tvTimeEnd.setText(TimeUtil.timeParse(duration));
        binding.tvMainTime.setText(TimeUtil.timeParse(position)+" / "+TimeUtil.timeParse(duration));
        // The two flags choose the update. With seeked and animate, the bar glides from the
        // player's current position, and the labels flash. With animate alone, the bar jumps to
        // the position, which is how progress events use it. With animate false, the bar is left
        // to the touch.
        if(animate){
            if(seeked){
                int currentPosition = MediaPlayerHelper.getInstance().getCurrentPosition();
                // Both ends are fractions of the duration. For example, moving from 300000 to
                // 315000 of 600000 animates the bar from 0.5 to 0.525 over 300 ms.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat((float)currentPosition / duration, (float) position / duration).setDuration(300);
                valueAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    binding.playerProgress.setProgress(value);
                });
                valueAnimator.start();
                binding.tvMainTime.animate().alpha(1f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // setListener(null) drops this listener, so the end of the fade-out does
                        // not trigger another round.
                        binding.tvMainTime.animate().alpha(0f).setDuration(150).setListener(null);
                    }
                });
                binding.tvEpisodeName.animate().translationY(-ScreenUtils.getTrueDp(this,24)).alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.tvEpisodeName.animate().translationY(0).alpha(1f).setDuration(150).setListener(null);
                    }
                });
                binding.rlIcon.animate().translationY(ScreenUtils.getTrueDp(this,24)).alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.rlIcon.animate().translationY(0).alpha(1f).setDuration(150);
                    }
                });
            }else{
                binding.playerProgress.setProgress((float)position / duration);
            }
        }
        // The seek uses the clamped position and runs after the labels are updated.
        if(seeked)MediaPlayerHelper.getInstance().seekTo(position);
        if(play)MediaPlayerHelper.getInstance().startPlay(true);
    }

    private void setStart() {
        // Runs on the "event_media_play" action.
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_play);
    }

    private void setPause() {
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause);
    }

    /**
     * Each progress event moves the bar to the player's position without seeking.
     */
    private void setProgress() {
        progressChangeUi(MediaPlayerHelper.getInstance().getCurrentPosition(),false,true);
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_play);
    }

    private void setComplete() {
        // On completion, the bar and labels move to the full duration.
        progressChangeUi(MediaPlayerHelper.getInstance().getDuration(),false,true);
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause);
    }

    private void setAnim() {
        // Each cover shrinks to 95%. The front cover shrinks toward its top-left corner and the
        // back cover toward its bottom-right corner. fillAfter keeps the shrunken size, so the two
        // appear as an offset stack.
        ScaleAnimation topAnim = new ScaleAnimation(
                1,0.95f,1,0.95f, Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f);
        topAnim.setDuration(500);
        topAnim.setFillAfter(true);
        ScaleAnimation bottomAnim = new ScaleAnimation(
                1,0.95f,1,0.95f, Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,1f);
        bottomAnim.setFillAfter(true);
        bottomAnim.setDuration(500);

        binding.ivCoverTop.startAnimation(topAnim);
        binding.ivCoverBottom.startAnimation(bottomAnim);

        // Swiping the front cover far enough sends it behind and brings the other cover forward
        binding.ivCoverTop.setOnTouchListener((v, event) -> {
            // Every event is consumed, even when this cover is behind, so the back cover never
            // reacts to swipes.
            if(!isTopShow)return true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = (int) event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int translationX = (int) event.getRawX() - touchStartX;
                    binding.ivCoverTop.setTranslationX(translationX);
                    break;
                case MotionEvent.ACTION_UP:
                    // The swipe must pass a fifth of the width; for a 500-wide cover that is 100.
                    // Past it, the back cover moves up-left by getTrueDp(this,16), and the front
                    // cover flies off to plus or minus its width in 100 ms. Then the stack order
                    // swaps and the old front cover settles at the +16 offset. A shorter swipe
                    // snaps back to 0.
                    if(abs(binding.ivCoverTop.getTranslationX())>binding.ivCoverTop.getWidth()/5){
                        binding.ivCoverBottom.animate().translationX(-ScreenUtils.getTrueDp(this,16)).translationY(-ScreenUtils.getTrueDp(this,16)).setDuration(200);
                        int targetX = binding.ivCoverTop.getTranslationX()>0? binding.ivCoverTop.getWidth() :-binding.ivCoverTop.getWidth();
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivCoverTop,"translationX",targetX);
                        animator.setDuration(100);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.rlCover.bringChildToFront(binding.ivCoverBottom);
                                binding.ivCoverTop.animate().translationY(ScreenUtils.getTrueDp(PodcastPlayActivity.this,16)).translationX(ScreenUtils.getTrueDp(PodcastPlayActivity.this,16)).setDuration(100);
                                isTopShow = false;
                            }
                        });
                        animator.start();
                    }else{
                        binding.rlCover.bringChildToFront(binding.ivCoverTop);
                        binding.ivCoverTop.animate().translationX(0).setDuration(100);
                    }
                    break;
            }
            return true;
        });

        binding.ivCoverBottom.setOnTouchListener((v, event) -> {
            if(isTopShow)return true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = (int) event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int translationX = (int) event.getRawX() - touchStartX;
                    // The back cover rests at -getTrueDp(this,16), so the drag distance is added
                    // on top of that offset.
                    binding.ivCoverBottom.setTranslationX(translationX-ScreenUtils.getTrueDp(this,16));
                    break;
                case MotionEvent.ACTION_UP:
                    // The threshold uses the full translation, including the resting offset. Past
                    // it, the front cover returns to 0, this cover flies off, then comes back to 0
                    // in front with isTopShow set to true. A shorter swipe returns it to its
                    // offset.
                    if(abs(binding.ivCoverBottom.getTranslationX())>binding.ivCoverBottom.getWidth()/5){
                        binding.ivCoverTop.animate().translationX(0).translationY(0).setDuration(200);
                        int targetX = binding.ivCoverBottom.getTranslationX()>0? binding.ivCoverBottom.getWidth() :-binding.ivCoverBottom.getWidth();
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivCoverBottom,"translationX",targetX);
                        animator.setDuration(100);
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.rlCover.bringChildToFront(binding.ivCoverTop);
                                binding.ivCoverBottom.animate().translationY(0).translationX(0).setDuration(100);
                                isTopShow = true;
                            }
                        });
                        animator.start();
                    }else{
                        binding.rlCover.bringChildToFront(binding.ivCoverBottom);
                        binding.ivCoverBottom.animate().translationX(-ScreenUtils.getTrueDp(this,16)).setDuration(100);
                    }
                    break;
            }
            return true;
        });
    }

    @Override
    public void getEpisodeDetailSuccess(PodEpisodeModel result) {
        // The first load builds the page. Later loads, such as after login, only replace the
        // model.
        if(mPodEpisodeModel==null){
            mPodEpisodeModel = result;
            initPage();
        }else{
            mPodEpisodeModel = result;
        }
        netSuccess = true;
        // Syncs both icons and the model flags with the server state before the player and
        // comments are updated.
        if(result.getUserCommunity()!=null){
            collectResult(result.getUserCommunity().isFav());
            likeResult(result.getUserCommunity().isLike(),false);
        }
        setPlayer();
        mPresenter.getComment(mPodEpisodeId);
    }

    private void setPlayer() {
        // If the file matches, playback resumes unless it is already playing. Otherwise the
        // episode is handed to the player with setPath.
        if(MediaPlayerHelper.getInstance().getPath().equals(mPodEpisodeModel.getFile().getPath())){
            if(!MediaPlayerHelper.getInstance().isPlaying()){
                MediaPlayerHelper.getInstance().startPlay(true);
            }
        }else{
            MediaPlayerHelper.getInstance().setPath(mPodEpisodeModel);
        }
    }

    @Override
    public void getEpisodeFail() {
        // Shows the pause icon. netSuccess stays false, so the play button retries the load.
        setPause();
    }

    private void setBackgroundColor(int color){
        // Each frame blends bg_white toward the target by the animated fraction and darkens the
        // result. At 0.5, for example, the color is halfway between them. It always starts from
        // bg_white, not from the current color.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int newColor = ColorUtil.calcHsvColorDark(ColorUtils.blendARGB(ContextCompat.getColor(this, R.color.bg_white), color, value));
            StateAppBar.setStatusBarColor(this, newColor);
            getWindow().setNavigationBarColor(newColor);
            binding.bgView.setBackgroundColor(newColor);
            backgroundColor = newColor;
        });
        valueAnimator.start();
    }

    @Override
    public void getCommentSuccess(List<PodCommentModel> data) {
        mPodCommentModels = data;
        // Replaces the adapter data with the full list and hides the empty view.
        mCommentAdapter.setData(data);
        binding.empty.llNoData.setVisibility(View.GONE);
    }

    @Override
    public void getCommentFail() {
        // The empty view doubles as a retry button through its click listener.
        binding.empty.llNoData.setVisibility(View.VISIBLE);
        binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_comment);
        binding.empty.tvNoData.setText(getString(R.string.no_comment));
    }

    @Override
    public void commentSuccess(String content) {
        binding.rclComment.setVisibility(View.VISIBLE);
        binding.empty.llNoData.setVisibility(View.GONE);
        // The list can be null if comments never loaded.
        if(mPodCommentModels == null){
            mPodCommentModels = new ArrayList<>();
        }
        PodCommentModel podCommentModel = new PodCommentModel();
        podCommentModel.setText(content);
        // Builds the entry locally from the current user's nickname and avatar and the current
        // time, so it shows without a refetch.
        podCommentModel.setNickname(UserManager.getInstance().getUser().getNickName());
        podCommentModel.setAddtime(TimeUtil.longToString(System.currentTimeMillis()));
        podCommentModel.setHeadImg(UserManager.getInstance().getUser().getAvatar());
        mPodCommentModels.add(0,podCommentModel);
        // The whole list, with the new entry at index 0, is passed to the adapter, and the view
        // scrolls to show it.
        mCommentAdapter.addData(mPodCommentModels);
        binding.rclComment.scrollToPosition(0);
    }

    @Override
    public void collectResult(boolean isCollected) {
        // Updating the model flag makes the next tap send the opposite request.
        if(mPodEpisodeModel.getUserCommunity()!=null){
            mPodEpisodeModel.getUserCommunity().setFav(isCollected);
        }
        if(isCollected){
            binding.ivCollect.setImageResource(R.mipmap.ic_pod_collected);
        }else {
            binding.ivCollect.setImageResource(R.mipmap.ic_pod_collect);
        }
    }

    @Override
    public void likeResult(boolean isLiked, boolean isMiniPlayer) {
        // Same pattern as collectResult, applied to the like flag and icon.
        if(mPodEpisodeModel.getUserCommunity()!=null){
            mPodEpisodeModel.getUserCommunity().setLike(isLiked);
        }
        if(isLiked){
            binding.ivLike.setImageResource(R.mipmap.ic_pod_liked);
        }else {
            binding.ivLike.setImageResource(R.mipmap.ic_pod_like);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out to match the slide-in used by startActivity.
        overridePendingTransition(0,R.anim.activity_slide_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves history with the file's duration whenever a model was loaded.
        if(mPodEpisodeModel!=null){
            mPresenter.saveHistory(mPodEpisodeModel.getFile().getDuration(),mPodEpisodeModel);
        }
        EventBus.unregisterReceiver(mReceiver);
    }

    /**
     * Maps player and sleep-timer actions from the event bus to UI updates; other actions are
     * ignored.
     */
    private EventReceiver mReceiver = (action, param) -> {
        if(action.equals("event_media_play")){
            setStart();
        }else if(action.equals("event_media_pause")){
            setPause();
        }else if(action.equals("event_media_progress")){
            setProgress();
        }else if(action.equals("event_media_complete")){
            setComplete();
        }else if(action.equals("event_pod_time_tick")){
            // Remaining sleep time is the player's end time minus now. For example, an end time
            // 90000 ms away is formatted by timeParse. When the value is zero or negative, the
            // label is hidden.
            long time = MediaPlayerHelper.getInstance().getEndTime()-System.currentTimeMillis();
            if(time>0){
                binding.tvEndTime.setVisibility(View.VISIBLE);
                binding.tvEndTime.setBackgroundColor(backgroundColor);
                binding.tvEndTime.setText(TimeUtil.timeParse(time));
            }else{
                binding.tvEndTime.setVisibility(View.GONE);
            }
        }
    };
}
