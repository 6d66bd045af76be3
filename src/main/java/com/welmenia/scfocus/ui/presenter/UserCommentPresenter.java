/*
 * Loads and deletes a user's dynamics and comments for one view, running each
 * RemoteTokenRepository request on the IO scheduler and delivering its result on the Android main
 * thread. Each subscription's Disposable is passed to addDisposable from BasePresenter as soon as
 * it arrives. Dynamic pages are rewritten in place before they reach the view, while comment lists
 * pass through unchanged. Both delete methods share the same view callbacks and carry the caller's
 * list position through to them, so the view learns which row a result belongs to. A 401 error is
 * routed to on401 instead of deleteFail.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.UserMsgModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.UserCommentContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ResourcesUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserCommentPresenter extends BasePresenter<UserCommentContract.View> implements UserCommentContract.Presenter {
    /**
     * The repository takes userId first and then page and pageSize, which is a different argument
     * order from this method's signature.
     */
    @Override
    public void getDynamicList(int page, int pageSize,String userId) {
        RemoteTokenRepository.getInstance()
                .getUserDynamic(userId,page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<DynamicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<DynamicModel>> dynamicModel) {
                        // When data is null, getDataFail receives a fixed error text instead of a
                        // list.
                        if (dynamicModel.getData() != null) {
                            List<DynamicModel> list = dynamicModel.getData().getRecords();
                            // Records are changed in place in the list taken from the response,
                            // and that same list object is then passed to the view.
                            for (int i = 0; i < list.size(); i++) {
                                DynamicModel dynamicModelTemp = list.get(i);
                                dynamicModelTemp.setPaikeCoverId(ResourcesUtils.getPaikeCoverName());
                                // Every record gets view type 8 and a cover name from
                                // ResourcesUtils, whatever the server sent for them.
                                dynamicModelTemp.setViewType(8);
                                // alternate card ratios between odd and even positions
                                if (i % 2 == 1) {
                                    dynamicModelTemp.setViewRatioIncard(0.75f);
                                } else {
                                    dynamicModelTemp.setViewRatioIncard(1.33f);
                                }
                            }
                            mView.getDynamicListSuccess(list);
                        } else {
                            mView.getDataFail("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text for getDataFail comes from ErrorUtil.getError. This is the same
                        // callback that null dynamic data uses.
                        mView.getDataFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void getUserComments( int page,int pageSize,String userId) {
        RemoteTokenRepository.getInstance().getUserComments(userId,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<UserMsgModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<UserMsgModel>> userMsgModelCommonResponse) {
                        // Only non-null data reaches getCommentSuccess, and the list is passed as
                        // received, without the per-item rewriting done for dynamics.
                        if(userMsgModelCommonResponse.getData() != null){
                            mView.getCommentSuccess(userMsgModelCommonResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDataFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void deleteDynamic(int pos,String dynamicId) {
        RemoteTokenRepository.getInstance()
                .deleteDynamic(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<String> stringCommonResponse) {
                        // The success callback receives the response's error field as its text,
                        // together with the position the caller gave.
                        mView.deleteSuccess(pos,stringCommonResponse.getError());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 detected by ErrorUtil.isOn401 goes to on401 and skips deleteFail.
                        // Any other error goes to deleteFail with ErrorUtil's text.
                        if(ErrorUtil.isOn401(e)){
                            mView.on401();
                        }else{
                            mView.deleteFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }

    /**
     * This follows the same flow as deleteDynamic and differs only in the repository call. Results
     * land in the same deleteSuccess, on401 and deleteFail callbacks, so the callback alone does
     * not tell the view which kind of item was removed.
     */
    @Override
    public void deleteComment(int pos, String commentId) {
        RemoteTokenRepository.getInstance()
                .deleteComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<String> stringCommonResponse) {
                        mView.deleteSuccess(pos,stringCommonResponse.getError());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(ErrorUtil.isOn401(e)){
                            mView.on401();
                        }else{
                            mView.deleteFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }
}
