/*
 * Builds the item list for a documentary page by requesting a pod page from the remote repository
 * and handing the view a list of BaseContentBean items on the main thread. The request runs on the
 * io scheduler and its subscription is registered with addDisposable. The list's shape depends
 * only on the page number: the first page gets two extra leading items, built with the codes 217
 * and 213.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.BaseContentBean;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.DocumentaryContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DocumentaryPresenter extends BasePresenter<DocumentaryContract.View> implements DocumentaryContract.Presenter {
    @Override
    public void getList(final int page, int limit) {
        // Both page and limit are passed to the request. The limit does not affect how many items
        // are built in onSuccess.
        RemoteTokenRepository.getInstance().getPandaPodPage(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<PandaPodFragmentModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<PandaPodFragmentModel>> listCommonResponse) {
                        // A null view is checked for only on success. The error path calls mView
                        // directly.
                        if (mView != null) {
                            List<BaseContentBean> data = new ArrayList<>();
                            // Page 0 is treated as the first page. For example, page 0 yields 2 +
                            // 20 = 22 items and page 1 yields 20.
                            if (page == 0) {
                                BaseContentBean top = new BaseContentBean(217);
                                data.add(top);
                                BaseContentBean vod = new BaseContentBean(213);
                                data.add(vod);
                            }

                            // Placeholder items; the response records are not used
                            for (int i = 0; i < 20; i++) {
                                BaseContentBean p = new BaseContentBean();
                                data.add(p);
                            }
                            mView.getListSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message is forwarded as is and may be null.
                        mView.getListFail(e.getMessage());
                    }
                });
    }
}
