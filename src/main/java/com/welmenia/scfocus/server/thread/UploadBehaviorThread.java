/*
 * Sends one behavior log to the server for a named event such as watch, search, not-interested or
 * share. For share events, run() first maps the request's numeric item type to an id attribute and
 * a content type, and records a ContentDetailInteract analytics event through AppLogUtils. Every
 * method then posts the request to postLogs, which runs on the RxJava IO scheduler with
 * main-thread callbacks that ignore the result.
 */
package com.welmenia.scfocus.server.thread;

import android.text.TextUtils;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.AppLogUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UploadBehaviorThread extends Thread {

    //埋点
    public static final String WATCH = "watch";//播放
    public static final String SEARCH = "search";//搜索
    public static final String NO_INTEREST = "noInterest";//不感兴趣点击
    public static final String SHARE = "share";//分享

    private final TrackLogRequest trackLogRequest;

    /**
     * Compared with SHARE through equals, so it must not be null; the same string is then passed
     * on to postLogs.
     */
    private String method;

    public UploadBehaviorThread(String method, TrackLogRequest trackLogRequest) {
        this.method = method;
        this.trackLogRequest = trackLogRequest;
    }

    @Override
    public void run() {

        // The analytics event is built only for shares, but the server log below is posted for
        // every method.
        if (method.equals(SHARE)) {
            String attribute = "";
            String ctype = "";
            // Maps the item type to the attribute that labels the item id and to a content-type
            // description. For example, type 3 gives FEEDID with FEED's description. Several types
            // share an attribute: 1, 6 and 25 use NEWS_ID; 5 and 21 use CHANNELID; 28, 30 and 31
            // use EPISODEID. Types not listed leave both strings empty.
            switch (trackLogRequest.getItemType()) {
                case 1:
                    attribute = Tracking.ATTRIBUTE.NEWS_ID;
                    ctype = ItemTypeEnum.NEWS.getDescription();
                    break;
                case 2:
                    attribute = Tracking.ATTRIBUTE.LIVEID;
                    ctype = ItemTypeEnum.LIVE.getDescription();
                    break;
                case 3:
                    attribute = Tracking.ATTRIBUTE.FEEDID;
                    ctype = ItemTypeEnum.FEED.getDescription();
                    break;
                case 4:
                    attribute = Tracking.ATTRIBUTE.TVID;
                    ctype = ItemTypeEnum.TV.getDescription();
                    break;
                case 5:
                    attribute = Tracking.ATTRIBUTE.CHANNELID;
                    ctype = ItemTypeEnum.RADIO.getDescription();
                    break;
                case 6:
                    attribute = Tracking.ATTRIBUTE.NEWS_ID;
                    ctype = ItemTypeEnum.TV_REVIEW.getDescription();
                    break;
                case 10:
                    attribute = Tracking.ATTRIBUTE.CLOUDSHOWID;
                    ctype = ItemTypeEnum.CLOUDSHOW.getDescription();
                    break;
                case 21:
                    attribute = Tracking.ATTRIBUTE.CHANNELID;
                    ctype = ItemTypeEnum.PANDATT_PROGRAMME.getDescription();
                    break;
                case 25:
                    attribute = Tracking.ATTRIBUTE.NEWS_ID;
                    ctype = ItemTypeEnum.VOD_SHORTVIDEO.getDescription();
                    break;
                case 28:
                    attribute = Tracking.ATTRIBUTE.EPISODEID;
                    ctype = ItemTypeEnum.VOD_SHORTDRAMA.getDescription();
                    break;
                case 30:
                    attribute = Tracking.ATTRIBUTE.EPISODEID;
                    ctype = ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription();
                    break;
                case 31:
                    attribute = Tracking.ATTRIBUTE.EPISODEID;
                    ctype = ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription();
                    break;
            }

            // An empty attribute means the item type is unmapped, so no analytics event is
            // recorded, though the server log still goes out.
            if (!TextUtils.isEmpty(attribute)) {
                // The item id is tagged with the attribute chosen above, alongside the share
                // interaction type and the content type.
                AppLogUtils.builder()
                        .event("ContentDetailInteract", Tracking.ATTRIBUTE.INTERACT_TYPE, Tracking.CHINESE.SHARE
                                , Tracking.ATTRIBUTE.CONTENT_TYPE, ctype, attribute, trackLogRequest.getItemId());
            }
        }
        // Runs on the RxJava IO scheduler, so this thread returns right after subscribing;
        // callbacks on the main thread discard the response.
        RemoteTokenRepository.getInstance().postLogs(method, trackLogRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
