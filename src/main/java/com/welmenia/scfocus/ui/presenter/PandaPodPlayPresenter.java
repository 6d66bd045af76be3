/*
 * Drives a panda programme play screen. It loads the programme and then the programme list of its
 * first album, fetches social counts merged with a locally stored like flag, adds or removes a
 * collection, and posts comments. Every network call is an RxJava Single subscribed on an IO
 * thread and observed on the main thread, with its Disposable registered through addDisposable.
 * getProgramDetail chains into the private getPrograms, so the view receives the detail first and
 * the list in a later callback. collect and sendComment read the current user from UserManager and
 * route 401 errors to on401.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.server.ParamsEditor;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodPlayContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PandaPodPlayPresenter extends BasePresenter<PandaPodPlayContract.View> implements PandaPodPlayContract.Presenter {
    @Override
    public void getProgramDetail(String programId) {
        RemoteTokenRepository.getInstance().getPandaProgramDetail(programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PandaPodModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PandaPodModel> pandaPodModelCommonResponse) {
                        // The view gets the detail before the album check, so a programme with no
                        // albums still shows its detail and simply makes no list request.
                        if (pandaPodModelCommonResponse.getData() != null) {
                            mView.getProgramDetailSuccess(pandaPodModelCommonResponse.getData());
                            // Only the first album's id is used. For a programme in albums A and
                            // B, the list shown is A's programmes.
                            if (ListUtils.isListValued(pandaPodModelCommonResponse.getData().getAlbums()))
                                getPrograms(pandaPodModelCommonResponse.getData().getAlbums().get(0).getId());
                        } else {
                            // A null data payload is reported the same way as a request error, and
                            // no list request is made.
                            mView.getProgramFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getProgramFail();
                    }
                });
    }

    private void getPrograms(String pandaPodAlbumId) {
        RemoteTokenRepository.getInstance().getPandaProgrammes(pandaPodAlbumId, 0, 10000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<PandaPodModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<PandaPodModel>> pageModelCommonResponse) {
                        // Missing data goes to getListFail, the same callback as a failed request,
                        // rather than producing an empty list.
                        if (pageModelCommonResponse.getData() != null) {
                            mView.getListSuccess(pageModelCommonResponse.getData().getRecords());
                        } else {
                            mView.getListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getSocialNum(String programmeId, int itemType) {
        // The local like record is read synchronously on the calling thread before the request
        // starts. It is looked up by programmeId with the PANDATT_PROGRAMME type value, not the
        // itemType argument, and the captured result is used later inside onSuccess.
        LikeHistoryModel likeHistoryModel = DbService.getInstance().getLikeHistoryDao().queryById(programmeId, ItemTypeEnum.PANDATT_PROGRAMME.getValue());
        RemoteTokenRepository.getInstance().getSocialNum(programmeId, itemType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                        NewsSocialBean newsSocialBean = newsSocialBeanCommonResponse.getData();
                        if (newsSocialBean != null) {
                            // The server's object is stamped with programmeId, the same id the
                            // fallback objects below are built with, so every result the view
                            // receives carries the requested id.
                            newsSocialBean.setNewsId(programmeId);
                            // A stored local record overrides whatever like flag the server
                            // returned. With no local record, the server's flag is kept.
                            if (likeHistoryModel!=null) {
                                newsSocialBean.setLike(likeHistoryModel.getIsLike());
                            }
                            mView.getSocialSuccess(newsSocialBean);
                        } else {
                            // Missing data and request errors both fall back to a fresh
                            // NewsSocialBean for the id, without the local like flag. As a result,
                            // the view is always called through getSocialSuccess and never sees a
                            // failure from this method.
                            mView.getSocialSuccess(new NewsSocialBean(programmeId));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getSocialSuccess(new NewsSocialBean(programmeId));
                    }
                });
    }

    @Override
    public void collect(int operate, int itemType, String itemId) {
        new ParamsEditor().put("userId", UserManager.getInstance().getUser().getUserId());
        // One request object, built from the item and the current user's id, is shared by both the
        // add branch and the delete branch.
        CollectRequest request = new CollectRequest(itemId, itemType, UserManager.getInstance().getUser().getUserId());
        // Only operate == 1 adds; any other value, such as 0 or 2, deletes the collection.
        if (operate == 1)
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
                            // The view is handed back the same operate value it passed in, which
                            // is the only thing telling an add from a delete in this callback. The
                            // Boolean in the response is not inspected.
                            mView.collect(operate);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A 401 goes to on401 instead of collectFail. All other errors are
                            // turned into a message by ErrorUtil.getError.
                            if (ErrorUtil.isOn401(e)) {
                                mView.on401();
                            } else {
                                mView.collectFail(ErrorUtil.getError(e));
                            }
                        }
                    });
        else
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
                            mView.collect(operate);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (ErrorUtil.isOn401(e)) {
                                mView.on401();
                            } else {
                                mView.collectFail(ErrorUtil.getError(e));
                            }
                        }
                    });
    }

    @Override
    public void sendComment(String targetId, int itemType, String commentContent) {
        // Passes empty strings, not null, for parentId and replyId.
        sendComment("", "", targetId, itemType, commentContent);
    }

    /**
     * Builds the comment from the given ids and content, sets the current user's id on it, and
     * sends it. The NewsSocialBean returned on success is not passed on, so the view only learns
     * that the comment went through.
     */
    @Override
    public void sendComment(String parentId, String replyId, String targetId, int itemType, String commentContent) {
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest commentRequest = new CommentRequest(parentId, replyId, targetId, itemType, commentContent);
        commentRequest.setUserId(userId);
        RemoteTokenRepository.getInstance().sendComment(commentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                        mView.commentSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in collect, a 401 triggers on401, and any other error reaches
                        // commentFail with the text from ErrorUtil.getError.
                        if (ErrorUtil.isOn401(e)) {
                            mView.on401();
                        } else {
                            mView.commentFail(ErrorUtil.getError(e));
                        }
                    }
                });
    }
}
