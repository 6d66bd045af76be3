/*
 * Loads paged lists for the view behind MyPodContract from the RemotePodRepository singleton via
 * updateList, subList and collectList. Each method runs its request on the io scheduler, observes
 * on the Android main thread and registers the subscription with addDisposable. The view receives
 * only the inner list of the returned PodPageModel. Episode pages go to getList, program pages go
 * to getProgramList, and every error goes to the shared getListFail.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodPageModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.server.pod.RemotePodRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MyPodContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyPodPresenter extends BasePresenter<MyPodContract.View> implements MyPodContract.Presenter {

    /**
     * pageNum and pageSize pass through to updateList unchanged; paging state is kept by the
     * caller, not here.
     */
    @Override
    public void getUpdatePod(int pageNum, int pageSize) {
        RemotePodRepository.getInstance().updateList(pageNum,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PodCommonResponse<PodPageModel<PodEpisodeModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PodCommonResponse<PodPageModel<PodEpisodeModel>> listPodCommonResponse) {
                // A response without data triggers no view callback at all, so in that case the
                // view receives neither a list nor getListFail.
                if (listPodCommonResponse.getData() != null) {
                    mView.getList(listPodCommonResponse.getData().getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getListFail();
            }
        });
    }

    /**
     * Same flow as getUpdatePod, except that subList returns pages of PodProgramModel, whose inner
     * list goes to getProgramList.
     */
    @Override
    public void getSubPod(int pageNum, int pageSize) {
        RemotePodRepository.getInstance().subList(pageNum,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PodCommonResponse<PodPageModel<PodProgramModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PodCommonResponse<PodPageModel<PodProgramModel>> listPodCommonResponse) {
                if (listPodCommonResponse.getData() != null) {
                    mView.getProgramList(listPodCommonResponse.getData().getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getListFail();
            }
        });
    }

    /**
     * Uses collectList. Its episode pages share getList with getUpdatePod, so the view cannot tell
     * the two sources apart by callback.
     */
    @Override
    public void getCollectPod(int pageNum, int pageSize) {
        RemotePodRepository.getInstance().collectList(pageNum,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<PodCommonResponse<PodPageModel<PodEpisodeModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PodCommonResponse<PodPageModel<PodEpisodeModel>> listPodCommonResponse) {
                if (listPodCommonResponse.getData() != null) {
                    mView.getList(listPodCommonResponse.getData().getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getListFail();
            }
        });
    }
}
