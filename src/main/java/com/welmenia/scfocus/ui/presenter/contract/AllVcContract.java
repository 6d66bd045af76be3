/*
 * Declares a view–presenter pair for browsing creators. The Presenter side holds the requests:
 * categories, the creators in one category, subscribe, unsubscribe and paged search by text. The
 * View side gets each outcome as a success or failure callback, and failures come as message
 * strings.
 */
package com.welmenia.scfocus.ui.presenter.contract;

import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.base.NewBaseView;

import java.util.List;

public interface AllVcContract {
    interface View extends NewBaseView {
        void getFatherTypeSuccess(List<VcType> vcTypes);

        /**
         * Takes the creator id and an int type, the same shape as the arguments of subVcreator.
         */
        void subSuccess(String vcreatorId,int subType);

        void subFail(String errorMsg);

        void cancelSuccess(String vcreatorId);

        void cancelFail(String errorMsg);

        void getFatherTypeFail(String errorMsg);

        void getVcByTypeSuccess(List<CreatorModel> creatorModelList);

        void getVcByTypeFail(String errorMsg);

        void getSearchVc(List<CreatorModel> creatorModels);

        void getSearchVcFail(String str);
    }

    interface Presenter {
        void getType();

        void getVcByType(String vcCateId);

        void subVcreator(String vcreatorId,int type);

        void cancelSubVcreator(String vcreatorId);

        void getSearchVc(int page, int pageSize, String str);

    }
}
