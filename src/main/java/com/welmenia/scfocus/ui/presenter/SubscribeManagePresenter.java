/*
 * Lets a SubscribeManageContract view list the creators the user follows and cancel one of them,
 * both through RemoteTokenRepository. Each request subscribes on the io scheduler, calls back on
 * the Android main thread and registers its Disposable via addDisposable. Error text shown to the
 * view comes from ErrorUtil.getError.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SubscribeManageContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubscribeManagePresenter extends BasePresenter<SubscribeManageContract.View> implements SubscribeManageContract.Presenter {

    @Override
    public void getMyVcreatorList() {
        RemoteTokenRepository
                .getInstance()
                .getMyVcreatorList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<CreatorModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<CreatorModel>> response) {
                        // Only a null response object counts as a data error. A response whose
                        // data is null still goes to getMyVcreatorListSuccess.
                        if (response == null) {
                            mView.getMyVcreatorListFail("data error");
                        } else {
                            mView.getMyVcreatorListSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getMyVcreatorListFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void cancelSubVcreator(String vcId) {
        RemoteTokenRepository
                .getInstance()
                .cancelSubVcreator(vcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // Success is reported whenever the request completes, whatever Boolean the
                        // response carries. vcId is echoed back so the view can tell which creator
                        // to drop.
                        mView.cancelSuccess(vcId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 error, as ErrorUtil.isOn401 judges it, goes to on401 rather than
                        // cancelFail, so the view can handle that case apart. The list request has
                        // no such branch.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.cancelFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }
}
