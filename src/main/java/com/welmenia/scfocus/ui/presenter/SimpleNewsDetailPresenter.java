/*
 * Loads the pieces of a detail screen and sends the user's actions on it: the detail itself,
 * social counts, votes, collections, view tracking, comments, related videos, page text, creator
 * info and subscriptions. Each public method starts one request from a repository singleton, runs
 * it on the io scheduler, and hands the result to mView on the Android main thread. Every
 * subscription is passed to addDisposable, so it stays registered with BasePresenter alongside the
 * others. getSocialNum also reads the local like history and merges it into the server counts.
 * Most callers are fire-and-call-back; the view receives each outcome through its contract
 * methods.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.VoteOption;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.request.VoteRequest;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.server.ParamsEditor;
import com.welmenia.scfocus.server.st.RemoteRepository;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SimpleNewsDetailContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.H5Util;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SimpleNewsDetailPresenter extends BasePresenter<SimpleNewsDetailContract.View>
    implements SimpleNewsDetailContract.Presenter {
  /**
   * Requests the detail for id and hands the response's data to the view. That data may be null if
   * the response carries none. On error the stack trace is printed and the view gets no callback.
   */
  @Override
  public void getNewsDetail(String id) {
    RemoteRepository.getInstance()
        .getNewsDetail(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<NewsDetailBean>>() {
              @Override
              public void onSubscribe(Disposable d) {

                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<NewsDetailBean> newsDetailBeanCommonResponse) {
                mView.getNewsDetailSuccess(newsDetailBeanCommonResponse.getData());
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }
            });
  }

  /**
   * Reads the local like record synchronously on the calling thread before the network call, and
   * the callback captures it. The lookup always uses the NEWS item type, whatever idType is
   * passed. The view receives a NewsSocialBean in every outcome.
   */
  @Override
  public void getSocialNum(String itemId, int idType) {
    DbService service = DbService.getInstance();
    LikeHistoryModel model = service.getLikeHistoryDao().queryById(itemId,ItemTypeEnum.NEWS.getValue());
    RemoteTokenRepository.getInstance()
        .getSocialNum(itemId, idType)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<NewsSocialBean>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                NewsSocialBean data = newsSocialBeanCommonResponse.getData();
                // With no data, or on error, an empty bean built from itemId is sent so the view
                // can still bind the item.
                if (data == null) {
                  mView.getSocialSuccess(new NewsSocialBean(itemId));
                } else {
                  data.setNewsId(itemId);
                  // A stored like flag overrides the server's like value; without a local record
                  // the server's value stays.
                  if(model != null){
                    data.setLike(model.getIsLike());
                  }
                  mView.getSocialSuccess(data);
                }
              }

              @Override
              public void onError(Throwable e) {
                mView.getSocialSuccess(new NewsSocialBean(itemId));
              }
            });
  }

  /**
   * Sends the ids of the checked options in one VoteRequest, and the result is not reported to the
   * view. Positions in checks are used as indexes into options, so entry i of the map must belong
   * to options.get(i).
   */
  @Override
  public void doVote(String voteId, List<VoteOption> options, ArrayMap<Integer, Boolean> checks) {
    // Counts the checked entries first so the id array can be sized exactly. Example: checks
    // values at positions 0..2 are true, false, true, so count is 2.
    int count = 0;
    for (int i = 0; i < checks.size(); i++) {
      if (checks.valueAt(i)) {
        count++;
      }
    }
    String[] ops = new String[count];
    int j = 0;

    // Second pass fills ops in position order. Continuing the example, ops becomes the ids of
    // options 0 and 2.
    for (int i = 0; i < checks.size(); i++) {
      if (checks.valueAt(i)) {
        ops[j] = options.get(i).getId();
        j++;
      }
    }

    VoteRequest request = new VoteRequest(ops, voteId);
    RemoteTokenRepository.getInstance()
        .doVote(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<Boolean>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {}

              @Override
              public void onError(Throwable e) {}
            });
  }

  /**
   * An opeartor of 1 adds the item to the user's collection; any other value removes it. Both
   * branches build the same request from operId, operType and the current user's id.
   */
  @Override
  public void collect(int opeartor, int operType, String operId) {

    ParamsEditor params = new ParamsEditor();
    params.put("userId", UserManager.getInstance().getUser().getUserId());

    CollectRequest request =
        new CollectRequest(operId, operType, UserManager.getInstance().getUser().getUserId());
    if (opeartor == 1) {
      RemoteTokenRepository.getInstance()
          .addCollection(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new SingleObserver<CommonResponse<Boolean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  addDisposable(d);
                }

                @Override
                public void onSuccess(CommonResponse<Boolean> commentResponseCommonResponse) {
                  // The operator is echoed back so the view knows whether the finished call was an
                  // add or a removal.
                  mView.collect(opeartor);
                }

                @Override
                public void onError(Throwable e) {
                  // A 401 is routed to on401 rather than collectFail, so the view can handle an
                  // expired session separately from other errors.
                  if (ErrorUtil.isOn401(e)) {
                    mView.on401();
                  } else {
                    mView.collectFail(ErrorUtil.getError(e));
                  }
                }
              });
    } else {
      RemoteTokenRepository.getInstance()
          .delCollection(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new SingleObserver<CommonResponse<Boolean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  addDisposable(d);
                }

                @Override
                public void onSuccess(CommonResponse<Boolean> commentResponseCommonResponse) {
                  mView.collect(opeartor);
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
  }

  /**
   * Posts a view-tracking record; success and failure are both ignored.
   */
  @Override
  public void addView(TrackLogRequest request) {
    RemoteTokenRepository.getInstance()
        .addShowView(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<Boolean>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {}

              @Override
              public void onError(Throwable e) {}
            });
  }

  /**
   * Top-level comment: empty parent and reply ids are passed to the full overload.
   */
  @Override
  public void sendComment(String itemId, int itemType, String comment) {
    sendComment("", "", itemId, itemType, comment);
  }

  /**
   * Posts a comment as the current user. The response's rs field decides the outcome: only 200
   * counts as success, and any other code fails with the response's error text. Transport errors
   * split into on401 or commentFail.
   */
  @Override
  public void sendComment(
      String parentId, String replyId, String itemId, int itemType, String comment) {
    String userId = UserManager.getInstance().getUser().getUserId();
    CommentRequest request = new CommentRequest(parentId, replyId, itemId, itemType, comment);
    request.setUserId(userId);
    RemoteTokenRepository.getInstance()
        .sendComment(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<NewsSocialBean>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<NewsSocialBean> newsSocialBeanCommonResponse) {
                if (newsSocialBeanCommonResponse.getRs() == 200)
                  mView.commentSuccess();
                else
                  mView.commentFail(newsSocialBeanCommonResponse.getError());
              }

              @Override
              public void onError(Throwable e) {
                if (ErrorUtil.isOn401(e)) {
                  mView.on401();
                } else {
                  mView.commentFail(ErrorUtil.getError(e));
                }
              }
            });
  }

  /**
   * The view always receives a non-null list. It is empty when the data or its list is null or
   * empty; otherwise each returned item is mapped to its news model in order.
   */
  @Override
  public void getRelatedVideos(String excludeId, String metaTag) {
    RemoteTokenRepository.getInstance()
        .relatedVideos(excludeId, metaTag)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<SelectedBean>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<SelectedBean> selectedBeanCommonResponse) {
                SelectedBean selectedBean = selectedBeanCommonResponse.getData();
                List<SelectedBean.SelectedItem> items =
                    selectedBean == null ? null : selectedBean.getList();
                List<NewsItemModel> news = new ArrayList<>();
                if (ListUtils.isListValued(items)) {
                  for (int i = 0; i < items.size(); i++) {
                    news.add(items.get(i).getContentNews());
                  }
                }
                mView.getRelatedVideosSuccess(news);
              }

              @Override
              public void onError(Throwable e) {
                mView.getRelatedVideoFail(e.getMessage());
              }
            });
  }

  /**
   * Fetches the page text through H5Util on the io scheduler and delivers it on the main thread.
   * The order of observeOn and subscribeOn does not change that. On error getH5StringSuccess
   * receives null, so the view must treat null as a failed load.
   */
  @Override
  public void getReadContent(String detailUrl) {

    Observable.create(
            new ObservableOnSubscribe<String>() {
              @Override
              public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String string = H5Util.getContentFromH5(detailUrl);
                emitter.onNext(string);
              }
            })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            new Observer<String>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onNext(String s) {
                mView.getH5StringSuccess(s);
              }

              @Override
              public void onError(Throwable e) {
                mView.getH5StringSuccess(null);
              }

              @Override
              public void onComplete() {}
            });
  }

  /**
   * An empty vcId returns at once with no request and no callback. On error the view is sent null
   * through the success callback.
   */
  @Override
  public void getCreatorDetails(String vcId) {
    if (TextUtils.isEmpty(vcId)) return;
    RemoteTokenRepository.getInstance()
        .getVcDetail(vcId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<CreatorModel>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<CreatorModel> creatorModelCommonResponse) {
                mView.getCreatorDetailsSuccess(creatorModelCommonResponse.getData());
              }

              @Override
              public void onError(Throwable e) {
                mView.getCreatorDetailsSuccess(null);
              }
            });
  }

  /**
   * Success calls subSuccess. Of the errors, only a 401 reaches the view; any other error gives no
   * callback.
   */
  @Override
  public void subVcreator(String vcId) {
    RemoteTokenRepository.getInstance()
        .subVcreator(vcId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<Boolean>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                mView.subSuccess();
              }

              @Override
              public void onError(Throwable e) {
                if (ErrorUtil.isOn401(e)) mView.on401();
              }
            });
  }

  /**
   * An empty id returns without a request or callback.
   */
  @Override
  public void getVoteInfo(String id) {

    if (TextUtils.isEmpty(id)) return;
    RemoteTokenRepository.getInstance()
        .getVoteInfo(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new SingleObserver<CommonResponse<VoteResponse>>() {
              @Override
              public void onSubscribe(Disposable d) {
                addDisposable(d);
              }

              @Override
              public void onSuccess(CommonResponse<VoteResponse> voteResponseCommonResponse) {
                VoteResponse response = voteResponseCommonResponse.getData();
                // The vote is reported as unavailable when the data is null, its status is 0, it
                // has no options, or voteAvailable is "0" or "2". Any other case reaches
                // getVoteSuccess.
                if (response == null
                    || response.getVoteVo().getStatus() == 0
                    || !ListUtils.isListValued(response.getVoteOptionVoList())
                    || response.getVoteVo().getVoteAvailable().equals("0")
                    || response.getVoteVo().getVoteAvailable().equals("2")) {
                  mView.getVoteFail();
                } else {
                  mView.getVoteSuccess(voteResponseCommonResponse.getData());
                }
              }

              @Override
              public void onError(Throwable e) {
                mView.getVoteFail();
              }
            });
  }
}
