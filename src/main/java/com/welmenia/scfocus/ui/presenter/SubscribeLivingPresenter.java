/*
 * Loads the live list from offset 0 and keeps only the entries the local database holds a
 * subscribe record for, then hands the filtered list to the view. Scheduling and result unwrapping
 * come from the two RxUtil transformers, and errors are left to CommonSubscriber.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.server.CommonSubscriber;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SubscribeLivingContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.RxUtil;

import java.util.List;

public class SubscribeLivingPresenter extends BasePresenter<SubscribeLivingContract.View> implements SubscribeLivingContract.Presenter {

    @Override
    public void getLiving() {
        addDisposable(RemoteTokenRepository.getInstance().getLiveList(0)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<LiveDetailModel>>(mView) {
                    @Override
                    protected void onEvent(List<LiveDetailModel> list) {
                        if (ListUtils.isListValued(list)) {
                            // Filters the list in place. After removing index i, the loop steps i
                            // back so the element shifted into that slot is checked next. For [A,
                            // B, C] with only B unsubscribed, B is removed at i=1, i drops to 0,
                            // and the loop raises it to 1 to check C. Null entries are kept.
                            for (int i = 0; i < list.size(); i++) {
                                LiveDetailModel model = list.get(i);
                                if (model != null && DbService.getInstance().getSubscribeLiveDao().querySubscribeById(model.getId()) == null) {
                                    list.remove(i);
                                    i--;
                                }
                            }
                        }
                        // A null or empty list reaches the view unchanged.
                        mView.getLivingSuccess(list);
                    }
                }));
    }
}
