/*
 * Supports an item detail page with recommendations, like and collection state, and adding or
 * removing a collection. Like and collection state merge the server's SocialBean with records from
 * the local DbService. A stored like record replaces the server's like flag, and a stored
 * collection record forces collection to true. When either lookup fails or returns null data, the
 * view still gets a success call carrying a new, empty SocialBean. Collection add and delete send
 * the request and ignore both outcomes.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.DVRecommendBean;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.DVInfoContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DVInfoPresenter extends BasePresenter<DVInfoContract.View> implements DVInfoContract.Presenter {

    @Override
    public void getRecommend(int infoId) {
        RemoteTokenRepository.getInstance().getDVRecommendList(infoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<DVRecommendBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<DVRecommendBean>> listCommonResponse) {
                        // Data is shown only when ListUtils.isListValued accepts it. Otherwise the
                        // same fail callback as a network error is used.
                        if (ListUtils.isListValued(listCommonResponse.getData())) {
                            mView.getRecommendSuccess(listCommonResponse.getData());
                        } else {
                            mView.getRecommendFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getRecommendFail();
                    }
                });
    }

    @Override
    public void getLike(String itemId, ItemTypeEnum itemTypeEnum) {
        RemoteTokenRepository.getInstance().getSocial(itemId, itemTypeEnum.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SocialBean> socialBeanCommonResponse) {
                        if (socialBeanCommonResponse.getData() != null) {
                            SocialBean socialBean = socialBeanCommonResponse.getData();
                            // The local like history is keyed by item id together with the item
                            // type's value.
                            LikeHistoryModel model = DbService.getInstance().getLikeHistoryDao().queryById(itemId, itemTypeEnum.getValue());
                            if (model != null) {
                                // When a local record exists, its like flag overrides the
                                // server's. Without one the server value stays, so a server true
                                // with no local record remains true.
                                socialBean.setLike(model.getIsLike());
                            }
                            mView.getLikeSuccess(socialBean);
                        } else {
                            // Null data is replaced by a fresh SocialBean, so the view never gets
                            // null here.
                            mView.getLikeSuccess(new SocialBean());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is also reported through the success callback with an empty
                        // bean; getLike has no failure path to the view.
                        mView.getLikeSuccess(new SocialBean());
                    }
                });
    }

    @Override
    public void getCollection(String itemId, ItemTypeEnum itemTypeEnum) {
        RemoteTokenRepository.getInstance().getSocial(itemId, itemTypeEnum.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SocialBean> socialBeanCommonResponse) {
                        if (socialBeanCommonResponse.getData() != null) {
                            SocialBean socialBean = socialBeanCommonResponse.getData();
                            // The local record can only set collection to true. Having no local
                            // record never clears a true value sent by the server.
                            if (DbService.getInstance().getNewCollectionDao().queryRecordsById(itemId, itemTypeEnum) != null) {
                                socialBean.setCollection(true);
                            }
                            mView.getCollectionSuccess(socialBean);
                        } else {
                            mView.getCollectionSuccess(new SocialBean());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCollectionSuccess(new SocialBean());
                    }
                });
    }

    @Override
    public void collectionAdd(String itemId, int itemType) {
        // The request carries the current user's id, so a user must be logged in. Neither outcome
        // of this call reaches the view.
        CollectRequest request = new CollectRequest(itemId, itemType, UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance().addCollection(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void collectionDelete(String itemId, int itemType) {
        // Builds the same request shape as collectionAdd, sends it to delCollection, and also
        // ignores the outcome.
        CollectRequest request = new CollectRequest(itemId, itemType, UserManager.getInstance().getUser().getUserId());
        RemoteTokenRepository.getInstance().delCollection(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
