/*
 * Loads the podcast home page data and records a "homepage" page-view event. getPod subscribes to
 * the page request and then calls addView straight away, so both requests are in flight together.
 * The page-view event is therefore sent whether the page load succeeds or fails. Success is
 * decided by response code 0 rather than by a non-null payload.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodFragmentModel;
import com.welmenia.scfocus.beans.request.PodPageEventRequest;
import com.welmenia.scfocus.server.pod.RemotePodRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PodPresenter extends BasePresenter<PodContract.View> implements PodContract.Presenter {
    @Override
    public void getPod() {
        RemotePodRepository.getInstance().getPodPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<PodFragmentModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<PodFragmentModel> podFragmentModelPodCommonResponse) {
                        // Code 0 is the only success value, and getData() is passed on without a
                        // null check. The second getPodSuccess argument is always true here.
                        if(podFragmentModelPodCommonResponse.getCode()==0){
                            mView.getPodSuccess(podFragmentModelPodCommonResponse.getData(), true);
                        }else {
                            mView.getPodFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getPodFail();
                    }
                });
        // Runs as soon as subscribe returns, not from onSuccess, so the view event does not wait
        // for the page result.
        addView();
    }

    private void addView() {
        // The homepage event has no item, so an empty id is sent. Its result is ignored on both
        // success and error.
        PodPageEventRequest request = new PodPageEventRequest("homepage", "");
        RemotePodRepository.getInstance().addPageEvent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {

                    }
                });
    }
}
