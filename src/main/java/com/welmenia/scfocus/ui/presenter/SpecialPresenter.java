/*
 * Loads the special-topic screen for a SpecialContract view through RemoteTokenRepository. The
 * no-argument getNewsPage fetches the top list and the first page of the normal list together,
 * then hands both to the view in one SpecialFragmentModel. getNewsPage(offset) fetches one further
 * page of 20 records for paging. Each request subscribes on the io scheduler, delivers results on
 * the Android main thread and hands its Disposable to addDisposable from BasePresenter.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.SpecialFragmentModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SpecialContract;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SpecialPresenter extends BasePresenter<SpecialContract.View> implements SpecialContract.Presenter {

    @Override
    public void getNewsPage() {
        // Single.zip calls the combiner only after both requests succeed. If either request fails,
        // or the combiner throws (for example when the list response carries null data), the view
        // gets getFirstPageFail with the exception's message, and neither list reaches it.
        Single.zip(
                RemoteTokenRepository.getInstance().getSpecialTopList(),
                RemoteTokenRepository.getInstance().getSpecialList(0,20),
                (response, listResponse) -> {
                    // The first page always starts at offset 0 with 20 records. The top list goes
                    // in as the response data unchanged, while only the records of the page model
                    // go into the normal list.
                    SpecialFragmentModel specialFragmentModel=new SpecialFragmentModel();
                    specialFragmentModel.setTopList(response.getData());
                    specialFragmentModel.setNormalList(listResponse.getData().getRecords());
                    return specialFragmentModel;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SpecialFragmentModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(SpecialFragmentModel newsFragmentModel) {
                        mView.getFirstPageSuccess(newsFragmentModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getFirstPageFail(e.getMessage());
                    }
                });
    }
    @Override
    public void getNewsPage(int offset) {
        // Uses the same page size of 20 as the first page, and forwards the offset to the
        // repository as given.
        RemoteTokenRepository.getInstance().getSpecialList(offset,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<SpecialModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onSuccess(CommonResponse<PageModel<SpecialModel>> response) {
                        // A successful response with null data is treated as a failure with the
                        // fixed message "No data". The view therefore gets the same fail callback
                        // it gets for a network error.
                        if (response.getData() == null) {
                            mView.getNewsPageFail("No data");
                            return;
                        }
                        mView.getNewsPageSuccess(response.getData().getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getNewsPageFail(e.getMessage());
                    }
                });
    }

}
