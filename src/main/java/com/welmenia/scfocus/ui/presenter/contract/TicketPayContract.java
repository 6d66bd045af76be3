/*
 * Pairs a Presenter that fetches a ticket token and builds prepay data from an OrderInfoResp,
 * through either getPrepayId or getPrepayIdAlipay, with a View receiving the token, a
 * PrePaymentBean or a PiaojiheTokenResponse. Only the token request has a failure callback.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.payment.PrePaymentBean;
import com.welmenia.scfocus.beans.response.PiaojiheTokenResponse;
import com.welmenia.scfocus.ui.base.BaseView;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderInfoResp;

public interface TicketPayContract {

    interface View extends BaseView{
        void getTicketTokenSuccess(String token);
        void getTicketTokenFail();
        void getPrepayIdSuccess(PrePaymentBean prePaymentBean);
        void getPrepayIdAliSuccess(PiaojiheTokenResponse prePaymentBean);
    }


    interface Presenter{
        void getTicketToken();
        void getPrepayId(OrderInfoResp data);
        void getPrepayIdAlipay(OrderInfoResp data);
    }


}
