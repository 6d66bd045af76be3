/*
 * Presents two icon grids: share targets (WeChat friends, WeChat moments, Weibo, copy link) and
 * live-room actions (cast, bullet settings, definition, no-gift, collect). A share tap looks up a
 * ShareSDK Platform by the item's tag, registers this dialog as its PlatformActionListener and
 * shares webpage parameters built from the ShareModel. The listener callbacks post messages to a
 * Handler created in initData, which turns them into toasts. An action tap calls the matching
 * OnSettingChanged method. The isPlayer flag switches the window between a full-height side panel
 * at the top end and a bottom sheet, and narrows both grids from five columns to four.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.mob.tools.utils.ResHelper;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.ShareBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.databinding.DialogLiveShareBinding;
import com.welmenia.scfocus.ui.adapter.ShareAdapter;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveShareDialog extends Dialog implements PlatformActionListener {

    /**
     * Tags stored on each ShareBean; both tap handlers route by comparing tags case-insensitively,
     * so each action needs a distinct tag.
     */
    private static final String CAST = "cast";
    private static final String LIVE_SETTING = "live_setting";
    private static final String DEFINITION = "definition";
    private static final String LINK = "link";
    private static final String COLLECT = "collect";
    private static final String NO_GIFT = "no_gift";
    private static final String CLEAR = "clear";
    private static final String FLOAT = "float";
    private static final String WECHAT_APPLET = "WechatApplet";
    DialogLiveShareBinding binding;
    private Activity mActivity;
    private final OnSettingChanged mOnSettingChanged;
    private final ShareModel mShareModel;
    private ShareAdapter mShareAdapter;
    private ShareAdapter mShareAdapter1;
    private final String mLiveId;
    private Handler mHandler;
    /**
     * Message.what codes posted by the PlatformActionListener callbacks and read by the Handler
     * built in initData.
     */
    private final static int WHAT_ERROR = 1;
    private final static int WHAT_CANCLE = 2;
    private final static int WHAT_SUC = 3;
    /**
     * Read once in initData, where its inverse is passed when tinting the no-gift icon.
     */
    private boolean mIsShowAmine;
    private final boolean mIsPlayer;

    public LiveShareDialog(Activity activity, ShareModel shareModel, String liveId, boolean isShowAmine, OnSettingChanged onSettingChanged) {
        this(activity, shareModel, liveId, isShowAmine, onSettingChanged, false);
    }

    public LiveShareDialog(Activity activity, ShareModel shareModel, String liveId, boolean isShowAmine, OnSettingChanged onSettingChanged, boolean isPlayer) {
        // The player variant uses a style without bottom placement because setUpWindow positions
        // it as a side panel instead.
        super(activity, isPlayer ? R.style.NoDarkDialog : R.style.BottomNoDarkDialog);
        mActivity = activity;
        mLiveId = liveId;
        mShareModel = shareModel;
        this.mOnSettingChanged = onSettingChanged;
        mIsShowAmine = isShowAmine;
        mIsPlayer = isPlayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLiveShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        // initData needs the binding from above, and it is also where mHandler is created, so the
        // share callbacks that use mHandler only work after onCreate has run.
        initData();
    }

    private void setUpWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (mIsPlayer) {
            // Side panel one third of the display width, e.g. a 2400 px wide display gives 800 px,
            // at full height in the top end corner.
            lp.width = mActivity.getResources().getDisplayMetrics().widthPixels / 3;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.END | Gravity.TOP;

            // 设置渐变背景
            int endColor = Color.parseColor("#4D000000");
            // Six evenly spaced stops going from fully transparent to endColor and then holding
            // it, so the fade happens only across the first fifth of the width and the remaining
            // four fifths are a flat translucent black.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, endColor, endColor, endColor, endColor, endColor});
            dialogWindow.setBackgroundDrawable(gradientDrawable);

            // 清除背景变暗效果
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Both the dim flag and the dim amount are cleared, so whatever is behind the panel
            // keeps its full brightness.
            dialogWindow.setDimAmount(0f);
            // 布局铺满整个屏幕，不受边界限制
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // onCreate has already set binding before this method runs; the root's own background
            // is removed so the window gradient shows, and the root is made to fill the panel.
            if (binding != null && binding.getRoot() != null) {
                binding.getRoot().setBackground(null);
                ViewGroup.LayoutParams rootParams = binding.getRoot().getLayoutParams();
                if (rootParams != null) {
                    rootParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rootParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.getRoot().setLayoutParams(rootParams);
                }
            }

            int dp16 = UIUtils.dip2px(mActivity, 16);
            int dp35 = UIUtils.dip2px(mActivity, 35);
            // Padding of 16 dp on the sides and 35 dp at the top and bottom, converted to pixels
            // by UIUtils.dip2px.
            binding.readSettingLlMenu.setPadding(dp16, dp35, dp16, dp35);
            binding.readSettingLlMenu.requestLayout();
        } else {

            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //设置高度
            lp.gravity = Gravity.BOTTOM;
        }
        // Applies the attributes from whichever branch ran.
        dialogWindow.setAttributes(lp);
    }


    private void initData() {
        List<ShareBean> beans = new ArrayList<>();
        List<ShareBean> beans1 = new ArrayList<>();
        beans.add(new ShareBean(R.mipmap.ic_weixin, R.string.weixin_friends).setTag(Wechat.NAME));
        beans.add(new ShareBean(R.mipmap.ic_share_pengyouquan, R.string.weixin_pyq).setTag(WechatMoments.NAME));
        beans.add(new ShareBean(R.mipmap.ic_weibo, R.string.sina_weibo).setTag(SinaWeibo.NAME));
        beans.add(new ShareBean(R.mipmap.ic_share_link, R.string.copy_link).setTag(LINK));
        beans1.add(new ShareBean(R.drawable.ic_live_cast, R.string.cast).setTag(CAST));
        beans1.add(new ShareBean(R.drawable.ic_live_setting, R.string.bullet_setting).setTag(LIVE_SETTING));
        beans1.add(new ShareBean(R.drawable.ic_live_definition, R.string.definiton).setTag(DEFINITION));
        beans1.add(new ShareBean(R.drawable.ic_live_no_gift, R.string.no_gift).setTag(NO_GIFT));
        // Chooses the filled or outline collect icon based on whether the collection DAO has a
        // LIVE record for mLiveId; both icons use the same label. The lookup happens once per
        // onCreate, so the icon does not update while the dialog stays open.
        if (DbService.getInstance().getNewCollectionDao().queryRecordsById(mLiveId, ItemTypeEnum.LIVE) != null) {
            beans1.add(new ShareBean(R.drawable.ic_live_collected, R.string.collect).setTag(COLLECT));
        } else {
            beans1.add(new ShareBean(R.drawable.ic_live_collect, R.string.collect).setTag(COLLECT));
        }
        // Columns per grid. With 4 in player mode, the four share items fill one row and the five
        // action items wrap to a second row holding one item; with 5, the action items fit one
        // row.
        int size = 5;
        if (mIsPlayer) {
            size = 4;
        }
        // Checks run in order: missing ShareModel, empty tag, copy link, and only then a ShareSDK
        // platform. Each failure shows a toast and leaves the dialog open.
        mShareAdapter = new ShareAdapter(mActivity, beans, true, bean -> {
            if (mShareModel == null) {
                toast("数据错误");
                return;
            }
            String tag = bean.getTag();

            if (TextUtils.isEmpty(tag)) {
                toast("组件数据错误");
                return;
            }
            // Copy link never touches ShareSDK; the host performs the copy through onCopyLink.
            if (bean.getTag().equalsIgnoreCase(LINK)) {
                mOnSettingChanged.onCopyLink();
                dismiss();
                return;
            }


            // setSharePlatform must run before share, or the result callbacks would not reach this
            // dialog and no toast would follow.
            Platform platform = ShareSDK.getPlatform(tag);
            setSharePlatform(platform, mShareModel);
            Platform.ShareParams sp = getShareParams(platform.getName(), mShareModel);

            // getShareParams returns null for any platform name outside the four it handles.
            if (sp == null) {
                toast("解析分享渠道错误");
                return;
            }
            platform.share(sp);
            dismiss();
        });
        binding.rclShare.setLayoutManager(new GridLayoutManager(mActivity, size));
        binding.rclShare.setAdapter(mShareAdapter);
        // Each known tag calls exactly one OnSettingChanged method; an empty or unknown tag makes
        // no call, and every branch ends with dismiss.
        mShareAdapter1 = new ShareAdapter(mActivity, beans1, true, bean -> {
            String tag = bean.getTag();
            if (TextUtils.isEmpty(tag)) {
                dismiss();
                return;
            }
            if (tag.equalsIgnoreCase(CAST)) {
                mOnSettingChanged.onCast();
            } else if (tag.equalsIgnoreCase(LIVE_SETTING)) {
                mOnSettingChanged.onLiveSetting();
            } else if (tag.equalsIgnoreCase(DEFINITION)) {
                mOnSettingChanged.onDefinition();
            } else if (tag.equalsIgnoreCase(NO_GIFT)) {
                mOnSettingChanged.onNoGift();
            } else if (tag.equalsIgnoreCase(COLLECT)) {
                mOnSettingChanged.collect();
            }
            dismiss();

        });
        // Only the no-gift item is tinted blue, and it receives the inverse of the constructor's
        // mIsShowAmine flag.
        mShareAdapter1.setIconTintForTag(NO_GIFT, R.color.blue, !mIsShowAmine);
        binding.rclShare1.setLayoutManager(new GridLayoutManager(mActivity, size));
        binding.rclShare1.setAdapter(mShareAdapter1);
        // A Handler built without a Looper argument binds to the looper of the thread running
        // initData, i.e. the one that called onCreate, so the toasts appear on that thread no
        // matter where the platform reports from.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    case WHAT_CANCLE:
                        toast("分享取消");
                        break;
                    case WHAT_ERROR:
                        // WHAT_ERROR is the only code that carries text, which onError places in
                        // msg.obj.
                        toast((String) msg.obj);
                        break;
                    case WHAT_SUC:
                        toast("分享成功");
                        break;
                }
            }
        };
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        mHandler.sendEmptyMessage(WHAT_SUC);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The default text is the generic failure message; a throwable may replace it with a
        // localized message looked up by the simple name of its exception class.
        Message msg = Message.obtain();
        msg.what = WHAT_ERROR;
        msg.obj = "分享失败";
        if (throwable != null) {
            throwable.printStackTrace();
            String expName = throwable.getClass().getSimpleName();
            String stringRes;
            if ("WechatClientNotExistException".equals(expName)
                    || "WechatTimelineNotSupportedException".equals(expName)
                    || "WechatFavoriteNotSupportedException".equals(expName)) {
                // Example: a WechatClientNotExistException maps to the resource name
                // ssdk_wechat_client_inavailable, whose text replaces the default if the app
                // defines that string.
                stringRes = "ssdk_wechat_client_inavailable";
            } else if ("GooglePlusClientNotExistException".equals(expName)) {
                stringRes = "ssdk_google_plus_client_inavailable";
            } else if ("QQClientNotExistException".equals(expName)) {
                stringRes = "ssdk_qq_client_inavailable";
            } else if ("YixinClientNotExistException".equals(expName)
                    || "YixinTimelineNotSupportedException".equals(expName)) {
                stringRes = "ssdk_yixin_client_inavailable";
            } else if ("KakaoTalkClientNotExistException".equals(expName)) {
                stringRes = "ssdk_kakaotalk_client_inavailable";
            } else if ("KakaoStoryClientNotExistException".equals(expName)) {
                stringRes = "ssdk_kakaostory_client_inavailable";
            } else if ("WhatsAppClientNotExistException".equals(expName)) {
                stringRes = "ssdk_whatsapp_client_inavailable";
            } else if ("FacebookMessengerClientNotExistException".equals(expName)) {
                stringRes = "ssdk_facebookmessenger_client_inavailable";
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("invalid_access_token")) {
                // An access-token failure keeps the raw message behind a prefix; a null stringRes
                // forces resId to 0, so the lookup below cannot overwrite it.
                msg.obj = "权限错误:" + throwable.getMessage();
                stringRes = null;
            } else {
                stringRes = "ssdk_oks_share_failed";
            }
            // Only a positive id from ResHelper.getStringRes replaces msg.obj; a name that does
            // not resolve leaves the text already set.
            int resId = stringRes == null ? 0 : ResHelper.getStringRes(getContext(), stringRes);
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
     * All four handled platforms get the same webpage parameters, with a fixed image URL from
     * Constants; any other name yields null.
     */
    private Platform.ShareParams getShareParams(String name, ShareModel model) {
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

        if (sp != null) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(model.getShareTitle());
            // Plus signs in the share URL become %20, e.g. ...?q=a+b turns into ...?q=a%20b, for
            // both the url and titleUrl fields.
            sp.setUrl(model.getShareURL().replaceAll("\\+", "%20"));
            sp.setImageUrl(Constants.URL_SHARE);
            sp.setTitleUrl(model.getShareURL().replaceAll("\\+", "%20"));
            sp.setSite(mActivity.getString(R.string.app_name));
            sp.setText("四川观察·遇见更好的自己");

            if (SinaWeibo.NAME.equals(name)) {
                // For Weibo, the text becomes the title followed by the URL, and the url field is
                // reset to the URL without the plus-sign replacement.
                sp.setText(model.getShareTitle() + " " + model.getShareURL());
                sp.setUrl(model.getShareURL());
            }
        }
        return sp;
    }

    private void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    private void setSharePlatform(Platform platform, ShareModel shareModel) {
        // Only the listener is set; onComplete, onError and onCancel for this share then arrive at
        // this dialog.
        platform.setPlatformActionListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            // Drops any queued toast messages once the window is detached.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each method matches one action tag in initData; onCopyLink is called from the share grid's
     * link item.
     */
    public interface OnSettingChanged {
        void onLiveSetting();

        void onDefinition();

        void onNoGift();

        void collect();

        void onCast();

        void onCopyLink();
    }
}
