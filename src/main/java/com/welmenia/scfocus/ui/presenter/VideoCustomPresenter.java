/*
 * Loads one page of list items for a view and picks the endpoint by type: 30 fetches the home list
 * and 31 the video list. Both pass key, the page number current and a page size of 50. Any other
 * type sends no request and produces no callback. On success, records of item type 16 with a null
 * component are removed before the list goes to getListSuccess. On error the exception message
 * goes to getListFail. Subscriptions are registered with addDisposable from BasePresenter.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.VideoCustomContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoCustomPresenter extends BasePresenter<VideoCustomContract.View> implements VideoCustomContract.Presenter {
    /**
     * Static and not final, so one value is shared by every instance; it sets how many records
     * each page request asks for.
     */
    private static int PAGE_SIZE = 50;
    @Override
    public void getList(int type, String key, int current) {
        // The two branches differ only in the repository call; their filtering and callbacks are
        // identical.
        if (type == 30){
            RemoteTokenRepository.getInstance().getHomeList(key, current,PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<PageModel<BaseItemBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<PageModel<BaseItemBean>> listCommonResponse) {
                            // getData() and getRecords() are used without null checks, and the
                            // returned list is modified in place.
                            List<BaseItemBean> records=listCommonResponse.getData().getRecords();
                            // Walking from the end keeps removals from shifting unvisited items.
                            // For [a, b] where both are type 16 with no component, a forward loop
                            // would remove a at index 0, move b to index 0, then stop at i = 1,
                            // leaving b in the list.
                            for (int i = records.size() - 1; i >= 0; i--) {
                                if(records.get(i).getItemType() == 16){
                                    if (records.get(i).getComponent() == null){
                                        records.remove(i);
                                    }
                                }
                            }
                            mView.getListSuccess(records);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // getMessage() may be null, so the view can receive a null message.
                            mView.getListFail(e.getMessage());
                        }
                    });

        }else if (type == 31) {
            // The video list uses the same key, page and size arguments as the home list.
            RemoteTokenRepository.getInstance().getVideoList(key, current, PAGE_SIZE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<PageModel<BaseItemBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<PageModel<BaseItemBean>> listCommonResponse) {
                            // The same type-16, null-component filter runs here, so both list
                            // types reach the view cleaned the same way.
                            List<BaseItemBean> records=listCommonResponse.getData().getRecords();
                            for (int i = records.size() - 1; i >= 0; i--) {
                                if(records.get(i).getItemType() == 16){
                                    if (records.get(i).getComponent() == null){
                                        records.remove(i);
                                    }
                                }
                            }
                            mView.getListSuccess(records);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getListFail(e.getMessage());
                        }
                    });

        }
    }
}
