/*
 * Fetches one episode of a short video for the view and records the viewing in a local scan
 * history table. The two saveHistory overloads each look up an existing row by id and type, build
 * a new row when none exists, and write it with addOrUpdate. The history writes run synchronously
 * on the calling thread. The episode request is registered with addDisposable and its result is
 * delivered on the main thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.ShortVideoBean;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoAContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;

public class ShortVideoAPresenter extends BasePresenter<ShortVideoAContract.View> implements ShortVideoAContract.Presenter {
    @Override
    public void getVideoEpisode(String venusId, int episodeNumber) {
        // The response data goes to the view unchanged, possibly null; on error the view gets the
        // throwable's message.
        RemoteTokenRepository.getInstance().getVideoEpisodes(venusId, episodeNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ShortVideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<ShortVideoBean> response) {
                        mView.getVideosSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getVideoFail(e.getMessage());
                    }
                });
    }

    @Override
    public void saveHistory(int commentCount, ShortVideoBean bean, int type) {
        // A null bean writes nothing.
        if (bean == null) {
            return;
        }

        ScanHistoryModel historyModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(bean.getId(), type);
        if (historyModel != null) {
            // An existing row only has its comment count refreshed; its image, title and type stay
            // as first saved.
            historyModel.setCommentNum(commentCount);
        } else {
            historyModel = new ScanHistoryModel();
            historyModel.setNewsId(bean.getId());
            historyModel.setNewsImage(bean.getCreatorSmallImg());
            historyModel.setNewsTitle(bean.getTitle());
            historyModel.setCommentNum(commentCount);
            // Short-video rows are written with news type 0, while the news-detail overload below
            // writes 4.
            historyModel.setNewsType(0);
            historyModel.setType(type);
        }

        // A database failure is printed and swallowed, so the caller cannot tell whether the
        // history was saved.
        try {
            DbService.getInstance().getScanHistoryDao().addOrUpdate(historyModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveHistory(String newsUrl, NewsDetailBean bean, int type) {
        if (bean == null) {
            return;
        }

        ScanHistoryModel historyModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(bean.getNewsId(), type);
        // An existing row is written back unchanged; the URL, image and title are only set when
        // the row is first created.
        if (historyModel == null) {
            historyModel = new ScanHistoryModel();
            historyModel.setNewsId(bean.getNewsId());
            historyModel.setNewsImage(bean.getNewsImage());
            historyModel.setNewsUrl(newsUrl);
            historyModel.setNewsTitle(bean.getNewsTitle());
            historyModel.setNewsType(4);
            historyModel.setType(type);
        }

        try {
            DbService.getInstance().getScanHistoryDao().addOrUpdate(historyModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
