/*
 * Fetches one page of order records and hands them to the view, passing the
 * RemoteTokenRepository.getOrderList stream through two RxUtil transformers into a
 * CommonSubscriber bound to mView.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.ConvertRecordList;
import com.welmenia.scfocus.server.CommonSubscriber;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.RedemptionRecordContract;
import com.welmenia.scfocus.utils.RxUtil;

public class RedemptionRecordPresenter extends BasePresenter<RedemptionRecordContract.View>
        implements RedemptionRecordContract.Presenter {

    /**
     * The page number goes to the repository unchanged. Only a successful ConvertRecordList
     * reaches the view, through onEvent; every other outcome is left to CommonSubscriber.
     */
    @Override
    public void getData(int page) {
        RemoteTokenRepository.getInstance()
                .getOrderList(page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ConvertRecordList>(mView) {
                    @Override
                    protected void onEvent(ConvertRecordList data) {
                        mView.getDataSuccess(data);
                    }
                });
    }

}
