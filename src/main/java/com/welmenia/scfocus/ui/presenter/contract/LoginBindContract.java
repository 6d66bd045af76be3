/*
 * Defines the account-binding screen's contract: the presenter asks for a code, checks a binding
 * by type and device id, and reads the auth mode, all returning void, so each outcome reaches the
 * View only through its success and failure callbacks.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.response.BindAccountResponse;
import com.welmenia.scfocus.beans.response.ConfigResponse;

public interface LoginBindContract {

    interface Presenter {
        void getCode(String deviceId, String phoneNumber, String deviceMode, String deviceType);

        void bindCheck(int bindType, String deviceId);

        void getAuthMode();
    }

    interface View {
        void getCodeSuccess(String code);

        void getCodeFail(String message);

        void bindCheckSuccess(BindAccountResponse response, BindAccountRequest request);

        void bindCheckFail(String message);

        void getAuthModeSuccess(ConfigResponse configResponse);

        void getAuthModeFail();
    }
}
