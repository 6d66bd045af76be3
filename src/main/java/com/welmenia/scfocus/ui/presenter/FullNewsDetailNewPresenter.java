/*
 * Loads one page of a cross-flow feed for an id and hands the view the news items unwrapped from
 * each entry. The oldPageNum field persists across calls: it is sent with every request and
 * advanced after successful responses, so what each request asks for depends on the order of
 * earlier calls.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.FullNewsDetailNewContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FullNewsDetailNewPresenter extends BasePresenter<FullNewsDetailNewContract.View> implements FullNewsDetailNewContract.Presenter {
    /**
     * Starts at 0 and is never reset here. It counts responses whose own oldPageNum was not -1, so
     * after three such replies the next request sends 3.
     */
    private int oldPageNum;

    @Override
    public void getHotVideoList(String id, int pageSize, int page) {
        RemoteTokenRepository.getInstance().getCrossFlow(id,pageSize,page,oldPageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SelectedBean> commonResponse) {
                        List<NewsItemModel> items = new ArrayList<>();
                        // The response data and its list are read without null checks, and each
                        // entry contributes its content news object in server order.
                        for (SelectedBean.SelectedItem item : commonResponse.getData().getList()) {
                            items.add(item.getContentNews());
                        }
                        mView.getHotVideoListSuccess(items);
                        // The counter is advanced after the view callback. A reply with oldPageNum
                        // -1 leaves it where it is.
                        if (commonResponse.getData().getOldPageNum()!=-1){
                            oldPageNum++;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getHotVideoListFail(e.getMessage());
                    }
                });

    }
}
