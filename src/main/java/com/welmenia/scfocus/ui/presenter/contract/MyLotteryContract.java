/*
 * Loads lottery wins page by page; the plain view gets LotteryModel items or an error message.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.lottery.LotteryModel;

import java.util.List;

public interface MyLotteryContract {

    interface Presenter {
        void getLotteryWin(int page, int pageSize);
    }

    interface View {

        void getListSuccess(List<LotteryModel> models);
        void getListFail(String errorMessage);
    }
}
