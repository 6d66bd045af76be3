/*
 * Presenter for a single podcast program page: it loads the program's details and its episode
 * list, toggles the user's subscription, and reports page views. The calls are independent and can
 * be made in any order. Each one subscribes on the IO scheduler and delivers on the main thread.
 * Detail success is keyed on response code 0, while episode-list success is keyed on a non-null
 * page whose list passes ListUtils.isListValued. For the subscribe and unsubscribe requests, code
 * 600 is routed to on401.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodEpisodeModelResponse;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.beans.request.PodPageEventRequest;
import com.welmenia.scfocus.server.pod.RemotePodRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodProgramContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PodProgramPresenter extends BasePresenter<PodProgramContract.View> implements PodProgramContract.Presenter {
    @Override
    public void getDetail(String programId) {
        // Requests the program's detail by programId.
        RemotePodRepository.getInstance().getProgramDetail(programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<PodProgramModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<PodProgramModel> podAppHomeModelPodCommonResponse) {
                        // Code 0 passes getData() to the view even when it is null. Any other
                        // code, like a transport error, ends in getDetailFail.
                        if (podAppHomeModelPodCommonResponse.getCode() == 0) {
                            mView.getDetailSuccess(podAppHomeModelPodCommonResponse.getData());
                        } else {
                            mView.getDetailFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDetailFail();
                    }
                });
    }

    @Override
    public void getEpisodes(String programId) {
        // Requests every episode of the program in one call, with no page number sent.
        RemotePodRepository.getInstance().getAllPodEpisode(programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<PodEpisodeModelResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<PodEpisodeModelResponse> programList) {
                        // The response code is ignored here. A null page, or a list rejected by
                        // ListUtils.isListValued, gives getListFail; otherwise only the inner list
                        // is delivered.
                        if (programList.getData() != null && ListUtils.isListValued(programList.getData().getList())) {
                            mView.getListSuccess(programList.getData().getList());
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

    @Override
    public void subPod(boolean sub, String id) {
        // sub selects the endpoint: true calls subPod and false calls cancelSubPod. subResult
        // echoes the requested state on any response code other than 600.
        if (sub) {
            RemotePodRepository.getInstance().subPod(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {
                            if (objectPodCommonResponse.getCode() == 600) {
                                mView.on401();
                            } else {
                                // Reports the subscribed state (true) after a subscribe request is
                                // accepted.
                                mView.subResult(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            RemotePodRepository.getInstance().cancelSubPod(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {
                            if (objectPodCommonResponse.getCode() == 600) {
                                mView.on401();
                            } else {
                                // Reports the unsubscribed state (false) after a cancel request is
                                // accepted.
                                mView.subResult(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public void addView(String type, String id) {
        // Sends a page event built from the caller's type and id, and ignores both the response
        // and any error.
        PodPageEventRequest request = new PodPageEventRequest(type, id);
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
