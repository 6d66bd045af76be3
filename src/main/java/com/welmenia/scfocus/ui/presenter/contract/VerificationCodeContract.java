/*
 * Pairs a Presenter that requests a code, logs in by phone and code, binds an account and changes
 * the phone with a View receiving each outcome.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.request.ChangeAccountRequest;

public interface VerificationCodeContract {

    interface View {
        void getCodeSuccess(String sign);
        void getCodeFail(String msg);

        void loginSuccess(FUsers users);
        /**
         * Receives the Throwable itself instead of a message string, unlike every other failure
         * callback in this View.
         */
        void loginFail(Throwable throwable);

        void bindingSuccess();
        void bindingFail(String msg);

        void changePhoneSuccess();
        void changePhoneFail(String msg);

    }

    interface Presenter{
        void getCode(String areaCode,String phoneNum,String signId,String type);
        void login(String phoneNum,String verificationCode);
        void binding(BindAccountRequest request);
        void changePhone(ChangeAccountRequest request);

    }


}
