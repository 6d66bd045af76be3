/*
 * Drives a home screen with two independent requests: a selected-content page and one
 * advertisement. Both run on the io scheduler and report on the Android main thread, and both
 * register their Disposable through addDisposable. The presenter keeps no state between calls, so
 * the two can be issued in any order.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.HomeContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void getSelected(final int pageSize, final String id, final String style) {
        // pageSize, id and style go to the repository unchanged, and the whole SelectedBean is
        // passed to the view rather than just its list.
        RemoteTokenRepository.getInstance().getSelected(pageSize,id,style)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SelectedBean> commonResponse) {
                        // The success path is skipped when no view is attached; the error path
                        // below has no such check.
                        if(mView != null) {
                            mView.getSelectedSuccess(commonResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getSelectedFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getSlideAd() {
        // The ad type argument is fixed at 3, and this method takes no parameters.
        RemoteTokenRepository.getInstance().getAdByType(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<AdModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<AdModel>> commonResponse) {
                        // Only the first ad of a list that ListUtils.isListValued accepts reaches
                        // the view, through getBottomAdSuccess. Otherwise nothing is called.
                        if(ListUtils.isListValued(commonResponse.getData())){
                            mView.getBottomAdSuccess(commonResponse.getData().get(0));
                        }
                    }

                    // Errors are ignored, so a failed ad request leaves the view without any
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


}
