/*
 * Hosts five bottom tabs, keeping one fragment per tab in a single container and restyling the
 * bottom bar, status bar and navigation bar to match the chosen tab or a skin event. Clicks, event
 * bus posts and startup all lead into setTabSelection, which stores the tab in the static
 * CUR_FRAGMENT_POS that the skin methods read afterwards. An event bus receiver, a connectivity
 * receiver and a Handler-driven inactivity timer are set up at creation and released in onDestroy;
 * when the timer fires, it asks the presenter for live data that opens a screen saver page.
 * Deep-link query parameters are routed to detail pages by dealScheme on first launch and on new
 * intents.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bytedance.applog.AppLog;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.MessageStateBean;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.databinding.ActivityMainBinding;
import com.welmenia.scfocus.server.BroadcastService;
import com.welmenia.scfocus.ui.activity.list.SpecialDetailActivity;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.adapter.AudioContainerFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.fragment.AudioContainerFragment;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.fragment.MineFragment;
import com.welmenia.scfocus.ui.fragment.PaikeFragment;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.presenter.MainPresenter;
import com.welmenia.scfocus.ui.presenter.contract.MainContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.JSONKit;
import com.welmenia.scfocus.utils.ResourcesUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zj.easyfloat.EasyFloat;

import java.util.List;

public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View, View.OnClickListener {

    /**
     * Current tab index: 0 home, 1 video, 2 community, 3 audio, 4 mine, matching the fragment
     * tags. Because it is static it outlives a recreate(), so initListener reopens the last tab,
     * and it is mirrored into EasyFloat.curPos.
     */
    public static int CUR_FRAGMENT_POS = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0, so the
     * first press always shows the toast.
     */
    private long lastTime;
    private FragmentManager fragmentManager;
    private MainPageFragment mMainPageFragment;
    private VideoContainerFragment mVideoContainerFragment;
    private PaikeFragment mPaikeFragment;
    private MineFragment mMineFragment;
    private AudioContainerFragment mAudioContainerFragment;
    /**
     * Set before a programmatic tab click from event_jump_column and passed as a "delayJump"
     * argument only when the video or audio fragment is first created. Nothing here clears it, so
     * once set, any later first creation of those fragments also receives it.
     */
    private boolean delayJump;
    /**
     * Vibrator pattern: wait 50 ms, then vibrate 50 ms; it is played with repeat index -1, so it
     * runs once per tab click.
     */
    private final long[] pattern = {50, 50};

    private Vibrator vib = null;

    /**
     * Assigned in getLayoutRes; every other method reads views through it, so it must be set
     * before initView and initListener run.
     */
    ActivityMainBinding binding;
    /**
     * Resolved theme colors in pairs of selected and unselected: this pair is the default tab
     * colors, the next two pairs are used for the short video and radio light styles. They are
     * filled in initView and read through .data by every style method.
     */
    private TypedValue typedValueText;
    private TypedValue typedValueTextUnsel;
    private TypedValue typedValueShortVideoText;
    private TypedValue typedValueShortVideoTextUnsel;
    private TypedValue typedValueRadioText;
    private TypedValue typedValueRadioTextUnsel;

    /**
     * Inactivity delay before the screen saver check: 1000 × 60 × 5 = 300000 ms, which is five
     * minutes.
     */
    private final int mScreenSaverTime = 1000 * 60 * 5;


    /**
     * 设置黑白模式
     */
    public void setBlackSkin() {
        // Only applies when the global skin mode is SKIN_BLACK. A color matrix with saturation 0
        // turns every pixel gray, and putting it on a hardware layer of the decor view grays the
        // whole window, bars included.
        if (ConstantHolder.getInstance().getSkinMode() == Constants.SKIN_BLACK) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * 取消黑白模式
     */
    public void cancelBlackSkin() {
        // Dropping the layer type also drops the paint, which removes the gray filter set by
        // setBlackSkin.
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
    }


    /**
     * 整体风格字体亮色样式
     */
    private void setSkinTextLight(int color) {
        // Reached from event_skin_text_light with a color int. Every tab gets the status bar,
        // navigation bar and bottom bar color, but icons and labels change only for tab 3 (radio
        // colors) and tab 1 (short video colors); on other tabs they keep their previous look.
        setStatusBarTextWhite();
        // 导航栏颜色
        getWindow().setNavigationBarColor(color);
        // 底部导航栏
        binding.llBottom.setBackgroundColor(color);
        if (CUR_FRAGMENT_POS == 3) {
            // On the audio tab the divider becomes a semi-transparent white, while on the video
            // tab it takes the bar color itself and blends in.
            binding.divider.setBackgroundColor(ContextCompat.getColor(this, R.color.alpha_white30));
            binding.ivMainPage.setImageResource(R.mipmap.ic_main_page_white);
            binding.ivVideoContainer.setImageResource(R.mipmap.ic_video_container_white);
            binding.ivCommunity.setImageResource(R.mipmap.ic_community_white);
            binding.ivAudioContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_audio_container_sel"));
            binding.ivMine.setImageResource(R.mipmap.ic_mine_white);
            binding.tvMainPage.setTextColor(typedValueRadioTextUnsel.data);
            binding.tvVideoContainer.setTextColor(typedValueRadioTextUnsel.data);
            binding.tvCommunity.setTextColor(typedValueRadioTextUnsel.data);
            binding.tvAudioContainer.setTextColor(typedValueRadioText.data);
            binding.tvMine.setTextColor(typedValueRadioTextUnsel.data);
        } else if (CUR_FRAGMENT_POS == 1) {
            binding.divider.setBackgroundColor(color);
            binding.ivMainPage.setImageResource(R.mipmap.ic_main_page_white);
            binding.ivVideoContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_video_container_sel"));
            binding.ivCommunity.setImageResource(R.mipmap.ic_community_white);
            binding.ivAudioContainer.setImageResource(R.mipmap.ic_audio_container_white);
            binding.ivMine.setImageResource(R.mipmap.ic_mine_white);
            binding.tvMainPage.setTextColor(typedValueShortVideoTextUnsel.data);
            binding.tvVideoContainer.setTextColor(typedValueShortVideoText.data);
            binding.tvCommunity.setTextColor(typedValueShortVideoTextUnsel.data);
            binding.tvAudioContainer.setTextColor(typedValueShortVideoTextUnsel.data);
            binding.tvMine.setTextColor(typedValueShortVideoTextUnsel.data);
        }
    }

    /**
     * 整体风格字体暗色样式
     */
    private void setSkinTextDark() {
        // Resets the bars to white with dark status bar icons, then restyles icons and labels for
        // CUR_FRAGMENT_POS, so the tab index must already be updated before this is called.
        setStatusBarTextBlack();
        // 导航栏颜色
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        binding.divider.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteF0F));
        // 底部导航栏
        binding.llBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.white));


        // 根据不同的栏目设置不同的皮肤
        if (CUR_FRAGMENT_POS == 0) {
            styleMainPageTab();
            // The gray filter is added only on the home tab and only when its current column type
            // is TYPE_SELECTED. Every other tab removes it, but the home tab with another column
            // leaves the filter as it was.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SELECTED)) {
                setBlackSkin();
            }
        } else if (CUR_FRAGMENT_POS == 1) {
            styleVideoContainerTab();
            cancelBlackSkin();
        } else if (CUR_FRAGMENT_POS == 2) {
            styleCommunityTab();
            cancelBlackSkin();
        } else if (CUR_FRAGMENT_POS == 3) {
            styleAudioContainerTab();
            cancelBlackSkin();
        } else if (CUR_FRAGMENT_POS == 4) {
            styleMineTab();
            cancelBlackSkin();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The ad extra is replaced with an empty AdModel so a recreated activity does not jump to
        // the original ad again. The model is non-null, so initView still hands it to
        // SkipUtil.adSkip.
        super.onSaveInstanceState(outState);
        // 用空的广告数据覆盖原有数据
        getIntent().putExtra("adModel", new AdModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Listens for connectivity changes to keep the shared network type current; onDestroy
        // unregisters it and sets the field to null so it is not unregistered twice.
        receiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    public View getLayoutRes() {

        binding = ActivityMainBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        // A logged-in user has the token refreshed through the presenter, and the result arrives
        // in refreshToken(FUsers); otherwise only the user manager is initialized.
        if (isLogin()) {
            mPresenter.refreshToken();
        } else {
            UserManager.init(getApplicationContext());
        }


        Window window = getWindow();
        // Clearing the translucent flag and letting the window draw the bar background allows a
        // transparent status bar color, and the layout flags put content behind it. In light mode
        // the light-status-bar flag gives dark icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isDarkMode()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        EventBus.registerReceiver(mReceiver);
        // Pending callbacks are removed first so repeated setup never leaves two countdowns
        // running at once.
        mScreenSaverHandler.removeCallbacksAndMessages(null);
        mScreenSaverHandler.postDelayed(runnable, mScreenSaverTime);
        typedValueText = new TypedValue();
        typedValueTextUnsel = new TypedValue();
        typedValueShortVideoText = new TypedValue();
        typedValueShortVideoTextUnsel = new TypedValue();
        typedValueRadioText = new TypedValue();
        typedValueRadioTextUnsel = new TypedValue();
        Resources.Theme theme = getTheme();
        // With resolveRefs true, a theme attribute that points to a color resource is followed to
        // its final value, so .data holds a usable ARGB color.
        theme.resolveAttribute(R.attr.configMainColorText, typedValueText, true);
        theme.resolveAttribute(R.attr.configMainColorTextUnsel, typedValueTextUnsel, true);
        theme.resolveAttribute(R.attr.configMainShortVideoColorText, typedValueShortVideoText, true);
        theme.resolveAttribute(R.attr.configMainShortVideoColorTextUnsel, typedValueShortVideoTextUnsel, true);
        theme.resolveAttribute(R.attr.configMainRadioColorText, typedValueRadioText, true);
        theme.resolveAttribute(R.attr.configMainRadioColorTextUnsel, typedValueRadioTextUnsel, true);
        // A launch intent may carry an ad to open right away; onSaveInstanceState replaces it with
        // an empty model.
        AdModel adModel = (AdModel) getIntent().getSerializableExtra("adModel");
        if (adModel != null) {
            SkipUtil.adSkip(this, adModel);
        }
        // setTabSelection uses this manager, so initView has to run before initListener makes the
        // first tab selection.
        fragmentManager = getSupportFragmentManager();
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    protected void initData() {
        // The launching intent's deep link is handled here; later intents go through onNewIntent.
        dealScheme(getIntent());
        initPush();
        if (!isLogin()) {
            // Only for a logged-out user whose verification SDK is initialized: a pre-fetch with a
            // 5000 ms timeout runs. Its callback marks pre-login as finished whatever the result
            // code, so other code only learns that the attempt ended.
            if (JVerificationInterface.isInitSuccess()) {
                //请求预取号接口
                JVerificationInterface.preLogin(this, 5000, (code, content, innerCode) -> {
                    ConstantHolder.getInstance().setFinishPreLogin(true);
                });
            }
        }
    }

    /**
     * 监听设置字体,样式,消息等通知
     */
    private EventReceiver mReceiver = (event, ob) -> {
        // Event bus callback keyed by event name string; ob is cast to the type each event is
        // expected to carry, and an event name not listed here is ignored.
        if (event.equals("event_change_text_size")) {
            // Text size and text style changes rebuild the activity so the new theme values are
            // resolved again. The static tab index reopens the same tab.
            recreate();

        } else if (event.equals("event_change_text_style")) {
            recreate();
        } else if (event.equals("event_have_new_msg")) {
            showBottomPoint((MessageStateBean) ob);
        } else if (event.equals("event_have_pushed")) {
            int type = (int) ob;

            // Type 0, 1 and 2 reset the stored reply, like and fans counters to 0; any other type
            // changes nothing.
            if (type == 0) {
                SharedPreferencesUtil.setParam(this, "push_social_info_reply", 0);
            } else if (type == 1) {
                SharedPreferencesUtil.setParam(this, "push_social_info_like", 0);
            } else if (type == 2) {
                SharedPreferencesUtil.setParam(this, "push_social_info_fans", 0);
            }
        } else if (event.equals("event_activity")) {
            // Other screens post this to count as user activity, restarting the five-minute screen
            // saver countdown just like a touch does.
            resetTimer();
        } else if (event.equals("event_mine_task")) {
            setTabSelection((int) ob);
        } else if (event.equals("event_media_play")) {
            // isShowing comes from the base activity; the float window for podcast playback is
            // only created while it is true.
            if (isShowing) {
                Log.e("swd", "EVENT_MEDIA_PLAY createPodWindow  ");
                createPodWindow();
            }

        } else if (event.equals("event_app_back")) {
            if (isLogin()) {
                mPresenter.refreshToken();
            }
        } else if (event.equals("event_skin_text_light")) {
            int color = (int) ob;
            setSkinTextLight(color);
        } else if (event.equals("event_skin_text_dark")) {
            setSkinTextDark();
        } else if (event.equals("event_jump_column")) {
            PageConfigModel model = (PageConfigModel) ob;
            // A short play jump switches to the video tab only when the home page does not already
            // show a short play column. A pod jump always switches to the audio tab. performClick
            // goes through onClick, so the switch also tracks and vibrates.
            if (model.getNodeType() == VideoContainerFragmentAdapter.TYPE_SHORT_PLAY) {
                if (!ColumnUtil.checkShowColumnContains(MainPageFragmentAdapter.TYPE_SHORT_PLAY)) {
                    delayJump = true;
                    binding.llVideoContainer.performClick();
                }
            } else if (model.getNodeType() == AudioContainerFragmentAdapter.TYPE_POD) {
                delayJump = true;
                binding.llAudioContainer.performClick();
            }
        }
    };

    /**
     * 底部导航栏切换.
     */
    private void setTabSelection(int index) {
        switch (index) {
            case 0:
                // Each tab logs a ColumnView analytics event with its station name before
                // switching; the video tab also sends a second event straight through AppLog. An
                // index outside 0 to 4 logs nothing.
                AppLogUtils.builder()
                        .setSourceColumnName(getString(R.string.main_page))
                        .event("ColumnView", Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.main_page));
                break;
            case 1:
                AppLogUtils.builder()
                        .setSourceColumnName(getString(R.string.video_container))
                        .event("ColumnView", Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.video_container));

                AppLog.onEventV3("ColumnView", JSONKit.obj(Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.video_container)));
                break;
            case 2:
                AppLogUtils.builder()
                        .setSourceColumnName(getString(R.string.community))
                        .event("ColumnView", Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.community));
                break;
            case 3:
                AppLogUtils.builder()
                        .setSourceColumnName(getString(R.string.audio_container))
                        .event("ColumnView", Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.audio_container));
                break;
            case 4:
                AppLogUtils.builder()
                        .setSourceColumnName(getString(R.string.mine))
                        .event("ColumnView", Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.mine));

                break;
        }

        // 释放视频播放资源
        if (CUR_FRAGMENT_POS == 0) {
            // CUR_FRAGMENT_POS still holds the previous tab here, so playing video is released
            // only when leaving the home tab, and also when re-selecting it. Moving this after the
            // assignment would change which tab triggers the release.
            if (GSYVideoManager.instance().isPlaying()) {
                GSYVideoManager.releaseAllVideos();
            }
        }
        CUR_FRAGMENT_POS = index;
        EasyFloat.curPos = CUR_FRAGMENT_POS;
        if (!binding.tabs.isShown()) {
            binding.tabs.setVisibility(View.VISIBLE);
        }
        // Every known fragment is hidden first, then only the target is added or shown in the same
        // transaction. For an index outside 0 to 4 nothing is shown.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (mMainPageFragment == null) {
                    // A null field may still have a fragment restored by the manager after
                    // recreation, so it is looked up by its tag ("0" to "4", equal to the index)
                    // before creating a new one. This avoids adding a duplicate.
                    mMainPageFragment = (MainPageFragment) fragmentManager.findFragmentByTag("0");
                    if (mMainPageFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.main_page));
                        mMainPageFragment = MainPageFragment.newInstance(MainPageFragment.class, bundle);
                        transaction.add(R.id.record_fragment, mMainPageFragment, "0");
                    } else {
                        transaction.show(mMainPageFragment);
                    }
                } else {
                    transaction.show(mMainPageFragment);
                }
                setSkinTextDark();
                break;
            case 1:
                if (mVideoContainerFragment == null) {
                    mVideoContainerFragment = (VideoContainerFragment) fragmentManager.findFragmentByTag("1");
                    if (mVideoContainerFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.video_container));
                        if (delayJump) {
                            bundle.putBoolean("delayJump", true);
                        }
                        mVideoContainerFragment = VideoContainerFragment.newInstance(VideoContainerFragment.class, bundle);
                        transaction.add(R.id.record_fragment, mVideoContainerFragment, "1");
                    } else {
                        transaction.show(mVideoContainerFragment);
                    }
                } else {
                    transaction.show(mVideoContainerFragment);
                }

                // When the video column is short video, the dark style is skipped and the bars
                // keep their current styling until a skin event arrives; the audio tab does the
                // same for the radio column.
                if (!ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_SHORT_VIDEO)) {
                    setSkinTextDark();
                }

                break;
            case 2:

                if (mPaikeFragment == null) {
                    mPaikeFragment = (PaikeFragment) fragmentManager.findFragmentByTag("2");
                    if (mPaikeFragment == null) {
                        mPaikeFragment = new PaikeFragment();
                        transaction.add(R.id.record_fragment, mPaikeFragment, "2");
                    } else {
                        transaction.show(mPaikeFragment);
                    }
                } else {
                    transaction.show(mPaikeFragment);
                }
                setSkinTextDark();
                break;
            case 3:
                if (mAudioContainerFragment == null) {
                    mAudioContainerFragment = (AudioContainerFragment) fragmentManager.findFragmentByTag("3");
                    if (mAudioContainerFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Tracking.ATTRIBUTE.STATIONNAME, getString(R.string.audio_container));
                        if (delayJump) {
                            bundle.putBoolean("delayJump", true);
                        }
                        mAudioContainerFragment = AudioContainerFragment.newInstance(AudioContainerFragment.class, bundle);
                        transaction.add(R.id.record_fragment, mAudioContainerFragment, "3");
                    } else {
                        transaction.show(mAudioContainerFragment);
                    }
                } else {
                    transaction.show(mAudioContainerFragment);
                }
                if (!ColumnUtil.checkAudioColumnType(AudioContainerFragmentAdapter.TYPE_RADIO)) {
                    setSkinTextDark();
                }
                break;
            case 4:
                if (mMineFragment == null) {
                    mMineFragment = (MineFragment) fragmentManager.findFragmentByTag("4");
                    if (mMineFragment == null) {
                        mMineFragment = new MineFragment();
                        transaction.add(R.id.record_fragment, mMineFragment, "4");
                    } else {
                        transaction.show(mMineFragment);
                        // Show and hide do not run the fragment's onResume, so the mine fragment
                        // is refreshed by hand whenever an existing instance becomes visible
                        // again.
                        triggerMineFragmentResume();
                    }
                } else {
                    transaction.show(mMineFragment);
                    triggerMineFragmentResume();
                }
                setSkinTextDark();
                break;
        }
        // Leaving for any tab except audio closes the broadcast service, so audio from that
        // service stops outside its tab.
        if (index != 3) {
            BroadcastService.safelyCloseService(this);
        }
        // Commits right away so the fragment fields and the views match before returning. Allowing
        // state loss stops a switch triggered after onSaveInstanceState, for example from an
        // event, from throwing, but such a change may not survive a restore.
        transaction.commitNowAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mMainPageFragment != null) {
            transaction.hide(mMainPageFragment);
        }
        if (mVideoContainerFragment != null) {
            transaction.hide(mVideoContainerFragment);
        }
        if (mPaikeFragment != null) {
            transaction.hide(mPaikeFragment);
        }
        if (mAudioContainerFragment != null) {
            transaction.hide(mAudioContainerFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    /**
     * 我的界面自动触发resume；
     */
    private void triggerMineFragmentResume() {
        // The CUR_FRAGMENT_POS check passes in setTabSelection because the index is already
        // updated before this call.
        if (mMineFragment != null && CUR_FRAGMENT_POS == 4) {
            //手动触发MineFragment#onResume;
            mMineFragment.onManualResume();
        }
    }


    @Override
    protected void initListener() {
        binding.llMainPage.setOnClickListener(this);
        binding.llVideoContainer.setOnClickListener(this);
        binding.llCommunity.setOnClickListener(this);
        binding.llAudioContainer.setOnClickListener(this);
        binding.llMine.setOnClickListener(this);
        // The first selection uses the static index, so a recreated activity opens the tab that
        // was last shown instead of always the home tab.
        setTabSelection(CUR_FRAGMENT_POS);
    }


    private void performClickMain() {
        // Tapping home while already on it posts a refresh event for the home fragment before the
        // usual selection.
        if (CUR_FRAGMENT_POS == 0) {
            EventBus.postEvent("event_refresh_select");
        }
        setTabSelection(0);

    }

    @Override
    public void onClick(View view) {
        // Each click is reported to the tracking SDK first; each tab then switches and vibrates
        // once.
        TrackInstrument.trackViewOnClick(view);
        if (view == binding.llMainPage) {
            performClickMain();
            vib.vibrate(pattern, -1);
        } else if (view == binding.llVideoContainer) {
            setTabSelection(1);
            vib.vibrate(pattern, -1);
        } else if (view == binding.llCommunity) {
            setTabSelection(2);
            vib.vibrate(pattern, -1);
        } else if (view == binding.llAudioContainer) {
            setTabSelection(3);
            vib.vibrate(pattern, -1);
        } else if (view == binding.llMine) {
            setTabSelection(4);
            vib.vibrate(pattern, -1);
        }
    }

    @Override
    public void onBackPressed() {
        long newTime = System.currentTimeMillis();
        // Exit needs two presses within 2000 ms. For example, presses at 10000 and 11500 exit (gap
        // 1500), while a second press at 12500 (gap 2500) only shows the toast again and becomes
        // the new reference time.
        if (newTime - lastTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastTime = newTime;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses shared video playback whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    /**
     * 初始化推送
     */
    private void initPush() {
        Boolean defaultValue = true;
        // Push is on by default. When the stored flag is true or absent, true is written back so
        // the default is persisted and push resumes; a stored false stops push.
        if ((Boolean) SharedPreferencesUtil.getParam(this, "SHARED_PUSH_KEY", defaultValue)) {
            SharedPreferencesUtil.setParam(this, "SHARED_PUSH_KEY", defaultValue);
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }
    }

    /**
     * main page fragment 样式
     */
    private void styleMainPageTab() {
        // Each style method runs the base showAndPlay first, then looks up icons by name at
        // runtime: the "_sel" variant for the selected tab and the plain name for the others.
        showAndPlay();
        binding.ivMainPage.setImageResource(ResourcesUtils.getMipmapId(this, "ic_main_page_sel"));
        binding.ivVideoContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_video_container"));
        binding.ivCommunity.setImageResource(ResourcesUtils.getMipmapId(this, "ic_community"));
        binding.ivAudioContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_audio_container"));
        binding.ivMine.setImageResource(ResourcesUtils.getMipmapId(this, "ic_mine"));
        binding.tvMainPage.setTextColor(typedValueText.data);
        binding.tvVideoContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvCommunity.setTextColor(typedValueTextUnsel.data);
        binding.tvAudioContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvMine.setTextColor(typedValueTextUnsel.data);
    }

    /**
     * video container fragment样式
     */
    private void styleVideoContainerTab() {
        showAndPlay();
        binding.ivMainPage.setImageResource(ResourcesUtils.getMipmapId(this, "ic_main_page"));
        binding.ivVideoContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_video_container_sel"));
        binding.ivCommunity.setImageResource(ResourcesUtils.getMipmapId(this, "ic_community"));
        binding.ivAudioContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_audio_container"));
        binding.ivMine.setImageResource(ResourcesUtils.getMipmapId(this, "ic_mine"));
        binding.tvMainPage.setTextColor(typedValueTextUnsel.data);
        binding.tvVideoContainer.setTextColor(typedValueText.data);
        binding.tvCommunity.setTextColor(typedValueTextUnsel.data);
        binding.tvAudioContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvMine.setTextColor(typedValueTextUnsel.data);
    }

    /**
     * community fragment样式
     */
    private void styleCommunityTab() {
        showAndPlay();
        binding.ivMainPage.setImageResource(ResourcesUtils.getMipmapId(this, "ic_main_page"));
        binding.ivVideoContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_video_container"));
        binding.ivCommunity.setImageResource(ResourcesUtils.getMipmapId(this, "ic_community_sel"));
        binding.ivAudioContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_audio_container"));
        binding.ivMine.setImageResource(ResourcesUtils.getMipmapId(this, "ic_mine"));
        binding.tvMainPage.setTextColor(typedValueTextUnsel.data);
        binding.tvVideoContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvCommunity.setTextColor(typedValueText.data);
        binding.tvAudioContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvMine.setTextColor(typedValueTextUnsel.data);
    }

    /**
     * audio container fragment样式
     */
    private void styleAudioContainerTab() {
        showAndPlay();
        binding.ivMainPage.setImageResource(ResourcesUtils.getMipmapId(this, "ic_main_page"));
        binding.ivVideoContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_video_container"));
        binding.ivCommunity.setImageResource(ResourcesUtils.getMipmapId(this, "ic_community"));
        binding.ivAudioContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_audio_container_sel"));
        binding.ivMine.setImageResource(ResourcesUtils.getMipmapId(this, "ic_mine"));
        binding.tvMainPage.setTextColor(typedValueTextUnsel.data);
        binding.tvVideoContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvCommunity.setTextColor(typedValueTextUnsel.data);
        binding.tvAudioContainer.setTextColor(typedValueText.data);
        binding.tvMine.setTextColor(typedValueTextUnsel.data);
    }

    /**
     * mine fragment样式
     */
    private void styleMineTab() {
        showAndPlay();
        binding.ivMainPage.setImageResource(ResourcesUtils.getMipmapId(this, "ic_main_page"));
        binding.ivVideoContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_video_container"));
        binding.ivCommunity.setImageResource(ResourcesUtils.getMipmapId(this, "ic_community"));
        binding.ivAudioContainer.setImageResource(ResourcesUtils.getMipmapId(this, "ic_audio_container"));
        binding.ivMine.setImageResource(ResourcesUtils.getMipmapId(this, "ic_mine_sel"));
        binding.tvMainPage.setTextColor(typedValueTextUnsel.data);
        binding.tvVideoContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvCommunity.setTextColor(typedValueTextUnsel.data);
        binding.tvAudioContainer.setTextColor(typedValueTextUnsel.data);
        binding.tvMine.setTextColor(typedValueText.data);
    }

    @Override
    public void refreshToken(FUsers fuser) {
        // Only the token, time and refresh token are copied from the response into the stored
        // user, and the result is saved again. Nothing happens if no one is logged in or the
        // response is null.
        FUsers user = UserManager.getInstance().getUser();
        if (user == null) return;
        if (fuser == null) return;
        user.setToken(fuser.getToken());
        user.setTime(fuser.getTime());
        user.setRefreshToken(fuser.getRefreshToken());
        UserManager.getInstance().setUser(this, user);
    }

    @Override
    public void getAiLive(LiveDetailModel model) {
        // Presenter callback for the screen saver check; the fetched live model opens the screen
        // saver page.
        Intent intent = new Intent(MainActivity.this, ScreenSaverActivity.class);
        intent.putExtra("data", model);
        startActivity(intent);
    }

    /**
     * Drives the inactivity countdown; initView, resetTimer and onDestroy all clear its queue with
     * null so only one runnable is pending at a time.
     */
    private Handler mScreenSaverHandler = new Handler();

    /**
     * 释放不必要资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps the runnable from opening the screen saver or calling the
        // presenter after this activity is gone.
        if (mScreenSaverHandler != null) {
            mScreenSaverHandler.removeCallbacksAndMessages(null);
        }
        Uri data = getIntent().getData();
        // Clears a deep link with a query from the intent so dealScheme no longer finds it on this
        // Intent object.
        if (data != null && !TextUtils.isEmpty(data.getQuery())) {
            getIntent().setData(null);
        }
        // 清空 main page 激活的 position;
        ConstantHolder.getInstance().setCurMainPagePos(0);
        EventBus.unregisterReceiver(mReceiver);
        EasyFloat.INSTANCE.dismiss(this);
        GSYVideoManager.releaseAllVideos();
        // Unregistering a receiver twice throws IllegalArgumentException, so the field is set to
        // null after the first call.
        if (null != receiver) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger lift restarts the five-minute countdown, so the screen saver check only runs
        // after five minutes without a touch.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            resetTimer();
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 重置计时器
     */
    private void resetTimer() {
        // Recreates the handler if it is missing, then replaces any pending countdown with a fresh
        // 300000 ms one.
        if (mScreenSaverHandler == null) {
            mScreenSaverHandler = new Handler();
        }
        mScreenSaverHandler.removeCallbacksAndMessages(null);
        mScreenSaverHandler.postDelayed(runnable, mScreenSaverTime);
    }

    private Runnable runnable = () -> {
        // Runs once per countdown and does not repost itself; only a touch or an event_activity
        // post starts the next countdown. It goes ahead only when the user has turned on the
        // screen saver, which is off by default.
        boolean mOpenScreenSaver = (boolean) SharedPreferencesUtil.getParam(this, "shared_open_screen_saver", false);

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // The top activity of the first running task is compared with the screen saver class so a
        // second screen saver is not opened over one already showing.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(20);
        if (mOpenScreenSaver &&
                !runningTaskInfos.get(0).topActivity.getClassName()
                        .equals("com.welmenia.scfocus.ui.activity.ScreenSaverActivity")) {
            mPresenter.getAiLive();
        }
    };

    @Override
    public void showBottomPoint(MessageStateBean data) {
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An instance that is already running gets later deep links here and routes them the same
        // way as the first launch.
        dealScheme(intent);
    }

    /**
     * 跳转新闻,直播间.
     */
    private void dealScheme(Intent intent) {

        Uri data = intent.getData();
        // Returns early when there is no URI or its query is empty, so a plain launch does nothing
        // here.
        if (data == null || TextUtils.isEmpty(data.getQuery())) {
            return;
        }
        UserManager.init(getApplicationContext());
        Log.e("swd", "query: " + data.getQuery());
        try {
            // newstype picks the target page. A missing or non-numeric value makes parseInt throw,
            // and the catch below swallows it, so no page opens. The same catch covers a missing
            // "type", "scrollToComment" that is not a number, or a missing topic "name".
            int newstype = Integer.parseInt(data.getQueryParameter("newstype"));
            if (newstype == Constants.H5_JUMP_TYPE_TOPIC) {
                SpecialListActivity.startActivity(this, data.getQueryParameter("id"));
            } else if (newstype == Constants.H5_JUMP_TYPE_H5) {
                SkipUtil.skipToH5Page(this, data.getQueryParameter("newsUrl"));
            } else if (newstype == Constants.H5_JUMP_TYPE_LIVE) {
                SkipUtil.skipToLivePage(this, data.getQueryParameter("id"), Integer.parseInt(data.getQueryParameter("type")));
            } else if (newstype == Constants.H5_JUMP_TYPE_GRAPHIC || newstype == Constants.H5_JUMP_TYPE_VIDEO) {
                Intent intent1 = new Intent(this, NewsDetailActivity.class);
                intent1.putExtra("data", new NewsItemModel(data.getQueryParameter("newsUrl")));
                if (data.getQueryParameter("scrollToComment") != null) {
                    // scrollToComment is forwarded as an int only when the parameter is present;
                    // the audio branch below does the same.
                    intent1.putExtra("scrollToComment", Integer.parseInt(data.getQueryParameter("scrollToComment")));
                }
                startActivity(intent1);
            } else if (newstype == Constants.H5_JUMP_TYPE_AUDIO) {
                Intent intent1 = new Intent(this, NewsDetailAudioActivity.class);
                intent1.putExtra("data", new NewsItemModel(data.getQueryParameter("newsUrl")));
                if (data.getQueryParameter("scrollToComment") != null) {
                    intent1.putExtra("scrollToComment", Integer.parseInt(data.getQueryParameter("scrollToComment")));
                }
                startActivity(intent1);
            } else if (newstype == Constants.H5_JUMP_TYPE_NEWS_ONLY) {
                FullNewsDetailActivity.startActivity(this, new NewsItemModel(data.getQueryParameter("newsUrl")), true);
            } else if (newstype == Constants.H5_JUMP_TYPE_COLUMN) {
                VcDetailActivity.startActivity(this, data.getQueryParameter("vcId"), true);
            } else if (newstype == Constants.H5_JUMP_TYPE_PERSON_PAGE) {
                //用户
                NewUserBean userModel = new NewUserBean();
                userModel.setUserId(data.getQueryParameter("userId"));
                UserSocialActivity.startActivity(this, userModel);
            } else if (newstype == Constants.H5_JUMP_TYPE_HOT_SEARCH) {
                //热搜
                startActivity(new Intent(this, HotSearchListActivity.class));
            } else if (newstype == Constants.H5_JUMP_TYPE_CLOUD_SHOW) {
                // 该类型不跳转

            } else if (newstype == Constants.H5_JUMP_TYPE_SUB_SPECIAL) {
                SpecialDetailActivity.startActivity(this, new SpecialModel(data.getQueryParameter("id"), data.getQueryParameter("title")));
            } else if (newstype == Constants.H5_JUMP_TYPE_PAIKE_TOPIC) {
                //话题
                Intent topicIntent = new Intent(this, TopicDynamicActivity.class);
                String name = data.getQueryParameter("name");
                // Topic names always start with "#": "news" becomes "#news", while "#news" is left
                // as it is.
                if (!name.startsWith("#")) name = "#" + name;

                topicIntent.putExtra("topicModel", new TopicModel(data.getQueryParameter("id"), data.getQueryParameter("cover"), name));
                startActivity(topicIntent);
            } else if (newstype == Constants.H5_JUMP_TYPE_POD) {
                PodNewsActivity.startActivity(this, new PodEpisodeModel(data.getQueryParameter("id")));
            } else if (newstype == Constants.H5_JUMP_TYPE_POD_PROGRAM) {
                PodProgramActivity.startActivity(this, data.getQueryParameter("id"));
            } else if (newstype == Constants.H5_JUMP_TYPE_POD_PANDA_PROGRAM) {
                PandaPodPlayActivity.startActivity(this, data.getQueryParameter("id"));
            } else if (newstype == Constants.H5_JUMP_TYPE_POD_PANDA_ALBUM) {
                //熊猫播客音频合集
                PandaPodAlbumActivity.startActivity(this, data.getQueryParameter("id"));
            } else if (newstype == Constants.H5_JUMP_TYPE_DOCUMENTARY) {
                // Documentary and variety open the same page with the same three ids; only the
                // final boolean differs, false here and true in the variety branch.
                DVActivity.startActivity(this, data.getQueryParameter("programId"), data.getQueryParameter("collectionId"), data.getQueryParameter("episodesId"), false);
            } else if (newstype == Constants.H5_JUMP_TYPE_VARIETY) {
                DVActivity.startActivity(this, data.getQueryParameter("programId"), data.getQueryParameter("collectionId"), data.getQueryParameter("episodesId"), true);
            } else if (newstype == Constants.H5_JUMP_TYPE_SHORT) {
                //短视频
                ShortVideoActivity.startActivity(this, data.getQueryParameter("id"));
            } else if (newstype == Constants.H5_JUMP_TYPE_TV) {
                TvDetailModel model = new TvDetailModel();
                model.setChannelId(data.getQueryParameter("id"));
                // TV links open the channel with play set to 1 and a fixed value of 4 passed to
                // the detail page.
                model.setPlay(1);
                TvDetailActivity.startActivity(this, model, 4);
            } else if (newstype == Constants.H5_JUMP_TYPE_SHORT_PLAY) {
                //短剧
                ShortPlayActivity.startActivity(this, data.getQueryParameter("id"),null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void on401() {
        // On an unauthorized response, a toast is shown and the stored user is cleared, which logs
        // the user out locally.
        toast(getString(R.string.login_401));
        //登录失效
        UserManager.getInstance().setUser(this, null);
    }

    private NetReceiver receiver;

    /**
     * Inner, non-static receiver so it can use the activity's getString for the no-network toast.
     * It writes the current network type into the shared holder that other code reads.
     */
    public class NetReceiver extends BroadcastReceiver {

        private ConnectivityManager mConnectivityManager;
        private NetworkInfo netInfo;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Fresh connectivity state is read on every broadcast; the two fields only keep
                // the last values read.
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {

                    // An available network maps to 1 for Wi-Fi, 3 for Ethernet and 2 for mobile.
                    // Any other available type leaves the stored value unchanged.
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        ConstantHolder.getInstance().setNetType(1);
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        ConstantHolder.getInstance().setNetType(3);
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        ConstantHolder.getInstance().setNetType(2);
                    }
                } else {
                    // No active or available network stores 0 and shows a short no-network toast.
                    ConstantHolder.getInstance().setNetType(0);
                    ToastUtils.showShort(getString(R.string.net_none));
                }
            }
        }
    }
}
