/*
 * Removes a collected item and loads the user's collection lists, using one request shape per
 * content type, and reports results to the view. Every request runs on the RxJava IO scheduler,
 * delivers on the Android main thread and hands its subscription to the base presenter through
 * addDisposable. The user id is read from UserManager on each call, so a current user is needed
 * before any method runs. getCollect picks both the repository method and the view callback from
 * the numeric type, and every branch reports errors through the same getCollectFail.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.server.ParamsEditor;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.CollectContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectPresenter extends BasePresenter<CollectContract.View>
        implements CollectContract.Presenter {
    @Override
    public void delCollect(int type, final String id) {
        new ParamsEditor().put("userId", UserManager.getInstance().getUser().getUserId());
        // The request is built from the item id, its type and the current user id. Because id is
        // final, the anonymous observer below can return it to the view in delCollectSuccess.
        CollectRequest request = new CollectRequest(
                id, type, UserManager.getInstance().getUser().getUserId());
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
                        // The Boolean in the response is not checked. On success the removed id is
                        // handed back so the view can drop that entry.
                        mView.delCollectSuccess(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An authentication failure goes to on401. Every other error becomes
                        // collectFail with text from ErrorUtil, while the getCollect branches
                        // below use the raw exception message instead.
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.collectFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void getCollect(int type, String lastId, int pageSize) {
        // lastId and pageSize are passed through unchanged, together with the type and the current
        // user id. Type 1 uses getCollectNews and type 2 uses getCollectLive. Types 25, 26, 27 and
        // 28 all use getCollectShortVideo but report to different view methods. Any other type
        // value sends no request and calls no view method.
        if (type == 1) {
            RemoteTokenRepository.getInstance().getCollectNews(
                    type, UserManager.getInstance().getUser().getUserId(), lastId, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<List<PageCollectModel<NewsItemModel>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<List<PageCollectModel<NewsItemModel>>> listCommonResponse) {
                            // News collections arrive as a list of PageCollectModel wrappers
                            // around NewsItemModel and are forwarded without checks.
                            mView.getCollectSuccess(listCommonResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors in every branch pass e.getMessage(), which can be null, to
                            // the same getCollectFail.
                            mView.getCollectFail(e.getMessage());
                        }
                    });
        } else if (type == 2) {
            RemoteTokenRepository.getInstance().getCollectLive(
                    type, UserManager.getInstance().getUser().getUserId(), lastId, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<List<PageCollectModel<LiveModel>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<List<PageCollectModel<LiveModel>>> listCommonResponse) {
                            // Live collections use the same wrapper around LiveModel and have
                            // their own view callback.
                            mView.getCollectLiveSuccess(listCommonResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getCollectFail(e.getMessage());
                        }
                    });
        } else if (type == 25) {
            // Type 25 goes to getCollectShortVideoSuccess. The request itself is identical to the
            // 27, 28 and 26 branches apart from the type value sent.
            RemoteTokenRepository.getInstance().getCollectShortVideo(
                    type, UserManager.getInstance().getUser().getUserId(), lastId, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<List<PageCollectModel<VideoGroupBean>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<List<PageCollectModel<VideoGroupBean>>> listCommonResponse) {
                            mView.getCollectShortVideoSuccess(listCommonResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getCollectFail(e.getMessage());
                        }
                    });
        } else if (type == 27) {
            // For example, type 27 sends getCollectShortVideo(27, userId, lastId, pageSize), and
            // the VideoGroupBean list lands in getCollectDocumentSuccess.
            RemoteTokenRepository.getInstance().getCollectShortVideo(
                    type, UserManager.getInstance().getUser().getUserId(), lastId, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<List<PageCollectModel<VideoGroupBean>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<List<PageCollectModel<VideoGroupBean>>> listCommonResponse) {
                            mView.getCollectDocumentSuccess(listCommonResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getCollectFail(e.getMessage());
                        }
                    });
        } else if (type == 28) {
            // Type 28 uses the same video request and result shape, and its results go to
            // getCollectShortPlaySuccess.
            RemoteTokenRepository.getInstance().getCollectShortVideo(type, UserManager.getInstance().getUser().getUserId(), lastId, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<List<PageCollectModel<VideoGroupBean>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<List<PageCollectModel<VideoGroupBean>>> listCommonResponse) {
                            mView.getCollectShortPlaySuccess(listCommonResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getCollectFail(e.getMessage());
                        }
                    });
        } else if (type == 26) {
            // Type 26 is tested last even though its value is lower. Each branch compares for
            // equality, so the order of the checks does not change which branch runs. Its results
            // go to getCollectVarietySuccess.
            RemoteTokenRepository.getInstance().getCollectShortVideo(type, UserManager.getInstance().getUser().getUserId(), lastId, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<List<PageCollectModel<VideoGroupBean>>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<List<PageCollectModel<VideoGroupBean>>> listCommonResponse) {
                            mView.getCollectVarietySuccess(listCommonResponse.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getCollectFail(e.getMessage());
                        }
                    });
        }
    }
}
