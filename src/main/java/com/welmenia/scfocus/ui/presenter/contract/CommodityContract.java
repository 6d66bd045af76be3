/*
 * Handles a goods exchange. It reads stock by category, the user's points and one item's detail,
 * then buys a product with an address. The View extends BaseView, and only the buy request has a
 * failure callback.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.AddrInfo;
import com.welmenia.scfocus.beans.GoodsBean;
import com.welmenia.scfocus.beans.GoodsBeanInfo;
import com.welmenia.scfocus.beans.ResidualIntegral;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.ui.base.BaseView;

public interface CommodityContract {
    interface View extends BaseView {

        void getStockSuccess(GoodsBeanInfo goodsBeanInfo);

        void getUserIntegralSuccess(UserInfoBean userInfoBean);

        void buySuccess(ResidualIntegral residualIntegral);

        void buyFail(String errorMsg);

        /**
         * 兑换详情
         *
         * @param goodsBeanInfo
         */
        void getDetailSuccess(GoodsBeanInfo goodsBeanInfo);
    }

    interface Presenter {
        void getStock(String cateId);

        void getUserIntegral();

        /**
         * Takes the delivery address entry, an int named padding and the goods; success returns
         * ResidualIntegral and failure an error message.
         */
        void buyProduct(AddrInfo.AddrInfoBean addrInfoBean, int padding,GoodsBean goodsBean);

        /**
         * 商品详情
         */
        void getDetail(String id);
    }
}
