/*
 * Requests one page of items for a panda channel album and hands that page's records to the view.
 * Album id, page number and page size are passed straight through, so paging state lives with the
 * caller. The request runs on an IO thread and callbacks arrive on the main thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.pod.PandaPodChannelItem;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodChannelContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PandaPodChannelPresenter extends BasePresenter<PandaPodChannelContract.View> implements PandaPodChannelContract.Presenter {
    @Override
    public void getPandaChannelItems(String albumId, int pageNum, int pageSize) {
        RemoteTokenRepository.getInstance().getPandaChannelItems(albumId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<PandaPodChannelItem>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<PandaPodChannelItem>> response) {
                        // When the response carries no data, neither view callback fires, so the
                        // view hears nothing for that request. Only a thrown error reaches
                        // getItemFail.
                        if (response.getData()!=null) {
                            mView.getItemSuccess(response.getData().getRecords());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getItemFail();
                    }
                });
    }
}
