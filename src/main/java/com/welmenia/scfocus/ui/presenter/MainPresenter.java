/*
 * Handles two tasks for the main screen: renewing the user's session with the stored refresh
 * token, and picking one live item to hand to the view. Both requests run on the io scheduler,
 * deliver on the main thread and register their subscription through addDisposable. A token
 * refresh reaches the view only when rs is 200 on success, or when ErrorUtil.isOn401 matches on
 * error.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.request.RefreshTokenRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MainContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void refreshToken() {
        // Without a stored refresh token no request is made and the view gets no callback.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getRefreshToken())) return;
        RemoteTokenRepository.getInstance()
                .refreshToken(new RefreshTokenRequest(UserManager.getInstance().getUser().getRefreshToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<FUsers>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<FUsers> fUsersCommonResponse) {
                        // A response with any other rs value is ignored.
                        if (fUsersCommonResponse.getRs() == 200) {
                            mView.refreshToken(fUsersCommonResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that ErrorUtil.isOn401 accepts are reported, through on401;
                        // all other failures end here.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        }
                    }
                });
    }

    @Override
    public void getAiLive() {
        RemoteTokenRepository.getInstance().getLiveList(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<LiveDetailModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<List<LiveDetailModel>> response) {
                if (ListUtils.isListValued(response.getData())) {
                    List<LiveDetailModel> liveDetailModels = response.getData();
                    // Scans the list in order, hands only the first entry whose getSlow is 2 to
                    // the view, then returns. For example, slow values [1, 2, 2] deliver index 1
                    // only. If nothing matches, there is no view call.
                    for (int i = 0; i < liveDetailModels.size(); i++) {
                        if (liveDetailModels.get(i).getSlow() == 2) {
                            // mView is checked for null before it is used here.
                            if (mView != null) {
                                mView.getAiLive(liveDetailModels.get(i));
                            }
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
