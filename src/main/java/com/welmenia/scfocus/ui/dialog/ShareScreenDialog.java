/*
 * Bottom-sheet dialog that previews a screenshot bitmap and offers four actions in one grid row:
 * share the image to WeChat friends, WeChat Moments or Sina Weibo through ShareSDK, or save it to
 * the gallery. onCreate inflates the binding, docks the window to the bottom, builds the adapter,
 * loads the preview and wires the cancel button, so each later step can use binding. ShareSDK
 * reports results through the PlatformActionListener methods. Those methods only post codes or
 * texts to mHandler, so toasts and dismissal run on the thread that created the dialog. dismiss()
 * clears any queued messages before closing.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bumptech.glide.Glide;
import com.mob.tools.utils.ResHelper;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ShareBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.DialogShareScreenBinding;
import com.welmenia.scfocus.ui.adapter.ShareAdapter;
import com.welmenia.scfocus.utils.UIUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ShareScreenDialog extends Dialog implements View.OnClickListener, PlatformActionListener {

    /**
     * Message codes sent by the share callbacks and read by mHandler; WHAT_ERROR is the only one
     * that carries a text in msg.obj.
     */
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_CANCLE = 2;
    private static final int WHAT_SUC = 3;
    /**
     * Tag of the save-to-gallery entry; every other tag is a ShareSDK platform name.
     */
    private static final String SCREEN = "screen";
    private Activity mActivity;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, which is
     * where handleMessage then runs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                // The text here was chosen in onError: a string resource, the access-token
                // message, or the generic failure text.
                case WHAT_ERROR: {
                    toast((String) msg.obj);
                    break;
                }
                case WHAT_CANCLE: {
                    toast("分享取消");
                    break;
                }
                // Only success closes the dialog; after an error or a cancel it stays open so the
                // user can pick another target.
                case WHAT_SUC: {
                    toast("分享成功");
                    dismiss();
                    break;
                }
            }
        }
    };
    DialogShareScreenBinding binding;
    private ShareAdapter mShareAdapter;
    private ShareModel mShareModel;
    private Bitmap mBitmap;

    /**
     * The bitmap may be null; the save branch and initWidget check it before use.
     */
    public ShareScreenDialog(Activity activity, Bitmap bitmap, ShareModel model) {
        super(activity, R.style.BottomDialog);
        this.mActivity = activity;
        this.mShareModel = model;
        this.mBitmap = bitmap;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the later steps, because initData and initWidget reach
        // into its views.
        binding = DialogShareScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    /**
     * Stretches the dialog to full width, fits its height to the content and pins it to the bottom
     * edge.
     */
    private void setUpWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initData() {
        List<ShareBean> data = new ArrayList<>();
        data.add(new ShareBean(R.mipmap.ic_weixin, R.string.weixin_friends).setTag(Wechat.NAME));
        data.add(new ShareBean(R.mipmap.ic_share_pengyouquan, R.string.weixin_pyq).setTag(WechatMoments.NAME));
        data.add(new ShareBean(R.mipmap.ic_weibo, R.string.sina_weibo).setTag(SinaWeibo.NAME));
        data.add(new ShareBean(R.mipmap.ic_baocun, R.string.share_save_jieping).setTag(SCREEN));
        // A tap on an entry is routed by its tag: "screen" (compared ignoring case) saves the
        // bitmap, and any other tag is looked up as a ShareSDK platform.
        mShareAdapter = new ShareAdapter(mActivity, data, bean -> {
            if (bean.getTag().equalsIgnoreCase(SCREEN)) {
                if (null != mBitmap) {
                    // The file name is the formatted current time followed by "_jieping.png".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
                    Date time = new Date(System.currentTimeMillis());
                    String date = sdf.format(time) + "_jieping.png";
                    String path = UIUtils.initImagePathToGallery(mActivity, mBitmap, date);
                    // A null or empty path from the gallery helper counts as a failed save, and
                    // the dialog then stays open.
                    if (!TextUtils.isEmpty(path)) {
                        Toast.makeText(getContext(), mActivity.getString(R.string.success_tips), Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        Toast.makeText(getContext(), mActivity.getString(R.string.fail_tips), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), mActivity.getString(R.string.fail_tips), Toast.LENGTH_SHORT).show();
                }
            } else {
                Platform plat = ShareSDK.getPlatform(bean.getTag());
                // The listener must be set before share() so that the result comes back to this
                // dialog's callbacks.
                setSharePlatform(plat);
                Platform.ShareParams shareParams = getShareParams(plat.getName());
                // Null only when the platform name is not one of the four that getShareParams
                // knows.
                if (null == shareParams) {
                    toast("解析分享渠道错误");
                } else {
                    plat.share(shareParams);
                }
            }
        });
        // Four columns, so the four entries fill exactly one row.
        binding.rclShare.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.rclShare.setAdapter(mShareAdapter);
    }

    private void initWidget() {
        // A null or recycled bitmap leaves the preview empty. Otherwise it is encoded to PNG
        // bytes, where the quality argument has no effect, and Glide loads those bytes.
        if (null != mBitmap && !mBitmap.isRecycled()) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArray = baos.toByteArray();
            Glide.with(getContext()).load(byteArray).into(binding.shareImg);}
    }

    private void initClick() {
        binding.tvCancel.setOnClickListener(view -> dismiss());
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void setSharePlatform(Platform platform) {
        platform.setPlatformActionListener(this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        mHandler.sendEmptyMessage(WHAT_SUC);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // This generic failure text is kept unless a string resource matching the mapped name is
        // found, or the access token is reported invalid.
        Message msg = Message.obtain();
        msg.what = WHAT_ERROR;
        msg.obj = "分享失败";
        if (null != throwable) {
            throwable.printStackTrace();
            // 寻找platform对应的错误名
            String class_name = throwable.getClass().getSimpleName();
            if ("WechatClientNotExistException".equals(class_name)
                    || "WechatTimelineNotSupportedException".equals(class_name)
                    || "WechatFavoriteNotSupportedException".equals(class_name)) {
                class_name = "ssdk_wechat_client_inavailable";
            } else if ("GooglePlusClientNotExistException".equals(class_name)) {
                class_name = "ssdk_google_plus_client_inavailable";
            } else if ("QQClientNotExistException".equals(class_name)) {
                class_name = "ssdk_qq_client_inavailable";
            } else if ("YixinClientNotExistException".equals(class_name) || "YixinTimelineNotSupportedException".equals(class_name)) {
                class_name = "ssdk_yixin_client_inavailable";
            } else if ("KakaoTalkClientNotExistException".equals(class_name)) {
                class_name = "ssdk_kakaotalk_client_inavailable";
            } else if ("KakaoStoryClientNotExistException".equals(class_name)) {
                class_name = "ssdk_kakaostory_client_inavailable";
            } else if ("WhatsAppClientNotExistException".equals(class_name)) {
                class_name = "ssdk_whatsapp_client_inavailable";
            } else if ("FacebookMessengerClientNotExistException".equals(class_name)) {
                class_name = "ssdk_facebookmessenger_client_inavailable";
            } else {
                // This text is shown directly, and the resource lookup below will not match it.
                if (null != throwable.getMessage() && throwable.getMessage().contains("invalid_access_token")) {
                    class_name = "权限错误:" + throwable.getMessage();
                    msg.obj = class_name;
                }else {
                    class_name = "ssdk_oks_share_failed";}

            }
            // getStringRes returns a positive id only when a resource with that name exists. For
            // the access-token case no resource matches, so the message set above stays in place.
            int resId = ResHelper.getStringRes(getContext(), class_name);
            if (resId > 0) {
                msg.obj = getContext().getString(resId);
            }
        }
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        mHandler.sendEmptyMessage(WHAT_CANCLE);
    }

    /**
     * All four known names get the same settings: an image share that carries the bitmap as data,
     * with the model's title, URL and description and the app name as site.
     */
    private Platform.ShareParams getShareParams(String name) {
        Platform.ShareParams sp = null;
        if (QQ.NAME.equals(name)) {
            sp = new Platform.ShareParams();
        } else if (Wechat.NAME.equals(name)) {
            sp = new Platform.ShareParams();
        } else if (WechatMoments.NAME.equals(name)) {
            sp = new Platform.ShareParams();
        } else if (SinaWeibo.NAME.equals(name)) {
            sp = new Platform.ShareParams();
        }
        if (null != sp) {
            sp.setShareType(Platform.SHARE_IMAGE);
            sp.setTitle(mShareModel.getShareTitle());
            // Each '+' in the URL is rewritten as "%20", so "a+b" becomes "a%20b". getShareURL
            // must not be null here.
            sp.setUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setImageData(mBitmap);
            sp.setTitleUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setSite(mActivity.getString(R.string.app_name));
            sp.setText(mShareModel.getDesc());
        }
        return sp;
    }

    @Override
    public void dismiss() {
        // Removing every pending message stops a queued toast or a second dismiss from running
        // after the dialog is gone.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to the tracking library; no other action is taken.
        TrackInstrument.trackViewOnClick(view);
    }

}
