/*
 * Defines the login screen's contract: the presenter asks for a code, logs in once or through a
 * third party, and reads the auth mode, and the View receives each result.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.response.ConfigResponse;

public interface LoginContract {

    interface Presenter {
        void getCode(String deviceId, String phoneNumber, String deviceMode, String deviceType);

        void oneTimeLogin(String deviceId);

        void thirdLogin(String deviceId, String loginToken, String nickname, String operatorType, String type);

        void getAuthMode();
    }

    interface View {

        void loginSuccess(FUsers response);
        /**
         * Login failure hands over the Throwable itself, whereas getCodeFail gets only a String
         * message.
         */
        void loginFail(Throwable e);
        void getCodeSuccess(String code);
        void getCodeFail(String message);
        void getAuthModeSuccess(ConfigResponse configResponse);
        void getAuthModeFail();
    }
}
