/*
 * Fetches one panda album's detail and, separately, its programme list. Each is an independent
 * RxJava Single that runs on an IO thread and delivers its result on the main thread. The two
 * methods share no state beyond the view and the inherited disposable registration, so they can be
 * called in either order or together. Each reports to its own pair of success and failure
 * callbacks on the view.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodAlbumContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PandaPodAlbumPresenter extends BasePresenter<PandaPodAlbumContract.View> implements PandaPodAlbumContract.Presenter {
    @Override
    public void getDetail(String pandaPodAlbumId) {
        RemoteTokenRepository.getInstance().getPandaAlbumDetail(pandaPodAlbumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PandaPodModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PandaPodModel> pandaPodModelCommonResponse) {
                        mView.getDetailSuccess(pandaPodModelCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped here, so the view is only told that the detail
                        // failed, with no message.
                        mView.getDetailFail();
                    }
                });
    }

    @Override
    public void getPrograms(String pandaPodAlbumId) {
        // Sends the album id together with the fixed arguments 0 and 10000, the same pair the play
        // presenter uses for its programme list.
        RemoteTokenRepository.getInstance().getPandaProgrammes(pandaPodAlbumId, 0,10000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<PandaPodModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<PandaPodModel>> pageModelCommonResponse) {
                        // A response with no data is treated like a request error, so the view
                        // gets getListFail in both cases rather than an empty list.
                        if (pageModelCommonResponse.getData() != null) {
                            mView.getListSuccess(pageModelCommonResponse.getData().getRecords());
                        } else {
                            mView.getListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getListFail();
                    }
                });
    }
}
