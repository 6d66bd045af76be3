/*
 * Loads a page of selected panda pod entries and passes the records to the view. The caller
 * supplies the page number and page size. The request runs on an IO thread and results arrive on
 * the main thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PandaPodPresenter extends BasePresenter<PandaPodContract.View> implements PandaPodContract.Presenter {
    @Override
    public void getSelected(int pageNum, int pageSize) {
        RemoteTokenRepository.getInstance().getPandaPodPage(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<PandaPodFragmentModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<PandaPodFragmentModel>> pageModelCommonResponse) {
                        // Success is only forwarded while a view is attached. With mView null, the
                        // response is dropped.
                        if (mView!=null) {
                            if (pageModelCommonResponse.getData() == null) {
                                // A response without data counts as a failure with a null message,
                                // so the view's getSelectedFail has to handle a null argument.
                                mView.getSelectedFail(null);
                            } else {
                                mView.getSelectedSuccess(pageModelCommonResponse.getData().getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error the exception's message is passed on, and it can
                        // itself be null for exceptions created without one.
                        mView.getSelectedFail(e.getMessage());
                    }
                });
    }
}
