/*
 * Presenter for the podcast episode playback screen: each method starts one network or database
 * action and reports the outcome to the attached view. Every remote call subscribes on the IO
 * scheduler and observes on the Android main thread, so the observer callbacks that touch mView
 * run on the main thread. Each subscription's Disposable is passed to addDisposable from
 * BasePresenter. For the comment, collect and like requests, response code 600 goes to mView.on401
 * and any other code counts as success. saveHistory makes no network call and runs on the calling
 * thread, reading and writing the local scan-history table directly.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.pod.PodCommentModel;
import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodPageModel;
import com.welmenia.scfocus.beans.request.PodPageEventRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.server.pod.RemotePodRepository;
import com.welmenia.scfocus.server.st.RemoteRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodPlayContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.sql.SQLException;

import okhttp3.ResponseBody;

/**
 * Declares no fields of its own; mView and addDisposable come from BasePresenter, and every method
 * below relies on both.
 */
public class PodPlayPresenter extends BasePresenter<PodPlayContract.View> implements PodPlayContract.Presenter {
    @Override
    public void getContent(String url) {
        // Fetches the raw content at url, with no response wrapper, and hands it to the view as a
        // single string.
        RemoteRepository.getInstance().getStringContent(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with BasePresenter; every observer in these
                        // presenters does this first, in onSubscribe.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body into memory, and OkHttp
                            // allows a body to be read only once. If the read throws IOException,
                            // the stack trace is printed and getContentSuccess is never called.
                            mView.getContentSuccess(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getEpisodeDetail(String episodeId) {
        // Episode detail success depends only on a non-null data payload. The response code is not
        // checked here, unlike PodPresenter.getPod.
        RemotePodRepository.getInstance().getEpisodeDetail(episodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<PodEpisodeModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<PodEpisodeModel> podEpisodeModel) {
                        // A response that arrives with null data takes the same getEpisodeFail
                        // path as a transport error, so the view cannot tell the two apart.
                        if (podEpisodeModel.getData() != null) {
                            mView.getEpisodeDetailSuccess(podEpisodeModel.getData());
                        } else {
                            mView.getEpisodeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getEpisodeFail();
                    }
                });
    }

    @Override
    public void getComment(String id) {
        // Loads the comments for one episode id and delivers only the inner list from the paged
        // wrapper, dropping any paging fields.
        RemotePodRepository.getInstance().getComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<PodPageModel<PodCommentModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<PodPageModel<PodCommentModel>> podCommentModelPagePodCommonResponse) {
                        // Two conditions must hold for success: the page must be non-null, and its
                        // list must pass ListUtils.isListValued. Otherwise the outcome is
                        // getCommentFail, the same callback used by onError.
                        if (podCommentModelPagePodCommonResponse.getData() != null && ListUtils.isListValued(podCommentModelPagePodCommonResponse.getData().getList())) {
                            mView.getCommentSuccess(podCommentModelPagePodCommonResponse.getData().getList());
                        } else {
                            mView.getCommentFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCommentFail();
                    }
                });
    }

    @Override
    public void sendComment(String episodeId, final String text) {
        RemotePodRepository.getInstance().sendComment(episodeId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {
                        // Only code 600 is treated as an authorization failure. Every other code,
                        // including nonzero ones, reaches commentSuccess with the original text.
                        if(objectPodCommonResponse.getCode()==600){
                            mView.on401();
                        }else {
                            mView.commentSuccess(text);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void collectPod(boolean isCollect, String id) {
        // isCollect selects the endpoint: true calls collectPod and false calls cancelCollectPod.
        // The collectResult argument is the collected state the view should show afterwards.
        if (isCollect) {
            RemotePodRepository.getInstance().collectPod(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {
                            if (objectPodCommonResponse.getCode() == 600) {
                                mView.on401();
                            } else {
                                // Collecting succeeded, so the view shows collected (true). If the
                                // request fails, onError passes false, which leaves the item
                                // uncollected.
                                mView.collectResult(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.collectResult(false);
                        }
                    });
        } else {
            RemotePodRepository.getInstance().cancelCollectPod(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {
                            if (objectPodCommonResponse.getCode() == 600) {
                                mView.on401();
                            } else {
                                // The cancel branch mirrors the collect branch. Success shows not
                                // collected (false), and a failed cancel passes true so the item
                                // stays collected.
                                mView.collectResult(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.collectResult(true);
                        }
                    });
        }
    }

    @Override
    public void likePod(boolean isLike, String id) {
        if (isLike) {
            // The tracking event is logged before the request is sent, so it is recorded whether
            // or not the like later succeeds.
            AppLogUtils.builder().event("ContentDetailInteract", Tracking.ATTRIBUTE.INTERACT_TYPE, Tracking.CHINESE.LIKE, Tracking.ATTRIBUTE.CONTENT_TYPE, "播客", "id", id);
            
            RemotePodRepository.getInstance().likePod(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {
                            if (objectPodCommonResponse.getCode() == 600) {
                                mView.on401();
                            } else {
                                // The first likeResult argument mirrors the requested isLike. Both
                                // branches pass true as the second argument.
                                mView.likeResult(true, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            // Same tracking call as the like branch, but with the cancel-like interaction value,
            // again logged before the request.
            AppLogUtils.builder().event("ContentDetailInteract", Tracking.ATTRIBUTE.INTERACT_TYPE, Tracking.CHINESE.CANCEL_LIKE, Tracking.ATTRIBUTE.CONTENT_TYPE, "播客", "id", id);
            RemotePodRepository.getInstance().cancelLikePod(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {
                            if (objectPodCommonResponse.getCode() == 600) {
                                mView.on401();
                            } else {
                                mView.likeResult(false, true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public void addView(String type, String id) {
        // Wraps the caller's type and id into a page-event request. The response and any error are
        // both ignored, so the view gets no callback.
        PodPageEventRequest request = new PodPageEventRequest(type, id);
        RemotePodRepository.getInstance().addPageEvent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(@NonNull PodCommonResponse<Object> objectPodCommonResponse) {

                    }
                });
    }

    @Override
    public void saveHistory(int commentNum, PodEpisodeModel detail) {
        // A null detail returns at once, so nothing is read or written.
        if (detail == null) {
            return;
        }
        // Looks up an existing history row by episode id together with the AUDIO item type. The
        // same id under another type is not matched.
        ScanHistoryModel scanHistoryModel = DbService.getInstance().getScanHistoryDao().queryRecordsById(detail.getId(), ItemTypeEnum.AUDIO.getValue());
        if (scanHistoryModel != null) {
            // An existing row only has its comment count refreshed; its stored title and image are
            // kept.
            scanHistoryModel.setCommentNum(commentNum);
        } else {
            // A new row copies id, cover image and name from detail and is tagged with the AUDIO
            // type, so the lookup above finds it on the next call.
            scanHistoryModel = new ScanHistoryModel();
            scanHistoryModel.setNewsId(detail.getId());
            scanHistoryModel.setNewsImage(detail.getCoverImg());
            scanHistoryModel.setNewsTitle(detail.getName());
            scanHistoryModel.setCommentNum(commentNum);
            scanHistoryModel.setNewsType(0);
            scanHistoryModel.setType(ItemTypeEnum.AUDIO.getValue());
        }
        try {
            // addOrUpdate persists both the updated and the new row. A SQLException is only
            // printed, and the caller receives no signal.
            DbService.getInstance().getScanHistoryDao().addOrUpdate(scanHistoryModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
