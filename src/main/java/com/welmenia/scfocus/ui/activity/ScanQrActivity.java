/*
 * Scans QR codes with the live camera or from a single gallery image, then sends the decoded text
 * to a matching screen. The camera preview runs from onStart to onStop, and the scanner view
 * reports back through the Delegate methods. A recognised share link opens an author, user, live,
 * topic or web page and closes the scanner. A news link instead asks the presenter for the article
 * JSON, and getJsonSuccess or onError closes the screen later. The flashlight toggle is kept in
 * mUseFlash, and a dark-scene hint is added to or removed from the scan box text.
 */
package com.welmenia.scfocus.ui.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.databinding.ActivityScanQrBinding;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.ScanQrPresenter;
import com.welmenia.scfocus.ui.presenter.contract.ScanQrContract;
import com.welmenia.scfocus.utils.GlideEngine;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.XPermissionUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ScanQrActivity extends NewBaseMVPActivity<ScanQrPresenter> implements View.OnClickListener, QRCodeView.Delegate,ScanQrContract.View {
    ActivityScanQrBinding binding;
    private boolean mUseFlash;
    /**
     * Pattern for vibrate(): wait 50 ms, then vibrate 50 ms. It plays once because the repeat
     * index passed is -1.
     */
    private final long[] pattern = {50, 50};

    @Override
    public View getLayoutRes() {
        binding = ActivityScanQrBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        super.initView();
        Window window = this.getWindow();
        //布局延伸到状态栏下，状态栏使用深色图标
        int uiOptions =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        //addFlags() ：添加窗口标记
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);

        // Sends scan results, camera errors and brightness changes to this activity, so the
        // scanning started in onStart reports here.
        binding.zxingview.setDelegate(this);
    }

    @Override
    protected void initListener() {
        binding.ivScanBack.setOnClickListener(this);
        binding.ivScanLight.setOnClickListener(this);
        binding.ivScanPhoto.setOnClickListener(this);
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivScanBack) {
            finish();
        } else if (v == binding.ivScanLight) {
            // Flips the flash state, and the icon and the torch follow the new value, so the first
            // tap turns the light on.
            mUseFlash = !mUseFlash;
            if (mUseFlash) {
                binding.ivScanLight.setImageResource(R.mipmap.ic_flash_light_sel);
                binding.zxingview.openFlashlight();
            } else {
                binding.ivScanLight.setImageResource(R.mipmap.ic_flash_light);
                binding.zxingview.closeFlashlight();
            }
        } else if (v == binding.ivScanPhoto) {
            //需要储存权限,授权过就直接开启相册,否则询问权限

            //根据value的返回值，判定当前app是否被授予了指定的权限，返回值为0 时，代表已授权，返回值为-1时，代表未授权。
            PackageManager pm = getPackageManager();
            String packageName = "com.welmenia.scfocus";
            // Checks the storage permission for the app's package by name. The result decides
            // between opening the gallery at once and explaining the request first.
            int permission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", packageName);
            if (permission == 0) {
                startPictureSelector();
            } else {
                // Explains the request before the system prompt. Only "continue" (onYes) goes on
                // to ask for the permission; cancel does nothing.
                AskDialog dialog = new AskDialog(this, "为了正常访问您手机的内容，即将申请存储权限", getString(R.string.cancel), "继续");
                dialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    // Request code 8 marks this storage request for XPermissionUtils. A grant
                    // opens the gallery; a denial only shows a toast.
                    XPermissionUtils.requestPermissions(ScanQrActivity.this, 8, new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startPictureSelector();

                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean neverAskAgain) {
                            ToastUtils.showShort("您拒绝了存储权限");
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
                dialog.show();
            }
        }
    }

    private void startPictureSelector() {
        // Opens the gallery in portrait for one image, loaded through Glide and shown in the
        // fragment_container view. Luban compresses the chosen file, leaving files under 100 KB
        // alone (ignoreBy), before it is handed back and decoded.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(1).setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source)
                        .ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // Passes the compressed file's path back to the selector, where
                                // onResult reads it as getCompressPath.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On a compression error the compressed path stays null, so
                                    // onResult falls back to the original file.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch()).isFilterSizeDuration(true).setSelectMaxFileSize(200 * 1024).setImageEngine(GlideEngine.createGlideEngine()).buildLaunch(R.id.fragment_container, new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // At most one image can be picked (setMaxSelectNum(1)), so the
                                // first entry is the selection.
                                String compressPath = result.get(0).getCompressPath();
                                // An empty compressed path, such as after a compression error,
                                // means the file at getRealPath is decoded instead.
                                String realPath = TextUtils.isEmpty(compressPath) ? result.get(0).getRealPath() : compressPath;
                                // A decoded file reports through onScanQRCodeSuccess just like a
                                // camera scan, so the same routing applies.
                                binding.zxingview.decodeQRCode(realPath);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.zxingview.startCamera();  // 打开摄像头预览
        binding.zxingview.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        // Releasing the camera on every stop lets onStart open it again when the screen comes
        // back.
        binding.zxingview.stopCamera(); // 关闭摄像头预览
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates for every result, including an empty one.
        vibrate();
        Log.e("swd", "success" + result);
        // An empty result resumes recognition and keeps the scanner open.
        if (TextUtils.isEmpty(result)) {
            binding.zxingview.startSpot();
            return;
        }
        // The specific share paths are tested before the generic "http" check. Otherwise a share
        // link containing "http" would open as a plain web page. Each branch reads its target id
        // from the link's query string.
        if (result.contains(Constants.CREATOR_SHARE_H5_PATH)) {
            //跳转到作者页面
            Uri uri = Uri.parse(result);
            // getQueryParameter gives null when the link has no vcId, and that null is passed on
            // as is.
            String vcId = uri.getQueryParameter("vcId");
            VcDetailActivity.startActivity(this, vcId, true);
        } else if (result.contains(Constants.USER_SHARE_H5_PATH)) {
            //跳转到个人页面
            Uri uri = Uri.parse(result);
            String userId = uri.getQueryParameter("userId");
            UserSocialActivity.startActivity(this, userId);
        } else if (result.contains(Constants.NEWS_SHARE_H5_PATH)) {
            //文章
            Uri uri = Uri.parse(result);
            String id = uri.getQueryParameter("id");
            mPresenter.getJsonById(id);
            // Finishing now would detach the presenter and cancel the request; the answer finishes the screen.
            return;
        } else if (result.contains("sctv/h5/v7/liveShare.html?id=")) {
            //直播
            Uri uri = Uri.parse(result);
            String id = uri.getQueryParameter("id");
            SkipUtil.skipToLivePage(this, id);
        } else if (result.contains(Constants.SPECIAL_SHARE_H5_PATH)) {
            //专题
            Uri uri = Uri.parse(result);
            String id = uri.getQueryParameter("id");
            SpecialListActivity.startActivity(this, id);
        } else if (result.contains("http")) {
            SkipUtil.skipToH5Page(this, new H5Config.Builder()
                    .setUrl(result)
                    .build());
        } else {
            // Text that is not a link is shown in the web page with base URL "text" and with the
            // title and share button hidden.
            SkipUtil.skipToH5Page(this, new H5Config.Builder()
                    .setUrl(result)
                    .setBaseUrl("text")
                    .setShowTitle(false)
                    .setShowShare(false)
                    .build());
        }
        // Every branch except the news branch, which returned earlier, closes the scanner here.
        finish();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, -1);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = binding.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        // Keeps the dark-scene hint in the tip at most once. When it is dark, the hint is appended
        // only if it is missing. When it is bright, the text is cut where the hint begins, so
        // "Scan the code" plus the hint becomes "Scan the code" again.
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Anything after the hint is dropped along with it, because the text is cut at the
                // hint's first index.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera that fails to open is only logged, and the screen stays open.
        Log.e("swd", "error");
    }

    @Override
    protected ScanQrPresenter bindPresenter() {
        return new ScanQrPresenter();
    }

    @Override
    public void getJsonSuccess(String newsJson) {
        // Answer to the news-link request from onScanQRCodeSuccess. The scanner closes only after
        // the news page has been launched.
        SkipUtil.skipToNewsPage(this, newsJson);
        finish();
    }

    @Override
    public void onError(String errorInfo) {
        // A failed article lookup goes to the base handler and also closes the scanner.
        super.onError(errorInfo);
        finish();
    }
}
