/*
 * Sets out the personal page contract: the presenter signs in, loads sign info and sign days,
 * coins, message state, the auth mode, ads and social data, starts a sky configuration, and can
 * log in through a third party, with each result reaching the BaseView-derived View.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.MessageStateBean;
import com.welmenia.scfocus.beans.PunchBean;
import com.welmenia.scfocus.beans.SignInfo;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.ui.base.BaseView;

import java.util.List;

public interface MineContract {

    interface Presenter {
        void sign();

        void getSignInfo();

        void getGcCoin();

        void getMessageData();

        void getSignDay();

        void getAuthMode();

        void startSkyConf();

        /**
         * Its parameter list matches thirdLogin in LoginContract, and this View repeats the
         * loginSuccess and loginFail callbacks taking FUsers and a Throwable.
         */
        void thirdLogin(String deviceId, String loginToken, String nickname, String operatorType, String type);

        void getAdList();

        void getUserSocial();
    }

    interface View extends BaseView {
        void signSuccess(PunchBean bean);

        void getSignSuccess(SignInfo bean);

        /**
         * The coin balance arrives as a bare int.
         */
        void getCoinSuccess(int coin);

        void getMessageDataSuccess(MessageStateBean bean);


        void getSignDaySuccess(PunchBean bean);

        void getAuthModeSuccess(ConfigResponse configResponse);

        void getAuthModeFail();

        void getStartSkyConfSuccess(int result);

        void loginSuccess(FUsers response);

        void loginFail(Throwable e);

        void getAdListSuccess(List<AdModel> ads);

        void getAdListFail();

        void getUserIntegralSuccess(UserInfoBean userInfoBean);
    }
}
