/*
 * Fetches one page of the pod listing and, on success, gives the view a list built locally rather
 * than from the response content. The call runs on io, reports on the main thread and registers
 * its Disposable through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.BaseContentBean;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayDetailContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShortPlayDetailPresenter extends BasePresenter<ShortPlayDetailContract.View> implements ShortPlayDetailContract.Presenter {
    @Override
    public void getData(int page, int preload) {
        RemoteTokenRepository.getInstance().getPandaPodPage(page, preload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<PandaPodFragmentModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<PandaPodFragmentModel>> response) {
                        // The null check keeps a success that arrives after the view is detached
                        // from touching it.
                        if(mView!=null){
                            List<BaseContentBean> list = new ArrayList<>();
                            BaseContentBean baseContentBean = new BaseContentBean();
                            // Page 0 marks the leading bean with content type 3 and later pages
                            // with -20, and 20 default beans follow, so any page yields 21
                            // entries.
                            baseContentBean.setContentType(page==0?3:-20);
                            list.add(baseContentBean);
                            for (int i = 0; i < 20; i++) {
                                list.add(new BaseContentBean());
                            }
                            mView.getDataSuccess(list);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors pass only the exception message to getDataFail.
                        mView.getDataFail(e.getMessage());
                    }
                });
    }
}
