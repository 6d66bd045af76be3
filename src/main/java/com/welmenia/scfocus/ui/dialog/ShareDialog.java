/*
 * Shows a bottom-anchored sheet of share targets and sends a webpage share for the given
 * ShareModel through ShareSDK. The first grid always holds the WeChat friends, Moments and Weibo
 * items. Tapping one looks up the platform by the item's tag, registers this dialog as its
 * listener, builds parameters in getShareParams, starts the share and dismisses at once. When
 * hideScreen is false, a second grid adds a copy-link item that puts the share URL on the
 * clipboard. ShareSDK reports the outcome through onComplete, onError or onCancel, and each of
 * these posts a code to mHandler, which turns it into a toast.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.mob.tools.utils.ResHelper;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.SharedConfigUtil;
import com.welmenia.scfocus.beans.ShareBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.DialogShareBinding;
import com.welmenia.scfocus.ui.adapter.ShareAdapter;
import com.welmenia.scfocus.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener, PlatformActionListener {
    DialogShareBinding binding;
    private Context mActivity;
    private ShareAdapter mShareAdapter;
    private ShareAdapter mShareAdapter1;
    /**
     * When true, the second grid is hidden and never receives its copy-link item.
     */
    private boolean hideScreen = true;
    /**
     * Written only by the first grid's click handler. It is true when the tapped item's tag
     * matched WECHAT_APPLET.
     */
    private boolean isWechatApplet = false;
    private ShareModel mShareModel;
    /**
     * Message codes that the result callbacks send to mHandler and that handleMessage switches on.
     */
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_CANCLE = 2;
    private static final int WHAT_SUC = 3;
    private static final String WECHAT_APPLET = "WechatApplet";
    private static final String LINK = "link";

    public ShareDialog(Context context, boolean hideScreen,ShareModel model) {
        super(context, R.style.BottomDialog);
        this.mActivity = context;
        this.mShareModel = model;
        this.hideScreen = hideScreen;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData, because initData reads binding.rclShare and
        // binding.rclShare1.
        binding = DialogShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        // The attributes are changed in place and then set again, so the window becomes full
        // width, wraps its content and sits at the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initData() {
        boolean host = (boolean) SharedConfigUtil.getParam(mActivity, "is_release", true);

        List<ShareBean> mData = new ArrayList<>();
        List<ShareBean> mData1 = new ArrayList<>();
        mData.add(new ShareBean(R.mipmap.ic_weixin, R.string.weixin_friends).setTag(Wechat.NAME));
        mData.add(new ShareBean(R.mipmap.ic_share_pengyouquan, R.string.weixin_pyq).setTag(WechatMoments.NAME));
        mData.add(new ShareBean(R.mipmap.ic_weibo, R.string.sina_weibo).setTag(SinaWeibo.NAME));
        if (hideScreen){
            binding.rclShare1.setVisibility(View.GONE);
        }else {
            mData1.add(new ShareBean(R.mipmap.ic_share_link, R.string.copy_link).setTag(LINK));
            binding.rclShare1.setVisibility(View.VISIBLE);
        }

        // Handles taps on the platform grid. It needs a model; without one it shows an error toast
        // and stops.
        mShareAdapter = new ShareAdapter(mActivity, mData, bean -> {
            if (mShareModel == null) {
                toast("数据错误");
                return;
            }
            // setTag rewrites the item's tag to the WeChat name. A later tap on the same item
            // therefore goes through the else branch, and isWechatApplet becomes false.
            if (bean.getTag().equalsIgnoreCase(WECHAT_APPLET)) {
                isWechatApplet = true;
                bean.setTag(Wechat.NAME);
            } else {
                isWechatApplet = false;
            }
            // The platform must get this dialog as its listener before share is called, or the
            // result callbacks would not reach this class.
            Platform platform = ShareSDK.getPlatform(bean.getTag());
            setSharePlatform(platform, mShareModel);
            Platform.ShareParams params = getShareParams(platform.getName(), mShareModel);
            // getShareParams returns null for any platform name it does not handle, so no share is
            // started.
            if (params == null) {
                toast("解析分享渠道错误");
                return;
            }
            platform.share(params);
            // The dialog closes without waiting for the result, which arrives later through the
            // listener callbacks.
            dismiss();
        });
        // Five columns per row, so the three platform items fit in one row.
        binding.rclShare.setLayoutManager(new GridLayoutManager(mActivity, 5));
        binding.rclShare.setAdapter(mShareAdapter);

        mShareAdapter1 = new ShareAdapter(mActivity, mData1, bean -> {
            if (mShareModel == null) {
                toast("数据错误");
                return;
            }
            // Only the LINK item has an action here. It copies the raw share URL, without the '+'
            // to "%20" rewrite used for shares.
            if (bean!=null&&bean.getTag().equalsIgnoreCase(LINK)){
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mShareModel.getShareURL());
                toast(mActivity.getString(R.string.copy_success));
                dismiss();
            }
        });
        binding.rclShare1.setLayoutManager(new GridLayoutManager(mActivity, 5));
        binding.rclShare1.setAdapter(mShareAdapter1);
    }

    private void initClick() {
        binding.ivCancel.setOnClickListener(view -> dismiss());
    }

    private void toast(String text) {
        ToastUtils.showShort(text);
    }

    private void setSharePlatform(Platform platform, ShareModel model) {
        // Only the listener is set here. The model argument is not read.
        platform.setPlatformActionListener(this);
    }


    /**
     * The result callbacks post to this handler instead of showing toasts directly, so each toast
     * runs on the looper of the thread that built the dialog. Codes it does not recognize are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case WHAT_ERROR:
                    toast((String) msg.obj);
                    break;
                case WHAT_CANCLE:
                    toast("分享取消");
                    break;
                case WHAT_SUC:
                    toast("分享成功");
                    break;

            }

        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        mHandler.sendEmptyMessage(WHAT_SUC);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // "分享失败" is the fallback text. It is used when throwable is null or when no string
        // resource matches clientName, except for an invalid access token, whose message is shown.
        Message msg = Message.obtain();
        msg.what = WHAT_ERROR;
        msg.obj = "分享失败";
        // With a null throwable, the fallback text set just above is sent unchanged.
        if (throwable != null) {
            throwable.printStackTrace();
            String clientName;
            // Exceptions are recognized by comparing their simple class names as strings, so none
            // of these exception types is referenced directly.
            String classFullname = throwable.getClass().getSimpleName();

            if ("WechatClientNotExistException".equals(classFullname) || "WechatTimelineNotSupportedException".equals(classFullname) || "WechatFavoriteNotSupportedException".equals(classFullname)) {
                clientName = "ssdk_wechat_client_inavailable";
            } else if ("GooglePlusClientNotExistException".equals(classFullname)) {
                clientName = "ssdk_google_plus_client_inavailable";
            } else if ("QQClientNotExistException".equals(classFullname)) {
                clientName = "ssdk_qq_client_inavailable";
            } else if ("YixinClientNotExistException".equals(classFullname) || "YixinTimelineNotSupportedException".equals(classFullname)) {
                clientName = "ssdk_yixin_client_inavailable";
            } else if ("KakaoTalkClientNotExistException".equals(classFullname)) {
                clientName = "ssdk_kakaotalk_client_inavailable";
            } else if ("KakaoStoryClientNotExistException".equals(classFullname)) {
                clientName = "ssdk_kakaostory_client_inavailable";
            } else if ("WhatsAppClientNotExistException".equals(classFullname)) {
                clientName = "ssdk_whatsapp_client_inavailable";
            } else if ("FacebookMessengerClientNotExistException".equals(classFullname)) {
                clientName = "ssdk_facebookmessenger_client_inavailable";
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("invalid_access_token")) {
                clientName = "权限错误:" + throwable.getMessage();
                msg.obj = clientName;
            } else {
                clientName = "ssdk_oks_share_failed";
            }

            // The key is looked up as a string resource name. A positive id replaces msg.obj with
            // that resource's text. For example, a QQClientNotExistException becomes the
            // "ssdk_qq_client_inavailable" text if that resource exists.
            int rid = ResHelper.getStringRes(getContext(), clientName);
            if (rid > 0) {
                msg.obj = getContext().getString(rid);
            }
        }
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        mHandler.sendEmptyMessage(WHAT_CANCLE);
    }

    /**
     * 根据不同的分享类型获取分享信息
     */
    private Platform.ShareParams getShareParams(String name, ShareModel model) {
        Platform.ShareParams shareParams = null;
        if (QQ.NAME.equals(name)) {
            shareParams = new Platform.ShareParams();
        } else if (Wechat.NAME.equals(name)) {
            shareParams = new Platform.ShareParams();
        } else if (WechatMoments.NAME.equals(name)) {
            shareParams = new Platform.ShareParams();
        } else if (SinaWeibo.NAME.equals(name)) {
            shareParams = new Platform.ShareParams();
        }
        if (shareParams != null) {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);

            shareParams.setTitle(model.getShareTitle());
            // A '+' in the URL becomes "%20". For example, "a+b" becomes "a%20b".
            shareParams.setUrl(model.getShareURL().replaceAll("\\+", "%20"));
            shareParams.setImageUrl(Constants.URL_SHARE);
            shareParams.setTitleUrl(model.getShareURL().replaceAll("\\+", "%20"));
            shareParams.setSite(mActivity.getString(R.string.app_name));
            // Text priority, from lowest to highest: the fixed default, then the description, then
            // shareContent (which also replaces the image), and finally, for Weibo, the title plus
            // a space plus the URL.
            if (TextUtils.isEmpty(mShareModel.getDesc())) {
                shareParams.setText("四川观察·遇见更好的自己");
            } else {
                shareParams.setText(mShareModel.getDesc());
            }
            if (!TextUtils.isEmpty(mShareModel.getShareContent())) {
                shareParams.setText(mShareModel.getShareContent());
                shareParams.setImageUrl(mShareModel.getShareImage());
            }
            if (SinaWeibo.NAME.equals(name)) {
                shareParams.setText(mShareModel.getShareTitle() + " " + mShareModel.getShareURL());
                // For Weibo the URL is set again without the '+' rewrite, replacing the value set
                // above.
                shareParams.setUrl(mShareModel.getShareURL());
            }
        }


        return shareParams;
    }


    private void initWidget() {

    }

    @Override
    public void onClick(View v) {
        // The method only reports the click to the tracking library; no view in this dialog
        // registers this listener.
        TrackInstrument.trackViewOnClick(v);

    }

}
