/*
 * Loads live-room data for the view through two paged requests to RemoteTokenRepository, each run
 * on the IO scheduler and delivered on the Android main thread. The two methods share no state,
 * and both send their errors to the same getRoomDataFail callback, so the view cannot tell from
 * the callback which request failed.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveRoomContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveRoomPresenter extends BasePresenter<LiveRoomContract.View> implements LiveRoomContract.Presenter {

    @Override
    public void getRoomData(String liveId, int pageSize, String watchSecond) {
        // A null data list counts as a failure here, unlike getBarrageData, which passes its list
        // through unchecked.
        RemoteTokenRepository.getInstance().getLiveRoom(liveId, pageSize, watchSecond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<LiveRoomCommentModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<LiveRoomCommentModel>> response) {
                        if (response.getData() != null) {
                            mView.getRoomDataSuccess(response.getData());
                        } else {
                            mView.getRoomDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getRoomDataFail();
                    }
                });
    }

    @Override
    public void getBarrageData(String liveId, int currentPage, int pageSize, String watchSecond) {
        // Takes a currentPage that getRoomData does not; the list, possibly null, goes to
        // getCommentListSuccess, while errors land in getRoomDataFail rather than a
        // comment-specific callback.
        RemoteTokenRepository.getInstance().getLiveComments(liveId, currentPage, pageSize, watchSecond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewsCommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewsCommentBean>> response) {
                        mView.getCommentListSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getRoomDataFail();
                    }
                });
    }
}
