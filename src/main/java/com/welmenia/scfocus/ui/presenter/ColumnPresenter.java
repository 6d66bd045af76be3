/*
 * Fetches the program list through the remote repository and hands its records to the view's
 * look-back list callbacks. The request runs on the RxJava IO scheduler and reports on the Android
 * main thread, with the subscription registered through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.ColumnContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 栏目接口集合
 */
public class ColumnPresenter extends BasePresenter<ColumnContract.View> implements ColumnContract.Presenter {
    @Override
    public void getLookBackList() {
        // getProgram takes no paging arguments, so only the one page the repository returns is
        // used, and only that page's records reach the view. Errors pass the raw exception
        // message.
        RemoteTokenRepository.getInstance().getProgram()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<Program>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<Program>> listCommonResponse) {
                        mView.getLookBackListSuccess(listCommonResponse.getData().getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getLookBackListFail(e.getMessage());
                    }
                });
    }
}
