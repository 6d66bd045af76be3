/*
 * Loads every pod programme in one request through RemotePodRepository and passes the list, or the
 * error message, to the view. Unlike the other presenters here, it works with the
 * PodCommonResponse wrapper, whose payload exposes its items through getList rather than
 * getRecords. The request runs on an IO thread and results arrive on the main thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodProgramModelResponse;
import com.welmenia.scfocus.server.pod.RemotePodRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodAllProgramContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PodAllProgramPresenter extends BasePresenter<PodAllProgramContract.View> implements PodAllProgramContract.Presenter {
    @Override
    public void getAllProgram() {
        RemotePodRepository.getInstance().getAllPodProgram()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<PodProgramModelResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PodCommonResponse<PodProgramModelResponse> podProgramModelResponse) {
                        mView.getProgramSuccess(podProgramModelResponse.getData().getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is passed on, and it may be null for
                        // exceptions created without one.
                        mView.getProgramFail(e.getMessage());
                    }
                });
    }
}
