/*
 * Backs a short-drama playback screen. It loads an episode group, fetches social counts merged
 * with local collection state, records a browsing-history row in the local database and posts a
 * view-tracking log. Network calls run on io and report on the main thread, each registering its
 * Disposable through addDisposable. saveHistory is synchronous and does its database work on the
 * calling thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.VideoEpisodeBean;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayAContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;

public class ShortPlayAPresenter extends BasePresenter<ShortPlayAContract.View> implements ShortPlayAContract.Presenter{
    @Override
    public void getShortPlay(String id, int historyId, boolean isLater) {
        RemoteTokenRepository.getInstance().getVideoGroup(id,historyId,isLater)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<VideoGroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<VideoGroupBean> response) {
                        if(response.getData()!=null){
                            // Every episode title is overwritten with the season name before the
                            // group reaches the view.
                            for (VideoEpisodeBean bean : response.getData().getEpisodes()) {
                                bean.setTitle(response.getData().getSeasonName());
                            }
                            mView.getShortPlaySuccess(response.getData());
                        }else{
                            // A null data payload is reported with a fixed failure message, while
                            // a network error passes the exception's own message.
                            mView.getShortPlayFail("获取剧集信息失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getShortPlayFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getSocialNum(String id, int i) {
        RemoteTokenRepository.getInstance().getSocial(id,i)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SocialBean> response) {
                        SocialBean data = response.getData();
                        if(data!=null){
                            // A local collection record for this id under VOD_SHORTDRAMA forces
                            // the collection flag to true; otherwise the server value stands. This
                            // lookup runs on the main thread.
                            if(DbService.getInstance().getNewCollectionDao().queryRecordsById(id,ItemTypeEnum.VOD_SHORTDRAMA)!=null){
                                data.setCollection(true);
                            }
                            mView.getSocialSuccess(data);
                        }else{
                            // Missing data and errors both deliver an empty SocialBean through the
                            // success callback, so the view never receives a failure from this
                            // call.
                            mView.getSocialSuccess(new SocialBean());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getSocialSuccess(new SocialBean());
                    }
                });
    }

    @Override
    public void saveHistory(int commentSize, VideoGroupBean videoGroupBean, int newsType) {
        //判断是否有数据
        if (videoGroupBean == null) {
            return;
        }
        // Looks up an existing history row by group id and newsType; an existing row only gets its
        // comment count refreshed and keeps its stored image and title.
        ScanHistoryModel scanHistoryModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(videoGroupBean.getId(),newsType);
        if(scanHistoryModel!=null){
            scanHistoryModel.setCommentNum(commentSize);
        }else{
            scanHistoryModel = new ScanHistoryModel();
            scanHistoryModel.setNewsId(videoGroupBean.getId());
            scanHistoryModel.setNewsImage(videoGroupBean.getCoverUrl());
            scanHistoryModel.setNewsTitle(videoGroupBean.getProgramName());
            scanHistoryModel.setCommentNum(commentSize);
            // New rows always store 0 in newsType, while the method's newsType argument goes to
            // type, the same value used as the lookup key above.
            scanHistoryModel.setNewsType(0);
            scanHistoryModel.setType(newsType);
        }
        try {
            // addOrUpdate inserts or updates the row; an SQLException is only printed, so the
            // caller gets no sign of failure.
            DbService.getInstance().getScanHistoryDao().addOrUpdate(scanHistoryModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a view-tracking log; both the result and any error are ignored, and nothing reaches
     * the view.
     */
    public void upPlauData(TrackLogRequest trackLogRequest) {
        RemoteTokenRepository.getInstance().addShowView(trackLogRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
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
