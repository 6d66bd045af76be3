/*
 * Right-side share panel with four entries, each tap turned into an index from 0 to 3. The index
 * goes to the caller's OnShareTypeSelected or, when no listener was given, is handled here by
 * copying the link or sharing through ShareSDK. onCreate inflates and pads the content and
 * computes a window width, which onStart applies to a full-height window pinned to the top end.
 * showQuick opens the panel without a listener.
 */
package com.welmenia.scfocus.ui.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dralenex.player.ui.dialog.BaseRightDialog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.SharedConfigUtil;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.utils.ToastUtils;

/**
 * 通用分享右侧弹层（四项）：微信好友 / 微信朋友圈 / 微博 / 复制链接。
 */
public class PlayerShareSheetDialog extends BaseRightDialog {

    private final ShareModel shareModel;
    private final OnShareTypeSelected listener;
    private int mWindowWidth;
    private View mContentView;


    public interface OnShareTypeSelected {

        void onSelected(int type);
    }

    public PlayerShareSheetDialog(Context context, ShareModel shareModel, OnShareTypeSelected listener) {
        super(context, null, BaseRightDialog.WindowMode.RIGHT, 0.4f, Color.parseColor("#B3000000"));
        this.listener = listener;
        this.shareModel = shareModel;

    }


    @Override
    protected void initWindowStyle() {
        super.initWindowStyle();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isRelease = (boolean) SharedConfigUtil.getParam(getContext(), "is_release", true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // 第二个参数是父布局，这里传 null
        mContentView = inflater.inflate(R.layout.superplayer_vod_share_view, null, false);
        // Forty density-independent pixels in pixels; at density 3.0 this is 120 pixels on each
        // side.
        int sidePaddingPx = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        mContentView.setPadding(sidePaddingPx, mContentView.getPaddingTop(), sidePaddingPx, mContentView.getPaddingBottom());

        // The width is the larger of a quarter of the screen and the widest child plus both
        // paddings: a 1080-pixel screen gives 270, a 300-pixel child with 120 per side gives 540,
        // so 540 is used.
        int widthByScreen = getContext().getResources().getDisplayMetrics().widthPixels / 4;
        int widthByContent = measureRequiredContentWidth(mContentView) + sidePaddingPx * 2;
        mWindowWidth = Math.max(widthByScreen, widthByContent);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        lp.gravity = Gravity.CENTER;
        setContentView(mContentView, lp);

        View wechat = mContentView.findViewById(R.id.ll_wechat);
        View pyq = mContentView.findViewById(R.id.ll_pyq);
        View weibo = mContentView.findViewById(R.id.ll_weibo);
        View copyLink = mContentView.findViewById(R.id.ll_link);

        // Index order is 0 ll_wechat, 1 ll_pyq, 2 ll_weibo, 3 ll_link; handleDefaultShare and any
        // listener depend on it.
        wechat.setOnClickListener(v -> handleClick(0));
        pyq.setOnClickListener(v -> handleClick(1));
        weibo.setOnClickListener(v -> handleClick(2));
        copyLink.setOnClickListener(v -> handleClick(3));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Falls back to wrap-content when the computed width is zero or negative.
        lp.width = mWindowWidth <= 0 ? WindowManager.LayoutParams.WRAP_CONTENT : mWindowWidth;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        window.setLayout(lp.width, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Measures each direct child with unspecified constraints and returns the widest measured
     * width; a root that is not a ViewGroup yields 0, leaving the screen quarter to decide.
     */
    private int measureRequiredContentWidth(View contentView) {
        if (!(contentView instanceof ViewGroup)) {
            return 0;
        }
        int maxChildWidth = 0;
        ViewGroup root = (ViewGroup) contentView;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child == null) {
                continue;
            }
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
        }
        return maxChildWidth;
    }


    private void handleClick(int type) {
        if (listener != null) {
            listener.onSelected(type);
        } else {
            handleDefaultShare(type);
        }
        // Dismisses after either path, so the panel closes whatever the listener does.
        dismiss();
    }

    public static void showQuick(Context context, ShareModel model) {
        PlayerShareSheetDialog dialog = new PlayerShareSheetDialog(context, model, null);
        dialog.show();
    }


    private void handleDefaultShare(final int type) {
        ShareModel model = shareModel;
        if (model == null) {
            return;
        }
        // Copy-link puts the share URL, unchanged, on the clipboard and shows a toast; no ShareSDK
        // platform is involved.
        if (type == 3) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null) {
                return;
            }
            cm.setText(model.getShareURL());
            ToastUtils.showShort(getContext().getString(R.string.copy_success));
            return;
        }
        String platformName = null;
        if (type == 0) {
            platformName = Wechat.NAME;
        }
        if (type == 1) {
            platformName = WechatMoments.NAME;
        }
        if (type == 2) {
            platformName = SinaWeibo.NAME;
        }
        // Any index outside 0 to 3 ends here without sharing.
        if (platformName == null) {
            return;
        }

        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams shareParams = buildShareParams(platformName, model);
        if (shareParams == null) {
            ToastUtils.showShort("解析分享渠道错误");
            return;
        }
        platform.share(shareParams);
    }

    /**
     * Builds webpage share params in layers: title, URL, default image, site and text first; the
     * model's share content then overrides text and image when it is non-empty; for SinaWeibo the
     * text becomes title plus URL and the unaltered URL is used.
     */
    private Platform.ShareParams buildShareParams(String platformName, ShareModel model) {
        Platform.ShareParams p = null;
        if (Wechat.NAME.equals(platformName)) {
            p = new Platform.ShareParams();
        } else if (WechatMoments.NAME.equals(platformName)) {
            p = new Platform.ShareParams();
        } else if (SinaWeibo.NAME.equals(platformName)) {
            p = new Platform.ShareParams();
        }
        if (p == null) {
            return null;
        }
        p.setShareType(Platform.SHARE_WEBPAGE);
        p.setTitle(model.getShareTitle());
        // Every plus sign in the URL becomes %20, so a+b turns into a%20b; a null URL becomes an
        // empty string. The result, held in shareIcon, is used as both the URL and the title URL.
        String shareIcon = model.getShareURL() == null ? "" : model.getShareURL().replaceAll("\\+", "%20");
        p.setUrl(shareIcon);
        p.setImageUrl(Constants.URL_SHARE);
        p.setTitleUrl(shareIcon);
        p.setSite(getContext().getString(R.string.app_name));
        String desc = model.getDesc();
        // The model's description is the text, with a fixed default when it is null or empty.
        p.setText(TextUtils.isEmpty(desc) ? "四川观察·遇见更好的自己" : desc);

        if (!TextUtils.isEmpty(model.getShareContent())) {
            p.setText(model.getShareContent());
            p.setImageUrl(model.getShareImage());
        }

        if (SinaWeibo.NAME.equals(platformName)) {
            p.setText(model.getShareTitle() + " " + model.getShareURL());
            // Weibo gets the raw URL without the plus replacement, and its text joins title and
            // URL with one space.
            p.setUrl(model.getShareURL());
        }
        return p;
    }

}
