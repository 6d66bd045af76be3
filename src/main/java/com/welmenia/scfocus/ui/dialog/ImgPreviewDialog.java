/*
 * Bottom sheet for an image at a given path, with actions to save it, open a QR code it contains,
 * or cancel. While the window is set up, Glide loads the image as a bitmap and a QR decoder runs
 * on it. Only a non-empty decode result shows the QR action, and that text is kept for its click.
 * Saving first checks the storage write permission and then reports a refusal, asks for the
 * permission, or downloads the image. Every action dismisses the dialog.
 */
package com.welmenia.scfocus.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogImgPreviewBinding;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.preview.tool.image.DownloadPictureUtil;
import com.welmenia.scfocus.widget.preview.tool.ui.ToastUtil;
import com.welmenia.scfocus.widget.zxing.QRCodeDecoder;

public class ImgPreviewDialog extends Dialog {

    //视图、布局
    DialogImgPreviewBinding binding;

    private String path;
    private Activity activity;
    /**
     * Set only when decoding finds text; read by the QR action, which stays hidden until then.
     */
    private String mQrResult;

    public ImgPreviewDialog(@NonNull Activity activity, String path) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogImgPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initClick();
    }

    private void setUpWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度铺满父布局
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(layoutParams);
        // The QR action starts hidden and appears only after a successful decode.
        binding.tvQr.setVisibility(View.GONE);
        // Loading needs a live activity; if it is destroyed or finishing, the dialog is dismissed
        // instead.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            Glide.with(activity)
                    .asBitmap()
                    .load(path)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Decoding runs synchronously inside the ready callback.
                            String qrResult = QRCodeDecoder.syncDecodeQRCode(resource);
                            if (!TextUtils.isEmpty(qrResult)) {
                                mQrResult = qrResult;
                                binding.tvQr.setVisibility(View.VISIBLE);
                            }
                        }

                        // The bitmap is used only for the decode, so nothing is released here.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else dismiss();
    }

    private void initClick() {
        binding.tvSave.setOnClickListener(v -> {
            // Without the write permission, a previous refusal shows a toast and otherwise the
            // permission is requested with code 1. The image is saved only when the permission is
            // already held, so a tap that triggers the request does not save anything.
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //判断是否需要向用户解释为什么需要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtil.getInstance()._short(activity, "您拒绝了存储权限，下载失败！");
                } else {
                    //请求权限
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            } else {
                //保存图片
                DownloadPictureUtil.downloadPicture(activity.getApplicationContext(), path);
            }
            // The dialog closes in every branch, including right after the permission request.
            dismiss();
        });
        binding.tvQr.setOnClickListener(v -> {
            // mQrResult is always set when this view is visible, because the view stays hidden
            // until a decode succeeds.
            SkipUtil.qrCodeSkip(activity, mQrResult);
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }
}
