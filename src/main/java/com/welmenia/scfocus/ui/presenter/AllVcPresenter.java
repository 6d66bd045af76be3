/*
 * Presenter for browsing, searching, following and unfollowing content creators. Each method
 * issues one repository request on the io scheduler, delivers the result on the main thread and
 * passes its subscription to addDisposable. In the three list loaders, a response without data
 * goes to the matching fail callback with the literal text "null", and a request error passes the
 * exception message. Follow and unfollow send 401 errors to on401 and turn other errors into text
 * with ErrorUtil.getError.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.AllVcContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllVcPresenter extends BasePresenter<AllVcContract.View> implements AllVcContract.Presenter {

    @Override
    public void getType() {
        RemoteTokenRepository.getInstance().getVcTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<VcType>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<List<VcType>> listCommonResponse) {
                        // Only a null data field counts as failure; an empty list still goes to
                        // getFatherTypeSuccess.
                        if (listCommonResponse.getData() != null) {
                            mView.getFatherTypeSuccess(listCommonResponse.getData());
                        } else {
                            mView.getFatherTypeFail("null");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The exception message is passed as is, even if it is null.
                        mView.getFatherTypeFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getVcByType(String typeId) {
        // Fetches page 0 with up to 100 creators for the type and an empty keyword. A type with
        // more than 100 creators yields only the first 100, because no further page is requested.
        RemoteTokenRepository.getInstance().getVcByType(0, 100, "", typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<CreatorModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<CreatorModel>> response) {
                        if (response.getData() != null) {
                            // Only the page's records reach the view; the paging fields are
                            // dropped.
                            mView.getVcByTypeSuccess(response.getData().getRecords());
                        } else {
                            mView.getVcByTypeFail("null");
                        }
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getVcByTypeFail(e.getMessage());

                    }
                });
    }

    @Override
    public void getSearchVc(int pageNo, int pageSize, String keyword) {
        // A search-result event is logged before the request runs. It carries the search initiator
        // held in ConstantHolder, a fixed result-category label and the keyword, so it is logged
        // even when the search then fails.
        AppLogUtils.builder().event("SearchResultView", Tracking.ATTRIBUTE.SEARCH_INITIATOR, ConstantHolder.getInstance().getSearchInitiator(), Tracking.ATTRIBUTE.RESULT_CATEGORY, "观察号", Tracking.ATTRIBUTE.QUERY, keyword);
        // Uses the same endpoint as getVcByType, but with the caller's paging and keyword and an
        // empty type id.
        RemoteTokenRepository.getInstance().getVcByType(pageNo, pageSize, keyword, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<CreatorModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<CreatorModel>> pageModelCommonResponse) {
                        if (pageModelCommonResponse.getData() != null) {
                            mView.getSearchVc(pageModelCommonResponse.getData().getRecords());
                        } else {
                            mView.getSearchVcFail("null");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getSearchVcFail(e.getMessage());
                    }

                });

    }

    @Override
    public void cancelSubVcreator(String vcreatorId) {
        RemoteTokenRepository.getInstance().cancelSubVcreator(vcreatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<Boolean> booleanCommonResponse) {

                        // The Boolean in the response is not read. Any successful response counts
                        // as unsubscribed, and the view gets back the same creator id.
                        mView.cancelSuccess(vcreatorId);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Authentication errors go to the view's on401; any other error is turned
                        // into text by ErrorUtil before it reaches cancelFail.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.cancelFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    @Override
    public void subVcreator(String vcreatorId, int pos) {
        RemoteTokenRepository.getInstance().subVcreator(vcreatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<Boolean> booleanCommonResponse) {
                        // The Boolean result is ignored here as well, and the position is passed
                        // back unchanged together with the id.
                        mView.subSuccess(vcreatorId, pos);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.subFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }
}
