/*
 * Renders a share poster for one ShareModel and shows a 500 ms delayed capture of it. The poster
 * holds a Glide-loaded circular avatar, a blurred background, the title, the description and a
 * 100dp ZXing QR code of the share URL. The capture of the poster view is kept in mShareBitmap.
 * Grid taps either share that bitmap as an image through ShareSDK or save it to the gallery,
 * asking first for storage permission when it is not granted. SDK results travel through the
 * PlatformActionListener callbacks to mHandler, which shows toasts. mHandler also runs the delayed
 * capture, and dismiss cancels that capture and recycles the bitmap.
 */
package com.welmenia.scfocus.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mob.tools.utils.ResHelper;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ShareBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.DialogShareQr2Binding;
import com.welmenia.scfocus.ui.adapter.ShareAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UIUtils;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.welmenia.scfocus.utils.ZXingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 截屏 / 保存
 */
public class ShareQr2Dialog extends Dialog implements PlatformActionListener {


    /**
     * Same message codes as the other share dialog; they only need to differ from each other for
     * mHandler's switch.
     */
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_CANCLE = 2;
    private static final int WHAT_SUC = 3;
    /**
     * Tag of the save item; the click lambda intercepts it before any ShareSDK lookup.
     */
    private static final String HAIBAO = "haibao";
    private Activity mActivity;
    private ShareModel mShareModel;

    public ShareQr2Dialog(@NonNull Activity activity, ShareModel shareModel) {
        super(activity, R.style.BottomDialog);
        this.mActivity = activity;
        this.mShareModel = shareModel;
    }


    // binding
    DialogShareQr2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate first, because initWidget points Glide, the QR image and the capture at views of
        // this binding.
        binding = DialogShareQr2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        // 初始化
        initData();
        // 初始化控件
        initWidget();
        // 点击事件
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initData() {
        List<ShareBean> data = new ArrayList<>();
        data.add(new ShareBean(R.mipmap.ic_weixin, R.string.weixin_friends).setTag(Wechat.NAME));
        data.add(new ShareBean(R.mipmap.ic_share_pengyouquan, R.string.weixin_pyq).setTag(WechatMoments.NAME));
        data.add(new ShareBean(R.mipmap.ic_weibo, R.string.sina_weibo).setTag(SinaWeibo.NAME));
        // Four items in a five-column grid, so the single row leaves one cell empty.
        data.add(new ShareBean(R.mipmap.ic_baocun, R.string.share_save_jieping).setTag(HAIBAO));


        //事件
        ShareAdapter adapter = new ShareAdapter(mActivity, data, shareBean -> {
            if (mShareModel == null) {
                toast("数据错误");
                return;
            }
            // Save runs only after either Glide callback has set isGlideInitFinish; a tap before
            // that is ignored without any message.
            if (shareBean.getTag().equalsIgnoreCase(HAIBAO)) {
                // 保存
                if (isGlideInitFinish) {
                    save();
                }
                return;
            }
            // 三方分享
            Platform platform = ShareSDK.getPlatform(shareBean.getTag());
            setSharePlatform(platform);
            Platform.ShareParams params = getShareParams(platform.getName());
            if (params == null) {
                toast("解析分享渠道错误");
                return;
            }
            // 执行图片分享
            platform.share(params);
        });
        binding.rclShare.setLayoutManager(new GridLayoutManager(mActivity, 5));
        binding.rclShare.setAdapter(adapter);
    }

    /**
     * 分享海报位图
     */
    private Bitmap mShareBitmap;

    /**
     * Set true by both the success and the failure callbacks of the avatar load, so it means "load
     * attempt finished", not "avatar loaded".
     */
    private boolean isGlideInitFinish = false;

    /**
     * With a null model nothing is loaded and no capture is scheduled, so mShareBitmap stays null
     * and doSave reports failure.
     */
    private void initWidget() {
        if (mShareModel != null) {

            // 加载头像
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_header)
                    .error(R.mipmap.ic_header);
            // Circle crop with full disk caching; the ic_header image serves as both the
            // placeholder and the error image.
            Glide.with(mActivity)
                    .load(StringUtils.getNormalImgPath(mShareModel.getShareImage()))
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the default header image is set directly, and the blurred
                            // background is still tried from the same image path.
                            binding.ivAvatar.setImageDrawable(mActivity.getDrawable(R.mipmap.ic_header));
                            // 模糊图片
                            ImageUtil.blurImg(StringUtils.getNormalImgPath(mShareModel.getShareImage()), mActivity, binding.ivBgAvatar);
                            // Returning false leaves Glide's normal handling in place, so the
                            // error or loaded drawable is also delivered to ivAvatar.
                            isGlideInitFinish = true;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // Both callbacks set isGlideInitFinish only after starting the blur,
                            // so save is enabled once either path has run.
                            binding.ivAvatar.setImageDrawable(resource);
                            // 模糊图片
                            ImageUtil.blurImg(StringUtils.getNormalImgPath(mShareModel.getShareImage()), mActivity, binding.ivBgAvatar);
                            isGlideInitFinish = true;
                            return false;
                        }
                    })
                    .into(binding.ivAvatar);

            // 标题 简介
            binding.tvTitle.setText(mShareModel.getShareTitle());
            binding.tvIntro.setText(mShareModel.getDesc());

            // 二维码
            Bitmap bitmap = ZXingUtils.createQRImage(mShareModel.getShareURL().trim()
                    , UIUtils.dpToPx(mActivity.getResources(), 100)
                    , UIUtils.dpToPx(mActivity.getResources(), 100));
            // The QR code encodes the trimmed share URL in a square of 100dp, converted to pixels
            // for this screen.
            binding.shareQrCode.setImageBitmap(bitmap);

            // 延迟生成分享图
            mHandler.postDelayed(() -> {
                // 截取分享布局为位图
                mShareBitmap = UIUtils.createViewBitmap(binding.shareView);
                // The capture is timed by the 500 ms delay, not by the Glide callback. It is
                // posted on mHandler, so a dismiss before it fires cancels it. A null result
                // leaves the preview image unset.
                if (mShareBitmap != null) {
                    // 显示位图；
                    binding.shareImgBitmap.setImageBitmap(mShareBitmap);
                }
            }, 500);
        }
    }

    private void initClick() {
        // 取消
        binding.ivCancel.setOnClickListener(view -> dismiss());

    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The same relay as in ShareQr1Dialog: only a success dismisses the sheet, while an
            // error or a cancel keeps it open.
            if (msg == null) return;
            switch (msg.what) {
                case WHAT_SUC:
                    toast("分享成功");
                    // 分享完 关闭
                    dismiss();
                    break;
                case WHAT_ERROR:
                    toast((String) msg.obj);
                    break;
                case WHAT_CANCLE:
                    toast("分享取消");
                    break;
            }
        }
    };


    private void setSharePlatform(Platform platform) {
        platform.setPlatformActionListener(this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // onComplete only posts WHAT_SUC, so the toast and the dismiss that follows run on the
        // handler's thread.
        mHandler.sendEmptyMessage(WHAT_SUC);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The toast falls back to 分享失败 when throwable is null, or when no string resource matches
        // the mapped name; an invalid access token shows its own message instead.
        Message msg = Message.obtain();
        msg.what = WHAT_ERROR;
        msg.obj = "分享失败";
        if (throwable != null) {
            throwable.printStackTrace();
            // Known SDK exception names map to resource names, and every other name maps to the
            // generic failure resource. The token branch keeps the raw message as its text.
            String name = throwable.getClass().getSimpleName();
            if ("WechatClientNotExistException".equals(name)
                    || "WechatTimelineNotSupportedException".equals(name)
                    || "WechatFavoriteNotSupportedException".equals(name)) {
                name = "ssdk_wechat_client_inavailable";
            } else if ("QQClientNotExistException".equals(name)) {
                name = "ssdk_qq_client_inavailable";
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("invalid_access_token")) {
                // token 无效时
                name = "权限错误:" + throwable.getMessage();
                msg.obj = name;
            } else {
                name = "ssdk_oks_share_failed";
            }
            // A found resource (id above zero) overrides msg.obj; otherwise the text already in
            // obj is shown.
            int strId = ResHelper.getStringRes(getContext(), name);
            if (strId > 0) {
                msg.obj = getContext().getString(strId);
            }
        }
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        mHandler.sendEmptyMessage(WHAT_CANCLE);
    }

    /**
     * 获取分享参数
     */
    private Platform.ShareParams getShareParams(String platform) {
        // Only the four names tested here produce parameters; the caller shows an error toast on
        // null.
        Platform.ShareParams sp = null;
        if (QQ.NAME.equals(platform)) {
            sp = new Platform.ShareParams();
        } else if (Wechat.NAME.equals(platform)) {
            sp = new Platform.ShareParams();
        } else if (WechatMoments.NAME.equals(platform)) {
            sp = new Platform.ShareParams();
        } else if (SinaWeibo.NAME.equals(platform)) {
            sp = new Platform.ShareParams();
        }
        if (sp != null) {
            // Image share uses the in-memory capture through setImageData, so a share tapped
            // before the 500 ms capture passes a null bitmap.
            sp.setShareType(Platform.SHARE_IMAGE); // 分享位图类型
            sp.setTitle(mShareModel.getShareTitle());
            // 链接中的 + 替换为 %20
            sp.setUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setImageData(mShareBitmap);
            sp.setTitleUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setSite(mActivity.getString(R.string.app_name));
            sp.setText(mShareModel.getDesc());
        }
        return sp;
    }

    /**
     * 保存到相册
     */
    private void save() {
        // The grant is checked through PackageManager for the package name written here, not
        // through the running context.
        PackageManager pm = mActivity.getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.welmenia.scfocus"));
        if (permission) {
            doSave();
        } else {
            // When permission is missing, AskDialog explains the request first. Only onYes starts
            // the runtime request; onCancel does nothing.
            AskDialog askDialog = new AskDialog(mActivity,
                    "为了正常保存内容到您的手机，即将申请存储权限",
                    mActivity.getString(R.string.cancel),
                    "继续");
            askDialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onYes() {
                    // Request code 8 tags this request for XPermissionUtils. A grant leads to
                    // doSave, and a denial, whether one-time or permanent, leads to the same
                    // toast.
                    XPermissionUtils.requestPermissions(mActivity, 8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    doSave();
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                    ToastUtils.showShort("您拒绝了存储权限，保存失败！");
                                }
                            });

                }
            });
            askDialog.show();

        }
    }

    private void doSave() {
        // The field is read once into a local, and every later check in this method uses that
        // copy.
        Bitmap saveBitmap = mShareBitmap;
        if (saveBitmap != null) {
            // The name has second precision and contains spaces, CJK unit characters and colons;
            // two saves within one second produce the same name plus the suffix _haibao.png.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy 年 MM 月 dd 日 HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            String str = formatter.format(curDate);
            String url = UIUtils.initImagePathToGallery(mActivity, saveBitmap, str + "_haibao.png");
            // An empty or null path from initImagePathToGallery is treated as a failed save.
            if (!TextUtils.isEmpty(url)) {
                Toast.makeText(getContext(), mActivity.getString(R.string.success_tips), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), mActivity.getString(R.string.fail_tips), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null capture, whether not yet taken, recycled by dismiss or never scheduled, ends
            // in the failure toast.
            Toast.makeText(getContext(), mActivity.getString(R.string.fail_tips), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dismiss() {
        // Removing all callbacks also cancels the pending 500 ms capture, so it cannot run after
        // the views have gone.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        // Recycling frees the bitmap's memory, and nulling the field makes later reads see null
        // rather than a recycled bitmap.
        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }

        super.dismiss();
    }
}
