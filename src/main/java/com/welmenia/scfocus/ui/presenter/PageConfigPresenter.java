/*
 * Fetches the column configuration for the "index" page and splits it into visible and hidden
 * columns for the view. The request runs on the io scheduler and results are delivered on the main
 * thread. The split lists travel together in one PageConfigBean, in server order.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageConfigBean;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PageConfigContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PageConfigPresenter extends BasePresenter<PageConfigContract.View> implements PageConfigContract.Presenter {

    //获取首页栏目配置列表
    @Override
    public void getColumn() {
        // "index" and 1 are sent to getNewPageConfig unchanged.
        RemoteTokenRepository.getInstance().getNewPageConfig("index", 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<PageConfigModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<List<PageConfigModel>> response) {
                // A null or empty list is reported through getColumnFail, and the shown columns
                // stay as they are.
                if (ListUtils.isListValued(response.getData())) {
                    PageConfigBean pageConfigBean = new PageConfigBean();
                    List<PageConfigModel> hidelist = new ArrayList<>();
                    List<PageConfigModel> list = new ArrayList<>();
                    // Only showOrHide == 1 marks a column visible. Every other value counts as
                    // hidden. For example, columns A:1, B:0, C:2 give list [A] and hidelist [B,
                    // C], each keeping server order.
                    for (int i = 0; i < response.getData().size(); i++) {
                        if (response.getData().get(i).getShowOrHide() == 1) {
                            list.add(response.getData().get(i));
                        } else {
                            hidelist.add(response.getData().get(i));
                        }
                    }
                    pageConfigBean.setList(list);
                    pageConfigBean.setHidelist(hidelist);
                    mView.getColumnSuccess(pageConfigBean);
                } else {
                    // The failure carries the response's own error text.
                    mView.getColumnFail(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure passes the Throwable's message, which can be null.
                mView.getColumnFail(e.getMessage());
            }
        });

    }
}
