/*
 * Turns one message from the web page's script into a native action. parseJSMethod trims the
 * method name from the parsed bean and compares it, ignoring case, against a fixed chain of names.
 * The first match starts a screen, calls a system service, posts a bus event, or hands the action
 * to the host through CallbackListener. Unknown names fall through the chain and do nothing. No
 * state is kept between calls; the caller supplies the activity and listener each time.
 */
package com.welmenia.scfocus.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.luck.picture.lib.thread.PictureThreadUtils;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.JSBeans;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.activity.IntegralStoreActivity;
import com.welmenia.scfocus.ui.activity.ScanQrActivity;
import com.welmenia.scfocus.ui.activity.SendPaikeActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.activity.list.CcDynamicActivity;
import com.welmenia.scfocus.ui.activity.list.SpecialDetailActivity;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UIUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.XPermissionUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JsBridgeUtil {

    /**
     * Values passed to CallbackListener.setStatusBar; the changeStatebarColor branch decides which
     * page type maps to which.
     */
    public static final int BLACK = 0;
    public static final int WHITE = 1;


    /**
     * Host-side hooks for actions this class does not perform itself. setStatusBar is always
     * posted to the UI thread; the other methods run on whatever thread called parseJSMethod.
     */
    public interface CallbackListener {
        void toLoginPage();

        void setStatusBar(int needWhiteStatusBar);

        /**
         * Receives the data's isFocus value first and its isIntercept value second.
         */
        void focusWeb(boolean focusWeb, boolean sutiPressBack);

        void toShare();
    }

    /**
     * 解析JS端传过来的JSON数据
     */
    public static void parseJSMethod(Activity activity, JSBeans jsonBean, CallbackListener callbackListener) {
        // A null bean is ignored, so an unparsable message causes no action.
        if (jsonBean == null)
            return;

        // Trimmed so a name with stray spaces still matches; with the case-insensitive checks
        // below, " Scan" selects the scan branch.
        String name = jsonBean.getMethod().trim();

        // 未登录时跳转登录页
        if ("login".equalsIgnoreCase(name)) {
            // Asks the host for the login page only when no user is signed in; for a signed-in
            // user this message does nothing.
            if (!UserManager.getInstance().isLoginS()) {
                callbackListener.toLoginPage();
            }
        } else if ("scan".equalsIgnoreCase(name)) {
            activity.startActivity(new Intent(activity, ScanQrActivity.class));
        } else if ("toTopic".equalsIgnoreCase(name)) {
            Intent intent = new Intent(activity, TopicDynamicActivity.class);
            TopicModel topicModel = new TopicModel();
            // The topic is built from the data's id, cover and name and passed under the
            // "topicModel" extra.
            topicModel.setId(jsonBean.getData().getId());
            topicModel.setCover(jsonBean.getData().getCover());
            topicModel.setName(jsonBean.getData().getName());
            intent.putExtra("topicModel", topicModel);
            activity.startActivity(intent);
        } else if ("close".equalsIgnoreCase(name)) {
            activity.finish();
        } else if ("openWechat".equalsIgnoreCase(name)) {
            // Launches the release build of the mini program named by the data's appid, opened at
            // the data's path.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = jsonBean.getData().getAppid(); //小程序原始id
            req.path = jsonBean.getData().getPath();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
            api.sendReq(req);
        } else if ("focusWeb".equalsIgnoreCase(name)) {
            callbackListener.focusWeb(jsonBean.getData().isFocus(), jsonBean.getData().isIntercept());
        } else if ("release".equalsIgnoreCase(name)) {
            // release and mainPage differ only in the value posted with event_mine_task (3 here, 0
            // there); both then close this screen.
            EventBus.postEvent("event_mine_task", 3);
            activity.finish();
        } else if ("mainPage".equalsIgnoreCase(name)) {
            EventBus.postEvent("event_mine_task", 0);
            activity.finish();
        } else if ("changeStatebarColor".equalsIgnoreCase(name)) {
            int type = jsonBean.getData().getType();
            // The listener call runs on the UI thread whatever thread delivered the message. type
            // 1 selects BLACK (0); any other value, including 0, selects WHITE (1).
            PictureThreadUtils.runOnUiThread(() -> {
                if (type == 1) {
                    callbackListener.setStatusBar(JsBridgeUtil.BLACK);
                } else {
                    callbackListener.setStatusBar(JsBridgeUtil.WHITE);
                }
            });
        } else if ("mall".equalsIgnoreCase(name)) {//积分商城
            IntegralStoreActivity.startThis(activity);
        } else if ("openExplorer".equalsIgnoreCase(name)) {//外部打开链接
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Only http and https links go to an outside browser; any other scheme, or a path with
            // no scheme, is dropped without notice. If no app can open the link, the exception is
            // only printed.
            Uri uri = Uri.parse(jsonBean.getData().getPath());
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                intent.setData(uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else if ("toH5".equalsIgnoreCase(name)) {//通用链接跳转
            SkipUtil.skipToH5Page(activity, new H5Config.Builder().setUrl(jsonBean.getData().getPath()).build());
        } else if ("toDetail".equalsIgnoreCase(name)) {//新闻详情
            // The data's path goes to the NewsItemModel constructor; fullScreenPlay and newsType
            // are copied onto it before the news page opens.
            NewsItemModel itemModel = new NewsItemModel(jsonBean.getData().getPath());
            itemModel.setFullScreenPlay(jsonBean.getData().getFullScreenPlay());
            itemModel.setNewsType(jsonBean.getData().getNewsType());
            SkipUtil.skipToNewsPage(activity, itemModel);
        } else if ("toLive".equalsIgnoreCase(name)) {//直播
            SkipUtil.skipToLivePage(activity, jsonBean.getData().getId(), jsonBean.getData().getType());
        } else if ("toDocumentary".equalsIgnoreCase(name)) {//纪录片
            // Documentary and variety show open the same screen with the same three ids; only the
            // last flag differs (false here, true for toVarietyshow).
            DVActivity.startActivity(activity, jsonBean.getData().getProgramId(), jsonBean.getData().getGroupId(), jsonBean.getData().getEpisodeId(), false);
        } else if ("toVarietyshow".equalsIgnoreCase(name)) {//综艺
            DVActivity.startActivity(activity, jsonBean.getData().getProgramId(), jsonBean.getData().getGroupId(), jsonBean.getData().getEpisodeId(), true);
        } else if ("toSpecial".equalsIgnoreCase(name)) {//专题
            SpecialListActivity.startActivity(activity, jsonBean.getData().getId());
        } else if ("toSubSpecial".equalsIgnoreCase(name)) {//子专题
            SpecialDetailActivity.startActivity(activity, new SpecialModel(jsonBean.getData().getId(), jsonBean.getData().getTitle()));
        } else if ("setVolume".equalsIgnoreCase(name)) {//调节音量
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Moves the music stream one step from its current level: type 1 raises it by one, any
            // other type lowers it by one, so a level of 7 becomes 8 or 6. Flags 0 means no volume
            // UI is shown.
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (jsonBean.getData().getType() == 1) {
                currentVolume += 1;
            } else {
                currentVolume -= 1;
            }

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    currentVolume, 0);
        } else if ("share".equalsIgnoreCase(name)) { //分享
            callbackListener.toShare();
        } else if ("saveImage".equalsIgnoreCase(name)) {
            // Saving waits for the storage permission, requested with code 8; all the work happens
            // in the grant callback.
            XPermissionUtils.requestPermissions(activity, 8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // data holds the image as Base64. It is decoded to bytes, then to a Bitmap,
                    // and written to the gallery under a timestamp name ending in _h5.png. An
                    // empty returned path, or any exception during decoding or saving, shows the
                    // same failure toast.
                    String data = jsonBean.getData().getData();
                    try {
                        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                        Bitmap bitmap;
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        // The timestamp has second precision, so two saves within the same second
                        // produce the same file name.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
                        Date date = new Date(System.currentTimeMillis());
                        String path = UIUtils.initImagePathToGallery(activity, bitmap, sdf.format(date) + "_h5.png");
                        if (!TextUtils.isEmpty(path)) {
                            ToastUtils.showShort(activity.getString(R.string.success_tips));
                        } else {
                            ToastUtils.showShort(activity.getString(R.string.fail_tips));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(activity.getString(R.string.fail_tips));
                    }
                }

                @Override
                public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                    // A denial only shows a toast; nothing is decoded or written.
                    ToastUtils.showShort("您拒绝了存储权限，保存失败！");
                }
            });
        } else if ("toTopicCollection".equalsIgnoreCase(name)) {
            Intent intent = new Intent(activity, CcDynamicActivity.class);
            activity.startActivity(intent);
        } else if ("toTopicPublish".equalsIgnoreCase(name)) {
            Intent intent = new Intent(activity, SendPaikeActivity.class);
            TopicModel topicModel = new TopicModel();
            // A topic is attached only when the data has a non-empty id; otherwise the publish
            // screen opens with no topicModel extra.
            if (!TextUtils.isEmpty(jsonBean.getData().getId())) {
                topicModel.setId(jsonBean.getData().getId());
                topicModel.setName(jsonBean.getData().getName());
                intent.putExtra("topicModel", topicModel);
            }
            activity.startActivity(intent);
        } else if ("copyText".equalsIgnoreCase(name)) {
            // Puts the data's text on the clipboard through the text-only setText, then confirms
            // with a toast.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(jsonBean.getData().getText());
            ToastUtils.showShort(activity.getString(R.string.copy_success));
        }

    }
}
