/*
 * Loads a page of video programs from the remote repository, saves a local view-history record for
 * a program, and reports a view event back to the server. getDVData and addView run their requests
 * on the io scheduler, deliver results on the Android main thread, and register each subscription
 * through addDisposable. saveHistory does its database lookup and write synchronously on the
 * calling thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.VideoProgramBean;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.DVContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;

public class DVPresenter extends BasePresenter<DVContract.View> implements DVContract.Presenter{
    @Override
    public void getDVData(String type, int page) {
        // The program type and page number go straight into the request. The result reaches the
        // view through exactly one of getDVDataSuccess or getDVDataFail.
        RemoteTokenRepository.getInstance().getVideoPrograms(type, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<VideoProgramBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base presenter so it can be disposed along
                // with the presenter's other requests.
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<VideoProgramBean> response) {
                // A successful call can still carry a null response or null data. Both of those
                // cases are treated as a failure.
                if (response != null && response.getData() != null) {
                    mView.getDVDataSuccess(response.getData());
                }else {
                    // There is no server message for a missing body, so the failure is reported
                    // with an empty string.
                    mView.getDVDataFail("");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message is whatever the throwable carries, and that may be null.
                mView.getDVDataFail(e.getMessage());
            }
        });
    }

    @Override
    public void saveHistory(int commentNum, VideoProgramBean bean, int type) {
        // With no bean there is nothing to key the record on, so nothing is stored.
        if (bean == null) {
            return;
        }
        // Looks up a record by program id and the given type. If one is found, only its comment
        // count is changed below; image, title and types keep their stored values.
        final ScanHistoryModel scanHistoryModel = DbService.getInstance().getScanHistoryDao()
                .queryRecordsById(bean.getId(), type);
        if (scanHistoryModel != null) {
            scanHistoryModel.setCommentNum(commentNum);
        } else {
            ScanHistoryModel scan = new ScanHistoryModel();
            scan.setNewsId(bean.getId());
            scan.setNewsImage(bean.getCoverUrl());
            scan.setNewsTitle(bean.getProgramName());
            scan.setCommentNum(commentNum);
            // The same type value is written into both the news type field and the type field.
            scan.setNewsType(type);
            scan.setType(type);
            // A SQLException is printed and swallowed, so the caller gets no sign that the save
            // failed.
            try {
                DbService.getInstance().getScanHistoryDao()
                        .addOrUpdate(scan);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Returning here stops the new-record path from falling through to the second save,
            // which uses the existing record and would be null on this path.
            return;
        }
        try {
            DbService.getInstance().getScanHistoryDao()
                    .addOrUpdate(scanHistoryModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addView(TrackLogRequest request) {
        // The view event is sent and its result is ignored: the success and error callbacks are
        // both empty.
        RemoteTokenRepository.getInstance().addShowView(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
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
