/*
 * Application subclass that sets up libraries when the process starts, then watches activity
 * starts and stops to tell foreground from background. attachBaseContext runs first (multidex,
 * finalizer time limit), then onCreate sets up push, the player options and shared state, and
 * loads the device id and mute flag into ConstantHolder. A counter of started activities marks
 * each switch. Going to background logs usage time and stamps backTime. Returning after three
 * minutes or more reopens SplashActivity. After a return, other screens read
 * isRefreshMainLivingBtn and clear it with notifyMainLivingBtnRefreshed.
 */
package com.welmenia.scfocus.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.application.cache.SharedConfigUtil;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.request.StayLogRequest;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.player.TXCSDKService;
import com.welmenia.scfocus.server.thread.StayLogThread;
import com.welmenia.scfocus.ui.activity.SchemeActivity;
import com.welmenia.scfocus.ui.activity.SplashActivity;
import com.welmenia.scfocus.utils.CMSTrackingUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;


public class BaseApplication extends com.welmenia.scfocus.basic.SiChuanFocusApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set in the constructor, so it is non-null once the process has built the application;
     * getInstance throws before that.
     */
    public static BaseApplication instance;
    /**
     * Assigned only in onCreate, after the SDK setup, so getContext returns null if called
     * earlier.
     */
    public static Context mApplicationContext;
    static {//设置全局默认配置（优先级最低，会被其他设置覆盖
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((Context context, RefreshLayout layout) -> {
            // Runs once at class load; every SmartRefreshLayout without its own footer gets a
            // footer built here with these texts.
            ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20).setFinishDuration(0);//更换为经典风格的底部，并设置为20dp的小箭头
            footer.REFRESH_FOOTER_FAILED = "加载失败";
            footer.REFRESH_FOOTER_LOADING = "加载中...";
            footer.REFRESH_FOOTER_NOTHING = "已显示全部内容";
            footer.REFRESH_FOOTER_FINISH = "加载完成";//加载数据完成
            return footer;
        });

    }

    /**
     * 获取全局的上下文
     */
    public static Context getContext() {
        return mApplicationContext;
    }

    /**
     * Number of activities started but not yet stopped; the 0-to-1 and 1-to-0 steps mark the
     * foreground and background switches.
     */
    public int count = 0;
    /**
     * Set true at each switch to background and stays true until notifyMainLivingBtnRefreshed is
     * called.
     */
    private boolean isRefreshMainLivingBtn;
    /**
     * Moment the app last went to background; 0 until the first background switch or a setBackTime
     * call.
     */
    private long backTime = 0;
    private long startUseTime = 0;
    /**
     * 3 * 60 * 1000 = 180000 ms, the background gap that brings the splash back.
     */
    private long disTime = 3 * 60 * 1000;
    /**
     * Built on the thread that constructs the application, the Android main thread, so
     * runOnUiThreadDelayed posts its tasks there.
     */
    private Handler handler = new Handler();
    public void setBackTime(long backgroundTime) {
        this.backTime = backgroundTime;
    }

    public static BaseApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    public BaseApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        TrackInstrument.startApp(this);
        super.onCreate();
        TXCSDKService.init(getApplicationContext());
        // 极光相关
        JPushInterface.setDebugMode(false);
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.setLocationEanable(this, false);
        // 未同意隐私政策时关闭数据收集
        if ((int) SharedPreferencesUtil.getParam(this, "shared_privacy_policy", 0) == 0) {
            JCollectionAuth.setAuth(getApplicationContext(), false);
        }
        // 申请获取推送服务
        JPushInterface.init(getApplicationContext());
        mApplicationContext = this;
        registerActivityLifecycleCallbacks(this);
        initGSyVideoPlayer();
        // Created once as a random UUID and stored, so later launches read the same id back.
        String deviceId = (String) SharedConfigUtil.getParam(this, "shared_device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedConfigUtil.setParam(this, "shared_device_id", deviceId);
        }
        ConstantHolder.getInstance().setDeviceId(deviceId);
        // Muted by default on first launch; setMute also passes the flag to the shared GSY player.
        boolean isMute = (boolean) SharedPreferencesUtil.getParam(this, "mute_key", true);
        ConstantHolder.getInstance().setMute(isMute);
        SharedPreferencesUtil.getParam(this, "light_mode", Constants.LIGHT_MODE_LIGHT);
        // Night mode is fixed off on every launch.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ForegroundCallbacks.init(this);
        MediaPlayerHelper.init(this);
        appLifeStartListener();

    }

    /**
     * Builds the option list for the shared GSYVideoManager and routes media through the proxy
     * cache manager. The framedrop option is added only when shared_open_screen_saver is stored as
     * true; otherwise the list holds the three DNS and seek options.
     */
    private void initGSyVideoPlayer() {
        // 选项类别：1 为 format，4 为 player
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(1, "dns_cache_clear", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        VideoOptionModel videoOptionModel2 =
                new VideoOptionModel(1, "dns_cache_timeout", -1);
        list.add(videoOptionModel2);
        VideoOptionModel videoOptionModel4 =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        list.add(videoOptionModel4);
        if ((boolean) SharedPreferencesUtil.getParam(this, "shared_open_screen_saver", false)) {
            VideoOptionModel videoOptionMode = new VideoOptionModel(4, "framedrop", 50);
            list.add(videoOptionMode);
        }
        GSYVideoManager.instance().setOptionModelList(list);
        CacheFactory.setCacheManager(ProxyCacheManager.class);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs here, before onCreate, so classes in secondary dex files can
        // load once onCreate and the SDKs run.
        MultiDex.install(this);
        fixOppoAssetManager();
    }

    /**
     * 延迟指定时间执行任务
     *
     * @param runnable 运行的任务
     * @param delayed  延迟的时长
     */
    public void runOnUiThreadDelayed(Runnable runnable, long delayed) {
        handler.postDelayed(runnable, delayed);
    }

    /**
     * 使用默认配置，不随系统设置（如字体大小）变化
     */
    @Override
    public Resources getResources() {
        // Each call applies a fresh default Configuration to the resources, so user settings such
        // as font scale are dropped every time resources are fetched.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * When Build.BRAND, upper-cased, contains the matched text, reflection writes Long.MAX_VALUE
     * into the static MAX_FINALIZE_NANOS field of java.lang.Daemons. An empty or null brand skips
     * it, and any reflection failure is printed and ignored.
     */
    private void fixOppoAssetManager() {
        String brand = Build.BRAND;
        if (!TextUtils.isEmpty(brand))
            if (brand.toUpperCase().contains("OPPO")) {
                try {
                    Class clazz = Class.forName("java.lang.Daemons");
                    Field field = clazz.getDeclaredField("MAX_FINALIZE_NANOS");
                    field.setAccessible(true);
                    field.set(null, Long.MAX_VALUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first start out of the background enters this block, because count is raised
        // only after it.
        if (count == 0) {//app从后台回到前台
            Log.e("swd", "前台");
            startUseTime = System.currentTimeMillis();
            // On the first start of the process backTime is still 0, so it takes the current time
            // and the gap is 0, which skips the splash.
            if (backTime == 0) {
                backTime = startUseTime;
            }
            // 在后台停留超过 disTime 时重新显示启动页
            if (startUseTime - backTime >= disTime) {
                if (!(activity instanceof SchemeActivity)) {
                    Intent intent = new Intent(BaseApplication.this, SplashActivity.class);
                    // NEW_TASK is needed because the start comes from the application context, not
                    // from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("FROM_TAG", true);
                    startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
            }
            // Posted on every return to foreground, the first start included, whether or not the
            // splash was shown.
            EventBus.postEvent("event_app_back");
        }
        count++;
        EventBus.postEvent("event_activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        EventBus.postEvent("event_activity");
        count--;
        if (count == 0) {
            //app从前台回到后台
            // 记录用户使用时长
            int useTime = (int) (System.currentTimeMillis() - startUseTime);
            Log.e("swd", "useTime   " + useTime + "秒");
            new StayLogThread(new StayLogRequest(useTime, 1)).start();
            // Read by the gap check in onActivityStarted at the next return.
            backTime = System.currentTimeMillis();
            isRefreshMainLivingBtn = true;
        }
    }

    public boolean isRefreshMainLivingBtn() {
        return isRefreshMainLivingBtn;
    }

    public void notifyMainLivingBtnRefreshed() {
        this.isRefreshMainLivingBtn = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * ProcessLifecycleOwner reports onStart when the process's first activity starts, so tracking
     * starts again at each return to foreground.
     */
    private void appLifeStartListener() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onStart(LifecycleOwner owner) {
                CMSTrackingUtil.startTracking();
            }
        });
    }

}
