/*
 * Loads one page of like messages for an account: the request runs on the io scheduler and the
 * list is delivered to the view on the main thread. The page, size and accountId arguments go to
 * getNewLikeMsg unchanged, and a request failure calls getMessageDataFail with no details.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MsgLikeContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageLikePresenter extends BasePresenter<MsgLikeContract.View> implements MsgLikeContract.Presenter {

    @Override
    public void getMessageData(int page, int size, int accountId) {
        RemoteTokenRepository.getInstance()
                .getNewLikeMsg(page, size, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<NewMsgLikeModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<NewMsgLikeModel>> commonResponse) {
                        // An exception thrown while the view handles the data is caught and
                        // printed here. It therefore never reaches onError, so getMessageDataFail
                        // is not called for it.
                        try {
                            mView.getMessageDataSuccess(commonResponse.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getMessageDataFail();
                    }
                });
    }
}
