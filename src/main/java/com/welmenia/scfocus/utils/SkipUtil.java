/*
 * Routes the app's content items to the screen that shows them. Each public entry point takes a
 * data bean (interaction recommendation, home list item, ad, page component or scanned QR text)
 * and switches on an integer type code to start the matching activity. Most paths end in
 * skipToNewsPage, skipToH5Page or skipToLivePage, which choose among article, web and live screens
 * by a second type or style field. Several branches check login through UserManager and open
 * LoginActivity by casting the Context to Activity, so callers on those paths must pass an
 * Activity. The class holds no state, and qrCodeSkip's news branch fetches article JSON
 * asynchronously before it navigates.
 */
package com.welmenia.scfocus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.BaseComponentPropertiesBean;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.CommodityDetailActivity;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.activity.FullNewsActivity;
import com.welmenia.scfocus.ui.activity.H5NormalActivity;
import com.welmenia.scfocus.ui.activity.H5YouzanActivity;
import com.welmenia.scfocus.ui.activity.LiveDetailActivity;
import com.welmenia.scfocus.ui.activity.LiveDetailNewActivity;
import com.welmenia.scfocus.ui.activity.LiveFullActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.LoginBindActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailAudioActivity;
import com.welmenia.scfocus.ui.activity.PandaPodAlbumActivity;
import com.welmenia.scfocus.ui.activity.PandaPodPlayActivity;
import com.welmenia.scfocus.ui.activity.PlayBackActivity;
import com.welmenia.scfocus.ui.activity.PodProgramActivity;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.ui.activity.list.PandaPodChannelActivity;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.webview.TicketWebActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SkipUtil {


    //    服务器返回的JsonType 1文章 2产品 3topic 4外链  5专题
    public static void interactSkip(Context context, NewInteractBean.subRecommendation data) {

        // Null data does nothing. Otherwise the sub type picks the destination, and any code
        // outside 1 to 5 reaches default without navigating.
        if (data == null) {
            return;
        }

        switch (data.getSubType()) {
            case 1:
                // Wrapping the JSON URL in a NewsItemModel sends it through the shared article
                // router, so its fast-click, empty-URL and news-type checks apply.
                skipToNewsPage(context, new NewsItemModel(data.getJsonUrl()));
                break;
            case 2:
                // Products need a signed-in user. A logged-out user is sent to login, and this
                // code does not open the product page afterwards; the cast means context must be
                // an Activity here.
                if (!UserManager.getInstance().isLoginS()) {
                    LoginActivity.startActivity((Activity) context);
                } else {
                    CommodityDetailActivity.StartThis(context, data.getLink(), data.getJsonUrl());
                }
                break;
            case 3:
                //topic
                TopicModel topicModel = new TopicModel();
                topicModel.setCover(data.getCover());
                // Any exception from setId is swallowed, so the topic screen still opens with only
                // the cover and name set.
                try {
                    topicModel.setId(data.getReferId());
                } catch (Exception e) {
                }
                topicModel.setName(data.getTitle());
                Intent intent = new Intent(context, TopicDynamicActivity.class);
                // The receiving activity must read the model under this same "topicModel" key.
                intent.putExtra("topicModel", topicModel);
                context.startActivity(intent);
                break;
            case 5:
                SpecialListActivity.startActivity(context, data.getReferId());
                break;
            case 4:
                skipToH5Page(context, data.getLink());
                break;
            default:
                break;
        }
    }

    public static void homeItemSkip(Context context, NewsItemModel itemModel) {

        // Only content types 11 (special), 2 (live) and 1 (article) navigate, and any other type
        // is ignored. itemModel must be non-null because it is read without a check.
        if (itemModel.getContentType() == 11) {
            SpecialListActivity.startActivity(context, itemModel.getNewsId());
        } else if (itemModel.getContentType() == 2) {
            // The item's style is passed on so skipToLivePage can choose the live screen variant.
            skipToLivePage(context, itemModel.getNewsId(), itemModel.getStyle());
        } else if (itemModel.getContentType() == 1) {
            skipToNewsPage(context, itemModel);
        }
    }


    public static void skipToNewsPage(Context context, String newsUrl) {
        // Delegates to the model overload, so every guard and news-type branch there also applies
        // to a bare URL.
        skipToNewsPage(context, new NewsItemModel(newsUrl));
    }

    public static void skipToNewsPage(Context context, NewsItemModel model) {
        // The fast-click guard runs before everything else, so a rapid second tap is dropped even
        // when its data is valid.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // A null context or an empty news URL ends the call without navigating; model itself must
        // be non-null.
        if (context == null || TextUtils.isEmpty(model.getNewsUrl())) {
            return;
        }
        // News type 4 opens full screen with the extra true flag, 6 opens the news URL as a web
        // page, and 2 opens the audio detail. Any other type opens full screen only when
        // fullScreenPlay is 1 and the normal detail otherwise. Example: type 3 with fullScreenPlay
        // 1 opens FullNewsActivity without the extra flag.
        int type = model.getNewsType();
        if (type == 4) {
            FullNewsActivity.startActivity(context, model, true);
        } else if (type == 6) {
            skipToH5Page(context, model.getNewsUrl());
        } else if (type == 2) {
            NewsDetailAudioActivity.startActivity(context, model);
        } else {
            if (model.getFullScreenPlay() == 1) {
                FullNewsActivity.startActivity(context, model);
            } else {
                NewsDetailActivity.startActivity(context, model);
            }
        }
    }

    public static void skipToH5Page(Context context, String url) {
        // Builds an H5Config with only the URL set, so every other display option keeps the
        // builder's default.
        skipToH5Page(context, new H5Config.Builder().setUrl(url).build());
    }

    public static void skipToH5Page(Context context, H5Config h5Config) {
        // For jumpType "piaojihe", a logged-out user goes to login and a logged-in user with an
        // empty phone number goes to the binding screen. Only a user who has a phone number
        // reaches the ticket web page.
        String paramsJumpType = UrlUtils.getParameter(h5Config.getUrl(), "jumpType");
        if (TextUtils.equals(paramsJumpType, "piaojihe")) {
            if (!UserManager.getInstance().isLoginS()) {
                LoginActivity.startActivity((Activity) context);
            } else {
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getPhoneNumber())) {
                    context.startActivity(new Intent(context, LoginBindActivity.class));
                } else {
                    TicketWebActivity.startActivity(context, h5Config.getUrl());
                }
            }
        } else {
            // URLs containing the checked host substring need login before the dedicated web
            // activity opens. All other URLs go to the general H5 activity with the whole config,
            // so builder options such as title and share visibility carry through. The config's
            // URL must be non-null because contains is called on it.
            if (h5Config.getUrl().contains("youzan.com")) {
                if (UserManager.getInstance().isLoginS()) {
                    H5YouzanActivity.startActivity(context, h5Config);
                } else {
                    LoginActivity.startActivity((Activity) context);
                }

            } else {
                H5NormalActivity.startActivity(context, h5Config);
            }
        }
    }

    public static void skipToLivePage(Context context, String liveId) {
        // Style 1 is not a named case below, so this overload always opens the standard
        // LiveDetailActivity.
        skipToLivePage(context, liveId, 1);
    }

    public static void skipToLivePage(Context context, String liveId, int style) {
        // Style 2 opens full-screen live and 3 opens the new detail layout. Every other value,
        // including 0 and 1, opens the standard detail screen.
        switch (style) {
            case 2:
                LiveFullActivity.startActivity(context, liveId);
                break;
            case 3:
                LiveDetailNewActivity.startActivity(context, liveId);
                break;
            default:
                LiveDetailActivity.startActivity(context, liveId);
                break;
        }
    }

    /*<简介> 二维码解析跳转*/
    public static void qrCodeSkip(Activity context, String data) {
        // The checks run in order and the first substring match wins, so text that contains
        // several share paths follows the earliest branch. Each branch reads its id from its own
        // query parameter (vcId, userId or id), and data must be non-null.
        if (data.contains(Constants.CREATOR_SHARE_H5_PATH)) {
            String vcId = Uri.parse(data).getQueryParameter("vcId");
            VcDetailActivity.startActivity(context, vcId, true);
        } else if (data.contains(Constants.USER_SHARE_H5_PATH)){
            String userId = Uri.parse(data).getQueryParameter("userId");
            UserSocialActivity.startActivity(context, userId);
        } else if (data.contains(Constants.NEWS_SHARE_H5_PATH)) {
            String newsId = Uri.parse(data).getQueryParameter("id");
            // A news share carries only an id, so the article JSON is fetched on an IO thread and
            // delivered on the main thread before navigating.
            RemoteTokenRepository.getInstance()
                    .getJsonById(newsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(CommonResponse<String> stringCommonResponse) {
                            // The activity may finish while the request runs, so navigation
                            // happens only if it is still alive; otherwise the result is dropped.
                            if (context.isDestroyed() || context.isFinishing()) {

                            } else {
                                // The response's data string is passed as the news URL to the
                                // string overload, so the fast-click and empty checks apply to it.
                                skipToNewsPage(context, stringCommonResponse.getData());
                            }
                        }

                        // Errors are ignored, so a failed lookup produces no navigation and no
                        // message.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else if (data.contains("sctv/h5/v7/liveShare.html?id=")) {
            // Live shares are matched by a fixed path literal, not a Constants field. The id is
            // opened with the default style, which gives the standard detail screen.
            String liveId = Uri.parse(data).getQueryParameter("id");
            skipToLivePage(context, liveId);
        } else if (data.contains(Constants.SPECIAL_SHARE_H5_PATH)) {
            String specialId = Uri.parse(data).getQueryParameter("id");
            SpecialListActivity.startActivity(context, specialId);
        } else if (data.contains("http")) {
            SkipUtil.skipToH5Page(context, new H5Config.Builder().setUrl(data).build());
        } else {
            // Text that matches nothing above still goes through skipToH5Page, with base URL
            // "text" and the title and share controls hidden. The jumpType and host checks
            // therefore run on it too.
            SkipUtil.skipToH5Page(context, new H5Config.Builder().setUrl(data).setBaseUrl("text").setShowTitle(false).setShowShare(false).build());
        }
    }


    public static void adSkip(Context context, AdModel model) {
        // Related type 1 opens the article from its news JSON, 99 a web link, 11 a special, 2
        // live, 15 the podcast player and 14 a program page. Any other type does nothing.
        if (model.getRelatedType() == 1) {
            skipToNewsPage(context, model.getNewsJson());
        } else if (model.getRelatedType() == 99) {
            skipToH5Page(context, model.getRelatedContent());
        } else if (model.getRelatedType() == 11) {
            SpecialListActivity.startActivity(context, model.getRelatedContent());
        } else if (model.getRelatedType() == 2) {
            // Live ads open the standard detail only for style 1 and full screen for every other
            // style. This differs from skipToLivePage, where unknown styles get the standard
            // detail.
            if (model.getStyle() == 1) {
                LiveDetailActivity.startActivity(context, model.getRelatedContent());

            } else {
                LiveFullActivity.startActivity(context, model.getRelatedContent());
            }
        } else if (model.getRelatedType() == 15) {
            Intent intent = new Intent(context, PodcastPlayActivity.class);
            // The podcast player receives the related content as its id under the "id" extra key.
            intent.putExtra("id", model.getRelatedContent());
            context.startActivity(intent);
        } else if (model.getRelatedType() == 14) {
            PodProgramActivity.startActivity(context, model.getRelatedContent());
        }
    }

    public static void componentJumpToPage(Context context, BaseComponentBean componentBean, int position) {
        // position must be a valid index into the content list, or get throws before any
        // navigation.
        BaseComponentItemBean model = componentBean.getContentList().get(position);
        switch (model.getContentType()) {
            case 1:
                skipToNewsPage(context, model.getNews());
                break;
            case 2:
                // The item's live sub-object must be non-null, since both its id and its style are
                // read from it.
                skipToLivePage(context, model.getLive().getId(), model.getLive().getStyle());
                break;
            case 6:
                PlayBackActivity.startActivity(context, model.getId(), model.getProgram(), model.getProgramDate());
                break;
            case 11:
                SpecialListActivity.startActivity(context, model.getId());
                break;
            case 21:
                // This cast requires an Activity context for pod playback.
                PandaPodPlayActivity.startActivity((Activity) context, model.getId());
                break;
            case 22:
                PandaPodAlbumActivity.startActivity(context, model.getId());
                break;
            case 23:
                PandaPodModel podModel = new PandaPodModel();
                podModel.setId(model.getId());
                podModel.setName(model.getDisplayTitle());
                PandaPodChannelActivity.startActivity(context, podModel);
                break;
            case 24:
                SkipUtil.skipToH5Page(context, model.getPandattThirdlink().getUrl());
                break;
            case 25:
                ShortVideoActivity.startActivity(context, model.getId());
                break;
            case 26:
                // Types 26 and 27 pass the program id, the item id and an empty string, with true
                // for 26 and false for 27. Episode types 30 and 31 pass the program id, the
                // collection id and the item id, with the same true and false split.
                DVActivity.startActivity(context, model.getVariety().getProgram().getId(),
                        model.getId(), "", true);
                break;
            case 27:
                DVActivity.startActivity(context, model.getDocumentaryVo().getProgram().getId(),
                        model.getId(), "", false);
                break;
            case 28:
                ShortPlayActivity.startActivity(context, model.getId(), null);
                break;
            case 30:
                DVActivity.startActivity(context, model.getVarietyEpisode().getProgram().getId(),
                        model.getVarietyEpisode().getCollection().getId(), model.getId(), true);
                break;
            case 31:
                DVActivity.startActivity(context, model.getDocumentaryEpisodeVo().getProgram().getId(),
                        model.getDocumentaryEpisodeVo().getCollection().getId(), model.getId(), false);
                break;

            case 17:
                // Type 17 starts no activity. It posts the item's node as the "event_jump_column"
                // bus event, and whichever subscriber handles that event does the switch.
                EventBus.postEvent("event_jump_column",model.getNode());
                break;

            default:
                break;
        }
    }

    public static void componentJumpToMore(Context context, BaseComponentBean componentBeans) {
        BaseComponentPropertiesBean properties = componentBeans.getProperties();
        // An empty related item id skips navigation entirely; properties must be non-null.
        if (TextUtils.isEmpty(properties.getRelatedItemId())) {
            return;
        }
        // Only types 11, 23, 22, 26 and 27 navigate, and any other type leaves the switch
        // silently. Types 23, 26 and 27 also read the related item, so it must be non-null for
        // them.
        switch (properties.getRelatedItemType()) {
            case 11:
                SpecialListActivity.startActivity(context, properties.getRelatedItemId());
                break;

            case 23:
                PandaPodModel podModel = new PandaPodModel();
                podModel.setId(properties.getRelatedItemId());
                podModel.setName(properties.getRelatedItem().getName());
                PandaPodChannelActivity.startActivity(context, podModel);
                break;
            case 22:
                PandaPodAlbumActivity.startActivity(context, properties.getRelatedItemId());
                break;
            case 26:
                DVActivity.startActivity(context, properties.getRelatedItem().getProgram().getId(),
                        properties.getRelatedItemId(), "", true);
                break;
            case 27:
                DVActivity.startActivity(context, properties.getRelatedItem().getProgram().getId(),
                        properties.getRelatedItemId(), "", false);
                break;
        }
    }


}
