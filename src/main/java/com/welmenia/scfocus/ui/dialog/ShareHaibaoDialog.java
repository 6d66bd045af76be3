/*
 * Builds a poster from a ShareModel and shares the poster as an image. The poster shows the
 * model's image, title, description, time and a QR code of the share URL. After 500 ms, initWidget
 * captures the poster view as a bitmap, and that bitmap is both the saved file and the shared
 * image. The grid's save item writes the bitmap to the gallery. The platform items send it through
 * ShareSDK, with this dialog as listener, and the result comes back as a toast through mHandler.
 * Only a successful share closes the dialog. dismiss cancels pending handler work and recycles the
 * bitmap.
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
import android.view.ViewGroup;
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
import com.mob.tools.utils.ResHelper;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ShareBean;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.databinding.DialogShareHaibaoBinding;
import com.welmenia.scfocus.ui.adapter.ShareAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UIUtils;
import com.welmenia.scfocus.utils.ZXingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ShareHaibaoDialog extends Dialog implements View.OnClickListener, PlatformActionListener {
    DialogShareHaibaoBinding binding;
    private Activity mActivity;
    /**
     * This is null until the delayed capture succeeds, and set back to null by dismiss.
     */
    private Bitmap mShareBitmap;
    private ShareModel mShareModel;
    private static final String SAVE_HAIBAO = "save_haibao";
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_CANCLE = 2;
    private static final int WHAT_SUC = 3;
    /**
     * Mode values. Any mode other than NEWS takes the live branch in initWidget.
     */
    public static int NEWS = 1;
    public static int LIVE = 0;
    private int mMode;

    public ShareHaibaoDialog(Activity context, ShareModel model, int mode) {
        super(context, R.style.BottomDialog);
        this.mActivity = context;
        this.mShareModel = model;
        this.mMode = mode;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShareHaibaoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initData() {
        List<ShareBean> mData = new ArrayList<>();
        mData.add(new ShareBean(R.mipmap.ic_weixin, R.string.weixin_friends).setTag(Wechat.NAME));
        mData.add(new ShareBean(R.mipmap.ic_share_pengyouquan, R.string.weixin_pyq).setTag(WechatMoments.NAME));
        mData.add(new ShareBean(R.mipmap.ic_weibo, R.string.sina_weibo).setTag(SinaWeibo.NAME));
        mData.add(new ShareBean(R.mipmap.ic_baocun, R.string.share_save_jieping).setTag(SAVE_HAIBAO));
        // Grid tap handler. It needs a model; the save item returns before any ShareSDK call.
        ShareAdapter mShareAdapter = new ShareAdapter(mActivity, mData, bean -> {
            if (mShareModel == null) {
                toast("数据错误");
                return;
            }
            if (bean.getTag().equalsIgnoreCase(SAVE_HAIBAO)) {
                // 保存海报
                if (mShareBitmap != null) {
                    // The file name is the current time in this pattern followed by "_haibao.png".
                    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());//获取当前时间
                    String path = UIUtils.initImagePathToGallery(mActivity, mShareBitmap, df.format(date) + "_haibao.png");
                    // An empty path returned by the gallery helper counts as a failed save.
                    if (!TextUtils.isEmpty(path)) {
                        Toast.makeText(getContext(), mActivity.getString(R.string.success_tips), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), mActivity.getString(R.string.fail_tips), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), mActivity.getString(R.string.fail_tips), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            Platform platform = ShareSDK.getPlatform(bean.getTag());
            setSharePlatform(platform);
            Platform.ShareParams params = getShareParams(platform.getName());
            if (params == null) {
                toast("解析分享渠道错误");
                return;
            }
            // The dialog stays open after share starts. It closes only when mHandler gets
            // WHAT_SUC.
            platform.share(params);
        });
        // Four columns, one for each of the four items.
        binding.rclShare.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.rclShare.setAdapter(mShareAdapter);
    }

    private void initWidget() {
        if (mShareModel != null) {
            if (mMode == NEWS) {
                binding.tvHint.setText("长按识别二维码，阅读原文");
                binding.ivVideo.setVisibility(View.GONE);
            } else {
                binding.tvHint.setText("长按识别二维码，观看直播");
                binding.ivVideo.setVisibility(View.VISIBLE);
                // Status 0, 1 and 2 each show exactly one badge. Any other value leaves the badges
                // as the layout defines them.
                if (mShareModel.getLiveStatus() == 0) {//预告
                    binding.tvVideoTypeSub.setVisibility(View.VISIBLE);
                    binding.ivVideoTypeLiving.setVisibility(View.GONE);
                    binding.tvVideoTypeBack.setVisibility(View.GONE);
                } else if (mShareModel.getLiveStatus() == 1) {//直播
                    binding.tvVideoTypeSub.setVisibility(View.GONE);
                    binding.ivVideoTypeLiving.setVisibility(View.VISIBLE);
                    binding.tvVideoTypeBack.setVisibility(View.GONE);
                } else if (mShareModel.getLiveStatus() == 2) {//回看
                    binding.tvVideoTypeSub.setVisibility(View.GONE);
                    binding.ivVideoTypeLiving.setVisibility(View.GONE);
                    binding.tvVideoTypeBack.setVisibility(View.VISIBLE);
                }
            }
            String imgURL = mShareModel.getShareImage();
            String bgUrl = StringUtils.getNormalImgPath(imgURL);
            ImageUtil.setNewsImage(mActivity, bgUrl, binding.shareImg);
            // The trimmed description replaces the content text only when it is not blank.
            // Otherwise the layout's text stays.
            if (!TextUtils.isEmpty(mShareModel.getDesc().trim())) {
                binding.content.setText(mShareModel.getDesc().trim());
            }
            binding.title.setText(mShareModel.getShareTitle());
            binding.time.setText(mShareModel.getShareTime());
            // The QR code is a 56 dp square converted to pixels. It encodes the trimmed share URL.
            int whpx = UIUtils.dpToPx(mActivity.getResources(), 56);
            String shareURL = mShareModel.getShareURL().trim();
            Bitmap bitmap = ZXingUtils.createQRImage(shareURL, whpx, whpx);
            binding.shareQrCode.setImageBitmap(bitmap);

            // The capture waits 500 ms so the poster can be laid out first. A share tapped before
            // then sends null image data.
            mHandler.postDelayed(() -> {
                mShareBitmap = UIUtils.createViewBitmap(binding.shareView);
                if (mShareBitmap != null) {
                    // The preview shows the captured poster. It is left unchanged if the capture
                    // returned null.
                    binding.shareImgBitmap.setImageBitmap(mShareBitmap);
                }
            }, 500L);

        }
    }

    private void initClick() {
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);

        // The cancel text is the only view that initClick gives this listener.
        if (v == binding.tvCancel) {
            dismiss();
        }
    }

    private void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void setSharePlatform(Platform platform) {
        platform.setPlatformActionListener(this);
    }

    /**
     * It turns the callback codes into toasts, and on success it also dismisses, which recycles
     * the shared bitmap.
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
                    dismiss();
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
        // Same fallback text as ShareDialog, but only the WeChat and QQ client errors are mapped
        // to resource keys.
        Message msg = Message.obtain();
        msg.what = WHAT_ERROR;
        msg.obj = "分享失败";
        if (throwable != null) {
            throwable.printStackTrace();
            String clientName;
            String classFullname = throwable.getClass().getSimpleName();

            if ("WechatClientNotExistException".equals(classFullname) || "WechatTimelineNotSupportedException".equals(classFullname) || "WechatFavoriteNotSupportedException".equals(classFullname)) {
                clientName = "ssdk_wechat_client_inavailable";
            } else if ("QQClientNotExistException".equals(classFullname)) {
                clientName = "ssdk_qq_client_inavailable";
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("invalid_access_token")) {
                // A null key skips the resource lookup, so the access-token message built below is
                // the text shown.
                clientName = null;
                msg.obj = "权限错误:" + throwable.getMessage();
            } else {
                clientName = "ssdk_oks_share_failed";
            }

            int rid = clientName == null ? 0 : ResHelper.getStringRes(getContext(), clientName);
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
    private Platform.ShareParams getShareParams(String name) {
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
            // Image share: the captured poster bitmap is the payload, and title, URL and site go
            // along with it.
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setTitle(mShareModel.getShareTitle());
            shareParams.setUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));

            shareParams.setImageData(mShareBitmap);
            shareParams.setTitleUrl(mShareModel.getShareURL().replaceAll("\\+", "%20"));
            shareParams.setSite(mActivity.getString(R.string.app_name));

            // The description is passed untrimmed, unlike the trimmed text shown on the poster.
            shareParams.setText(mShareModel.getDesc());
        }
        return shareParams;
    }

    @Override
    public void dismiss() {
        if (mHandler != null) {
            // Removing all callbacks and messages cancels a pending capture, so it cannot run
            // after the bitmap is recycled. It also drops result toasts still queued.
            mHandler.removeCallbacksAndMessages(null);
        }
        // The bitmap is recycled and cleared so that later code sees null instead of a recycled
        // bitmap.
        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }
        super.dismiss();
    }
}
