/*
 * Shows a full-width bottom sheet with a five-column grid of share targets for one ShareModel:
 * WeChat friends, Moments, Weibo, copy link and a poster item. Each tap is routed by the item's
 * tag. The poster item opens ShareQr2Dialog with the same model. Copy link puts the share URL on
 * the clipboard. The platform items build web-page ShareParams in getShareParams and call
 * ShareSDK's Platform.share, with this dialog as the listener. The SDK callbacks post messages to
 * mHandler, which shows toasts and dismisses the sheet after a success. dismiss drops any queued
 * messages before closing.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.tools.utils.ResHelper;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.ShareBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.DialogShareQr1Binding;
import com.welmenia.scfocus.ui.adapter.ShareAdapter;
import com.welmenia.scfocus.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享弹窗
 */
public class ShareQr1Dialog extends Dialog implements PlatformActionListener {


    /**
     * The three message codes connect the PlatformActionListener callbacks to mHandler's switch;
     * only their distinctness matters.
     */
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_CANCLE = 2;
    private static final int WHAT_SUC = 3;
    /**
     * Tags for the two grid items that ShareSDK does not handle; the click lambda tests them
     * before calling ShareSDK.getPlatform, so they never reach it.
     */
    private static final String HAIBAO = "haibao";
    private static final String LINK = "link";
    private Activity mActivity;
    private ShareModel mShareModel;

    public ShareQr1Dialog(@NonNull Activity activity, ShareModel shareModel) {
        // R.style.BottomDialog and setUpWindow together make the dialog a sheet anchored to the
        // bottom of the screen.
        super(activity, R.style.BottomDialog);
        this.mActivity = activity;
        this.mShareModel = shareModel;
    }


    // binding
    DialogShareQr1Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and initClick, which attach the adapter and
        // listener to its views.
        binding = DialogShareQr1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        // 初始化
        initData();
        initClick();
    }

    /**
     * Runs after setContentView: full width, height wrapping the content, gravity at the bottom.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * The tag set on each ShareBean alone decides which branch the click lambda takes; the display
     * order is the list order.
     */
    private void initData() {
        List<ShareBean> data = new ArrayList<>();
        data.add(new ShareBean(R.mipmap.ic_weixin, R.string.weixin_friends).setTag(Wechat.NAME));
        data.add(new ShareBean(R.mipmap.ic_share_pengyouquan, R.string.weixin_pyq).setTag(WechatMoments.NAME));
        data.add(new ShareBean(R.mipmap.ic_weibo, R.string.sina_weibo).setTag(SinaWeibo.NAME));
        data.add(new ShareBean(R.mipmap.ic_share_link, R.string.copy_link).setTag(LINK));
        data.add(new ShareBean(R.mipmap.ic_share_qr, R.string.share_qr).setTag(HAIBAO));

        //事件
        ShareAdapter adapter = new ShareAdapter(mActivity, data, shareBean -> {
            // Without a model there is no URL or title for any action, so every tap stops here
            // with a toast.
            if (mShareModel == null) {
                toast("数据错误");
                return;
            }
            String tag = shareBean.getTag();
            // Poster item: the same model goes to ShareQr2Dialog, which is shown before this sheet
            // is dismissed, so only the second sheet remains.
            if (tag.equalsIgnoreCase(HAIBAO)) {
                // 截屏分享
                ShareQr2Dialog shareQr2Dialog = new ShareQr2Dialog(mActivity, mShareModel);
                shareQr2Dialog.show();
                dismiss();
                return;
            }
            // 复制链接
            if (tag.equals(LINK)) {
                // Copies the raw share URL; the + to %20 rewrite applies only to the SDK share
                // parameters.
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mShareModel.getShareURL());
                toast(mActivity.getString(R.string.copy_success));
                dismiss();
                return;
            }
            // 三方分享
            Platform platform = ShareSDK.getPlatform(tag);
            // The listener has to be set before share() so that the result callbacks reach this
            // dialog.
            setSharePlatform(platform);
            // Any platform name not tested in getShareParams yields null, and the tap ends with
            // the error toast.
            Platform.ShareParams params = getShareParams(platform.getName());
            if (params == null) {
                toast("解析分享渠道错误");
                return;
            }
            // 执行图文分享
            platform.share(params);
        });
        binding.rclShare.setLayoutManager(new GridLayoutManager(mActivity, 5));
        binding.rclShare.setAdapter(adapter);
    }

    private void initClick() {
        // 取消
        binding.ivCancel.setOnClickListener(view -> dismiss());
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the dialog, so the
     * toasts and dismiss run there whichever thread the SDK callbacks arrive on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) return;
            switch (msg.what) {
                case WHAT_SUC:
                    toast("分享成功");
                    // 分享完 关闭
                    dismiss();
                    break;
                case WHAT_ERROR:
                    // WHAT_ERROR messages come only from onError, whose obj is always a String.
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
            // The exception's simple class name is compared as a string and then replaced by a
            // resource name, e.g. QQClientNotExistException becomes ssdk_qq_client_inavailable.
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
            // getStringRes looks up a string resource by name; a result above zero means it was
            // found, and that text replaces the default message.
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
        // A ShareParams object is created only for the four names tested here; any other name
        // returns null.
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
            // Web-page share: title, link, a remote image built by joining ST_BASE_URL with the
            // model's image path, the app name as the site, and the description as the text.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(mShareModel.getShareTitle());
            // 链接中的 + 替换为 %20
            sp.setUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setImageUrl(UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, mShareModel.getShareImage()));
            sp.setTitleUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setSite(mActivity.getString(R.string.app_name));
            sp.setText(mShareModel.getDesc());
            if (SinaWeibo.NAME.equals(platform)) {//新浪微博的特殊处理
                // For Weibo the text carries the title and URL together, and setUrl is overwritten
                // with the URL without the %20 rewrite.
                sp.setText(mShareModel.getShareTitle() + " " + mShareModel.getShareURL());
                sp.setUrl(mShareModel.getShareURL());
            }
        }
        return sp;
    }

    @Override
    public void dismiss() {
        // Clearing every queued message means no toast and no second dismiss arrive after the
        // sheet has closed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
