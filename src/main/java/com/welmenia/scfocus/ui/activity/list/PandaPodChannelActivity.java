/*
 * Shows the items of the channel passed in the intent, loaded 20 at a time, and keeps the play
 * icon and circular progress of each on-screen programme row matched to the shared media player.
 * The receiver registered in initView sends player events to setStart, setProgress, setPause and
 * setComplete. Each of these walks mData, takes index i as the adapter position, and asks the
 * layout manager for that row's view, skipping rows that are not laid out. Each initHttp also
 * uploads a "watch" behavior record on its own thread. onDestroy unregisters the receiver.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemType;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PandaPodChannelItem;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ActivitySimpleListBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.adapter.PandaPodChannelItemAdapter;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.PandaPodChannelPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodChannelContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.CircularProgressBar;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 熊猫播客-频道
 */
public class PandaPodChannelActivity extends BaseListActivity<PandaPodChannelPresenter, PandaPodChannelItem, PandaPodChannelItemAdapter>
        implements PandaPodChannelContract.View {

    ActivitySimpleListBinding binding;
    private PandaPodModel mPandaPodModel;

    /**
     * 播放控件接收
     */
    private EventReceiver mReceiver = (s, o) -> {
        if (s.equals("event_media_play")) {
            setStart();
        } else if (s.equals("event_media_progress")) {
            setProgress();
        } else if (s.equals("event_media_pause")) {
            setPause();
        } else if (s.equals("event_media_complete")) {
            setComplete();
        }
    };

    /**
     * initView reads the model back under the same "pandaPodModel" key with getSerializableExtra.
     * It uses the model without a null check, so callers must always supply one.
     */
    public static void startActivity(Context context, PandaPodModel pandaPodModel) {
        Intent intent = new Intent(context, PandaPodChannelActivity.class);
        intent.putExtra("pandaPodModel", pandaPodModel);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new PandaPodChannelItemAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here, before the first request, lets player events update rows as soon as
        // they are bound. The matching unregister is in onDestroy.
        EventBus.registerReceiver(mReceiver);
        setStatusBarTextBlack();

        mPandaPodModel = (PandaPodModel) getIntent().getSerializableExtra("pandaPodModel");
        // The channel id and name come from the intent model, so it must be read before tracking
        // and before the title is set.
        tracking(mPandaPodModel.getId());

        binding.title.tvTitle.setText(mPandaPodModel.getName());

        LinearLayoutManager llManager = new LinearLayoutManager(this);
        binding.rclList.setLayoutManager(llManager);
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 16)));
        binding.rclList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        initHttp();
    }

    private void initHttp() {
        // Refresh restarts at page 0 with a size of 20. Load-more sends mPage unchanged, and
        // nothing in this class increments it.
        mPage = 0;
        mPresenter.getPandaChannelItems(mPandaPodModel.getId(), mPage, 20);
        /**
         * 埋点
         */
        TrackLogRequest request = new TrackLogRequest(mPandaPodModel.getId(), 23);
        UploadBehaviorThread thread = new UploadBehaviorThread("watch", request);
        thread.start();
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getPandaChannelItems(
                mPandaPodModel.getId(), mPage, 20));
    }

    @Override
    protected PandaPodChannelPresenter bindPresenter() {
        return new PandaPodChannelPresenter();
    }

    @Override
    public void getItemSuccess(List<PandaPodChannelItem> items) {
        getDataSuccess(items);
    }

    @Override
    public void getItemFail() {
        getDataFail();
    }


    /**
     * Playback has started. The row whose audio equals the player's path shows its progress bar at
     * 0 with ic_pod_play_circle. Every other visible programme row hides its progress and shows
     * ic_pod_pause_circle, so a row from an earlier track is reset.
     */
    private void setStart() {
        String playPath = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mData.size(); i++) {
            PandaPodChannelItem channelItem = mData.get(i);
            if (channelItem.getItemType() == ItemType.PANDATT_PROGRAMME) {
                View view = binding.rclList.getLayoutManager().findViewByPosition(i);
                if (view == null) {
                    continue;
                }
                CircularProgressBar progressBar = view.findViewById(R.id.progress);
                ImageView ivPlay = view.findViewById(R.id.iv_play);
                if (channelItem.getItem().getAudio().equals(playPath)) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0.0F);
                    ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                } else {
                    progressBar.setProgress(0.0F);
                    progressBar.setVisibility(View.GONE);
                    ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }

    /**
     * On pause only the icon of the matching row changes. Its progress bar stays visible at the
     * last value set by setProgress.
     */
    private void setPause() {
        String playPath = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mData.size(); i++) {
            PandaPodChannelItem channelItem = mData.get(i);
            if (channelItem.getItemType() == ItemType.PANDATT_PROGRAMME) {
                View view = binding.rclList.getLayoutManager().findViewByPosition(i);
                if (view == null) {
                    continue;
                }
                ImageView ivPlay = view.findViewById(R.id.iv_play);
                if (channelItem.getItem().getAudio().equals(playPath)) {
                    ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }

    /**
     * Each progress event passes the player's current position and duration to the playing row's
     * bar. It also resets the icon and progress of every other programme row, which keeps stale
     * rows corrected while playback goes on.
     */
    private void setProgress() {
        String playPath = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mData.size(); i++) {
            PandaPodChannelItem channelItem = mData.get(i);
            if (channelItem.getItemType() == ItemType.PANDATT_PROGRAMME) {
                View view = binding.rclList.getLayoutManager().findViewByPosition(i);
                if (view != null) {
                    CircularProgressBar progressBar = view.findViewById(R.id.progress);
                    ImageView ivPlay = view.findViewById(R.id.iv_play);
                    if (channelItem.getItem().getAudio().equals(playPath)) {
                        ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
                    } else {
                        ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Completion resets every laid-out row, without checking the item type or the playing path,
     * unlike the other three handlers.
     */
    private void setComplete() {
        for (int i = 0; i < mData.size(); i++) {
            View view = binding.rclList.getLayoutManager().findViewByPosition(i);
            if (view == null) {
                continue;
            }
            CircularProgressBar progressBar = view.findViewById(R.id.progress);
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(0.0F);
            ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregisterReceiver(mReceiver);
    }

    /**
     * Logs a "ContentDetailView" event with the PANDATT_CHANNEL description as the content type
     * and the given id as the channel id.
     */
    private void tracking(String pandaPodId) {
        AppLogUtils.builder().event("ContentDetailView",
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.PANDATT_CHANNEL.getDescription(),
                Tracking.ATTRIBUTE.CHANNELID, pandaPodId);
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
