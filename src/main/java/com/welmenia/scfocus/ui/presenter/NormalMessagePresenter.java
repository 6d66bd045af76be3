/*
 * Loads one page of messages from the backend and hands the list to the view, or reports failure.
 * The request runs on the io scheduler and delivers on the main thread. Its Disposable is passed
 * to addDisposable from BasePresenter.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewMsgModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.NormalMsgContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NormalMessagePresenter extends BasePresenter<NormalMsgContract.View> implements NormalMsgContract.Presenter {



    @Override
    public void getMessageData(int operate,int pageNumber, int pageSize) {
        // operate, pageNumber and pageSize are passed through to getNewMsg unchanged.
        RemoteTokenRepository.getInstance().getNewMsg(operate,pageNumber,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<NewMsgModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<List<NewMsgModel>> response) {
                // Any exception thrown while the view handles the list is printed and kept from
                // leaving onSuccess. A null list is forwarded as it is.
                try {
                    mView.getMessageDataSuccess(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                // The view receives no error detail, only the fact that loading failed.
                mView.getMessageDataFail();
            }
        });
    }


}
