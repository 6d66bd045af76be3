/*
 * Lets a logged-in user view and edit their profile. Nickname and signature labels are filled from
 * UserManager, and the avatar is drawn through ImageUtil. Nickname and signature edits happen in
 * two child activities started through result launchers, and the "data" extra they return is
 * copied back into the labels. An avatar change runs from PicChooseDialog into choosePic, then an
 * optional storage permission request, then PictureSelector with a square UCrop crop and Luban
 * compression, then the presenter's uploadImage; successUploadImg sends the first returned URL to
 * changeMsg, and changeSuccess stores it on the cached user and redraws the icon. The isAnchor
 * flag, read in initData, blocks avatar and nickname edits.
 */
package com.welmenia.scfocus.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.beans.request.UserMsgRequest;
import com.welmenia.scfocus.databinding.ActivityEditUserInfoBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.PicChooseDialog;
import com.welmenia.scfocus.ui.presenter.EditUserInfoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.EditContract;
import com.welmenia.scfocus.utils.GlideEngine;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ImageLoaderUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class EditUserInfoActivity extends BaseMVPActivity<EditUserInfoPresenter> implements EditContract.View, PicChooseDialog.picChoiceDialogCallBack {

    /**
     * Assigned in getLayoutRes, and read by initView, the listeners, the result callbacks and
     * loadIcon, so those rely on getLayoutRes having run first.
     */
    ActivityEditUserInfoBinding binding;

    /**
     * Stays false unless initData parses a cached UserInfoBean whose isAnchor is true; while true,
     * avatar and nickname taps only show a toast and open nothing.
     */
    private boolean isAnchor;

    /**
     * Both launchers are assigned in initListener; the click lambdas only read them when tapped,
     * so the launchers exist before any tap can launch them.
     */
    private ActivityResultLauncher<Intent> nameResult, signResult;

    @Nullable
    @Override
    protected EditUserInfoPresenter bindPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityEditUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.setStatusBarColor(EditUserInfoActivity.this, ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("编辑个人资料");

        // Labels are filled only for a logged-in user, and an empty or null signature leaves
        // tvSign showing whatever the layout gives it.
        if (isLogin()) {
            binding.tvUserName.setText(UserManager.getInstance().getUser().getNickName());
            if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getSignature())) {
                binding.tvSign.setText(UserManager.getInstance().getUser().getSignature());
            }
        }

        loadIcon();

    }

    @Override
    protected void initData() {
        // If parsing the cached JSON yields null, isAnchor keeps its default of false and all
        // edits stay allowed.
        String json = LocalListCache.loadJson("UserSocial_9");
        UserInfoBean socialBean = GsonUtil.parseString2Obj(json, UserInfoBean.class);
        if (socialBean != null) {
            isAnchor = socialBean.isAnchor();
        }
    }

    @Override
    protected void initListener() {

        binding.title.ivBack.setOnClickListener(view -> finish());

        // The signature row has no anchor check, so anchor users can still edit their signature.
        binding.rlSign.setOnClickListener(view -> signResult.launch(new Intent(EditUserInfoActivity.this, EditUserIntroActivity.class)));

        binding.rlAvatar.setOnClickListener(view -> {
            if (isAnchor) {
                toast("主播用户暂时不支持修改头像和昵称");
            } else {
                PicChooseDialog picChooseDialog = new PicChooseDialog(EditUserInfoActivity.this);
                picChooseDialog.setCallBack(this);
                picChooseDialog.show();
            }
        });

        binding.rlUserName.setOnClickListener(view -> {
            if (isAnchor) {
                toast("主播用户暂时不支持修改头像和昵称");
            } else {
                nameResult.launch(new Intent(EditUserInfoActivity.this, EditUserNickNameActivity.class));
            }
        });

        // The handler ignores the result code and checks only for a data Intent; when the editor
        // closes by its back button without setResult, data is null and the label keeps its old
        // text.
        nameResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                binding.tvUserName.setText(result.getData().getStringExtra("data"));
            }
        });
        signResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null) {
                binding.tvSign.setText(result.getData().getStringExtra("data"));
            }
        });
    }

    @Override
    public void successUploadImg(List<String> list) {
        UserMsgRequest request = new UserMsgRequest();
        request.setAvatar(list.get(0));
        mPresenter.changeMsg(request);
    }

    @Override
    public void getErrorUpload(String msg) {
        toast("图片上传失败");
    }

    @Override
    public void changeSuccess(UserMsgRequest request) {
        UserManager.getInstance().getUser().setAvatar(request.getAvatar());
        UserManager.saveLogin(EditUserInfoActivity.this);
        loadIcon();
        toast("头像修改成功");
    }

    @Override
    public void changeFail(String msg) {
        toast(msg);
    }

    /**
     * Does nothing when logged out, so the ImageView keeps its layout image.
     */
    private void loadIcon() {
        if (isLogin()) {
            ImageUtil.setAvatorImage(EditUserInfoActivity.this, UserManager.getInstance().getUser().getAvatar(), binding.ivAvatar);
        }
    }

    @Override
    public void choosePic() {

        // permission_write is true when WRITE_EXTERNAL_STORAGE is not granted, so the gallery
        // opens at once only when the permission is already held; otherwise an explanation dialog
        // comes first, and the system request is made only after the user taps continue.
        PackageManager pk = getPackageManager();
        boolean permission_write = (PackageManager.PERMISSION_GRANTED != pk.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.welmenia.scfocus"));
        if (!permission_write) {
            startPictureSelector();
        } else {
            //先弹出dialog
            AskDialog askDialog = new AskDialog(EditUserInfoActivity.this, "为了让您能够上传并修改个人头像，我们需要申请存储权限访问您设备中的照片、媒体内容和文件。该权限仅用于选择头像图片，不会收集其他信息。", getString(R.string.cancel), "继续");
            askDialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onYes() {
                    // Request code 8 and the single storage permission go to XPermissionUtils; on
                    // denial only a toast appears and the gallery stays closed.
                    int requestCode = 8;
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    XPermissionUtils.requestPermissions(EditUserInfoActivity.this, requestCode, permissions, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startPictureSelector();
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            ToastUtils.showShort("您拒绝了存储权限");
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
            askDialog.show();
        }


    }

    private void startPictureSelector() {
        // The picker shows images only, keeps portrait orientation and allows a single selection,
        // so the result list handed on later holds at most one item.
        PictureSelector.create(EditUserInfoActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(1)
                .setCropEngine((fragment, srcUri, destinationUri, dataSource, requestCode) -> {
                    // Each crop uses fresh options from buildOptions, and it is started from the
                    // picker's fragment with the picker's requestCode so the cropped result
                    // returns to the picker.
                    UCrop.Options options = buildOptions();
                    UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
                    uCrop.withOptions(options);
                    uCrop.setImageEngine(new UCropImageEngine() {
                        @Override
                        public void loadImage(Context context, String url, ImageView imageView) {
                            // Skips the load when ImageLoaderUtils.assertValidRequest rejects the
                            // context; otherwise the preview is decoded at 180 by 180 pixels.
                            if (!ImageLoaderUtils.assertValidRequest(context)) {
                                return;
                            }
                            Glide.with(context).load(url).override(180, 180).into(imageView);
                        }

                        @Override
                        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                            // Decodes within the size limits UCrop passes in; when Glide clears
                            // the target, null is passed to the callback in place of a bitmap.
                            Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                        }
                    });
                    uCrop.start(fragment.requireActivity(), fragment, requestCode);
                })
                .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.onCallback(source, null);
                        }
                    }
                }).launch()).isFilterSizeDuration(true)
                .setSelectMaxFileSize(200 * 1024)//图片最大200k
                .setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    // With one selection allowed, item 0 is the picked image; the log shows the
                    // compressed path, or the real path when compression left it empty, and the
                    // whole list goes to uploadImage.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        String compressPath = result.get(0).getCompressPath();
                        Log.e("swd", TextUtils.isEmpty(compressPath) ? result.get(0).getRealPath() : compressPath);
                        mPresenter.uploadImage(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fixes a 1:1 aspect ratio with free-style cropping off and the bottom controls hidden, so the
     * user can only move and scale the image inside a square frame with no grid.
     */
    private UCrop.Options buildOptions() {

        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);

        // Dims the area outside a circle inside the square crop frame.
        options.setCircleDimmedLayer(true);
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(true);
        options.setStatusBarColor(ContextCompat.getColor(this,R.color.ps_color_grey));

        // 设置标题栏背景色
        options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
        // 设置标题栏字色
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
        return options;
    }
}
