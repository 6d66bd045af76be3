/*
 * Backs a goods exchange page. It reads the user's social info, fetches goods detail and stock,
 * and places an exchange order. getUserIntegral uses a plain SingleObserver whose Disposable goes
 * to addDisposable. The other calls pass through RxUtil's rxSchedulerHelper and handleResult
 * transformers into a CommonSubscriber built with the view. For detail and stock, the subscriber
 * returned by subscribeWith is itself handed to addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.AddrInfo;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.GoodsBean;
import com.welmenia.scfocus.beans.GoodsBeanInfo;
import com.welmenia.scfocus.beans.ResidualIntegral;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.server.CommonSubscriber;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CommodityContract;
import com.welmenia.scfocus.utils.RxUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CommodityPresenter extends BasePresenter<CommodityContract.View> implements CommodityContract.Presenter {

    @Override
    public void getUserIntegral() {
        RemoteTokenRepository.getInstance().getUserSocial()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<UserInfoBean> userInfoBeanCommonResponse) {
                        // The data object is passed on as it is, with no null check.
                        mView.getUserIntegralSuccess(userInfoBeanCommonResponse.getData());
                    }

                    // Errors are dropped, so the view gets no callback when loading the user info
                    // fails.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void buyProduct(AddrInfo.AddrInfoBean addrInfoBean, int num, GoodsBean goodsBean) {
        // Login is checked before anything is sent. A guest gets the view's onError with a
        // not-logged-in message, and no request is made.
        if (UserManager.getInstance().isLoginS()) {
            // Argument order is quantity, goods id, then address, receiver and phone taken from
            // the chosen address entry. The order is not passed to addDisposable, so leaving the
            // page does not cancel an exchange already sent; a detached view gets no callback.
            RemoteTokenRepository.getInstance().addGoodsOrder(num,goodsBean.getGoodsId(),addrInfoBean.getAddress(),addrInfoBean.getReceiver(),addrInfoBean.getPhone())
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<ResidualIntegral>(mView) {
                        @Override
                        protected void onEvent(ResidualIntegral residualIntegral) {
                            if (mView != null)
                                mView.buySuccess(residualIntegral);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // CommonSubscriber's own error handling runs first, and then buyFail
                            // is called with an empty message.
                            super.onError(e);
                            if (mView != null)
                                mView.buyFail("");
                        }
                    });
        } else {
            mView.onError("用户未登录，不能兑换");
        }
    }

    @Override
    public void getDetail(String goodsId) {
        // subscribeWith returns the subscriber itself, which is what lets it be registered as a
        // Disposable here.
        addDisposable(RemoteTokenRepository.getInstance().getMallStringData(goodsId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GoodsBeanInfo>(mView) {
                    @Override
                    protected void onEvent(GoodsBeanInfo goodsBeanInfo) {
                        // An exception thrown by the view's handler is printed and stops here
                        // instead of escaping from onEvent.
                        try {
                            mView.getDetailSuccess(goodsBeanInfo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void getStock(String goodsId) {
        addDisposable(RemoteTokenRepository.getInstance().getStock(goodsId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GoodsBeanInfo>(mView) {
                    @Override
                    protected void onEvent(GoodsBeanInfo goodsBeanInfo) {
                        try {
                            // Stock comes back as a GoodsBeanInfo, the same type as the detail,
                            // and goes to its own view callback.
                            mView.getStockSuccess(goodsBeanInfo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }));
    }

}
