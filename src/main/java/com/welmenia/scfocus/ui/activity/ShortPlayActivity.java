/*
 * Plays a short drama's episodes in a vertical video list and, when that list runs out, switches
 * to a recommended drama. The presenter supplies the episodes and social counts. Each episode
 * becomes a video source that carries the episode bean, and each page gets a layer stack whose
 * play-over and play-start callbacks call back into this activity. Page changes and finished
 * episodes drive proflag, requestFlag and proData: a recommendation is requested near the end of
 * the list, appended, and swapped in once reached. The time of each page change, minus paused time
 * tracked across onPause and onResume, gives the play duration reported on destroy.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VideoEpisodeBean;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.VideoProgramBean;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ActivityShortPlayBinding;
import com.welmenia.scfocus.superwidget.base.shortvideo.LayerMessenger;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUICoverLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIErrorLayer;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILayerBridge;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUILoadingLayer;
import com.welmenia.scfocus.ui.layer.ShortPlayLayer;
import com.welmenia.scfocus.ui.newbase.NewBaseActivity;
import com.welmenia.scfocus.ui.presenter.ShortPlayAPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayAContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ShortPlayActivity extends NewBaseActivity<ShortPlayAPresenter> implements ShortPlayAContract.View, TUILayerBridge{

    /**
     * Assigned in getLayoutRes. Every view access below goes through it.
     */
    ActivityShortPlayBinding binding;
    /**
     * Episode count reported by the current drama's group. It is static, so it is one value across
     * all instances.
     */
    public static int totalCount;
    /**
     * Number of sources loaded for the current drama. An index at or past it belongs to appended
     * recommendation episodes.
     */
    public static int updateCount;
    /**
     * The default is replaced in initView by the intent extra, which is null if the caller gave
     * none. It is used as the source page title in tracking.
     */
    private String id,tag="全部";
    /**
     * data is the drama being played; proData is a fetched recommendation waiting for loadProData
     * to swap it in.
     */
    private VideoGroupBean data,proData;
    /**
     * Reset to an empty bean in initData and replaced when getSocialSuccess arrives.
     */
    public static SocialBean collectionSocialBean;
    private VideoEpisodeBean mVideoEpisodeBean;
    /**
     * proflag routes the next getShortPlay result into the recommendation branch. requestFlag
     * blocks a second request while one is in flight and is cleared in both result callbacks.
     */
    private boolean proflag=false,requestFlag=false;

    /**
     * Start of the current page's play clock, set in onPageChanged.
     */
    private long time =0;
    private boolean isTrackingPaused = false; // 标记是否处于暂停追踪状态
    private long accumulatedTime = 0; // 累计暂停时长
    private long pauseStartTime = 0;  // 暂停开始时间点

    /**
     * Both extras are read back in initView.
     */
    public static void startActivity(Context context, String id,String tag) {
        Intent intent = new Intent(context, ShortPlayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityShortPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ShortPlayAPresenter bindPresenter() {
        return new ShortPlayAPresenter();
    }

    @Override
    protected View bindContentView() {
        return binding.rlRefresh;
    }

    @Override
    protected void retryHttp() {
        // Reruns the whole first load, including the reset of the social bean.
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.text_black_no_dark));
        StateAppBar.translucentStatusBar(this, true);
        setStatusBarTextWhite();
        // Posted so the spacer's layout params are set once the view is laid out. Its height
        // equals the status bar so content clears the translucent bar.
        binding.tvZanwei.post(() -> {
            ViewGroup.LayoutParams lp = binding.tvZanwei.getLayoutParams();
            lp.height = ScreenUtils.getStatusBarHeight(this);
            binding.tvZanwei.setLayoutParams(lp);
        });
        binding.rlRefresh.setRefreshEnable(false);
        binding.rlRefresh.setLoadMoreEnable(false);
        // 场景化开关：是否保留左一
        TUIPlayerVodStrategy strategy = new TUIPlayerVodStrategy.Builder().setIsRetainPreVod(true)
                .setPreloadCount(5)
                .setRenderMode(0)
                .build();
        // The strategy retains the previous player and preloads five sources. It is set before
        // getShortPlaySuccess supplies any models.
        binding.shortVideoView.setVodStrategy(strategy);
        binding.shortVideoView.setPlayMode(2);

        // Passed unchanged to the presenter in initData.
        id= getIntent().getStringExtra("id");
        tag= getIntent().getStringExtra("tag");
    }

    @Override
    protected void initData() {
        showLoadingView();
        // false requests the drama itself; getShortPlaySuccess picks its branch by proflag, not by
        // this argument.
        mPresenter.getShortPlay(id, ItemTypeEnum.VOD_SHORTDRAMA.getValue(), false);
        // Until this drama's counts arrive (or if they never do), the info page shows it not collected.
        collectionSocialBean = new SocialBean();
        mPresenter.getSocialNum(id,ItemTypeEnum.VOD_SHORTDRAMA.getValue());
    }

    @Override
    protected void initListener() {
        binding.shortVideoView.setListener(mListener);
        binding.img.setOnClickListener(view -> finish());
        binding.tvTitle.setOnClickListener(view->{
        });
    }

    @Override
    public void getShortPlaySuccess(VideoGroupBean data) {
        requestFlag=false;
        if(data!=null){
            if(proflag){
                proData=data;
                proflag=false;
                List<TUIPlaySource> models = connectData(proData);
                int result = binding.shortVideoView.appendModels(models);
                if(result!=0){
                    ToastUtils.showShort("数据添加失败");
                }
            }else {
                // This is set before connectData, which reads the program id from its argument.
                this.data=data;
                showResultView();
                List<TUIPlaySource> models = connectData(data);
                // Example: a drama of 10 loaded episodes gives updateCount 10. After 5 recommended
                // sources are appended, indices 10 to 14 are the recommendation.
                updateCount= models != null ? models.size() : 0;
                totalCount=data.getEpisodeCount();
                int result = binding.shortVideoView.setModels(models);
                if(result!=0){
                    ToastUtils.showShort("数据添加失败");
                }
            }
        }else {
            showEmptyView(0);
        }
    }
    @Override
    public void getShortPlayFail(String msg) {
        // proflag is left as it was, so after a failed recommendation request the next page change
        // or completion sends it again.
        requestFlag=false;
        if(proflag){
            ToastUtils.showShort("获取推荐剧集失败！");
        }else {
            showEmptyView(0);
        }

    }

    @Override
    public void getSocialSuccess(SocialBean data) {
        collectionSocialBean=data;
    }

    //播放结束回调
    private void onPlayComplete(int index) {
        if(index>=updateCount){
            loadProData();
        }else {
            // 播放到倒数第4集以内时，开始请求推荐剧集
            if(index>=binding.shortVideoView.getCurrentDataCount()-4){
                if(proData==null&&!proflag){
                    proflag=true;
                }

            }
            if(proflag){
                //加载更多
                Log.e("hyy", "onPlayComplete: 加载更多剧集");
                if(!requestFlag){
                    mPresenter.getShortPlay(data.getId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue(),true);
                    requestFlag=true;
                }
            }
            Log.e("hyy", "onPlayComplete: "+updateCount+"/"+index);
            if(index+1==updateCount){
                //播放当前成功的加载下一个
                loadProData();
            }
        }
        //历史记录，完成的缓存下来
        List<Integer> finishIndex = SharedPreferencesUtil.getIntArray(this,data.getId(), null);
        if(finishIndex!=null){
            finishIndex.add(index);
            List<Integer> li = new ArrayList<>(new LinkedHashSet<>(finishIndex));
            SharedPreferencesUtil.saveIntArray(this,data.getId(),li);
        }else {
            List<Integer> li = new ArrayList<>();
            li.add(index);
            SharedPreferencesUtil.saveIntArray(this,data.getId(),li);
        }
    }

    //页面切换回调
    private void onPlayerPageChanged(int index) {
        Log.e("hyy", "onPlayerPageChanged:  索引"+index+"/"+updateCount);
        if(index>=updateCount){
            loadProData();
        }else {
            // 播放到倒数第4集以内时，开始请求推荐剧集
            if(index>=binding.shortVideoView.getCurrentDataCount()-4){
                if(proData==null&&!proflag){
                    proflag=true;
                }
            }
            Log.e("hyy", "onPlayerPageChanged:  加载flag"+proflag);
            if(proflag){
                //加载刷新
                Log.e("hyy", "onPlayerPageChanged: 加载更多剧集");
                if(!requestFlag){
                    mPresenter.getShortPlay(data.getId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue(),true);
                    requestFlag=true;
                }
            }
        }
    }

    /**
     * A ready recommendation replaces the list, resets both counts, plays from index 0 and becomes
     * data, so later requests and tracking use its id. Clearing proData lets the near-end check
     * fetch again.
     */
    private void loadProData(){
        if(proData!=null){
            List<TUIPlaySource> models = connectData(proData);
            int result = binding.shortVideoView.setModels(models);
            updateCount=models != null ? models.size() : 0;
            totalCount=proData.getEpisodeCount();
            binding.shortVideoView.startPlayIndex(0);
            data=proData;
            if(result!=0){
                ToastUtils.showShort("数据添加失败");
            }else {
                ToastUtils.showShort("为您播放推荐剧集");
            }
            proData=null;
        }else {
            ToastUtils.showShort("已无更多剧集,尝试加载推荐剧集！");
            // proflag is not set here. If it is false, the reply takes the first-load branch of
            // getShortPlaySuccess and replaces the list directly.
            if(!requestFlag){
                mPresenter.getShortPlay(data.getId(), ItemTypeEnum.VOD_SHORTDRAMA.getValue(),true);
                requestFlag=true;
            }
        }
    }

    /**
     * Each episode bean is modified to carry the group's description and id. Each episode needs at
     * least one play URL, and only the first one is used.
     */
    private List<TUIPlaySource> connectData(VideoGroupBean data) {
        List<VideoEpisodeBean> el = data.getEpisodes();
        List<TUIPlaySource> models = new ArrayList<>();
        for (VideoEpisodeBean model : el) {
            String playUrl = null;
            TUIVideoSource source = new TUIVideoSource();
            model.setDescription(data.getDescription());
            model.setProgram(new VideoProgramBean(data.getId()));
            source.setCoverPictureUrl("");
            source.setAppId(0);
            source.setPSign("");
            source.setFileId("");
            playUrl = model.getPlayUrls().get(0).getPlayUrl();
            source.setVideoURL(playUrl);
            // The episode rides along as extra info, so onPageChanged and upPlayingData can read
            // it back from the current source.
            source.setExtInfoAndNotify(model);
            models.add(source);
        }
        return models;
    }


    /**
     * Registered with the video view in initListener.
     */
    private final TUIShortVideoListener mListener = new TUIShortVideoListener() {

        @Override
        public void onCreateCustomLayer(TUICustomLayerManager manager, int position) {

        }

        @Override
        public void onCreateVodLayer(TUIVodLayerManager manager, int position) {
            LayerMessenger messenger = new LayerMessenger();
            ShortPlayLayer layer = new ShortPlayLayer(binding.shortVideoView, messenger,ShortPlayActivity.this);
            layer.setPlayOverLisenter(playPosition -> onPlayComplete(playPosition));
            layer.setPlayStartLisenter(()->{
                upPlayingData();
            });
            TUILoadingLayer mLoadingLayer = new TUILoadingLayer();
            messenger.addEvent(mLoadingLayer);
            TUIErrorLayer errorLayer = new TUIErrorLayer();
            messenger.addEvent(errorLayer);

            manager.addLayer(errorLayer);
            manager.addLayer(layer);
            manager.addLayer(mLoadingLayer);

            manager.addLayer(new TUICoverLayer());
        }

        @Override
        public void onCreateLiveLayer(TUILiveLayerManager manager, int position) {

        }

        @Override
        public void onPageChanged(int position, TUIPlaySource source) {
            // Restarts the play-duration clock and drops pause time built up on the previous page.
            time = System.currentTimeMillis();
            accumulatedTime = 0;
            onPlayerPageChanged(position);
            //播放记录中、剧集数
            binding.tvTitle.setText("第" + (position + 1) + "集");
            //restore play info
            notifySpeedUIChanged(false, 1.0f);
            //statistics
            if (source.getExtInfo() != null && source.getExtInfo() instanceof VideoEpisodeBean) {
                VideoEpisodeBean model = (VideoEpisodeBean) source.getExtInfo();
                if(model!=null){
                    tracking(model);
                    mVideoEpisodeBean=model;
                }
            }
        }
    };

    @Override
    public void setNeedPauseOnce(boolean needPauseOnce) {
        mNeedPause = needPauseOnce;
    }

    @Override
    public void commentDialogPop(boolean isShow) {
    }

    @Override
    public void notifySpeedUIChanged(boolean isPlaying, float speed) {
        // Zero signals a play-state change rather than a speed. 0.75, 1.25 and 1.5 are exact in
        // binary floating point, so == matches them. Other speeds leave the icon as it is.
        if(speed==0){//播放状态改变
            binding.llTitle.setVisibility(isPlaying?View.GONE: View.VISIBLE);
        }else {//倍速改变
            if (speed == 0.75) {//0.75倍速
                binding.imgSpeed.setImageResource(R.mipmap.ic_sp_speed_075);
            } else if (speed == 1f) {//1.0倍速
                binding.imgSpeed.setImageResource(R.mipmap.ic_sp_speed_100);
            }else if (speed == 1.25) {//1.25 倍速
                binding.imgSpeed.setImageResource(R.mipmap.ic_sp_speed_125);
            }else if (speed == 1.5) {//1.5 倍速
                binding.imgSpeed.setImageResource(R.mipmap.ic_sp_speed_150);
            }else if (speed == 2) {//2倍速
                binding.imgSpeed.setImageResource(R.mipmap.ic_sp_speed_200);
            }else if (speed == 3) {//3倍速
                binding.imgSpeed.setImageResource(R.mipmap.ic_sp_speed_300);
            }
        }
    }

    @Override
    public void toShortPlayDetail(int currentIndex) {
        Intent intent = new Intent(this,ShortPlayDetailActivity.class);
        // Request code 100; onActivityResult does not check it.
        intent.putExtra("data",data);
        intent.putExtra("index",currentIndex);
        startActivityForResult(intent,100);
    }

    // 用于标记是否拦截一次onPause事件，确保在需要拦截的情况下只拦截一次
    private boolean mNeedPause = true;
    @Override
    public void onPause() {
        super.onPause();
        // Pause tracking below starts only once an episode has been shown. The flag keeps a
        // repeated onPause from moving the start time.
        if (mNeedPause) {
            binding.shortVideoView.pause();
        } else {
            mNeedPause = true;// 重置拦截标志，以便后续的onPause事件不受影响。
        }

        // 暂停播放时间计时
        if (!isTrackingPaused && mVideoEpisodeBean != null) {
            isTrackingPaused = true;
            pauseStartTime = System.currentTimeMillis();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        binding.shortVideoView.resume();

        // 恢复播放时间计时
        if (isTrackingPaused && mVideoEpisodeBean != null) {
            // Example: paused at 10,000 ms and resumed at 13,000 ms adds 3,000 ms to
            // accumulatedTime.
            long pauseDuration = System.currentTimeMillis() - pauseStartTime;
            accumulatedTime += pauseDuration;
            isTrackingPaused = false;
        }
    }

    @Override
    public void onDestroy() {
        // Runs before release so the timing fields and current episode are still in place.
        // saveHistory receives data even if no drama ever loaded.
        trackExit();
        super.onDestroy();
        binding.shortVideoView.release();
        Glide.get(this).clearMemory();
        mPresenter.saveHistory(0, data,ItemTypeEnum.VOD_SHORTDRAMA.getValue());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A closed detail page with no result intent just resumes playback. A non-OK result with
        // an intent changes nothing.
        if(data==null){
            binding.shortVideoView.resume();
            return;
        }
        if(resultCode==RESULT_OK){
            int index=data.getIntExtra("index",0);
            binding.shortVideoView.startPlayIndex(index);
        }
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    public void upPlayingData(){
        // Called from each layer's play-start callback; it reports the current episode's id and
        // does nothing when the source carries no episode.
        if(binding.shortVideoView.getCurrentModel().getExtInfo()==null) return;
        String episodeId=((VideoEpisodeBean) binding.shortVideoView.getCurrentModel().getExtInfo()).getId();
        TrackLogRequest request =new TrackLogRequest(episodeId, 32, 1);
        mPresenter.upPlauData(request);
    }

    private void tracking(VideoEpisodeBean bean) {
        AppLogUtils.builder().setSourcePageTitle(tag)
                .event("ContentDetailView",
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription(),
                        Tracking.ATTRIBUTE.SERIESID, data.getId(),
                        Tracking.ATTRIBUTE.EPISODEID,bean.getId());
    }

    private void trackExit() {
        // If the activity is still paused, the end point is the pause start, so the open pause is
        // not counted. Example: page change at 0, exit at 60,000 ms with 15,000 ms accumulated
        // gives 45 s; integer division drops any fraction.
        long currentTime = isTrackingPaused ? pauseStartTime : System.currentTimeMillis();
        long playDuration = (currentTime - time - accumulatedTime) / 1000;
        if(data!=null&&mVideoEpisodeBean!=null)
            AppLogUtils.builder()
                    .event("ShortDramaContentExit",
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription(),
                            Tracking.ATTRIBUTE.SERIESID, data.getId(),
                            Tracking.ATTRIBUTE.EPISODEID,mVideoEpisodeBean.getId(),
                            Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                            Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY(),
                            Tracking.ATTRIBUTE.PLAY_DURATION,playDuration);
    }
}
