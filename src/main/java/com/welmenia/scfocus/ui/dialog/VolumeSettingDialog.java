/*
 * Builds a bottom-anchored dialog that lets the reader pick an article font size and choose among
 * share and article actions. When created, it inflates its layout and positions the window. It
 * then builds two icon grids and a message handler, and wires the close and font-size buttons.
 * Taps on the first grid share the ShareModel through ShareSDK, with this dialog registered as the
 * result listener. Those results reach the UI through mHandler as toast messages. Taps on the
 * second grid, and font changes, are handed to the caller's OnSettingChanged callback before the
 * dialog dismisses itself.
 */
package com.welmenia.scfocus.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.ShareBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.databinding.DialogReadSettingBinding;
import com.welmenia.scfocus.ui.adapter.ShareAdapter;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.XPermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the ShareSDK PlatformActionListener, so share outcomes come back to this instance
 * rather than to the caller.
 */
public class VolumeSettingDialog extends Dialog implements View.OnClickListener, PlatformActionListener {

    /**
     * Message codes sent to mHandler: WHAT_ERROR carries its text in Message.obj, while the other
     * two carry no payload.
     */
    private static final int WHAT_ERROR = 1;

    private static final int WHAT_CANCLE = 2;

    private static final int WHAT_SUC = 3;

    /**
     * Created inside initData, so it exists only after onCreate has run; the share callbacks below
     * dereference it without a null check.
     */
    private Handler mHandler;

    private Activity mActivity;
    private String mNewsId;

    /**
     * mShareAdapter backs the social-platform grid and mShareAdapter1 backs the action grid (link,
     * screenshot, poster, collect, report).
     */
    private ShareAdapter mShareAdapter,mShareAdapter1;

    private ShareModel mShareModel;

    private static final String QRCodeShareName = "qr_code_share";

    private static final String WECHAT_APPLET = "WechatApplet";

    /**
     * Only MODE_SHARE is tested in initData; any other value, MODE_ALL included, shows the
     * font-size row.
     */
    public static int MODE_ALL = 3;
    public static int MODE_SHARE = 2;

    /**
     * Tags stored on the action-grid ShareBeans and matched case-insensitively in the action click
     * handler.
     */
    private static final String COLLECT = "collect";
    private static final String REPORT = "report";
    private static final String LINK = "link";
    private static final String SCREEN = "screen";
    private static final String HAIBAO = "haibao";

    private int mMode;

    /**
     * Receives every non-share action; the font path null-checks it, but the action-grid handler
     * calls it directly.
     */
    private OnSettingChanged mOnSettingChanged;

    DialogReadSettingBinding binding;

    public VolumeSettingDialog(Activity activity,
                               ShareModel model,
                               String newsId,
                               int mode,
                               OnSettingChanged callBack) {
        // The BottomDialog style is combined with the gravity set in setUpWindow to present the
        // dialog as a bottom sheet.
        super(activity, R.style.BottomDialog);

        mActivity = activity;
        mNewsId = newsId;
        mShareModel = model;
        mMode = mode;
        mOnSettingChanged = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding must be inflated and set as content before setUpWindow and initData, since
        // both touch views or window attributes that exist only afterwards.
        binding = DialogReadSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpWindow();

        initData();

        initWidget();

        initClick();
    }

    /**
     * 设置窗口尺寸
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width, height fitted to content, pinned to the bottom edge of the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initData() {
        // Title and font-row visibility depend only on mMode; initData is rerun after a font
        // change, so this is reapplied each time.
        if (mMode == MODE_SHARE) {
            binding.llFont.setVisibility(View.GONE);
            binding.tvTitle.setText(mActivity.getString(R.string.share_to));
        } else {
            binding.llFont.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(mActivity.getString(R.string.choose_font_size));
        }

        // The stored size defaults to SMALL_FONT when nothing is saved; a stored value matching
        // none of the three cases leaves the button styles untouched.
        int fontSize = (int) SharedPreferencesUtil.getParam(mActivity, "font_key", Constants.SMALL_FONT);
        switch (fontSize) {
            // Each case highlights exactly one of the three buttons (main colour, bold, white
            // background) and resets the other two to black, normal weight and gray.
            case Constants.SMALL_FONT:
                binding.tvSmall.setTextColor(mActivity.getResources().getColor(R.color.main_color));
                binding.tvNormal.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                binding.tvBig.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                binding.tvSmall.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvBig.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvSmall.setBackgroundResource(R.drawable.bg_corner4_white);
                binding.tvNormal.setBackgroundResource(R.drawable.bg_corner4_gray_e8);
                binding.tvBig.setBackgroundResource(R.drawable.bg_corner4_gray_e8);
                break;
            case Constants.MID_FONT:
                binding.tvSmall.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                binding.tvNormal.setTextColor(mActivity.getResources().getColor(R.color.main_color));
                binding.tvBig.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                binding.tvSmall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvNormal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvBig.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvSmall.setBackgroundResource(R.drawable.bg_corner4_gray_e8);
                binding.tvNormal.setBackgroundResource(R.drawable.bg_corner4_white);
                binding.tvBig.setBackgroundResource(R.drawable.bg_corner4_gray_e8);
                break;
            case Constants.BIG_FONT:
                binding.tvSmall.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                binding.tvNormal.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                binding.tvBig.setTextColor(mActivity.getResources().getColor(R.color.main_color));
                binding.tvSmall.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvNormal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvBig.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.tvSmall.setBackgroundResource(R.drawable.bg_corner4_gray_e8);
                binding.tvNormal.setBackgroundResource(R.drawable.bg_corner4_gray_e8);
                binding.tvBig.setBackgroundResource(R.drawable.bg_corner4_white);
                break;
        }


        // shareBeans feeds the platform grid with ShareSDK platform names as tags; shareBeans1
        // feeds the action grid with the local tag constants.
        List<ShareBean> shareBeans = new ArrayList<>();
        List<ShareBean> shareBeans1 = new ArrayList<>();
        shareBeans.add(new ShareBean(R.mipmap.ic_weixin, R.string.weixin_friends).setTag(Wechat.NAME));
        shareBeans.add(new ShareBean(R.mipmap.ic_share_pengyouquan, R.string.weixin_pyq).setTag(WechatMoments.NAME));
        shareBeans.add(new ShareBean(R.mipmap.ic_weibo, R.string.sina_weibo).setTag(SinaWeibo.NAME));

        // Action order here is the on-screen order in the five-column grid: link, screenshot,
        // poster, collect, report.
        shareBeans1.add(new ShareBean(R.mipmap.ic_share_link, R.string.copy_link).setTag(LINK));
        shareBeans1.add(new ShareBean(R.mipmap.ic_share_cut_screen, R.string.cut_screen).setTag(SCREEN));
        shareBeans1.add(new ShareBean(R.mipmap.ic_share_haibao, R.string.get_big_img).setTag(HAIBAO));

        //查看有没有收藏
        if (DbService.getInstance().getNewCollectionDao().queryRecordsById(mNewsId, ItemTypeEnum.NEWS) != null){
            // A non-null record for this news id selects the filled collect icon; the tag stays
            // COLLECT either way, so the click path is the same.
            shareBeans1.add(new ShareBean(R.mipmap.ic_share_collected, R.string.collect).setTag(COLLECT));
        }else {
            shareBeans1.add(new ShareBean(R.mipmap.ic_share_collect, R.string.collect).setTag(COLLECT));
        }
        shareBeans1.add(new ShareBean(R.mipmap.ic_report_big, R.string.report).setTag(REPORT));

        // A share tap needs a model; without one it only toasts an error and keeps the dialog
        // open.
        mShareAdapter = new ShareAdapter(mActivity, shareBeans, item -> {
            if (mShareModel == null) {
                toast("数据错误");
                return;
            }
            // Items tagged QRCodeShareName return without sharing or dismissing; none of the beans
            // built above carry that tag.
            if (item != null && item.getTag().equalsIgnoreCase(QRCodeShareName)) {  //分享二维码
                return;
            }
            else if (item != null && !TextUtils.isEmpty(item.getTag())) {
                // The tag doubles as the ShareSDK platform name, so ShareSDK.getPlatform resolves
                // the platform instance from it.
                Platform plat = ShareSDK.getPlatform(item.getTag());
                setSharePlatform(plat, mShareModel);
                // getShareParams returns null for any platform name it does not handle, which
                // lands in the error toast below instead of sharing.
                Platform.ShareParams sp = getShareParams(plat.getName(), mShareModel);
                if (sp == null) {
                    toast("解析分享渠道错误");
                    return;
                }
                // 执行分享
                plat.share(sp);
                // The dialog closes right after share is started; the outcome arrives later
                // through onComplete, onError or onCancel and is shown via mHandler.
                dismiss();
            } else {
                toast("组件数据错误");
            }
        });

        // Five columns, so each grid's items fit on one row: three platforms here, five actions
        // below.
        binding.rclShare.setLayoutManager(new GridLayoutManager(mActivity, 5));
        binding.rclShare.setAdapter(mShareAdapter);


        mShareAdapter1 = new ShareAdapter(mActivity, shareBeans1, item -> {
            // Every branch falls through to the dismiss at the end of this lambda; a tag matching
            // none of them only dismisses.
            if (item.getTag().equalsIgnoreCase(LINK)){
                mOnSettingChanged.onCopyLink();
            }else if (item.getTag().equalsIgnoreCase(SCREEN)){
                final PackageManager pm =mActivity.getPackageManager();
                // The storage permission is checked against the given package name; only when
                // granted does the screenshot callback run immediately.
                if (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.welmenia.scfocus") == PackageManager.PERMISSION_GRANTED){ // 权限已经打开
                    mOnSettingChanged.onCutScreen();
                }else {
                    // Without the permission, an explanatory AskDialog is shown first, and the
                    // system request is made only if the user confirms.
                    AskDialog dialog = new AskDialog(mActivity,"为了正常保存内容到您的手机，即将申请存储权限",mActivity.getString(R.string.cancel),"继续");
                    dialog.setOnResult(new AskDialog.OnResult() {
                        @Override
                        public void onYes() {
                            // Request code 8 is passed with a single WRITE_EXTERNAL_STORAGE
                            // permission; the grant and deny callbacks run after this dialog has
                            // already been dismissed below.
                            XPermissionUtils.requestPermissions(mActivity, 8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    mOnSettingChanged.onCutScreen();
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions, boolean neverAskAgain) {
                                    ToastUtils.showShort("您拒绝了存储权限，分享失败！");
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
            }else if (item.getTag().equalsIgnoreCase(HAIBAO)){
                // Same permission flow as the screenshot branch, ending in onHaibao instead of
                // onCutScreen.
                final PackageManager pm = mActivity.getPackageManager();
                if (pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.welmenia.scfocus") == PackageManager.PERMISSION_GRANTED){ // 权限已经打开
                    mOnSettingChanged.onHaibao();
                }else {
                    AskDialog dialog = new AskDialog(mActivity,"为了正常保存内容到您的手机，即将申请存储权限",mActivity.getString(R.string.cancel),"继续");
                    dialog.setOnResult(new AskDialog.OnResult() {
                        @Override
                        public void onYes() {
                            XPermissionUtils.requestPermissions(mActivity, 8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    mOnSettingChanged.onHaibao();
                                }

                                @Override
                                public void onPermissionDenied(String[] deniedPermissions, boolean neverAskAgain) {
                                    ToastUtils.showShort("您拒绝了存储权限，分享失败！");
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
            }else if (item.getTag().equalsIgnoreCase(COLLECT)){
                mOnSettingChanged.collect();
            }else if (item.getTag().equalsIgnoreCase(REPORT)){
                mOnSettingChanged.reportCall();
            }
            // Runs after the AskDialog is shown, so the permission prompt continues on the
            // activity after this dialog closes.
            dismiss();
        });

        binding.rclShare1.setLayoutManager(new GridLayoutManager(mActivity, 5));
        binding.rclShare1.setAdapter(mShareAdapter1);

        // A Handler built without a Looper binds to the thread running initData, so share
        // callbacks from any thread end up showing their toasts there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message == null) {
                    return;
                }
                switch (message.what) {
                    case WHAT_ERROR:
                        // For WHAT_ERROR, message.obj must hold the text; onError always sets a
                        // String there.
                        toast((String) message.obj);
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
    }

    private void initWidget() {
        // Each size button passes its constant to changeFont, which ignores a tap on the size
        // already stored.
        binding.tvBig.setOnClickListener(v->{changeFont(Constants.BIG_FONT);});
        binding.tvNormal.setOnClickListener(v->{changeFont(Constants.MID_FONT);});
        binding.tvSmall.setOnClickListener(v -> {changeFont(Constants.SMALL_FONT);});
    }

    private void changeFont(int font){
        // Read with the same key and default as initData, so an unset preference counts as
        // SMALL_FONT.
        int fontSize = (int) SharedPreferencesUtil.getParam(mActivity, "font_key", Constants.SMALL_FONT);
        if (font == fontSize) return;

        // The new value is saved before the event is posted, so listeners that read the preference
        // see the new size.
        SharedPreferencesUtil.setParam(mActivity, "font_key", font);
        EventBus.postEvent("event_change_text_size");
        // Rerunning initData restyles the buttons and also rebuilds both grids, their adapters and
        // mHandler.
        initData();

        if (mOnSettingChanged != null) {
            mOnSettingChanged.changeFont(font);
        }
        // Dismisses after notifying the callback, so a font change always closes the dialog.
        dismiss();
    }

    private void initClick() {
        binding.ivCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending toast messages so nothing is shown for a share result once the dialog has
        // left the window.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to the tracking SDK; no dialog action is performed here.
        TrackInstrument.trackViewOnClick(view);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Called by ShareSDK on success; the toast is routed through mHandler rather than shown
        // directly.
        mHandler.sendEmptyMessage(WHAT_SUC);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Starts as a generic failure (1 equals WHAT_ERROR) with a default text, which is replaced
        // below when a better message is found.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = "分享失败";
        if (throwable != null) {
            throwable.printStackTrace();
            // The exception's simple class name picks a string resource name; for example a
            // WechatClientNotExistException maps to ssdk_wechat_client_inavailable.
            String expName = throwable.getClass().getSimpleName();
            String res;
            if ("WechatClientNotExistException".equals(expName)
                    || "WechatTimelineNotSupportedException".equals(expName)
                    || "WechatFavoriteNotSupportedException".equals(expName)) {
                res = "ssdk_wechat_client_inavailable";
            } else if ("GooglePlusClientNotExistException".equals(expName)) {
                res = "ssdk_google_plus_client_inavailable";
            } else if ("QQClientNotExistException".equals(expName)) {
                res = "ssdk_qq_client_inavailable";
            } else if ("YixinClientNotExistException".equals(expName)
                    || "YixinTimelineNotSupportedException".equals(expName)) {
                res = "ssdk_yixin_client_inavailable";
            } else if ("KakaoTalkClientNotExistException".equals(expName)) {
                res = "ssdk_kakaotalk_client_inavailable";
            } else if ("KakaoStoryClientNotExistException".equals(expName)) {
                res = "ssdk_kakaostory_client_inavailable";
            } else if ("WhatsAppClientNotExistException".equals(expName)) {
                res = "ssdk_whatsapp_client_inavailable";
            } else if ("FacebookMessengerClientNotExistException".equals(expName)) {
                res = "ssdk_facebookmessenger_client_inavailable";
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("invalid_access_token")) {
                res = "权限错误:" + throwable.getMessage();
                msg.obj = res;
            } else {
                res = "ssdk_oks_share_failed";
            }

            // Looks up a string resource id by name at runtime through the ShareSDK helper.
            int resId = ResHelper.getStringRes(getContext(), res);
            // Only a positive id counts as a found resource; otherwise the message set above
            // stays.
            if (resId > 0) {
                msg.obj = getContext().getString(resId);
            }
        }
        // Sent even when throwable is null, in which case the default failure text is shown.
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancellation is reported with a payload-free message; the handler supplies the text.
        mHandler.sendEmptyMessage(WHAT_CANCLE);
    }

    private Platform.ShareParams getShareParams(String platformName, ShareModel shareModel) {
        // Only QQ, Wechat, WechatMoments and SinaWeibo yield params; any other name keeps sp null,
        // and the caller treats null as an error.
        Platform.ShareParams sp = null;
        if (QQ.NAME.equals(platformName)) {
            sp = new Platform.ShareParams();

        } else if (Wechat.NAME.equals(platformName)) {
            sp = new Platform.ShareParams();

        } else if (WechatMoments.NAME.equals(platformName)) {
            sp = new Platform.ShareParams();

        } else if (SinaWeibo.NAME.equals(platformName)) {
            sp = new Platform.ShareParams();
        }

        // All four platforms share a web-page setup: title, URL, a fixed image URL, site name and
        // a fixed text.
        if (sp != null) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareModel.getShareTitle());
            // Each "+" in the URL is rewritten as "%20", so a URL ending in "a+b" is shared ending
            // in "a%20b".
            sp.setUrl(shareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setImageUrl(Constants.URL_SHARE);
            sp.setTitleUrl(shareModel.getShareURL().replaceAll("\\+", "%20"));
            sp.setSite(mActivity.getString(R.string.app_name));
            sp.setText("四川观察·遇见更好的自己");
            // Weibo gets different text and URL: the title plus a space plus the URL, with the URL
            // left as it is in the model (no "+" rewrite).
            if (SinaWeibo.NAME.equals(platformName)) {
                sp.setText(shareModel.getShareTitle() + " " + shareModel.getShareURL());
                sp.setUrl(shareModel.getShareURL());
            }
        }
        return sp;
    }

    private void toast(String content) {
        ToastUtils.showShort(content);
    }

    private void setSharePlatform(Platform plat, ShareModel shareModel) {
        // Registering this dialog as listener is what routes the share result to onComplete,
        // onError or onCancel above.
        plat.setPlatformActionListener(this);
    }

    /**
     * Implemented by the host screen; the dialog only reports choices through it and performs none
     * of these actions itself.
     */
    public interface OnSettingChanged {
        void changeFont(int size);

        void collect();

        void reportCall();

        void onCopyLink();

        void onCutScreen();

        void onHaibao();
    }
}
