/*
 * Shows replays of one TV program by date and plays the chosen segment inline. The starters pass a
 * Program and an optional ProgramDate as serializable extras. initData asks the presenter for the
 * program list and the date list, and the date list fills a horizontal strip of dates. Choosing a
 * date requests that date's news, comment count and a view log, and the first news item becomes
 * the share target and starts the player through setUpVideo. Player state callbacks and
 * mTrackingHandler send start, effective, complete and exit tracking events for each play session,
 * and onDestroy closes the last session if state 6 has not already done so.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.dralenex.player.config.PlayerActionConfigurator;
import com.dralenex.player.config.UiConfigurator;
import com.dralenex.player.listener.ListenerConfig;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.MsgProgramModel;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.beans.program.ProgramDate;
import com.welmenia.scfocus.beans.program.ProgramNews;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ActivityPlayBackBinding;
import com.welmenia.scfocus.databinding.LayoutDvPlayerFullUiBinding;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.welmenia.scfocus.server.thread.AddScoreThread;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.superwidget.adapter.ProgramDateAdapter;
import com.welmenia.scfocus.ui.adapter.PlayBackAdapter;
import com.welmenia.scfocus.ui.dialog.CalendarProgramDialog;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.PlayBackCommentsDialog;
import com.welmenia.scfocus.ui.dialog.PlayerShareSheetDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.PlayBackPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PlayBackContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class PlayBackActivity extends NewBaseActivity<PlayBackPresenter> implements
        PlayBackContract.View,
        View.OnClickListener {


    private static final String DATE_ID = "date_id";
    private static final String DATE_PROGRAM = "date_program";
    private static final String DATA = "data";

    private PlayBackAdapter playBackAdapter;

    /**
     * Comes from the DATA extra and may be replaced in getLookBackListSuccess by the list entry
     * with the same id.
     */
    private Program mProgram;

    /**
     * Set only by selectDate. The share, comment and video paths read its id after a date has been
     * chosen.
     */
    private ProgramDate mCurrentDate;

    ActivityPlayBackBinding binding;

    private boolean mIsManualPause = false;

    private CommentDialog mCommentDialog;
    private PlayBackCommentsDialog mFullCommentsDialog;

    /**
     * Date to open on, read from the DATE_PROGRAM extra. getDateListSuccess uses it once and then
     * sets it to null.
     */
    private ProgramDate jumpProgramDate;
    private LayoutDvPlayerFullUiBinding layoutDvPlayerFullUiBinding;

    /**
     * Sends the program and the date to open on as serializable extras, so both types must stay
     * Serializable for initView's casts to work.
     */
    public static void startActivity(Context context, String dateId, Program data, ProgramDate programDate) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(DATE_ID, dateId);
        intent.putExtra(DATA, data);
        intent.putExtra(DATE_PROGRAM, programDate);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String dateId, Program programBean) {
        Intent intent = new Intent(context, PlayBackActivity.class);
        intent.putExtra(DATE_ID, dateId);
        intent.putExtra(DATA, programBean);
        context.startActivity(intent);
    }

    /**
     * Builds a Program from the message model and uses the model's current date id as the date id.
     */
    public static void startActivity(Context context, MsgProgramModel msgProgramBean) {
        startActivity(context,msgProgramBean.getCurrentDateId(),new Program(msgProgramBean));
    }



    @Override
    public View getLayoutRes() {
        // The binding is created here, and every later method reaches the views through this
        // field.
        binding = ActivityPlayBackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        // initView calls getName on this value right away, so every starter puts the DATA extra.
        // DATE_PROGRAM may be absent, which leaves jumpProgramDate null.
        mProgram = (Program) getIntent().getSerializableExtra(DATA);
        jumpProgramDate = (ProgramDate) getIntent().getSerializableExtra(DATE_PROGRAM);

        binding.tvTitle.setText(mProgram.getName());

        //程序日期
        mProgramDateAdapter = new ProgramDateAdapter(this);
        // With reverseLayout set to true, position 0 is laid out at the end of the row, so the
        // first date appears on the right and later dates run leftward.
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        binding.rclDate.setLayoutManager(layoutManager);
        binding.rclDate.addItemDecoration(new HorizontalItemDecorationNew(this, 12, 12, true));
        binding.rclDate.setAdapter(mProgramDateAdapter);

        playBackAdapter = new PlayBackAdapter(this);
        binding.rclList.setLayoutManager(new LinearLayoutManager(this));
        binding.rclList.setAdapter(playBackAdapter);
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected View bindContentView() {
        return binding.viewContent;
    }

    /**
     * Both requests answer through the View callbacks below. retryHttp calls this again, which
     * also repeats the ContentDetailView event.
     */
    @Override
    protected void initData() {
        showLoadingView();
        mPresenter.getLookBackList(); //获取回看列表
        mPresenter.getDateList(mProgram.getId()); //获取回看的日期
        tracking(mProgram.getId());
    }

    @Override
    protected void initListener() {
        binding.llShare.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.llCalendar.setOnClickListener(this);
        binding.llComment.setOnClickListener(this);
        binding.tvInputComment.setOnClickListener(this);

        // A tapped news item becomes the share target and replaces the video. The share link
        // carries programId, dateId and newsId, and the model uses type 8, as in
        // getTvBackByDateSuccess.
        playBackAdapter.setOnItemClickListener(programNews -> {
            this.mProgramNews = programNews;
            String fromH5Path = Constants.PROGRAM_SHARE_H5_PATH;
            fromH5Path = UrlUtils.addParam(fromH5Path, "programId", this.mProgram.getId());
            fromH5Path = UrlUtils.addParam(fromH5Path, "dateId", mCurrentDate.getId());
            fromH5Path = UrlUtils.addParam(fromH5Path, "newsId", programNews.getId());
            this.mShareModel = new ShareModel(
                    8,
                    this.mProgram.getId(),
                    programNews.getTitle(),
                    this.mProgram.getCover(),
                    fromH5Path
            );
            setUpVideo();
        });

        // The click position indexes mProgramList14, so the adapter data and that list must always
        // be set together, as getDateListSuccess and the calendar callback do.
        mProgramDateAdapter.setOnItemClickListener(pos -> {
            selectDate(mProgramList14.get(pos));
            scrollToCenter(pos);
        });
    }

    /**
     * Three requests for the chosen date: the news details answer in getTvBackByDateSuccess or
     * getTvBackByDateFail, the count answers in getCountSuccess, and a view log is sent with item
     * type 8.
     */
    private void selectDate(ProgramDate programDate) {
        this.mCurrentDate = programDate;
        mPresenter.getDetails(mProgram.getId(), mCurrentDate.getId()); //获取相应日期的详情
        mPresenter.getCountNum(mCurrentDate.getId());
        mPresenter.addViews(new TrackLogRequest(mCurrentDate.getId(), 8));
    }


    @Override
    protected PlayBackPresenter bindPresenter() {
        return new PlayBackPresenter();
    }

    @Override
    public void onClick(View v) {
        // Each click is first reported to the tracking instrument, and then the view is matched by
        // identity against the binding's views.
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.llShare) {
            // The share behaviour is uploaded only once a news item exists, and the dialog opens
            // only once a share model has been built. Before the first details result, a tap does
            // nothing.
            if (mProgramNews != null) {
                TrackLogRequest request = new TrackLogRequest(mCurrentDate.getId(), ItemTypeEnum.TV_REVIEW.getValue());
                new UploadBehaviorThread("share", request).start();
            }
            if (mShareModel != null) {
                new ShareDialog(this, true, mShareModel).show();
            }
        } else if (v == binding.ivBack) {
            finish();
        } else if (v == binding.llComment) {
            if (mCurrentDate != null) {
                int[] location = new int[2];
                // The top of the date row, in window coordinates, is handed to the comments dialog
                // as its y argument.
                binding.rlDate.getLocationInWindow(location);
                mFullCommentsDialog = new PlayBackCommentsDialog(this, mCurrentDate.getId(), ItemTypeEnum.TV_REVIEW, location[1], new PlayBackCommentsDialog.OnCommentDialogShow() {
                    @Override
                    public void showDialog() {
                        // A new top-level comment on the current date, using the TV_REVIEW item
                        // type.
                        mCommentDialog = new CommentDialog(PlayBackActivity.this, null, (msg) -> mPresenter.sendComment(mCurrentDate.getId(), ItemTypeEnum.TV_REVIEW.getValue(), msg));
                        mCommentDialog.show();
                    }

                    @Override
                    public void onCommentClick(NewAllCommentsListVo bean) {
                        // A reply to a top-level comment passes that comment's id twice, once as
                        // the reply target and once as the root comment.
                        mCommentDialog = new CommentDialog(PlayBackActivity.this, getString(R.string.answer_to, bean.getComment().getUser().getUserName()), (msg) ->
                                mPresenter.sendComment(bean.getComment().getId(), bean.getComment().getId(), mCurrentDate.getId(), ItemTypeEnum.TV_REVIEW.getValue(), msg));
                        mCommentDialog.show();
                    }

                    @Override
                    public void onCommentSonClick(String commentId, NewsCommentBean bean) {
                        // A reply to a sub-comment targets the sub-comment's id and keeps the
                        // parent commentId as the root.
                        mCommentDialog = new CommentDialog(PlayBackActivity.this, getString(R.string.answer_to, bean.getUser().getUserName()), (msg) ->
                                mPresenter.sendComment(bean.getId(), commentId, mCurrentDate.getId(), ItemTypeEnum.TV_REVIEW.getValue(), msg));
                        mCommentDialog.show();
                    }
                });
                mFullCommentsDialog.show();
            }
        } else if (v == binding.tvInputComment) {
            // Only this entry checks login first. A signed-out user is sent to the login screen
            // and no dialog opens.
            if (!UserManager.getInstance().isLoginS()) {
                LoginActivity.startActivity(this);
            } else {
                mCommentDialog = new CommentDialog(this, null, (msg) -> mPresenter.sendComment(mCurrentDate.getId(), ItemTypeEnum.TV_REVIEW.getValue(), msg));
                mCommentDialog.show();
            }
        } else if (v == binding.llCalendar) {
            // The calendar returns a new list of dates. It replaces the strip and mProgramList14
            // together and then selects its first entry, as the initial load does.
            CalendarProgramDialog calendarProgramDialog = new CalendarProgramDialog(this, mCurrentDate, programDates -> {
                this.mProgramList14 = programDates;
                mProgramDateAdapter.setData(mProgramList14);
                scrollToCenter(0);
                selectDate(mProgramList14.get(0));
            });
            calendarProgramDialog.show();
        }
    }

    /**
     * The work is posted so that it runs after the pending layout pass. findViewByPosition returns
     * null for an item that is not laid out, and in that case nothing scrolls.
     */
    private void scrollToCenter(int position) {
        // 延迟一下等待布局完成
        binding.rclDate.post(new Runnable() {
            @Override
            public void run() {
                // 获取Item视图
                View childView = layoutManager.findViewByPosition(position);
                if (childView != null) {
                    // 计算需要滚动的距离
                    int childLeft = childView.getLeft();
                    int childWidth = childView.getWidth();
                    int parentWidth = binding.rclDate.getWidth();

                    // 计算居中位置：recyclerView中心 - item中心 = 需要滚动的距离
                    int scrollDistance = childLeft - (parentWidth / 2) + (childWidth / 2);

                    // 平滑滚动
                    binding.rclDate.smoothScrollBy(scrollDistance, 0);
                }
            }
        });
    }

    @Override
    public void getLookBackListSuccess(List<Program> programs) {
        // Uses the listed copy of the program when one matches by id. With no match, or an empty
        // list, the program from the intent is kept.
        if (ListUtils.isListValued(programs)) {
            for (int i = 0; i < programs.size(); i++) {
                if (mProgram.getId().equals(programs.get(i).getId())) {
                    mProgram = programs.get(i);
                    break;
                }
            }

        }

        // An allowComment value of 0 disables both comment entries. Nothing in this class enables
        // them again.
        if (mProgram.getAllowComment() == 0) {
            binding.tvInputComment.setText("评论已关闭");
            binding.tvInputComment.setEnabled(false);
            binding.llComment.setEnabled(false);
        }
    }

    @Override
    public void getLookBackListFail(String msg) {
    }

    @Override
    public void getCountSuccess(NewsSocialBean model) {
        // This text is what commentSuccess later parses and increments, so it has to stay a plain
        // integer.
        binding.tvCommentNum.setText(String.valueOf(model.getCommentCount()));
    }

    @Override
    public void getTvBackByDateSuccess(List<ProgramNews> programNewsList) {
        // The first news item is played and shared automatically. An empty result clears the list,
        // shows the no-news view and leaves the current video and share model unchanged.
        if (ListUtils.isListValued(programNewsList)) {
            mProgramNews = programNewsList.get(0);
            String fromH5Path = Constants.PROGRAM_SHARE_H5_PATH;
            fromH5Path = UrlUtils.addParam(fromH5Path, "programId", mProgram.getId());
            fromH5Path = UrlUtils.addParam(fromH5Path, "dateId", mCurrentDate.getId());
            fromH5Path = UrlUtils.addParam(fromH5Path, "newsId", mProgramNews.getId());
            this.mShareModel = new ShareModel(
                    8,
                    mProgram.getId(),
                    mProgramNews.getTitle(),
                    mProgram.getCover(),
                    fromH5Path
            );
            playBackAdapter.setData(programNewsList);
            setUpVideo();
            binding.llNoNews.setVisibility(View.INVISIBLE);
        } else {
            playBackAdapter.setData(null);
            binding.llNoNews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTvBackByDateFail(String msg) {
        toast(getString(R.string.load_data_fail));
    }

    //--------------------------------------------------下面是日期数据的处理 ----------------------------------------
    private List<ProgramDate> mProgramList14; //选中节目的14天内节目
    private ProgramNews mProgramNews;
    private ProgramDateAdapter mProgramDateAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void getDateListSuccess(List<ProgramDate> model) {
        // The full date list is also stored in ConstantHolder, while the strip shows at most the
        // first 14 dates. For example, 20 dates give entries 0 to 13. subList returns a view of
        // model, not a copy.
        if (ListUtils.isListValued(model)) {
            ConstantHolder.getInstance().setProgramDates(model);
            showResultView();
            if (model.size() > 14) {
                mProgramList14 = model.subList(0, 14);
            } else {
                mProgramList14 = model;
            }
            mProgramDateAdapter.setData(mProgramList14);

            // The strip scrolls to position 0 whether or not a launch date was given.
            scrollToCenter(0);
            if (this.jumpProgramDate == null) {
                selectDate(mProgramList14.get(0));
            } else {
                // The launch date is highlighted in the adapter, which selects it through the item
                // click listener when it is in the list; otherwise it is selected here. It is then
                // cleared, so a later reload through retryHttp falls back to the first date.
                mProgramDateAdapter.setCurrentProgramDate(this.jumpProgramDate);
                if (mCurrentDate == null) {
                    selectDate(this.jumpProgramDate);
                }
                this.jumpProgramDate = null;
            }
        } else {
            showEmptyView(1);
        }
    }

    @Override
    public void getDateListFail(String msg) {
        showEmptyView(0);
    }

    /**
     * The full comments dialog is dismissed so that the next open builds a fresh one. The count is
     * raised locally rather than fetched again.
     */
    @Override
    public void commentSuccess() {
        //回收评论弹框
        if (mFullCommentsDialog != null) {
            mFullCommentsDialog.dismiss();
        }

        // For example, "12" becomes 13. This relies on getCountSuccess having set the text; the
        // layout's initial text is not shown here.
        int commentNum = Integer.parseInt(binding.tvCommentNum.getText().toString()) + 1;
        binding.tvCommentNum.setText(String.valueOf(commentNum));
        toast(getString(R.string.comment_suc));
        new AddScoreThread(2).start();
    }

    @Override
    public void commentFail(String msg) {
        toast(msg);
    }


    //------------------------------------------播放器--------------------------------------------------
    private Bitmap mBitmapFinalScreen; //截屏图片
    /**
     * Date id of the play session now being tracked. Sessions are keyed by date, not by news item.
     */
    private String lastTrackingDateId;
    /**
     * Date whose exit event was already sent from state 6. onDestroy compares it with
     * lastTrackingDateId to avoid a second exit event.
     */
    private String lastExitTrackingDateId;
    /**
     * Start time of the current session, in milliseconds since the epoch.
     */
    private long time;
    /**
     * Keeps the state-3 events to one pair per setUpVideo call. It is reset below before each new
     * video.
     */
    private boolean mPlayTrackingQueued;

    private void setUpVideo() {
        // Closes the previous session before opening a new one. For example, 95,400 ms since time
        // gives 95 seconds, because of integer division. Pending effective and complete events
        // from that session are removed so they cannot fire under the new date.
        if (!TextUtils.isEmpty(lastTrackingDateId)) {
            int watchDuration = (int) (System.currentTimeMillis() - time);
            //埋点 退出
            TrackingExpendHelper.getInstance().startTrackingPlayBackExpend(
                    "TvodContentExit",
                    mProgram.getId(),
                    lastTrackingDateId,
                    watchDuration / 1000
            );
            mTrackingHandler.removeCallbacksAndMessages(null);
        }
        time = System.currentTimeMillis();
        mPlayTrackingQueued = false;
        lastTrackingDateId = mCurrentDate.getId();
        //埋点 开始看
        TrackingExpendHelper.getInstance().startTrackingPlayBackExpend(
                "TvodContentStart",
                mProgram.getId(),
                lastTrackingDateId
        );
        binding.player.setVisibility(View.VISIBLE);
        binding.player.initLifecycle(this);

        // 设置清晰度选择项
        List<VideoQuality> qualityList = new ArrayList<>();
        int defaultIndex = 0;
        qualityList.add(new VideoQuality(defaultIndex++, "标准", UrlUtils.linkVideoUrls(mProgramNews.getVideo())));
        if (!TextUtils.isEmpty(mProgramNews.getVideoStandard())) {
            qualityList.add(new VideoQuality(defaultIndex++, "流畅", UrlUtils.linkVideoUrls(mProgramNews.getVideoStandard())));
        }
        VideoModel videoModel = new VideoModel();
        videoModel.playDefaultIndex = 0;
        videoModel.videoQualityList = qualityList;

        // 设置title，在全屏播放时显示
        videoModel.title = mProgramNews.getTitle();
        videoModel.coverPictureUrl = mProgramNews.getCover();
        videoModel.videoURL = UrlUtils.linkVideoUrls(mProgramNews.getVideo());

        // The full-screen binder runs whenever the full-screen view is built. It rebinds
        // layoutDvPlayerFullUiBinding through initFullScreenButton before setting the title, so
        // the binding is never read before it is assigned.
        UiConfigurator uiConfigurator = new UiConfigurator()
                .smallScreen(builder -> {
                    builder.LongVideo()
                            .layoutId(R.layout.layout_dv_player_small_ui);
                    return Unit.INSTANCE;
                })
                .fullScreen(builder -> {
                    builder.LongVideo()
                            .layoutId(R.layout.layout_dv_player_full_ui)
                            .fullScreenCustomViewBinder(view -> {
                                initFullScreenButton(view);
                                layoutDvPlayerFullUiBinding.tvTitle.setText(videoModel.title);
                                return Unit.INSTANCE;
                            })
                            .showLockToggle(true)
                            .showScreenshotButton(true)
                            .showSpeedToggle(true)
                            .showFullScreen(false)
                            .showShareButton(true);
                    return Unit.INSTANCE;
                });

        ListenerConfig listenerConfig = new ListenerConfig()
                .onStateChanged(state -> {
                    // Only states 3 and 6 are acted on. Every other state falls through to return
                    // Unit.
                    switch (state) {
                        case 3: {
                            // The first time the state reaches 3 for a video, a pair of delayed
                            // events is queued. They are removed only by the next setUpVideo or by
                            // onDestroy.
                            if (mPlayTrackingQueued) {
                                break;
                            }
                            mPlayTrackingQueued = true;
                            mTrackingHandler.postDelayed(() -> {
                                //埋点 一分钟有效播放
                                TrackingExpendHelper.getInstance().startTrackingPlayBackExpend(
                                        "TvodContentEffective",
                                        mProgram.getId(),
                                        lastTrackingDateId
                                );

                            }, 1000 * 60);

                            // The duration is read from the internal player when state 3 is first
                            // reached for this video.
                            long duration = binding.player.getInternalController().getAliPlayer().getDuration();

                            // For example, a duration of 1,200,000 gives a delay of 1,020,000,
                            // since the value is passed unchanged to postDelayed as milliseconds.
                            int completeDelay = (int) (duration * 0.85);

                            mTrackingHandler.postDelayed(() -> {
                                //全部看完
                                TrackingExpendHelper.getInstance().startTrackingPlayBackExpend(
                                        "TvodContentComplete",
                                        mProgram.getId(),
                                        lastTrackingDateId
                                );
                            }, completeDelay);
                        }
                        break;
                        case 6: {
                            // Sends the exit event for the current date and records that date.
                            // onDestroy then skips its own exit event for the same session.
                            int watchDuration = (int) (System.currentTimeMillis() - time);
                            //埋点 退出
                            TrackingExpendHelper.getInstance().startTrackingPlayBackExpend(
                                    "TvodContentExit",
                                    mProgram.getId(),
                                    lastTrackingDateId,
                                    watchDuration / 1000
                            );
                            lastExitTrackingDateId = lastTrackingDateId;
                        }
                        break;
                    }

                    return Unit.INSTANCE;
                })
                .onShareClicked((vid, sts) -> {
                    share();
                    return Unit.INSTANCE;
                })
                .onSnapshot((bitmap, width, height) -> {
                    mBitmapFinalScreen = bitmap;
                    cutImage();
                    return Unit.INSTANCE;
                })
                .onFullScreenClicked(isFullScreen -> {
                    // Entering full screen hides the surrounding rows through
                    // onStartFullScreenPlay, and leaving it shows them again. The title row is
                    // also set directly in both branches.
                    binding.playerContainer.setFullScreen(isFullScreen);
                    if (isFullScreen) {
                        onStartFullScreenPlay();
                        binding.rlTitle.setVisibility(View.GONE);
                    } else {
                        onStopFullScreenPlay();
                        binding.rlTitle.setVisibility(View.VISIBLE);
                    }
                    return Unit.INSTANCE;
                });

        binding.player.setListenerConfig(listenerConfig);
        binding.player.applyUiConfig(uiConfigurator);

        binding.player.applyPlayerConfigurator(PlayerActionConfigurator.Companion.longVideo());

        // Playback starts with the prepared model, and then a watch behaviour is uploaded for the
        // news id, with type 8 and a video length of 0.
        binding.player.startWithAliVideoModel(videoModel.toAliVideoModel(), true);
        TrackLogRequest request = new TrackLogRequest(mProgramNews.getId(), 8, 0);
        request.setVideoLength(0L);
        new UploadBehaviorThread("watch", request).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending effective and complete events are dropped so that none fires after the activity
        // is gone.
        mTrackingHandler.removeCallbacksAndMessages(null);

        // If no video ever started, both ids are null and equal, so no exit event is sent. If
        // state 6 already reported this date, the ids also match.
        if (!TextUtils.equals(lastExitTrackingDateId, lastTrackingDateId)) {
            int watchDuration = (int) (System.currentTimeMillis() - time);
            //埋点 退出
            TrackingExpendHelper.getInstance().startTrackingPlayBackExpend(
                    "TvodContentExit",
                    mProgram.getId(),
                    lastTrackingDateId,
                    watchDuration / 1000
            );
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Either volume key clears the shared mute flag, and the key is still passed on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ConstantHolder.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides every row except the player. onStopFullScreenPlay restores the same five views and
     * also resets the status bar text colour.
     */
    public void onStartFullScreenPlay() {
        binding.rlBottom.setVisibility(View.GONE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        binding.rlDate.setVisibility(View.GONE);
        binding.rlNews.setVisibility(View.GONE);
    }

    public void onStopFullScreenPlay() {
        setStatusBarTextBlack();
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.rlTitle.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        binding.rlDate.setVisibility(View.VISIBLE);
        binding.rlNews.setVisibility(View.VISIBLE);
    }

    private void tracking(String programId) {
        AppLogUtils.builder()
                .event("ContentDetailView",
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV_BACK.getDescription(),
                        Tracking.ATTRIBUTE.SERIESID, programId);
    }

    /**
     * The full-screen back arrow calls changeFullScreen on the player's UI controller, so the exit
     * path goes through the same controller as the player's own full-screen button.
     */
    private void initFullScreenButton(View view) {
        layoutDvPlayerFullUiBinding = LayoutDvPlayerFullUiBinding.bind(view);
        layoutDvPlayerFullUiBinding.imgBackSmall.setOnClickListener(v -> binding.player.getUiController().changeFullScreen());
    }

    //------------------------------------------分享--------------------------------------------------
    private final Handler mTrackingHandler = new Handler();

    /**
     * 打开分享面板
     */
    private void share() {
        PlayerShareSheetDialog.showQuick(this, mShareModel);
    }

    /**
     * 显示截图分享弹框
     */
    private void cutImage() {
        new ShareScreenDialog(this, mBitmapFinalScreen, mShareModel).show();
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }
}
