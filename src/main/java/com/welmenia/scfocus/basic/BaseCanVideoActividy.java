/*
 * Base activity for screens that embed a PlayerView. When a subclass sets baselayerView, resume,
 * pause, destroy and back presses reach the player first. A screen-bright wake lock keeps the
 * display on in landscape and during the playback codes onInfo matches. It is released on pause,
 * on destroy, on the codes onInfo treats as ending, and on leaving landscape unless the player is
 * playing. The lock exists only if the network was connected in onCreate; otherwise every lock
 * method does nothing. Sharing opens a ShareFragment that is reused.
 */
package com.welmenia.scfocus.basic;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.jiongbull.jlog.JLog;
import com.welmenia.ijkplayLib.widget.PlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.fragment.ShareFragment;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.IShares;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 集成视频播放的页面<br>
 * 当{@link BaseCanVideoActividy#baselayerView} 不为空时会对其生命周期进行监控<br>
 */

public class BaseCanVideoActividy extends BaseActivity implements IMediaPlayer.OnInfoListener {

    /**
     * Null when there was no network at creation, and each use below checks for null. Every
     * acquire is guarded by isHeld or preceded by a release, so at most one hold is ever active.
     */
    private PowerManager.WakeLock wakeLock;
    protected boolean isPushFrom = false;
    protected boolean isBackground = false;
    /**
     * 集成播放器View时，会对其生命周期进行监控
     */
    protected PlayerView baselayerView;
    /**
     * Created on the first share and reused for later shares.
     */
    protected ShareFragment shareFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no network only a toast is shown and wakeLock stays null, so this activity never
        // keeps the screen on.
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
        } else {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness; the lock is tagged
            // with the concrete activity class name.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baselayerView != null) {
            baselayerView.onResume();
        }
        if (wakeLock != null) {
            // On resume the lock follows orientation alone: portrait releases it even while the
            // player is playing, and landscape acquires it.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                if (wakeLock.isHeld())
                    wakeLock.release();
            } else {
                if (!wakeLock.isHeld())
                    wakeLock.acquire();
            }
        }

    }

    @Override
    protected void onPause() {
        if (baselayerView != null) {
            baselayerView.onPause();
        }
        // Released whatever the orientation; onResume acquires it again if the screen is still
        // landscape.
        realseScreen();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (baselayerView != null) {
            baselayerView.onDestroy();
        }
        // Released before super.onDestroy, so the lock is not held once the activity is gone.
        if (wakeLock != null) {
            if (wakeLock.isHeld())
                wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (wakeLock != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!wakeLock.isHeld())
                    wakeLock.acquire();
            } else {
                // When leaving landscape, the lock is kept while the player reports
                // STATUS_PLAYING.
                if (wakeLock.isHeld() && !isPlayerPlaying())
                    wakeLock.release();
            }
        }
    }

    protected boolean isPlayerPlaying() {
        // False when no player is attached.
        return baselayerView != null && baselayerView.getStatus() == PlayerView.STATUS_PLAYING;
    }

    protected void acquireScreen() {
        if (wakeLock != null && !wakeLock.isHeld())
            wakeLock.acquire();
    }

    protected void acquireScreen(long timeout) {
        if (wakeLock != null) {
            // Releasing first restarts the timeout: acquireScreen(60000) keeps the screen on for
            // 60 s from this call, even if the lock was already held.
            if (wakeLock.isHeld())
                wakeLock.release();
            wakeLock.acquire(timeout);
        }
    }

    protected void realseScreen() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }


    /**
     * Codes are compared with PlayerView status constants and with raw numbers; any other code
     * leaves the lock unchanged. Returns false in every case.
     */
    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        // errors and stop states release the screen, playback states keep it on
        if (what == PlayerView.STATUS_COMPLETED
                || what == PlayerView.STATUS_ERROR
                || what == 1
                || what == -1004
                || what == -1007
                || what == -1010
                || what == -110
                || what == 100
                ) {
            realseScreen();
        } else if (what == 3
                || what == PlayerView.STATUS_PLAYING
                || what == PlayerView.STATUS_LOADING) {
            acquireScreen();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when the player's
        // onBackPressed returns false.
        if (baselayerView != null) {
            if (!baselayerView.onBackPressed())
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    /**
     * useFragment is set to true, so this shows the share fragment through showShareFragment and
     * returns null.
     */
    protected OnekeyShare initOneKeyShare(final IShares shares) {
        boolean useFragment = true;
        OnekeyShare oks = null;
        if (useFragment) {
            showShareFragment(shares);
        } else {
            ShareSDK.initSDK(this);
            if (shares != null) {
                oks = new OnekeyShare();
                oks.setTitle(shares.getNewsTitle());
                oks.setTitleUrl(shares.getNewsShareH5());
                String imgStr = shares.getNewsImage();
                if (imgStr.contains(";"))
                    imgStr = imgStr.split(";")[0];
                oks.setImageUrl(imgStr);
                JLog.e("img url->" + imgStr);
                oks.setSiteUrl("http://www.newsportal.example");
                oks.setSite(getString(R.string.app_name));
                oks.setText(shares.getSummary());

                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        if ("Twitter".equals(platform.getName())) {
                        }
                        JLog.e("listener:" + platform.getPlatformActionListener());
                        if (platform.getName().toLowerCase().contains("SinaWeibo".toLowerCase())) {
                            String str = shares.getNewsTitle() + " " + shares.getNewsShareH5();
                            paramsToShare.setText(str);
                        } else {
                            paramsToShare.setUrl(shares.getNewsShareH5());
                            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                        }

                    }
                });
                oks.show(this);
            }
        }
        return oks;
    }

    protected void showShareFragment(IShares shares) {
        // With null data an error toast is shown and no fragment opens.
        if (shares == null) {
            toast("数据错误，请刷新后重试");
            return;
        }
        // One fragment instance is kept; the new data is set before each show, under the tag
        // "shareFragment".
        if (shareFragment == null)
            shareFragment = new ShareFragment();
        shareFragment.setShares(shares);
        shareFragment.show(getSupportFragmentManager(), "shareFragment");
    }
}
