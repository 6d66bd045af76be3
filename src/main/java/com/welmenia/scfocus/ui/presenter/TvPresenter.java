/*
 * Backs a TV channel screen with two requests to RemoteTokenRepository: the living channel list
 * fetched together with the programme list, and the live-stream secret for one channel. Both
 * subscribe on the io scheduler, call the view on the Android main thread and register their
 * Disposable through addDisposable. The secret request carries the channel's TvDetailModel through
 * to its success callback, so the view gets the model and its secret together.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.page.TvPageModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.TvContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TvPresenter extends BasePresenter<TvContract.View> implements TvContract.Presenter {

    @Override
    public void getTvLivingList() {
        // Single.zip calls the combiner only once both requests succeed. If either request fails
        // or the combiner throws, onError hands only the exception's message to
        // getTvLivingListFail, and neither list reaches the view.
        Single.zip(
                RemoteTokenRepository.getInstance().getTvLivingList(),
                RemoteTokenRepository.getInstance().getProgram(),
                (response, tvDetailResponse) -> {
                    TvPageModel pageModel = new TvPageModel();
                    // Null data leaves that list unset in the page model. The TvPlusBean data
                    // holds the tv channel list.
                    if (response.getData() != null) {
                        pageModel.setTvDetailModels(response.getData().getTv());
                    }
                    if (tvDetailResponse.getData() != null) {
                        pageModel.setPrograms(tvDetailResponse.getData().getRecords());
                    }
                    return pageModel;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TvPageModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(TvPageModel tvPageModel) {
                        // Either list can be null here when its response carried no data.
                        mView.getTvLivingListSuccess(tvPageModel.getTvDetailModels(), tvPageModel.getPrograms());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getTvLivingListFail(e.getMessage());
                    }
                });
    }
    
    @Override
    public void getLiveSecret(TvDetailModel model, String uuid,String programmeId) {
        // The repository takes programmeId first and uuid second, the reverse of this method's
        // parameter order. model is not sent to the repository; it only travels in the closure to
        // onSuccess.
        RemoteTokenRepository.getInstance().getLiveSecret(programmeId,uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SecretBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SecretBean> response) {
                        mView.getLiveSecretSuccess(model, response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401, as ErrorUtil.isOn401 judges it, goes to on401. Other errors reach
                        // getLiveSecretFail with ErrorUtil's message and without the model.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.getLiveSecretFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

}
