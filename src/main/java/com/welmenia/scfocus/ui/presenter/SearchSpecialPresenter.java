/*
 * Loads the items of one special topic and hands the returned page's records to the view. The id,
 * size, time condition and sort condition are passed unchanged to searchSpecialNews. The request
 * runs on the io scheduler, results arrive on the main thread, and the subscription goes to
 * addDisposable from BasePresenter.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchSpecialContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchSpecialPresenter extends BasePresenter<SearchSpecialContract.View>
        implements SearchSpecialContract.Presenter {

    /**
     * On success only the records of the returned page reach getSearchSuccess. Errors pass the
     * throwable's message, which may be null, to getListFail.
     */
    @Override
    public void search(int specialId, int size, String timeCondition, String sortCondition) {
        RemoteTokenRepository.getInstance().searchSpecialNews(specialId, size, timeCondition, sortCondition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<SpecialItemModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<SpecialItemModel>> data) {
                        mView.getSearchSuccess(data.getData().getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getListFail(e.getMessage());
                    }
                });
    }

}
