/*
 * Shows a swipeable banner of live radio channels and drives a background playback service for the
 * selected one. When the presenter's list request succeeds, the first channel is selected. Each
 * later page change goes through selectPos, which updates the title and background colour, sends a
 * play intent to BroadcastService and rolls the analytics session over (start, exit and 60-second
 * effective events). The buttons act on the current channel. Event-bus messages from the service
 * update the play icon or step to the previous or next channel. Visibility changes reported by the
 * parent container replay onResume and onPause, which close and reopen the tracking session.
 */
package com.welmenia.scfocus.ui.fragment.audiocontainer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.TvPlusBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.FragmentRadioBinding;
import com.welmenia.scfocus.server.BroadcastService;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.superwidget.adapter.RadioBannerAdapter;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.adapter.AudioContainerFragmentAdapter;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.dialog.CommentDialog;
import com.welmenia.scfocus.ui.dialog.RadioCommentsDialog;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.fragment.AudioContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.RadioDetailPresenter;
import com.welmenia.scfocus.ui.presenter.contract.RadioDetailContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.floatnews.FloatNewsWindow;
import com.welmenia.scfocus.widget.floatwindow.FloatWindow;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * description:  广播
 */
public class RadioFragment extends NewBaseFragment<RadioDetailPresenter> implements RadioDetailContract.View, View.OnClickListener, FragmentCallback {

    public CommentDialog mCommentDialog;
    /**
     * Channel that selectPos last chose; onClick ignores every button while this is null, that is,
     * before the list has loaded.
     */
    private TvDetailModel mTvDetailModel;
    private List<TvDetailModel> mTvDetailModels;
    private MediaPlayer mAudioPlayer;

    /**
     * 用户手动暂停的
     */
    private boolean mPauseByUser;

    /**
     * 轮播图位置
     */
    private int mPos;
    private boolean hide;

    /**
     * Non-null only while a tracking session is open for this channel; set when FmContentStart is
     * logged and cleared once FmContentExit is logged, so onResume can tell whether a session must
     * be reopened.
     */
    private String lastTrackingChannelId;
    /**
     * Holds the pending 60-second FmContentEffective event so that switching channel or pausing
     * can cancel it with removeCallbacksAndMessages.
     */
    private final Handler mTrackingHandler = new Handler();
    /**
     * Wall-clock millis when the current tracking session began; the exit event's play duration is
     * measured from it.
     */
    private long mStartReadTime;

    FragmentRadioBinding binding;

    @Override
    protected RadioDetailPresenter bindPresenter() {
        return new RadioDetailPresenter();
    }

    @Override
    protected View bindContentView() {
        return binding.llContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRadioBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof BaseSActivity) {
            ((BaseSActivity) getActivity()).closePod();
        }
        initView();
        initData();
        initListener();
        // Registered here and unregistered in onDestroyView, so service events never reach a
        // binding whose view has been destroyed.
        EventBus.registerReceiver(mServiceEventReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregisterReceiver(mServiceEventReceiver);
    }


    /**
     * Reacts to broadcasts from the playback service. The play event shows ic_radio_play, which
     * onClick later treats as "currently playing". Next/prev events are routed through the same
     * button clicks, so the banner index logic lives in one place.
     */
    private EventReceiver mServiceEventReceiver = (event, param) -> {
        if ("event_media_play".equals(event)) {
            binding.ivPlay.setImageResource(R.mipmap.ic_radio_play);
            // Makes the play and navigation buttons clickable once playback has started.
            binding.ivPlay.setClickable(true);
            binding.ivLast.setClickable(true);
            binding.ivNext.setClickable(true);
        } else if ("event_media_pause".equals(event)) {
            binding.ivPlay.setImageResource(R.mipmap.ic_radio_pause);
        } else if ("EVENT_RADIO_NEXT".equals(event)) {
            binding.ivNext.performClick();
        } else if ("EVENT_RADIO_PREV".equals(event)) {
            binding.ivLast.performClick();
        }
    };

    private void initView() {
        // Posted so it runs after the banner is laid out. The background image's top margin is the
        // cover height (142 plus 100, each converted by getTrueDp) minus half the screen width.
        // For example, if those sum to 726 on a 1080-wide screen, the margin is 726 - 540 = 186.
        binding.banner.post(() -> {
            float coverHeight =
                    ScreenUtils.getTrueDp(getActivity(), 142) + ScreenUtils.getTrueDp(getActivity(), 100);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivBg.getLayoutParams();
            layoutParams.setMargins(0, (int) (coverHeight - ScreenUtils.getScreenWidth(getActivity()) / 2), 0, 0);
            binding.ivBg.setLayoutParams(layoutParams);
        });
    }

    private void initData() {
        retryHttp();
    }

    private void initListener() {
        binding.ivComment.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivLast.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
    }

    @Override
    protected void retryHttp() {
        // The result arrives in getTvLivingListSuccess or getTvLivingListFail, which replace the
        // loading view.
        showLoadingView();
        mPresenter.getTvLivingList();
    }

    /**
     * Last colour applied by selectPos; it stays 0 until a channel has been selected, which is how
     * onResume decides whether to re-post it.
     */
    private int mainColor;

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (mTvDetailModel == null) {
            return;
        }

        if (v == binding.ivPlay) {
            // Playback state is read from the icon itself. The play icon is shown only after the
            // service reports event_media_play, so seeing it means "playing" and a tap pauses; any
            // other icon starts the current channel.
            if (binding.ivPlay.getDrawable().getConstantState() ==
                    getResources().getDrawable(R.mipmap.ic_radio_play).getConstantState()) {
                sendCommandToService("com.example.radio.ACTION_PAUSE");
            } else {
                if (getActivity() instanceof BaseSActivity) {
                    ((BaseSActivity) getActivity()).closePod();
                }
                // Same play intent as in selectPos, carrying the channel's stream URL, name, image
                // and id for the service.
                Intent intent = new Intent(getActivity(), BroadcastService.class); // 建立Intent来激活新的Service组件
                intent.setAction("com.example.radio.ACTION_PLAY_RADIO");
                intent.putExtra("url", mTvDetailModel.getLiveUrl());
                intent.putExtra("name", mTvDetailModel.getChannelName());
                intent.putExtra("icon", mTvDetailModel.getChannelImage());
                intent.putExtra("id", mTvDetailModel.getChannelId());
                getActivity().startService(intent);
                if (FloatNewsWindow.getInstance().isShowing()) {
                    FloatNewsWindow.getInstance().dismiss();
                }
            }
        } else if (v == binding.ivLast) {
            // The banner's item index runs one ahead of the position reported to onPageSelected.
            // So mPos targets the previous channel and mPos + 2 the next; for example, with mPos
            // 2, setCurrentItem(2) shows channel 1 and setCurrentItem(4) shows channel 3.
            binding.banner.setCurrentItem(mPos);
        } else if (v == binding.ivNext) {
            binding.banner.setCurrentItem(mPos + 2);
        } else if (v == binding.ivShare) {
            TrackLogRequest trackLogRequest = new TrackLogRequest(mTvDetailModel.getChannelId(), ItemTypeEnum.RADIO.getValue());
            // Records the share on a separate thread before the dialog opens.
            new UploadBehaviorThread("share", trackLogRequest).start();
            ShareModel shareModel = new ShareModel(mTvDetailModel.getChannelName(), mTvDetailModel.getChannelImage(), Constants.PROGRAM_SHARE_RADIO_PATH + mTvDetailModel.getChannelId());
            new ShareDialog(getActivity(), true, shareModel).show();
        } else if (v == binding.ivComment) {
            // Dialog height is the screen height minus a 16:9 area based on the screen width.
            // Integer division truncates first: width 1080 gives 1080 / 16 = 67, times 9 = 603, so
            // a 2340-high screen yields 1737.
            RadioCommentsDialog dialog = new RadioCommentsDialog(getActivity(), mTvDetailModel, ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.getScreenWidth(getActivity()) / 16 * 9);
            dialog.show();
        }
    }

    @Override
    public void getTvLivingListSuccess(TvPlusBean bean) {
        // The result view is shown even when the radio list is empty. In that case no channel is
        // selected, and mTvDetailModel stays null.
        showResultView();
        if (ListUtils.isListValued(bean.getRadio())) {
            mTvDetailModels = bean.getRadio();
            //默认选中第一个
            selectPos(0);

            binding.banner.setAdapter(new RadioBannerAdapter(mTvDetailModels, getActivity()));
            binding.banner.isAutoLoop(false);
            binding.banner.setBannerGalleryEffect(60, 60, 0, 0.6f);

            // A tap on a neighbouring card is turned into a previous/next click. The last two
            // branches handle wrap-around: with 5 channels and mPos 4, tapping position 0 goes
            // next; with mPos 0, tapping position 4 goes previous. A tap on the current card or a
            // farther card does nothing.
            binding.banner.setOnBannerListener((data, position) -> {
                if (position == mPos - 1) {
                    binding.ivLast.performClick();
                } else if (position == mPos + 1) {
                    binding.ivNext.performClick();
                } else if (position == 0 && mPos == mTvDetailModels.size() - 1) {
                    binding.ivNext.performClick();
                } else if (position == mTvDetailModels.size() - 1 && mPos == 0) {
                    binding.ivLast.performClick();
                }
            });
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Every swipe or programmatic setCurrentItem ends here, so selectPos is the
                    // single place where a channel becomes current.
                    selectPos(i);

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Makes the channel at position current. It starts its playback, closes the previous tracking
     * session and opens a new one, and recolours the screen. It must be called only after
     * mTvDetailModels is set, and position must be a valid index.
     */
    private void selectPos(int position) {
        mPos = position;
        mTvDetailModel = mTvDetailModels.get(position);
        binding.tvTitle.setText(mTvDetailModel.getChannelName());

        tracking(mTvDetailModel.getChannelId());

        //隐藏小窗
        if (FloatWindow.getInstance().isShowing()) {
            FloatWindow.getInstance().dismiss();
        }
        if (getActivity() instanceof BaseSActivity) {
            ((BaseSActivity) getActivity()).closePod();
        }
        //播放当前的频道
        enableBackgroundService();
        Intent intent = new Intent(getActivity(), BroadcastService.class); // 建立Intent来激活新的Service组件
        intent.setAction("com.example.radio.ACTION_PLAY_RADIO");
        intent.putExtra("url", mTvDetailModel.getLiveUrl());
        intent.putExtra("name", mTvDetailModel.getChannelName());
        intent.putExtra("icon", mTvDetailModel.getChannelImage());
        intent.putExtra("id", mTvDetailModel.getChannelId());
        getActivity().startService(intent);
        // A newly selected channel always counts as not paused by the user.
        mPauseByUser = false;

        // Closes the previous channel's session before the fields are overwritten. Duration is
        // elapsed millis cast to int and logged in whole seconds; for example, 95,400 ms logs 95.
        if (!TextUtils.isEmpty(lastTrackingChannelId)) {
            int playDuration = (int) (System.currentTimeMillis() - mStartReadTime);
            AppLogUtils
                    .builder()
                    .event("FmContentExit",
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            ItemTypeEnum.RADIO.getDescription(),
                            Tracking.ATTRIBUTE.RADIOID,
                            lastTrackingChannelId,
                            Tracking.ATTRIBUTE.PLAY_DURATION,
                            playDuration / 1000);
            lastTrackingChannelId = null;
            // Cancels the pending effective event so it cannot fire for a channel the user has
            // already left.
            mTrackingHandler.removeCallbacksAndMessages(null);
        }
        mStartReadTime = System.currentTimeMillis();
        lastTrackingChannelId = mTvDetailModel.getChannelId();
        AppLogUtils.builder()
                .event("FmContentStart",
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.RADIO.getDescription(),
                        Tracking.ATTRIBUTE.RADIOID,
                        lastTrackingChannelId
                );
        // Logs the effective event if the session survives 60 seconds. The lambda reads the
        // lastTrackingChannelId field when it runs, not at posting time.
        mTrackingHandler.postDelayed(() -> {
            AppLogUtils.builder()
                    .event("FmContentEffective",
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            ItemTypeEnum.RADIO.getDescription(),
                            Tracking.ATTRIBUTE.RADIOID,
                            lastTrackingChannelId
                    );
        }, 60000);

        // Each listed channel id maps to its own colour resource; any other id falls back to the
        // same colour as the first case.
        int mMainColor;
        if (mTvDetailModel.getChannelId().equals("1025920")) {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_287);
        } else if (mTvDetailModel.getChannelId().equals("1025913")) {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_4f3);
        } else if (mTvDetailModel.getChannelId().equals("1025919")) {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_d93);
        } else if (mTvDetailModel.getChannelId().equals("1025915")) {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_d11);
        } else if (mTvDetailModel.getChannelId().equals("1025914")) {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_1c4);
        } else if (mTvDetailModel.getChannelId().equals("1025917")) {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_e55);
        } else if (mTvDetailModel.getChannelId().equals("1025918")) {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_008);
        } else {
            mMainColor = ContextCompat.getColor(getActivity(), R.color.radio_287);
        }
        binding.rlBg.setBackgroundColor(mMainColor);
        mainColor = mMainColor;
        // Broadcasts the chosen colour so other listeners on the event bus can restyle with it;
        // onResume re-sends it when the tab comes back.
        EventBus.postEvent("event_skin_text_light", mainColor);
    }

    @Override
    public void getRoomDataFail() {

    }

    @Override
    public void getTvLivingListFail(String msg) {
        // The error message is not shown; only the empty view appears.
        showEmptyView(0);
    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void commentFail(String msg) {

    }

    @Override
    public void getCommentListSuccess(List<NewsCommentBean> list) {

    }

    @Override
    public void onPause() {
        super.onPause();
        hide = true;
        // Logs exit with the duration in seconds, if a session is open. The session id and any
        // pending effective event are then cleared unconditionally, so a second pause logs
        // nothing.
        if (!TextUtils.isEmpty(lastTrackingChannelId)) {
            AppLogUtils
                    .builder()
                    .event("FmContentExit",
                            Tracking.ATTRIBUTE.CONTENT_TYPE,
                            ItemTypeEnum.RADIO.getDescription(),
                            Tracking.ATTRIBUTE.RADIOID,
                            lastTrackingChannelId,
                            Tracking.ATTRIBUTE.PLAY_DURATION,
                            (System.currentTimeMillis() - mStartReadTime) / 1000);
        }
        lastTrackingChannelId = null;
        mTrackingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        //切换到当前tab
        if (MainActivity.CUR_FRAGMENT_POS == 3) {
            hide = false;
            if (mainColor != 0) {
                EventBus.postEvent("event_skin_text_light", mainColor);
            }
            //隐藏小窗
            if (FloatWindow.getInstance().isShowing()) {
                FloatWindow.getInstance().dismiss();
            }
            // Asks the service for its state, so its play or pause event refreshes the play icon
            // after the fragment was hidden.
            sendCommandToService("com.example.radio.ACTION_QUERY_STATE");
            // Reopens a tracking session only if a channel exists and none is open, which prevents
            // a duplicate start when onResume runs twice without a pause between.
            if (mTvDetailModel != null && lastTrackingChannelId == null) {
                mStartReadTime = System.currentTimeMillis();
                lastTrackingChannelId = mTvDetailModel.getChannelId();
                AppLogUtils.builder()
                        .event("FmContentStart",
                                Tracking.ATTRIBUTE.CONTENT_TYPE,
                                ItemTypeEnum.RADIO.getDescription(),
                                Tracking.ATTRIBUTE.RADIOID,
                                lastTrackingChannelId
                        );
                mTrackingHandler.postDelayed(() -> {
                    AppLogUtils.builder()
                            .event("FmContentEffective",
                                    Tracking.ATTRIBUTE.CONTENT_TYPE,
                                    ItemTypeEnum.RADIO.getDescription(),
                                    Tracking.ATTRIBUTE.RADIOID,
                                    lastTrackingChannelId
                            );
                }, 60000);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with the parent container so it receives onContainerVisibilityChanged;
        // onDetach removes the registration.
        if (getParentFragment() instanceof AudioContainerFragment) {
            ((AudioContainerFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof AudioContainerFragment) {
            ((AudioContainerFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    /**
     * Replays the lifecycle methods directly when the parent container shows or hides this page.
     * On show, onResume runs only if the radio column type check passes; on hide, onPause always
     * runs, closing the tracking session.
     */
    @Override
    public void onContainerVisibilityChanged(boolean visibility) {
        if (visibility) {
            if (ColumnUtil.checkAudioColumnType(AudioContainerFragmentAdapter.TYPE_RADIO)) {
                onResume();
            }
        } else {
            this.onPause();
        }
    }

    /**
     * Logged on every channel selection, separate from the start/exit session events.
     */
    private void tracking(String channelId) {
        AppLogUtils
                .builder()
                .event("ContentDetailView",
                        Tracking.ATTRIBUTE.CONTENT_TYPE,
                        ItemTypeEnum.RADIO.getDescription(),
                        Tracking.ATTRIBUTE.RADIOID,
                        channelId);
    }

    /**
     * Uses the application context, so the service start does not depend on the fragment still
     * being attached.
     */
    public void enableBackgroundService() {
        Intent intent = new Intent(BaseApplication.mApplicationContext, BroadcastService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseApplication.mApplicationContext.startForegroundService(intent);
        } else {
            BaseApplication.mApplicationContext.startService(intent);
        }
    }

    /**
     * Sends a bare action with no extras; used for pause and state queries, which need no channel
     * data.
     */
    private void sendCommandToService(String action) {
        Intent intent = new Intent(getActivity(), BroadcastService.class);
        intent.setAction(action);
        getActivity().startService(intent);
    }

}
