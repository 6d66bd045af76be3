/*
 * Fetches the MessageListVo for an account from the repository on the io scheduler and delivers
 * its payload to the view on the main thread. A request error calls getMessageDataFail without
 * details, and the subscription is registered through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.MessageListVo;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MessageCenterContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePresenter<MessageCenterContract.View> implements MessageCenterContract.Presenter {
    @Override
    public void getMessageData(int accountId) {
        RemoteTokenRepository.getInstance()
                .getMessageList(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<MessageListVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<MessageListVo> messageListVoCommonResponse) {
                        // Exceptions raised by the view while it handles the data are printed and
                        // swallowed, so they do not turn into a getMessageDataFail call.
                        try {
                            mView.getMessageDataSuccess(messageListVoCommonResponse.getData());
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
