/*
 * Requests a schedule list and adds or removes live reservations through the remote repository,
 * reporting each outcome to the attached view. Every call builds an RxJava Single that runs on the
 * IO scheduler and delivers its result on the Android main thread, so view callbacks run where UI
 * updates are allowed. Each subscription is passed to the base presenter through addDisposable as
 * soon as it starts. The three methods are independent, and none reads state left by another.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CcScheduleModel;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.request.SubLiveRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CcScheduleContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CcSchedulePresenter extends BasePresenter<CcScheduleContract.View> implements CcScheduleContract.Presenter {
    @Override
    public void getSchedule() {
        // The repository is asked for the schedule with the fixed argument "1". The response's
        // data list goes to the view unchanged, and any error reaches the view only as a failure
        // with no detail.
        RemoteTokenRepository.getInstance().getSchedule("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<CcScheduleModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<CcScheduleModel>> listCommonResponse) {
                        mView.getScheduleSuccess(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getScheduleFail();
                    }
                });
    }

    @Override
    public void subLive(LiveDetailModel item) {
        // Reservation requests carry the item id, the LIVE item type value and the item's start
        // time, so the item must already have its id and start time filled in.
        SubLiveRequest request = new SubLiveRequest();
        request.setItemId(item.getId());
        request.setItemType(ItemTypeEnum.LIVE.getValue());
        request.setTime(item.getStartTime());
        RemoteTokenRepository.getInstance()
                .addReservation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> commonResponse) {
                        // The Boolean payload of the response is not read, so any successful
                        // response is reported as a reservation.
                        mView.subSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.subFail();
                    }
                });

    }

    @Override
    public void cancelSubLive(LiveDetailModel item) {
        // This request is built the same way as in subLive. Adding and cancelling a reservation
        // therefore send identical request contents and differ only in the repository call.
        SubLiveRequest request = new SubLiveRequest();
        request.setItemId(item.getId());
        request.setItemType(ItemTypeEnum.LIVE.getValue());
        request.setTime(item.getStartTime());
        RemoteTokenRepository.getInstance()
                .cancelReservation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> commonResponse) {
                        mView.cancelSubSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.cancelSubFail();
                    }
                });
    }
}
