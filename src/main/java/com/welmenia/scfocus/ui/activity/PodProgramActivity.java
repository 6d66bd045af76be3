/*
 * Shows one podcast program: it reads the program id from the launching intent, asks the presenter
 * for the program detail and its episode list, and fills the header, the description and the
 * episode list from the callbacks. Episodes can be shown in the order received or reversed, and
 * `mOrderType` chooses which of the two lists the adapter and the playback handlers use.
 * Subscribing sends the user to login first if needed, and the detail is fetched again on return.
 * Playback events from the event bus restyle the visible rows; the receiver is registered once
 * episodes arrive and unregistered in `onDestroy`.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.databinding.ActivityPodProgramBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.adapter.PodEpisodeInnerAdapter;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.PodProgramPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodProgramContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.widget.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public class PodProgramActivity extends NewBaseActivity<PodProgramPresenter> implements PodProgramContract.View, View.OnClickListener {

    /**
     * The id is stored under the extra key "id", which `initView` reads back into `mPodProgramId`
     * for every presenter request.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, PodProgramActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    /**
     * Set in `getLayoutRes`; every other method reaches its views through this binding, so it is
     * null until that method has run.
     */
    ActivityPodProgramBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityPodProgramBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getListFail() {

    }

    @Override
    protected PodProgramPresenter bindPresenter() {
        return new PodProgramPresenter();
    }

    private String mPodProgramId;

    private static final int ORDER_BY_TIME_NEW = 0;
    private static final int ORDER_BY_TIME_OLD = 1;

    /**
     * Starts at 0 (`ORDER_BY_TIME_NEW`), so the list first shows episodes in the order the
     * presenter delivered them.
     */
    private int mOrderType;

    private PodEpisodeInnerAdapter mPodEpisodeAdapter;
    /**
     * Set by `getListSuccess` and null until then; the playback handlers read it, which is safe
     * only because the receiver is registered after it is set.
     */
    private List<PodEpisodeModel> mEpisodeModels;
    // Same episodes in reverse order
    private List<PodEpisodeModel> mReversedEpisodeModels;

    /**
     * Null until `getDetailSuccess` runs; `onClick` checks it so a subscribe tap before the detail
     * loads does nothing.
     */
    private PodProgramModel mPodProgramModel;
    private ActivityResultLauncher<Intent> loginResult;

    @Override
    protected void initView() {
        super.initView();

        setStatusBarTextBlack();

        // May be null if the activity was started without the extra; it is passed unchanged to the
        // presenter.
        mPodProgramId = getIntent().getStringExtra("id");
        mPodEpisodeAdapter = new PodEpisodeInnerAdapter(this);

        LinearLayoutManager llm = new LinearLayoutManager(this);

        binding.rclComment.setLayoutManager(llm);
        binding.rclComment.setAdapter(mPodEpisodeAdapter);

        AppLogUtils.builder().event("ContentDetailView", Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.PODCAST_PROGRAM.getDescription(),
                Tracking.ATTRIBUTE.SERIESID, mPodProgramId);

    }

    @Override
    protected void retryHttp() {
        showLoadingView();
        initHttp();
    }

    @Override
    protected View bindContentView() {
        return binding.llContent;
    }

    @Override
    protected void initData() {
        showLoadingView();
        initHttp();
    }

    /**
     * Sends three requests: `addView`, then detail, then episodes. The detail callbacks switch
     * between the result view and the empty view, while an episode failure leaves the screen as it
     * is because `getListFail` is empty.
     */
    private void initHttp() {
        mPresenter.addView("program_detail", mPodProgramId);
        mPresenter.getDetail(mPodProgramId);
        mPresenter.getEpisodes(mPodProgramId);
    }


    @Override
    protected void initListener() {
        // AndroidX requires the launcher to be registered before the activity is started, so it is
        // set up here and not on click. After login returns, the detail is fetched again so the
        // subscribe state matches the new user.
        loginResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (isLogin()) {
                        mPresenter.getDetail(mPodProgramId);
                    }
                });
        // Switches order by swapping the adapter's data between the two prebuilt lists, with no
        // new request. For episodes [A,B,C], the first tap shows [C,B,A] and the next tap shows
        // [A,B,C] again.
        binding.ivOrder.setOnClickListener(view -> {
            if (mOrderType == ORDER_BY_TIME_NEW) {
                mOrderType = ORDER_BY_TIME_OLD;
                binding.ivOrder.setImageResource(R.mipmap.ic_pod_order_old);
                mPodEpisodeAdapter.setData(mReversedEpisodeModels);
            } else {
                mOrderType = ORDER_BY_TIME_NEW;
                binding.ivOrder.setImageResource(R.mipmap.ic_pod_order_new);
                mPodEpisodeAdapter.setData(mEpisodeModels);

            }
        });
        // The episode tab shows the list and the order button and hides the description; the
        // description tab below does the reverse, so the order button is visible only with the
        // list.
        binding.tvTabEpisode.setOnClickListener(view -> {
            binding.tvTabEpisode.setTextColor(ContextCompat.getColor(this, R.color.text_black));
            binding.tvTabEpisode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvTabDesc.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            binding.tvTabDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.rclComment.setVisibility(View.VISIBLE);
            binding.tvDesc.setVisibility(View.GONE);
            binding.ivOrder.setVisibility(View.VISIBLE);
        });
        binding.tvTabDesc.setOnClickListener(view -> {
            binding.tvTabEpisode.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            binding.tvTabEpisode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvTabDesc.setTextColor(ContextCompat.getColor(this, R.color.text_black));
            binding.tvTabDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            binding.rclComment.setVisibility(View.GONE);
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.ivOrder.setVisibility(View.GONE);
        });
        binding.llSubscribe.setOnClickListener(this);
        binding.ivBack.setOnClickListener(v -> finish());
    }


    /**
     * Maps event ids to row updates; any other id is ignored.
     */
    private EventReceiver mReceiver = (id, event) -> {
        if (id.equals("event_media_play")) {
            setStart();
        } else if (id.equals("event_media_progress")) {
            setProgress();
        } else if (id.equals("event_media_pause")) {
            setPause();
        } else if (id.equals("event_media_complete")) {
            setComplete();
        }
    };

    /**
     * Uses the list matching the displayed order so that adapter position i and model i are the
     * same episode. `findViewByPosition` returns null for rows that are not laid out, and those
     * rows are skipped. The row whose file path equals the player's path shows its progress bar at
     * 0 with the play icon; every other visible row is reset.
     */
    private void setStart() {
        List<PodEpisodeModel> episodeModels = mOrderType == ORDER_BY_TIME_NEW ? mEpisodeModels : mReversedEpisodeModels;
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < episodeModels.size(); i++) {
            PodEpisodeModel podEpisodeModel = episodeModels.get(i);
            View itemView = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if (itemView != null) {
                CircularProgressBar progressBar = itemView.findViewById(R.id.progress);
                ImageView iv = itemView.findViewById(R.id.iv_play);
                if (podEpisodeModel.getFile().getPath().equals(path)) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                    iv.setImageResource(R.mipmap.ic_pod_play_circle_gray);
                } else {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                    iv.setImageResource(R.mipmap.ic_pod_pause_circle_gray);
                }
            }
        }
    }

    /**
     * Only the icon of the row that matches the player's path changes; its progress bar keeps its
     * last value.
     */
    private void setPause() {
        List<PodEpisodeModel> episodeModels = mOrderType == ORDER_BY_TIME_NEW ? mEpisodeModels : mReversedEpisodeModels;
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < episodeModels.size(); i++) {
            PodEpisodeModel podEpisodeModel = episodeModels.get(i);
            View itemView = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if (itemView != null) {
                ImageView iv = itemView.findViewById(R.id.iv_play);
                if (podEpisodeModel.getFile().getPath().equals(path)) {
                    iv.setImageResource(R.mipmap.ic_pod_pause_circle_gray);
                }
            }
        }
    }

    /**
     * The matching row's bar is filled from the player's current position and duration, so 30000
     * of 120000 shows a quarter. Other visible rows get their bar hidden and their icon reset.
     */
    private void setProgress() {
        List<PodEpisodeModel> episodeModels = mOrderType == ORDER_BY_TIME_NEW ? mEpisodeModels : mReversedEpisodeModels;
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < episodeModels.size(); i++) {
            PodEpisodeModel podEpisodeModel = episodeModels.get(i);
            View itemView = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if (itemView != null) {
                CircularProgressBar progressBar = itemView.findViewById(R.id.progress);
                ImageView iv = itemView.findViewById(R.id.iv_play);
                if (podEpisodeModel.getFile().getPath().equals(path)) {
                    iv.setImageResource(R.mipmap.ic_pod_play_circle_gray);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
                } else {
                    iv.setImageResource(R.mipmap.ic_pod_pause_circle_gray);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Resets every visible row whatever its path. It loops over `mEpisodeModels`, which has the
     * same size as the reversed list, so the count of positions is right in either order.
     */
    private void setComplete() {
        for (int i = 0; i < mEpisodeModels.size(); i++) {
            View itemView = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if (itemView != null) {
                CircularProgressBar progressBar = itemView.findViewById(R.id.progress);
                ImageView iv = itemView.findViewById(R.id.iv_play);
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
                iv.setImageResource(R.mipmap.ic_pod_pause_circle_gray);
            }
        }
    }

    /**
     * A logged-in tap sends the opposite of the cached follow flag; for example, if the flag is
     * true, `subPod(false, id)` is sent. A logged-out tap opens login through `loginResult`.
     */
    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.llSubscribe) {
            if (isLogin()) {
                if (mPodProgramModel != null) {
                    if (mPodProgramModel.getUserCommunity().isFollow()) {
                        mPresenter.subPod(false, mPodProgramId);
                    } else {
                        mPresenter.subPod(true, mPodProgramId);
                    }
                }
            } else {
                loginResult.launch(new Intent(this, LoginActivity.class));
            }
        }
    }


    /**
     * Keeps the received list as the base order. The reversed copy is built by inserting each item
     * at index 0: for [A,B,C] the copy grows [A], then [B,A], then [C,B,A].
     */
    @Override
    public void getListSuccess(List<PodEpisodeModel> data) {
        mEpisodeModels = data;

        mReversedEpisodeModels = new ArrayList<>();
        for (int i = 0; i < mEpisodeModels.size(); i++) {
            mReversedEpisodeModels.add(0, mEpisodeModels.get(i));
        }
        // Keeps the current order choice, so a reload while the list is reversed still shows it
        // reversed.
        mPodEpisodeAdapter.setData(mOrderType == ORDER_BY_TIME_NEW ? mEpisodeModels : mReversedEpisodeModels);

        // Playback handlers become active only from here, once both lists exist.
        EventBus.registerReceiver(mReceiver);
    }

    @Override
    public void getDetailSuccess(PodProgramModel podProgramModel) {
        showResultView();
        // The model must be stored before `subResult` runs, because that method reads it. A null
        // user community is treated as not followed.
        mPodProgramModel = podProgramModel;
        binding.tvTitle.setText(mPodProgramModel.getName());
        binding.tvDesc.setText(podProgramModel.getDesc());
        binding.tvLabel.setText(podProgramModel.getShortDesc());
        subResult(podProgramModel.getUserCommunity() != null && podProgramModel.getUserCommunity().isFollow());

        ImageUtil.setNewsImage(this, mPodProgramModel.getCoverImg(), binding.ivCover, 5);
    }

    @Override
    public void getDetailFail() {
        showEmptyView(0);
    }

    /**
     * Updates the cached follow flag so the next subscribe tap sends the opposite request.
     */
    @Override
    public void subResult(boolean result) {
        if (mPodProgramModel.getUserCommunity() != null) {
            mPodProgramModel.getUserCommunity().setFollow(result);
        }

        // This block styles the text view. The next block then overwrites the text and styles the
        // container, so the label a user sees comes from the second block.
        if (result) {
            binding.tvSubscribe.setText("已订阅");
            binding.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
        } else {
            binding.tvSubscribe.setText("+ 订阅");
            binding.tvSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
        }

        // The icon is hidden while subscribed and shown otherwise, next to the shorter label.
        if (result) {
            binding.ivSubscribe.setVisibility(View.GONE);
            binding.tvSubscribe.setText("已订阅");
            binding.llSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
        } else {
            binding.ivSubscribe.setVisibility(View.VISIBLE);
            binding.tvSubscribe.setText("订阅");
            binding.llSubscribe.setBackgroundResource(R.drawable.bg_corner100_blue);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback events from reaching this screen's views after it is destroyed.
        EventBus.unregisterReceiver(mReceiver);
    }

    @Override
    protected int showFloatPod() {
        return 2;
    }
}
