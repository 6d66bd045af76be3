/*
 * Drives a live broadcast detail screen. Each request method makes one call on the
 * RemoteTokenRepository singleton, runs it on the io scheduler, observes the result on the Android
 * main thread and passes it to mView, which comes from BasePresenter. Every subscription hands its
 * Disposable to addDisposable, so the base class holds all pending requests of this presenter.
 * saveHistory is the only method that works locally: it reads and writes the scan history table
 * through DbService on the calling thread. A 401 from collect, sendComment or getLiveToken goes to
 * on401 instead of the request's own failure callback.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.LiveTokenRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.response.LiveTokenResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.server.ParamsEditor;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveDetailContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.List;

/**
 * Keeps no fields of its own. Every callback uses mView, so a view has to be attached before a
 * request finishes.
 */
public class LiveDetailPresenter extends BasePresenter<LiveDetailContract.View> implements LiveDetailContract.Presenter {

    /**
     * Loads the product list for a live session. openList is not read here; it is handed back with
     * the records so the view can decide whether to open the list when the data arrives.
     */
    @Override
    public void getProducts(String liveId, boolean openList) {

        RemoteTokenRepository.getInstance().getLiveProducts(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<ProductModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base presenter, as every request in this
                // class does.
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<PageModel<ProductModel>> response) {
                // Data must be non-null and ListUtils.isListValued must accept the records.
                // Otherwise, for example with a page of zero records, the view gets no call at
                // all.
                if (response.getData() != null && ListUtils.isListValued(response.getData().getRecords()))
                    mView.getProductsSuccess(response.getData().getRecords(), openList);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void collect(int operate, int type, String liveId) {
        // Both user id lookups go through UserManager.getInstance().getUser(), so a current user
        // must be set when this runs.
        ParamsEditor paramsEditor = new ParamsEditor();
        paramsEditor.put("userId", UserManager.getInstance().getUser().getUserId());
        // One request object, holding the item id, its type and the user id, serves both the add
        // call and the delete call.
        CollectRequest request = new CollectRequest(liveId, type, UserManager.getInstance().getUser().getUserId());
        // operate 1 adds the collection, any other value removes it
        if (operate == 1) {
            RemoteTokenRepository.getInstance().addCollection(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CommonResponse<Boolean> response) {
                    // Echoing operate, for example 1 after an add, tells the view which way the
                    // collection state changed.
                    mView.collect(operate);
                }

                @Override
                public void onError(Throwable e) {
                    // A 401 ends at on401 alone; any other error is turned into a message by
                    // ErrorUtil.getError and sent to collectFail.
                    if (ErrorUtil.isOn401(e))
                        mView.on401();
                    else
                        mView.collectFail(ErrorUtil.getError(e));
                }
            });
        } else {
            // Any operate other than 1, such as 0 or 2, lands here. The wiring matches the add
            // branch and only the repository call differs.
            RemoteTokenRepository.getInstance().delCollection(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CommonResponse<Boolean> response) {
                    mView.collect(operate);
                }

                @Override
                public void onError(Throwable e) {
                    if (ErrorUtil.isOn401(e))
                        mView.on401();
                    else
                        mView.collectFail(ErrorUtil.getError(e));
                }
            });
        }

    }

    /**
     * Fetches the live detail. A response with null data is reported as a failure with an empty
     * message. A transport error passes the exception's message, which Throwable allows to be
     * null.
     */
    @Override
    public void getDetail(String liveId) {
        RemoteTokenRepository.getInstance().getLiveDetail(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<LiveDetailModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<LiveDetailModel> response) {
                // Only the data field is checked; any status code inside CommonResponse is not
                // inspected here.
                if (response.getData() != null)
                    mView.getDetailSuccess(response.getData());
                else
                    mView.getDetailFail("");
            }

            @Override
            public void onError(Throwable e) {
                mView.getDetailFail(e.getMessage());
            }
        });
    }

    /**
     * Fetches the social counters for beanId of the given type. Only non-null data reaches the
     * view, and an error makes no view call.
     */
    @Override
    public void getSocialNum(String beanId, int type) {
        RemoteTokenRepository.getInstance().getSocialNum(beanId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<NewsSocialBean> response) {
                if (response.getData() != null)
                    mView.getSocialSuccess(response.getData());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * A top-level comment is sent as a reply with an empty parentId and an empty replyId, which
     * the overload puts into CommentRequest unchanged.
     */
    @Override
    public void sendComment(String itemId, int itemType, String comment, int watchSecond) {
        sendComment("", "", itemId, itemType, comment, watchSecond);
    }

    /**
     * Posts a comment or reply as the current user. The NewsSocialBean in the response is not
     * read; success only triggers commentSuccess.
     */
    @Override
    public void sendComment(String parentId, String replyId, String itemId, int itemType, String comment, int watchSecond) {
        String userId = UserManager.getInstance().getUser().getUserId();
        CommentRequest commentRequest = new CommentRequest(parentId, replyId, itemId, itemType, comment);
        // userId and watchSecond are set after construction because the constructor takes only the
        // five comment fields.
        commentRequest.setUserId(userId);
        commentRequest.setWatchSecond(watchSecond);
        RemoteTokenRepository.getInstance().sendComment(commentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<NewsSocialBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<NewsSocialBean> response) {
                mView.commentSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Failure follows the same split as collect: a 401 goes to on401 and any other
                // error goes to commentFail with the text from ErrorUtil.
                if (ErrorUtil.isOn401(e))
                    mView.on401();
                else
                    mView.commentFail(ErrorUtil.getError(e));
            }
        });
    }

    /**
     * Sends the given track log request as a view event. Neither success nor failure calls the
     * view.
     */
    @Override
    public void addViews(TrackLogRequest request) {
        RemoteTokenRepository.getInstance().addShowView(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<Boolean> response) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Records a visit to this live item in local scan history, using the item id and the LIVE type
     * value as the key. A null model writes nothing.
     */
    @Override
    public void saveHistory(int commentNum, LiveDetailModel newsDetailModel) {
        if (newsDetailModel == null)
            return;
        // The lookup uses the id and the LIVE type together, so an item of another type that has
        // the same id is a separate row.
        ScanHistoryModel scanHistoryModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(newsDetailModel.getId(), ItemTypeEnum.LIVE.getValue());
        if (scanHistoryModel != null) {
            // An existing row only gets a new comment count. The cover, title and style saved on
            // the first visit are kept.
            scanHistoryModel.setCommentNum(commentNum);
        } else {
            // On the first visit a full record is built from the detail model, with the LIVE type
            // so the next lookup finds it.
            scanHistoryModel = new ScanHistoryModel();
            scanHistoryModel.setNewsId(newsDetailModel.getId());
            scanHistoryModel.setNewsImage(newsDetailModel.getCover());
            scanHistoryModel.setNewsTitle(newsDetailModel.getTitle());
            scanHistoryModel.setCommentNum(commentNum);
            scanHistoryModel.setNewsType(newsDetailModel.getStyle());
            scanHistoryModel.setType(ItemTypeEnum.LIVE.getValue());
        }
        try {
            // addOrUpdate stores either the new row or the changed one. A SQLException is printed
            // and not rethrown, so the caller cannot tell whether the write failed.
            DbService.getInstance().getScanHistoryDao().addOrUpdate(scanHistoryModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a streaming token for the given request. The data, or an error routed through the
     * 401 check, goes to the view.
     */
    @Override
    public void getLiveToken(LiveTokenRequest request) {
        RemoteTokenRepository.getInstance().getLiveToken(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<LiveTokenResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<LiveTokenResponse> response) {
                        // The token data is forwarded without a null check, so the view must
                        // handle a null token. A 401 goes to on401, other errors to onError.
                        mView.getLiveTokenSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ErrorUtil.isOn401(e))
                            mView.on401();
                        else
                            mView.onError(ErrorUtil.getError(e));
                    }
                });
    }

    /**
     * Loads the gifts recorded for liveId. The list from the response goes to the view unchecked,
     * so a null or empty list arrives as it is, and an error makes no view call.
     */
    @Override
    public void getGiftCount(String liveId) {
        RemoteTokenRepository.getInstance().getGiftCount(liveId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<GiftRequest>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<GiftRequest>> response) {
                        mView.getGiftCountSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Posts a gift for videoId with the given request. Neither success nor failure calls the view.
     */
    @Override
    public void sendGift(String videoId, GiftRequest request) {
        RemoteTokenRepository.getInstance().sendGift(videoId, request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CommonResponse<Boolean> response) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
