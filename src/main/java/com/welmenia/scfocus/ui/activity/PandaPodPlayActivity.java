/*
 * Runs the full-screen player page for one podcast episode, opened either with a whole model or
 * with just an id through the two startActivity helpers. The presenter loads the episode detail
 * and the like/comment counts. getProgramDetailSuccess then fills the page through initPage and
 * points the shared MediaPlayerHelper singleton at the episode's audio. Playback state comes back
 * as named events on an event bus, and mReceiver turns them into progress, icon and timer updates.
 * Background, status bar and navigation bar colors follow the cover art, and the collect state is
 * read from and written to a local database table keyed by episode id and item type.
 */
package com.welmenia.scfocus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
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
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.NewCollectionModel;
import com.welmenia.scfocus.databinding.ActivityPodPandaPlayBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.adapter.PandaAlbumAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.PlayBackCommentsDialog;
import com.welmenia.scfocus.ui.dialog.PodSettingDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.presenter.PandaPodPlayPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodPlayContract;
import com.welmenia.scfocus.utils.ColorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.sql.SQLException;
import java.util.List;

/**
 * One click handler, onClick, serves most controls. The contract methods below are the presenter's
 * callbacks, each carrying a result back to this page.
 */
public class PandaPodPlayActivity extends BaseMVPActivity<PandaPodPlayPresenter> implements PandaPodPlayContract.View, View.OnClickListener {
    ActivityPodPandaPlayBinding binding;

    /**
     * Latest darkened background color. It starts as darkened bg_white and is overwritten on every
     * frame of the cover-color animation, so the sleep-timer label can reuse the current shade.
     */
    private int backgroundColor;

    /**
     * Id of the episode on screen. It drives every presenter call, the share model and the collect
     * lookups, and it is replaced whenever getProgramDetailSuccess receives a new model.
     */
    private String mPodEpisodeId;
    private PandaPodModel mPodProgramModel;
    /**
     * Episode list for the next and back buttons. It is set only by getListSuccess, and those
     * buttons leave the episode unchanged while it is null or empty.
     */
    private List<PandaPodModel> mEpisodeModels;

    /**
     * Holds the most recent background-color animator so getProgramFail can cancel it before
     * painting the bars white.
     */
    private ValueAnimator valueAnimator;

    /**
     * True while a finger is on the seek bar, so playback progress events stop moving the thumb
     * under the user.
     */
    private boolean userTouch;

    private PandaAlbumAdapter pandaAlbumAdapter;
    private PodSettingDialog podSettingDialog;
    private CommentDialog mCommentDialog;
    private PlayBackCommentsDialog mFullCommentsDialog;
    private NewsSocialBean mNewsSocialBean;

    /**
     * Set once episode detail has loaded, or once initPage finds the player already holding this
     * audio. Until then the play button retries initData instead of toggling playback.
     */
    private boolean netSuccess;

    /**
     * Opens the page with a full model, so initView can draw it at once, before the detail request
     * returns. The slide-in transition pairs with the slide-out in finish.
     */
    public static void startActivity(Activity activity, PandaPodModel path) {
        Intent intent = new Intent(activity, PandaPodPlayActivity.class);
        intent.putExtra("data", path);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_slide_in, 0);
    }

    /**
     * Opens the page with only an episode id, so nothing episode-specific is drawn until the
     * presenter delivers the detail.
     */
    public static void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, PandaPodPlayActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_slide_in, 0);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityPodPandaPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PandaPodPlayPresenter bindPresenter() {
        return new PandaPodPlayPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mReceiver is a field initializer, so it already exists when registered here; it is
        // unregistered in onDestroy.
        EventBus.registerReceiver(mReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because initView reads getIntent. The page is then rebuilt for
        // the new episode by re-running view, data and listener setup.
        setIntent(intent);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts from a darkened white, so the bars and background already match before any cover
        // color is known.
        backgroundColor = ContextCompat.getColor(this, R.color.bg_white);
        backgroundColor = ColorUtil.calcHsvColorDark(backgroundColor);
        StateAppBar.setStatusBarColor(this, backgroundColor);
        getWindow().setNavigationBarColor(backgroundColor);
        binding.bgView.setBackgroundColor(backgroundColor);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rclAlbums.setLayoutManager(manager);
        // The guard stops onNewIntent from stacking a second spacing decoration each time initView
        // runs again.
        if (binding.rclAlbums.getItemDecorationCount() == 0) {
            binding.rclAlbums.addItemDecoration(new HorizontalItemDecoration(0, ScreenUtils.getTrueDp(this, 12)));
        }
        pandaAlbumAdapter = new PandaAlbumAdapter(this);
        binding.rclAlbums.setAdapter(pandaAlbumAdapter);

        // A model extra wins over an id extra. With a model, the page is filled right away. With
        // only an id, mPodEpisodeId is set and initPage waits for getProgramDetailSuccess.
        mPodProgramModel = (PandaPodModel) getIntent().getSerializableExtra("data");
        if (mPodProgramModel == null) {
            mPodEpisodeId = getIntent().getStringExtra("id");
        } else {
            mPodEpisodeId = mPodProgramModel.getId();
            initPage();
        }
    }

    /**
     * Draws everything derived from mPodProgramModel and syncs the shared player. It needs a
     * non-null mPodProgramModel and runs again each time a new episode model arrives.
     */
    private void initPage() {
        mShareModel = new ShareModel(21,
                mPodEpisodeId, mPodProgramModel.getName(), mPodProgramModel.getCover(),
                Constants.PANDA_POD_SHARE_H5_PATH + mPodProgramModel.getId());
        binding.tvProgramName.setText(mPodProgramModel.getName());

        // The source label uses only the first album's source. With no albums or an empty source,
        // it is hidden.
        if (ListUtils.isListValued(mPodProgramModel.getAlbums()) && !TextUtils.isEmpty(mPodProgramModel.getAlbums().get(0).getSource())) {
            binding.tvSource.setVisibility(View.VISIBLE);
            binding.tvSource.setText("来源：" + mPodProgramModel.getAlbums().get(0).getSource());
        } else {
            binding.tvSource.setVisibility(View.GONE);
        }
        pandaAlbumAdapter.setData(mPodProgramModel.getAlbums());
        // Loaded as a Bitmap so the listener gets pixels for Palette. Both callbacks return false,
        // so Glide still sets the image or placeholder itself.
        Glide.with(this)
                .asBitmap()
                .load(mPodProgramModel.getCover())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Up to 36 colors are sampled. If no dominant swatch is found, the
                        // background keeps its current color.
                        Palette palette = Palette.from(resource).maximumColorCount(36).generate();
                        if (palette.getDominantSwatch() != null) {
                            int color = palette.getDominantSwatch().getRgb();
                            setBackgroundColor(color);
                        }
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_holder_16_9)
                .into(binding.ivCover);

        // If the player already holds this episode's audio, the page counts as loaded and playback
        // resumes. Otherwise whatever else is playing is paused, and setPlayer later loads the new
        // path.
        String path = MediaPlayerHelper.getInstance().getPath();
        if (path.equals(mPodProgramModel.getAudio())) {
            netSuccess = true;
            if (!MediaPlayerHelper.getInstance().isPlaying()) {
                MediaPlayerHelper.getInstance().startPlay(true);
            }
        } else {
            MediaPlayerHelper.getInstance().pause(true);
        }
        initCollect();
    }

    @Override
    protected void initData() {
        // Both requests use the current id. Results arrive through getProgramDetailSuccess or
        // getProgramFail, and through getSocialSuccess.
        mPresenter.getProgramDetail(mPodEpisodeId);
        mPresenter.getSocialNum(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue());
    }

    private void initCollect() {
        // The collect icon mirrors whether a local record exists for this id and item type, not
        // any server value.
        NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME);
        if (newCollectionModel != null) {
            binding.ivCollect.setImageResource(R.mipmap.ic_pod_collected);
        } else {
            binding.ivCollect.setImageResource(R.mipmap.ic_pod_collect);
        }
    }

    @Override
    protected void initListener() {
        binding.ivSetting.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivPodNext.setOnClickListener(this);
        binding.ivPodBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.llLike.setOnClickListener(this);
        binding.llCollect.setOnClickListener(this);
        binding.llComment.setOnClickListener(this);

        // Both back views just call finish, so the slide-out transition applies.
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivBack1.setOnClickListener(v -> finish());

        binding.playerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging fades in the elapsed/total label and lifts the title and album row out
                // of the way.
                userTouch = true;
                binding.tvMainTime.animate().alpha(1).setDuration(200);
                binding.tvProgramName.animate().translationY(-ScreenUtils.getTrueDp(PandaPodPlayActivity.this, 24)).alpha(0).setDuration(200);
                binding.rclAlbums.animate().translationY(-ScreenUtils.getTrueDp(PandaPodPlayActivity.this, 24)).alpha(0).setDuration(200);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TrackInstrument.trackViewOnClick(seekBar);
                userTouch = false;
                // Seeks to the released position without the animated update, because the thumb is
                // already there. After that the title and album row return to their places.
                progressChangeUi(binding.playerProgress.getProgress(), true, false);
                binding.tvMainTime.animate().alpha(0).setDuration(200);
                binding.tvProgramName.animate().translationY(0).alpha(1).setDuration(200);
                binding.rclAlbums.animate().translationY(0).alpha(1).setDuration(200);
            }
        });
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // Before loading has succeeded, the play button retries both requests. Afterwards it
        // toggles the shared player, setting ic_pod_pause when pausing and ic_pod_play when
        // starting, the same icons the pause and play events set.
        if (v == binding.ivPlay) {
            if (!netSuccess) {
                initData();
            } else {
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    MediaPlayerHelper.getInstance().pause(true);
                    binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause);
                } else {
                    MediaPlayerHelper.getInstance().startPlay(true);
                    binding.ivPlay.setImageResource(R.mipmap.ic_pod_play);
                }
            }
        } else if (v == binding.ivSetting) {
            // The settings dialog is built once and reused. Only speed changes are forwarded to
            // the player; time changes are ignored here.
            if (podSettingDialog == null) {
                podSettingDialog = new PodSettingDialog(this);
                podSettingDialog.setOnPodSetting(new PodSettingDialog.OnPodSetting() {

                    @Override
                    public void onSpeedChange(float speed) {
                        MediaPlayerHelper.getInstance().setSpeed(speed);
                    }

                    @Override
                    public void onTimeChange(int min) {
                    }
                });
            }
            podSettingDialog.show();
        } else if (v == binding.ivPodNext) {
            // Finds the current id and shows the following episode, wrapping from the last to the
            // first. With three items and the current at index 2, index 0 is shown. The item is
            // applied directly through getProgramDetailSuccess, with no detail request. If the id
            // is not found, the episode does not change.
            if (ListUtils.isListValued(mEpisodeModels)) {
                for (int i = 0; i < mEpisodeModels.size(); i++) {
                    if (mEpisodeModels.get(i).getId().equals(mPodEpisodeId)) {
                        if (i == mEpisodeModels.size() - 1) {
                            getProgramDetailSuccess(mEpisodeModels.get(0));
                        } else {
                            getProgramDetailSuccess(mEpisodeModels.get(i + 1));
                        }
                        break;
                    }
                }
            }
            // Runs after the switch, so counts and the collect icon are fetched for the new id.
            mPresenter.getSocialNum(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue());
            initCollect();
        } else if (v == binding.ivPodBack) {
            // Mirror of the next button: index 0 wraps to the last item, so with three items index
            // 2 is shown.
            if (ListUtils.isListValued(mEpisodeModels)) {
                for (int i = 0; i < mEpisodeModels.size(); i++) {
                    if (mEpisodeModels.get(i).getId().equals(mPodEpisodeId)) {
                        if (i == 0) {
                            getProgramDetailSuccess(mEpisodeModels.get(mEpisodeModels.size() - 1));
                        } else {
                            getProgramDetailSuccess(mEpisodeModels.get(i - 1));
                        }
                        break;
                    }
                }
            }
            mPresenter.getSocialNum(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue());
            initCollect();
        } else if (v == binding.ivShare) {
            // Share needs mShareModel, which initPage sets, so it does nothing before an episode
            // is drawn. A share behavior log is sent on a background thread before the dialog
            // opens.
            if (mShareModel != null) {
                TrackLogRequest request = new TrackLogRequest(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue());
                UploadBehaviorThread uploadBehaviorThread = new UploadBehaviorThread("share", request);
                uploadBehaviorThread.start();
                new ShareDialog(this, true, mShareModel).show();
            }
        } else if (v == binding.llLike) {
            // Like toggles locally without waiting for a server reply. The flag flips and the
            // count moves by one, so 10 becomes 11 on like and returns to 10 on unlike.
            // setLikeUi(true) then queues the same request in both directions. Taps are ignored
            // until the social counts have arrived.
            if (mNewsSocialBean != null) {
                if (mNewsSocialBean.isLike()) {
                    mNewsSocialBean.setLike(false);
                    mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() - 1);
                } else {
                    mNewsSocialBean.setLike(true);
                    mNewsSocialBean.setLikeCount(mNewsSocialBean.getLikeCount() + 1);
                }
                setLikeUi(true);
            }
        } else if (v == binding.llCollect) {
            // The presenter call depends on the local record: if a record exists, 0 is sent to
            // remove it; if none exists, 1 is sent to add one. The database and icon change only
            // when collect reports back.
            if (isLogin()) {
                NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME);
                if (newCollectionModel != null) {
                    mPresenter.collect(0, ItemTypeEnum.PANDATT_PROGRAMME.getValue(), mPodEpisodeId);
                } else {
                    mPresenter.collect(1, ItemTypeEnum.PANDATT_PROGRAMME.getValue(), mPodEpisodeId);
                }
            } else {
                toLogin();
            }
        } else if (v == binding.llComment) {
            // A third of the screen height, passed as the dialog's size argument.
            int width = ScreenUtils.getScreenHeight(this) / 3;
            mFullCommentsDialog = new PlayBackCommentsDialog(this, mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME, width,
                    new PlayBackCommentsDialog.OnCommentDialogShow() {
                        @Override
                        public void showDialog() {
                            // Writes a new top-level comment on the episode.
                            mCommentDialog = new CommentDialog(PandaPodPlayActivity.this, null, content -> {
                                mPresenter.sendComment(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue(), content);
                            });
                            mCommentDialog.show();
                        }

                        @Override
                        public void onCommentClick(NewAllCommentsListVo vo) {
                            // Reply to a top-level comment: its id is passed as both the reply
                            // target and the parent.
                            mCommentDialog = new CommentDialog(PandaPodPlayActivity.this, getString(R.string.answer_to, vo.getComment().getUser().getUserName()),
                                    content -> {
                                        mPresenter.sendComment(vo.getComment().getId(), vo.getComment().getId(), mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue(), content);
                                    });
                            mCommentDialog.show();
                        }

                        @Override
                        public void onCommentSonClick(String parentId, NewsCommentBean bean) {
                            // Reply to a child comment: the child's id is the target, and parentId
                            // keeps the reply under its top-level comment.
                            mCommentDialog = new CommentDialog(PandaPodPlayActivity.this, getString(R.string.answer_to, bean.getUser().getUserName()), content -> {
                                mPresenter.sendComment(bean.getId(), parentId, mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue(), content);
                            });
                            mCommentDialog.show();
                        }
                    });
            mFullCommentsDialog.show();
        }
    }

    /**
     * Overload for callers that never force playback to start.
     */
    private void progressChangeUi(int progress, boolean seek, boolean updateUi) {
        progressChangeUi(progress, seek, updateUi, false);
    }

    /**
     * Refreshes the time labels and seek bar max from the player's duration, then may animate or
     * set the thumb, seek, and start playback. progress is clamped to 1..duration: with duration
     * 180000, a value of 200000 becomes 180000 and 0 becomes 1, and a duration of 0 gives 1.
     */
    private void progressChangeUi(int progress, boolean seek, boolean updateUi, boolean user) {
        int duration = MediaPlayerHelper.getInstance().getDuration();
        progress = Math.max(Math.min(progress, duration), 1);
        binding.tvTimeIn.setText(TimeUtil.timeParse(progress));
        binding.tvTimeEnd.setText(TimeUtil.timeParse(duration));
        binding.tvMainTime.setText(TimeUtil.timeParse(progress) + " / " + TimeUtil.timeParse(duration));
        binding.playerProgress.setMax(MediaPlayerHelper.getInstance().getDuration());
        if (updateUi) {
            if (seek) {
                // For a seek with UI, the thumb slides from the current playback position to the
                // target over 300 ms, while the time label and the title/album row briefly flash
                // and return. Each return step clears its listener so later animations on that
                // view don't trigger it again.
                ValueAnimator animator = ValueAnimator.ofInt(MediaPlayerHelper.getInstance().getCurrentPosition(), progress).setDuration(300);
                animator.addUpdateListener(animation -> {
                    int animatedValue = (int) animation.getAnimatedValue();
                    binding.playerProgress.setProgress(animatedValue);
                });
                animator.start();
                binding.tvMainTime.animate().alpha(1).setDuration(150).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.tvMainTime.animate().alpha(0).setDuration(150).setListener(null);
                    }
                });
                binding.tvProgramName.animate().translationY(-ScreenUtils.getTrueDp(PandaPodPlayActivity.this, 24)).alpha(0).setDuration(150)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.tvProgramName.animate().translationY(0).alpha(1).setDuration(150).setListener(null);
                            }
                        });
                binding.rclAlbums.animate().translationY(-ScreenUtils.getTrueDp(PandaPodPlayActivity.this, 24)).alpha(0).setDuration(150)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                binding.rclAlbums.animate().translationY(0).alpha(1).setDuration(150).setListener(null);
                            }
                        });
            } else {
                // Plain progress ticks leave the thumb alone while the user is dragging, so it
                // does not jump away from the finger.
                if (!userTouch) {
                    binding.playerProgress.setProgress(progress);
                }
            }
        }
        // Seeking happens whether or not updateUi is set, and it uses the clamped value.
        if (seek) {
            MediaPlayerHelper.getInstance().seekTo(progress);
        }
        if (user) {
            MediaPlayerHelper.getInstance().startPlay(true);
        }
    }

    private void setStart() {
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_play);
    }

    private void setPause() {
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause);
    }

    /**
     * Handles progress ticks: the position comes from the player, no seek is made, and the icon
     * shows ic_pod_play.
     */
    private void setProgress() {
        progressChangeUi(MediaPlayerHelper.getInstance().getCurrentPosition(), false, true);
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_play);
    }

    private void setComplete() {
        // On completion the labels and thumb show the full duration.
        progressChangeUi(MediaPlayerHelper.getInstance().getDuration(), false, true);
        binding.ivPlay.setImageResource(R.mipmap.ic_pod_pause);
    }

    /**
     * Maps player event names to UI updates; unknown names are ignored. It only receives events
     * between registration in onCreate and removal in onDestroy.
     */
    private EventReceiver mReceiver = (s, o) -> {
        if (s.equals("event_media_play")) {
            setStart();
        } else if (s.equals("event_media_pause")) {
            setPause();
        } else if (s.equals("event_media_progress")) {
            setProgress();
        } else if (s.equals("event_media_complete")) {
            setComplete();
        } else if (s.equals("event_pod_time_tick")) {
            // Show the remaining time until the player's end time
            long endTime = MediaPlayerHelper.getInstance().getEndTime() - System.currentTimeMillis();
            // Remaining time is the end time minus now, so an end time 90000 ms ahead passes 90000
            // to timeParse. A zero or past result hides the label. The label takes the current
            // background color.
            if (endTime > 0) {
                binding.tvEndTime.setVisibility(View.VISIBLE);
                binding.tvEndTime.setBackgroundColor(backgroundColor);
                binding.tvEndTime.setText(TimeUtil.timeParse(endTime));
            } else {
                binding.tvEndTime.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Called after each detail result. It resumes playback if the player already has this audio;
     * otherwise it hands the player the whole model so the new path is loaded.
     */
    private void setPlayer() {
        String path = MediaPlayerHelper.getInstance().getPath();
        if (path.equals(mPodProgramModel.getAudio())) {
            if (!MediaPlayerHelper.getInstance().isPlaying()) {
                MediaPlayerHelper.getInstance().startPlay(true);
            }
        } else {
            MediaPlayerHelper.getInstance().setPath(mPodProgramModel);
        }
    }

    @Override
    public void getListSuccess(List<PandaPodModel> data) {
        mEpisodeModels = data;
    }

    @Override
    public void getListFail() {
    }

    @Override
    public void getProgramDetailSuccess(PandaPodModel data) {
        // Also used by the next and back buttons with a list item. The id is updated before
        // initPage so the share model, collect lookup and player check all use the new episode.
        // netSuccess is then set so the play button toggles playback.
        mPodProgramModel = data;
        mPodEpisodeId = mPodProgramModel.getId();
        initPage();
        netSuccess = true;
        setPlayer();
    }

    @Override
    public void getProgramFail() {
        // Cancels the cover-color animation first, since a running frame would repaint the bars
        // over the white ones set below.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        binding.rlContent.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);

        binding.empty.tvNoData.setText(getString(R.string.no_content));
        binding.empty.ivNoData.setImageResource(R.mipmap.ic_no_content);
        binding.empty.llNoData.setVisibility(View.VISIBLE);
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_white));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bg_white));
        setStatusBarTextBlack();
        MediaPlayerHelper.getInstance().pause(false);
    }

    @Override
    public void getSocialSuccess(NewsSocialBean data) {
        // Stored so like toggling and comment counting can update it locally. Passing false means
        // no like request is queued.
        mNewsSocialBean = data;
        setLikeUi(false);
    }

    @Override
    public void collect(int type) {
        // Type 1 is an add: a local record tied to the current user is written if none exists. Any
        // other value removes the record. SQL errors are printed, and the icon still changes.
        if (type == 1) {
            toast(getString(R.string.collect_success));
            NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME);
            if (newCollectionModel == null) {
                newCollectionModel = new NewCollectionModel(ItemTypeEnum.PANDATT_PROGRAMME);
                newCollectionModel.setId(mPodEpisodeId);
                newCollectionModel.setUserId(UserManager.getInstance().getUser().getUserId());
                try {
                    DbService.getInstance().getNewCollectionDao().addOrUpdate(newCollectionModel);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollect.setImageResource(R.mipmap.ic_pod_collected);
        } else {
            toast(getString(R.string.collect_cancel_success));
            NewCollectionModel newCollectionModel = DbService.getInstance().getNewCollectionDao().queryRecordsById(mPodEpisodeId, ItemTypeEnum.PANDATT_PROGRAMME);
            if (newCollectionModel != null) {
                try {
                    DbService.getInstance().getNewCollectionDao().deleteById(newCollectionModel.getId());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            binding.ivCollect.setImageResource(R.mipmap.ic_pod_collect);
        }
    }

    @Override
    public void collectFail(String msg) {
        toast(msg);
    }


    /**
     * A true argument means the change came from the user, so a request is queued. The icon and
     * both counts are then redrawn, formatted by getNum999. This needs a non-null mNewsSocialBean.
     */
    private void setLikeUi(boolean like) {
        if (like) {
            CommentRequest request = new CommentRequest(ItemTypeEnum.PANDATT_PROGRAMME.getValue(), mPodEpisodeId);
            SuperLikeHttpHelper.getInstance().addData(request);
        }
        if (mNewsSocialBean.isLike()) {
            binding.ivLike.setImageResource(R.mipmap.ic_pod_liked);
        } else {
            binding.ivLike.setImageResource(R.mipmap.ic_pod_like);
        }

        binding.tvCommentNum.setText(StringUtils.getNum999(this, mNewsSocialBean.getCommentCount()));
        binding.tvLikeNum.setText(StringUtils.getNum999(this, mNewsSocialBean.getLikeCount()));
    }

    private void setBackgroundColor(int color) {
        // Blends from bg_white to the cover color over one second, darkening each frame and
        // storing it in backgroundColor. At fraction 0.5, the half-way blend is darkened and
        // applied to both bars and the background. Each call replaces the stored animator
        // reference.
        valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            int tempColor = ColorUtils.blendARGB(ContextCompat.getColor(PandaPodPlayActivity.this, R.color.bg_white), color, animatedValue);
            tempColor = ColorUtil.calcHsvColorDark(tempColor);
            StateAppBar.setStatusBarColor(PandaPodPlayActivity.this, tempColor);
            getWindow().setNavigationBarColor(tempColor);
            binding.bgView.setBackgroundColor(tempColor);
            backgroundColor = tempColor;
        });
        valueAnimator.start();
    }

    @Override
    public void commentSuccess() {
        // After a successful comment, the list dialog closes and the visible count rises by one
        // locally, without fetching the counts again.
        if (mFullCommentsDialog != null) {
            mFullCommentsDialog.dismiss();
        }
        if (mNewsSocialBean != null) {
            mNewsSocialBean.setCommentCount(mNewsSocialBean.getCommentCount() + 1);
            binding.tvCommentNum.setText(StringUtils.getNum999(this, mNewsSocialBean.getCommentCount()));
        }
        toast(getString(R.string.comment_suc));
        new AddScoreThread(2).start();
    }

    @Override
    public void commentFail(String msg) {
        toast(msg);
    }

    @Override
    protected int showFloatPod() {
        return 2;
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition pairs with the slide-in used by both startActivity helpers.
        overridePendingTransition(0, R.anim.activity_slide_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the receiver here stops bus events from reaching this page's views after it is
        // destroyed.
        EventBus.unregisterReceiver(mReceiver);
    }
}
