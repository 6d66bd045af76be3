/*
 * Shows one podcast album: a header with its details, an episode list that can be flipped between
 * two orders, and a description tab. It also keeps the visible episode rows in step with the
 * shared audio player. The album id comes in as an intent extra. initData and retryHttp both go
 * through initHttp, which asks the presenter for the album detail and the episode list and starts
 * a behaviour upload. The presenter answers through the contract callbacks, which fill the header
 * and store the list along with a reversed copy. A receiver, registered in initView and
 * unregistered in onDestroy, turns media events into icon and progress updates on the rows that
 * are currently laid out.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ActivityPodPandaProgramBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.adapter.PandaPodProgrammeAdapter;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.PandaPodAlbumPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodAlbumContract;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.widget.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public class PandaPodAlbumActivity extends NewBaseActivity<PandaPodAlbumPresenter> implements PandaPodAlbumContract.View {

    ActivityPodPandaProgramBinding binding;

    /**
     * Launches this screen. initView reads the id back under the same "id" key, so both places
     * must use that key.
     */
    public static void startActivity(Context context, String id){
        Intent intent = new Intent(context, PandaPodAlbumActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    private String mPodAlbumId;  //专辑id
    private PandaPodModel mPodProgramModel;
    private List<PandaPodModel> mEpisodeModels;

    /**
     * Built in getListSuccess from the same model objects in the opposite order. The order button
     * swaps between this list and mEpisodeModels without building a new list.
     */
    private List<PandaPodModel> mReversedEpisodeModels;   //mEpisodeModels 的倒序副本

    /**
     * Starts at the int default 0, which equals ORDER_BY_TIME_NEW, so the first display is
     * mEpisodeModels in the order it was received.
     */
    private int mOrderType;          //排序类型
    private static int ORDER_BY_TIME_NEW = 0;
    private static int ORDER_BY_TIME_OLD = 1;
    private PandaPodProgrammeAdapter mPandaPodProgrammeAdapter;



    /**
     * Every handler walks the episode list, so events that arrive before the list has loaded are
     * dropped by the null check. Event names not listed here are ignored.
     */
    private EventReceiver mReceiver = (s, o) -> {
        if(mEpisodeModels == null){
            return;
        }
        if(s.equals("event_media_play")){
            setStart();
        }else if(s.equals("event_media_progress")){
            setProgress();

        }else if(s.equals("event_media_pause")){
            setPause();
        }else if(s.equals("event_media_complete")){
            setComplete();
        }
    };

    @Override
    public View getLayoutRes() {
        binding = ActivityPodPandaProgramBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PandaPodAlbumPresenter bindPresenter() {
        return new PandaPodAlbumPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        // initHttp passes this id to both requests and to the behaviour log.
        mPodAlbumId = getIntent().getStringExtra("id");
        mPandaPodProgrammeAdapter = new PandaPodProgrammeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rclComment.setLayoutManager(layoutManager);
        binding.rclComment.setAdapter(mPandaPodProgrammeAdapter);
        // Must be paired with the unregister in onDestroy, or the bus keeps calling into this
        // activity after it has finished.
        EventBus.registerReceiver(mReceiver);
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

    private void initHttp(){
        mPresenter.getDetail(mPodAlbumId);
        mPresenter.getPrograms(mPodAlbumId);
        // Runs on every load, including each retry, so a retry logs the "watch" behaviour again.
        // The upload runs on its own thread, off the UI thread.
        TrackLogRequest request = new TrackLogRequest(mPodAlbumId, 22);
        new UploadBehaviorThread("watch", request).start();
    }

    @Override
    public void getListSuccess(List<PandaPodModel> data) {
        mEpisodeModels = data;
        // Inserting each element at index 0 reverses the order. For example, A, B, C gives C, A, B
        // after the first two steps are traced as A then B, A then C, B, A.
        mReversedEpisodeModels = new ArrayList<>();
        for(int i = 0; i< mEpisodeModels.size(); i+=1){
            PandaPodModel model = mEpisodeModels.get(i);
            mReversedEpisodeModels.add(0, model);
        }
        // The adapter is handed the list in the order it was received.
        mPandaPodProgrammeAdapter.setData(mEpisodeModels);
    }

    @Override
    public void getListFail() {

    }

    @Override
    public void getDetailSuccess(PandaPodModel programModel) {
        // Only the detail callback switches from the loading view to the result view, so a list
        // that arrives first stays hidden until the detail comes in.
        showResultView();
        mPodProgramModel = programModel;
        binding.tvTitle.setText(mPodProgramModel.getName());
        // The source and slogan lines are hidden when their text is null or empty, so no blank row
        // takes up space.
        if (!TextUtils.isEmpty(mPodProgramModel.getSource())) {
            binding.tvSource.setVisibility(View.VISIBLE);
            binding.tvSource.setText(mPodProgramModel.getSource());
        } else {
            binding.tvSource.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mPodProgramModel.getSlogan())) {
            binding.tvSlogan.setVisibility(View.VISIBLE);
            binding.tvSlogan.setText(mPodProgramModel.getSlogan());
        } else {
            binding.tvSlogan.setVisibility(View.GONE);
        }
        binding.tvDesc.setText(programModel.getDescription());
        // Lets the description scroll inside its TextView instead of growing the layout.
        binding.tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        ImageUtil.setNewsImage(this, mPodProgramModel.getCover(), binding.ivCover, 5);
    }

    @Override
    public void getDetailFail() {
        // A failed detail request shows the empty view. The list failure callback does nothing, so
        // a failed list request leaves the list empty.
        showEmptyView(0);
    }

    @Override
    protected void initListener() {
        binding.ivOrder.setOnClickListener(view -> {
            // Toggles between the two orders. The icon and the adapter data change together, so
            // the icon always reflects the list being shown.
            if(mOrderType == ORDER_BY_TIME_NEW){
                mOrderType = ORDER_BY_TIME_OLD;
                binding.ivOrder.setImageResource(R.mipmap.ic_pod_order_old);
                mPandaPodProgrammeAdapter.setData(mReversedEpisodeModels);
            }else{
                mOrderType = ORDER_BY_TIME_NEW;
                binding.ivOrder.setImageResource(R.mipmap.ic_pod_order_new);
                mPandaPodProgrammeAdapter.setData(mEpisodeModels);
            }

        });
        // The episode tab shows the list and the order button. The description tab below hides
        // both and shows the description text instead.
        binding.tvTabEpisode.setOnClickListener(view -> {
            //全部节目
            //选中
            binding.tvTabEpisode.setTextColor(ContextCompat.getColor(this,R.color.text_black));
            binding.tvTabEpisode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            //非选中
            binding.tvTabDesc.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
            binding.tvTabDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.rclComment.setVisibility(View.VISIBLE);
            binding.tvDesc.setVisibility(View.GONE);
            binding.ivOrder.setVisibility(View.VISIBLE);
        });

        binding.tvTabDesc.setOnClickListener(view -> {
            //专辑简介
            binding.tvTabEpisode.setTextColor(ContextCompat.getColor(this,R.color.text_gray));
            binding.tvTabEpisode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            //选中
            binding.tvTabDesc.setTextColor(ContextCompat.getColor(this,R.color.text_black));
            binding.tvTabDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.rclComment.setVisibility(View.GONE);
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.ivOrder.setVisibility(View.GONE);
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Picks the list that matches the current order, so adapter position i refers to the same
     * model as the row drawn at i. findViewByPosition returns null for rows that are not laid out,
     * so off-screen rows are skipped and get their look when the adapter binds them.
     */
    private void setStart(){
        List<PandaPodModel> list;
        if(mOrderType == ORDER_BY_TIME_NEW){
            list =  mEpisodeModels;
        }else{
            list = mReversedEpisodeModels;
        }
        String playPath = MediaPlayerHelper.getInstance().getPath();
        for(int i = 0; i< list.size(); i++){
            PandaPodModel model = list.get(i);
            View view = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if(null != view){
                CircularProgressBar progressBar = view.findViewById(R.id.progress);
                ImageView imageView = view.findViewById(R.id.iv_play);
                // The row is matched by comparing its audio path with the player's current path.
                // The matching row shows the play-circle icon and a progress bar reset to 0, and
                // every other visible row is reset to the pause-circle icon with no bar.
                if(model.getAudio().equals(playPath)){
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0.0F);
                    imageView.setImageResource(R.mipmap.ic_pod_play_circle);
                }else{
                    progressBar.setProgress(0.0F);
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }

    /**
     * Only changes the icon of the matching row. Its progress bar keeps the position and
     * visibility it had.
     */
    private void setPause(){
        List<PandaPodModel> list;
        if(mOrderType == ORDER_BY_TIME_NEW){
            list =  mEpisodeModels;
        }else{
            list = mReversedEpisodeModels;
        }
        String playPath = MediaPlayerHelper.getInstance().getPath();
        for(int i = 0; i< list.size(); i++){
            PandaPodModel model = list.get(i);
            View view = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if(null != view){
                ImageView imageView = view.findViewById(R.id.iv_play);
                if(model.getAudio().equals(playPath)){
                    imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }

    private void setProgress(){
        List<PandaPodModel> list;
        if(mOrderType == ORDER_BY_TIME_NEW){
            list = mEpisodeModels;
        }else{
            list = mReversedEpisodeModels;
        }
        String playPath = MediaPlayerHelper.getInstance().getPath();
        for(int i = 0; i< list.size(); i++){
            PandaPodModel model = list.get(i);
            View view = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if(null != view){
                CircularProgressBar progressBar = view.findViewById(R.id.progress);
                ImageView imageView = view.findViewById(R.id.iv_play);
                if(model.getAudio().equals(playPath)){
                    imageView.setImageResource(R.mipmap.ic_pod_play_circle);
                    progressBar.setVisibility(View.VISIBLE);
                    // The widget works out the fill from the current position and the duration.
                    progressBar.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
                }else{
                    // Any other visible row is reset here, so a row left showing an earlier track
                    // is cleared on the next progress tick.
                    imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Resets every visible row in the same way, so it does not matter which order is shown. It
     * only needs the count of rows, which both lists share.
     */
    private void setComplete(){
        for(int i = 0; i< mEpisodeModels.size(); i++){
            View view = binding.rclComment.getLayoutManager().findViewByPosition(i);
            if(null != view){
                CircularProgressBar progressBar = view.findViewById(R.id.progress);
                ImageView imageView = view.findViewById(R.id.iv_play);
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0.0F);
                imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
            }
        }

    }

    @Override
    protected int showFloatPod() {
        return 2;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that no media event reaches this activity once
        // it is being destroyed.
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

}
