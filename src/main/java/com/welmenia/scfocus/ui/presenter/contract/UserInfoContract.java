/*
 * Pairs a Presenter that binds accounts, checks a binding, lists accounts and deletes a
 * ThirdAccount binding with a View extending BaseView. deleteBinding has no dedicated View
 * callback.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.response.AccountResponse;
import com.welmenia.scfocus.beans.response.BindAccountResponse;
import com.welmenia.scfocus.ui.base.BaseView;

public interface UserInfoContract {

    interface View extends BaseView {
        void bindingSuccess();
        void bindingFail(String msg);
        /**
         * Receives the check response together with a BindAccountRequest, while bindCheck itself
         * takes loose fields instead of a request.
         */
        void bindCheckSuccess(BindAccountResponse bindData,BindAccountRequest request1);
        void bindCheckFail(String msg);
        void getAccountListSuccess(AccountResponse data);
    }

    interface Presenter{
        void binding(BindAccountRequest request);

        void bindCheck(String accountId,int userId,String type,String name);

        void getAccountList();

        void deleteBinding(AccountResponse.ThirdAccount data);
    }


}
