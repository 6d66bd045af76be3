/*
 * Loads the full set of panda albums in one request and passes the records, or the error message,
 * to the attached view. The request runs on an RxJava IO thread and its result is delivered on the
 * Android main thread, so both view callbacks run on the UI thread. The subscription is registered
 * through the inherited addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaAllAlbumContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PandaAllAlbumPresenter extends BasePresenter<PandaAllAlbumContract.View> implements PandaAllAlbumContract.Presenter {
    @Override
    public void getAllAlbums() {
        // The arguments 0 and 10000 are fixed, so a caller cannot change what range is asked for.
        // Every call issues a fresh request.
        RemoteTokenRepository.getInstance().getPandaAlbums(0,10000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<PandaPodModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<PandaPodModel>> pageModelCommonResponse) {
                        mView.getAlbumsSuccess(pageModelCommonResponse.getData().getRecords());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getAlbumsFail(e.getMessage());
                    }
                });
    }
}
