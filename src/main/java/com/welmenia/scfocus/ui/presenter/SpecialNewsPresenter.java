/*
 * Loads one page of a special's news items by special id, page number and page size. The result is
 * handed to the view on the main thread, and the subscription is registered through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SpecialNewsContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SpecialNewsPresenter extends BasePresenter<SpecialNewsContract.View>
    implements SpecialNewsContract.Presenter {

  @Override
  public void getSpecialNews(String specialId, int pageNo, int pageSize) {
    RemoteTokenRepository.getInstance()
        .getSpecialNews(specialId, pageNo, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<PageModel<SpecialItemModel>>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(
                  CommonResponse<PageModel<SpecialItemModel>> pageModelCommonResponse) {
                // Only the records of the page reach the view; the rest of the page model is not
                // passed on. A null data field is reported as a failure.
                if (pageModelCommonResponse.getData() == null) {
                  mView.getSpecialListFail(null);
                  return;
                }
                mView.getSpecialListSuccess(pageModelCommonResponse.getData().getRecords());
              }

              @Override
              public void onError(Throwable e) {
                // Request errors pass their message, which may be null, so the view gets the same
                // failure callback as for missing data.
                mView.getSpecialListFail(e.getMessage());
              }
            });
  }
}
