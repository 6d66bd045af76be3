/*
 * Loads the recommendation screen's data by running two repository requests together and merging
 * them into one VcFragmentModel for the view. The work runs on the IO scheduler and the result
 * arrives on the Android main thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.model.VcFragmentModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.VcContract;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VcPresenter extends BasePresenter<VcContract.View> implements VcContract.Presenter {

    @Override
    public void getRecommendVc(int page) {
        // Single.zip waits for both the getVcByType request and the type list, and the model is
        // built only when both succeed. If either fails, the combined Single fails and onError
        // calls getVcFail with no message. The page argument applies only to the first request.
        Single.zip(RemoteTokenRepository.getInstance().getVcByType(0, page, "", ""),
                RemoteTokenRepository.getInstance().getVcTypeList(),
                (creatorBeanCommonResponse, typeListResponse) -> {
                    VcFragmentModel model = new VcFragmentModel();
                    model.setCreatorModels(creatorBeanCommonResponse.getData());
                    model.setVcTypes(typeListResponse.getData());
                    return model;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VcFragmentModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(VcFragmentModel vcFragmentModel) {
                        mView.getVcSuccess(vcFragmentModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getVcFail();
                    }
                });
    }
}
