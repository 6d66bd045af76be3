/*
 * Base activity that applies the stored font, skin and night-mode state before the layout is
 * inflated, then runs initView, initData and initListener in that order. It keeps a draggable
 * floating podcast player shared across screens: 200 ms after each resume it rebuilds the player
 * in the content view from the MediaPlayerHelper singleton, and on pause it saves the player's
 * position there and removes the view. It listens for the app going to the background to switch
 * the enabled launcher-icon alias, and it also provides helpers for the progress dialog, toasts,
 * status and navigation bars, and login.
 */
package com.welmenia.scfocus.ui.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ForegroundCallbacks;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.PandaPodPlayActivity;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.utils.ColorUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.widget.pod.PodFloatingView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class BaseSActivity extends AppCompatActivity implements ForegroundCallbacks.Listener {
    /**
     * Disposed, not cleared, in onDestroy, so anything added after that is disposed immediately.
     */
    protected CompositeDisposable mDisposable;

    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    /**
     * initView, initData and initListener run once each, in declaration order, after
     * setContentView in onCreate.
     */
    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public ShareModel mShareModel;

    private ProgressDialog dialog;
    /**
     * True between onResume and onPause.
     */
    public boolean isShowing;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Everything up to changeIconInit runs before super.onCreate; setTheme in particular only
        // affects views inflated after it, so the skin must be set before the layout is created.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置禁止切换横竖屏
        setFont();
        setSkin();
        // Called for its side effect of recording night mode in ConstantHolder; the returned value
        // is not used here.
        isDarkMode();
        changeIconInit();
        super.onCreate(savedInstanceState);
        // getLayoutRes supplies a built View, not a layout id, and it is requested only after
        // super.onCreate.
        setContentView(getLayoutRes());

        initView();
        initData();
        initListener();
    }

    private PodFloatingView floatView;
    /**
     * Set by subclasses to true to stop the floating player from being created on resume.
     */
    public boolean haveMedia;

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        // The timer runs on a new thread, and its result is handled on the main thread, where it
        // touches views. The subscription is kept in mDisposable, so it is disposed in onDestroy
        // if the activity dies within the 200 ms.
        addDisposable(Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!haveMedia){
                        createPodWindow();
                    }
                }));
    }

    public void createPodWindow() {
        // The player appears only while a podcast model is loaded and its playback has not
        // completed; closePod marks playback complete, which keeps this from rebuilding the
        // player.
        if (null != MediaPlayerHelper.getInstance().getPodPlayModel()
                && !MediaPlayerHelper.getInstance().isPlayComplete()) {

            // showFloatPod() is the subclass's choice: 1 shows the player and plays, 3 pauses
            // without showing it, and any other value does nothing more.
            if (showFloatPod() == 1) {
                FrameLayout rootView = getWindow().findViewById(android.R.id.content);
                RelativeLayout bg = null;
                bg = rootView.findViewById(R.id.rl_pod_float_bg);
                // When a player background is already in the content view, the existing player is
                // refreshed and resumed instead of a second one being added.
                if (bg != null) {
                    resetPodCover();
                    showAndPlay();
                    Log.e("swd", "bases resetPodCover ");
                    return;
                }

                floatView = new PodFloatingView(this, R.layout.view_float_pod);
                ImageView ivClose = floatView.findViewById(R.id.iv_pod_float_close);
                ivClose.setOnClickListener(v -> {
                    closePod();
                });

                ImageView ivPlay = floatView.findViewById(R.id.iv_pod_float_play);
                // Sets the starting icon: ic_pod_float_play while playing, ic_pod_float_pause
                // otherwise; podListener keeps the icon in step afterwards.
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.ic_pod_float_play);
                } else {
                    ivPlay.setImageResource(R.mipmap.ic_pod_float_pause);
                }
                // Passing true for pause and startPlay marks the action as the user's own, unlike
                // the automatic startPlay(false) below.
                ivPlay.setOnClickListener(v -> {
                    if (MediaPlayerHelper.getInstance().isPlaying()) {
                        MediaPlayerHelper.getInstance().pause(true);
                    } else {
                        MediaPlayerHelper.getInstance().startPlay(true);
                    }
                });

                ImageView ivFloatCover = floatView.findViewById(R.id.iv_pod_float_cover);

                // The cover's dominant Palette colour (from at most 36 colours) is darkened by
                // ColorUtil and used as the player background; when no dominant swatch is found,
                // the background is left unchanged.
                Glide.with(this)
                        .asBitmap()
                        .load(UrlUtils.linkUrls(MediaPlayerHelper.getInstance().getPodPlayModel().getCoverImg()))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to put the bitmap or its error
                                // handling into the ImageView.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                Palette palette = Palette.from(resource)
                                        .maximumColorCount(36)
                                        .generate();
                                if (palette.getDominantSwatch() != null) {
                                    int fColor = palette.getDominantSwatch().getRgb();
                                    int bgColor = ColorUtil.calcHsvColorDark(fColor);
                                    RelativeLayout bg = floatView.findViewById(R.id.rl_pod_float_bg);
                                    bg.setBackgroundColor(bgColor);
                                }
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.ic_holder_1_1)
                        .into(ivFloatCover);

                ivFloatCover.setOnClickListener(v -> {
                    // Model type 21 opens PandaPodPlayActivity; every other type opens
                    // PodcastPlayActivity with the id passed as the "id" extra.
                    if (MediaPlayerHelper.getInstance().getPodPlayModel().getType() == 21) {
                        PandaPodPlayActivity.startActivity(this, MediaPlayerHelper.getInstance().getPodPlayModel().getId());
                    } else {
                        Intent intent3 = new Intent(this, PodcastPlayActivity.class);
                        intent3.putExtra("id", MediaPlayerHelper.getInstance().getPodPlayModel().getId());
                        startActivity(intent3);
                    }
                });

                FrameLayout.LayoutParams floatParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A saved position of (0,0) means none was stored yet, so the player starts at the
                // left edge, 183 dp above the bottom of the screen height.
                if (MediaPlayerHelper.getInstance().getPosX() == 0 && MediaPlayerHelper.getInstance().getPosY() == 0) {
                    floatParams.gravity = Gravity.START | Gravity.TOP;
                    int[]  loc = new int[2];
                    rootView.getLocationOnScreen(loc);
                    floatParams.setMargins(0,
                            ScreenUtils.getScreenHeight(this)-ScreenUtils.getTrueDp(this,183),
                            0, 0);
                } else {
                    floatParams.gravity = Gravity.START | Gravity.TOP;
                    int[]  loc = new int[2];
                    rootView.getLocationOnScreen(loc);
                    // onPause stored y minus the status bar height. Example with a 60 px status
                    // bar: a player at screen y 800 is stored as 740. A content root at screen y 0
                    // needs a margin of 740 + 60 = 800, while a root that already starts below the
                    // bar gets 740, which again lands at screen y 800.
                    if(loc[1] == 0)
                        floatParams.setMargins(MediaPlayerHelper.getInstance().getPosX(),
                                MediaPlayerHelper.getInstance().getPosY()+ScreenUtils.getStatusBarHeight(this),
                                0, 0);
                    else
                        floatParams.setMargins(MediaPlayerHelper.getInstance().getPosX(),
                                MediaPlayerHelper.getInstance().getPosY(),
                                0, 0);
                }
                rootView.addView(floatView, floatParams);
                // Brings the player above the activity's own content, which was added to the same
                // FrameLayout earlier.
                floatView.bringToFront();

                //添加悬浮window播放状态回调
                MediaPlayerHelper.getInstance().setOnPodCompleteListener(podListener(this));
                Log.e("swd", "bases createPodWindow ");
                MediaPlayerHelper.getInstance().startPlay(false);
            } else if (showFloatPod() == 3) {
                MediaPlayerHelper.getInstance().pause(MediaPlayerHelper.getInstance().isPauseByUser());
            }else {
                showFloatPod();
            }

        }
    }

    /**
     * Static, so the anonymous listener holds no implicit reference to the activity; the
     * WeakReference lets a finished activity be collected even though the singleton keeps the
     * listener.
     */
    private static MediaPlayerHelper.OnPodCompleteListener podListener(BaseSActivity activity) {
        WeakReference<BaseSActivity> ref = new WeakReference<>(activity);
        return new MediaPlayerHelper.OnPodCompleteListener() {
            @Override
            public void onPlay() {
                BaseSActivity a = ref.get();
                if (a != null && a.floatView != null) {
                    ImageView ivPlay = a.floatView.findViewById(R.id.iv_pod_float_play);
                    ivPlay.setImageResource(R.mipmap.ic_pod_float_play);
                }
            }

            @Override
            public void onPause() {
                BaseSActivity a = ref.get();
                if (a != null && a.floatView != null) {
                    ImageView ivPlay = a.floatView.findViewById(R.id.iv_pod_float_play);
                    ivPlay.setImageResource(R.mipmap.ic_pod_float_pause);
                }
            }

            @Override
            public void onComplete() {
                BaseSActivity a = ref.get();
                if (a == null) return;
                // Only onComplete switches to the UI thread before touching the view; onPlay and
                // onPause change the icon on the calling thread.
                a.runOnUiThread(() -> {
                    if (a.floatView != null)
                        a.floatView.setVisibility(View.GONE);
                });
            }

            @Override
            public void onError() {
                BaseSActivity a = ref.get();
                if (a != null) a.toast(a.getString(R.string.no_net));
            }
        };
    }

    /**
     * @return 1：显示悬浮球并播放，3：暂停播放
     */
    protected abstract int showFloatPod();

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
        FrameLayout rootView = getWindow().findViewById(android.R.id.content);
        RelativeLayout bg = null;
        bg = rootView.findViewById(R.id.rl_pod_float_bg);
        // The player is found by its background view, which is only present while the player is
        // attached to this activity's content.
        if (bg != null) {
            int[] loc = new int[2];
            floatView.getLocationOnScreen(loc);
            int[] loc1 = new int[2];
            rootView.getLocationOnScreen(loc1);
            MediaPlayerHelper.getInstance().setPosX(loc[0]);
            // x is stored as a screen coordinate, and y without the status bar height;
            // createPodWindow adds the status bar height back when the content root starts at the
            // top of the screen.
            MediaPlayerHelper.getInstance().setPosY(loc[1]-ScreenUtils.getStatusBarHeight(this));
            // The player is removed so that the next activity resumed can build its own player at
            // the saved spot.
            rootView.removeView(floatView);
        }
    }

    public void hideAndPause() {
        // Pauses while keeping whether the pause came from the user, and only hides the player, so
        // showAndPlay can bring the same view back.
        MediaPlayerHelper.getInstance().pause(MediaPlayerHelper.getInstance().isPauseByUser());
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void showAndPlay() {
        // Shows the player only if it exists and playback is still pending; startPlay(false) marks
        // the start as not user-initiated.
        if (MediaPlayerHelper.getInstance().getPodPlayModel() != null
                && !MediaPlayerHelper.getInstance().isPlayComplete() && floatView != null){
            MediaPlayerHelper.getInstance().startPlay(false);
            floatView.setVisibility(View.VISIBLE);
        }
    }

    public void closePod() {
        MediaPlayerHelper.getInstance().pause(true);
        // Marking playback complete stops later resumes from recreating the player until a new
        // podcast is loaded.
        MediaPlayerHelper.getInstance().setIsPlayComplete(true);
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    /**
     * Dereferences the current podcast model without a null check, so a model must already be
     * loaded.
     */
    public void resetPodCover() {
        if (floatView != null) {
            ImageView ivFloatCover = floatView.findViewById(R.id.iv_pod_float_cover);

            Glide.with(this)
                    .asBitmap()
                    .load(UrlUtils.linkUrls(MediaPlayerHelper.getInstance().getPodPlayModel().getCoverImg()))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Palette palette = Palette.from(resource)
                                    .maximumColorCount(36)
                                    .generate();
                            if (palette.getDominantSwatch() != null) {
                                int fColor = palette.getDominantSwatch().getRgb();
                                int bgColor = ColorUtil.calcHsvColorDark(fColor);
                                RelativeLayout bg = floatView.findViewById(R.id.rl_pod_float_bg);
                                bg.setBackgroundColor(bgColor);
                            }
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_holder_1_1)
                    .into(ivFloatCover);
        }
    }

    /**
     * 当前应用退到后台
     */
    @Override
    public void onBackground() {
        // An unknown logo value leaves both icon aliases as they are. The other alias is disabled
        // before the chosen one is enabled.
        int logo = (int) SharedPreferencesUtil.getParam(this, "logo_key", Constants.LOGO_DEFAULT);
        switch (logo) {
            case Constants.LOGO_DEFAULT:
                disableIcon(mRedIcon);
                enableIcon(mDefaultIcon);
                break;
            case Constants.LOGO_RED:
                disableIcon(mDefaultIcon);
                enableIcon(mRedIcon);
                break;
            default:
                break;
        }
    }

    /**
     * 当前应用在前台
     */
    @Override
    public void onForeground() {
    }

    private ComponentName mDefaultIcon;
    private ComponentName mRedIcon;
    private PackageManager mPm;

    private void changeIconInit() {
        // Registers this activity for app foreground and background events; onDestroy removes it
        // again.
        ForegroundCallbacks.get(this).addListener(this);
        mDefaultIcon = new ComponentName(getBaseContext(), "com.welmenia.scfocus.DefaultIcon");
        mRedIcon = new ComponentName(getBaseContext(), "com.welmenia.scfocus.redIcon");
        mPm = getPackageManager();
    }

    private void disableIcon(ComponentName componentName) {
        // DONT_KILL_APP changes the icon alias without the platform stopping the running app.
        mPm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void enableIcon(ComponentName componentName) {
        mPm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void setFont() {
        // The stored font size falls back to SMALL_FONT and is published through ConstantHolder
        // for other code to read.
        int font = (int) SharedPreferencesUtil.getParam(this, "font_key", Constants.SMALL_FONT);
        ConstantHolder.getInstance().setFontSize(font);
    }

    /**
     * 设置换肤
     */
    public void setSkin() {
        // The skin is recorded in ConstantHolder whatever it is; an unknown value keeps the theme
        // from the manifest.
        int skin = (int) SharedPreferencesUtil.getParam(this, "skin_key_8", Constants.SKIN_DEFAULT);
        ConstantHolder.getInstance().setSkinMode(skin);

        switch (skin) {
            case Constants.SKIN_DEFAULT:
                setTheme(R.style.Default_Skin_Normal);
                break;
            case Constants.SKIN_RED:
                setTheme(R.style.Default_Skin_Red);
                break;
            case Constants.SKIN_BLACK:
                setTheme(R.style.Default_Skin_Black);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The foreground listener is removed first, so a background event cannot reach this
        // activity while it is being destroyed.
        ForegroundCallbacks.get(this).removeListener(this);
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        closeProgress();
    }

    // ==============================内部方法===========================================//

    public boolean isDarkMode() {
        int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Besides returning the result, this stores the night-mode flag in ConstantHolder on every
        // call.
        ConstantHolder.getInstance().setDarkMode(mode == Configuration.UI_MODE_NIGHT_YES);
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }


    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to XPermissionUtils before the framework's handling; overriding
        // subclasses must call super.
        XPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setStatusBarTextBlack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                // Dark icons are set only outside night mode; in night mode the light-status-bar
                // flag is cleared, so the icons stay light.
                if (!isDarkMode()) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    public abstract View getLayoutRes();

    public void setTranslucentNavigation() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public void setNavigationColor(int color) {
        // Applies the colour to the navigation bar of this activity's window.
        getWindow().setNavigationBarColor(color);
    }

    public void setStatusAndNavigationColor(int color) {
        // StateAppBar colours the status bar, and the window sets the navigation bar to the same
        // colour.
        StateAppBar.setStatusBarColor(this, color);
        getWindow().setNavigationBarColor(color);
    }


    public void setStatusBarTextWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    protected void showProgress(String message) {
        showProgress(message, true);
    }

    protected void showProgress(String message, boolean cancelable) {
        // Unlike the fragment version, the activity is always present; one dialog is reused until
        // closeProgress sets it to null.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        if (message == null) {
            message = "";
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // The dialog is not shown again while visible, nor while this activity is finishing or
        // destroyed.
        if (!dialog.isShowing() && !isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    protected void closeProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void toast(String message) {
        // Null and empty messages are skipped, so callers may pass a message they have not
        // checked.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLoginS();
    }

    public void toLogin() {
        LoginActivity.startActivity(this);
    }


    /**
     * 使系统字体大小设置不影响应用内字体大小
     */
    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration, so the user's system
        // font scale does not change text sizes; this runs on every getResources call, including
        // those made by isDarkMode.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

}
