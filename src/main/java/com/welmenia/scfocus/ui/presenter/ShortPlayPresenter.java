/*
 * Loads a paged list of short-drama collections for one tag, and the list of available tags, for
 * the view held by BasePresenter. Every subscription is handed to addDisposable so the base class
 * can track it, and results arrive on the main thread. mTag records the latest requested tag so a
 * reply for a tag the user has left is not shown.
 */
package com.welmenia.scfocus.ui.presenter;

import android.text.TextUtils;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.ShortPlayCollectModel;
import com.welmenia.scfocus.beans.model.ShortPlayTagModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.ShortPlayContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShortPlayPresenter extends BasePresenter<ShortPlayContract.View> implements ShortPlayContract.Presenter {
    /**
     * The tag of the latest list request. An answer for an earlier tag arrives after the user has
     * switched tags and is dropped.
     */
    private String mTag;

    @Override
    public void getList(int pageNo, int pageSize, String page) {
        // Stored before the request starts so the reply can be compared against the newest tag.
        // Example: getList(1, 20, "A") followed by getList(1, 20, "B") leaves mTag at "B", and the
        // reply for "A" is dropped. TextUtils.equals also counts two nulls as equal.
        mTag = page;
        RemoteTokenRepository.getInstance().getShortPalyCollectes(pageNo, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<ShortPlayCollectModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<ShortPlayCollectModel>> response) {
                        // Nothing happens if the view has been detached or the tag has changed
                        // since. Otherwise the view always gets a non-null list, which is empty
                        // when the response, data or records are missing.
                        if (mView != null && TextUtils.equals(page, mTag)) {
                            List<ShortPlayCollectModel> temp = new ArrayList<>();
                            if (response != null && response.getData() != null && response.getData().getRecords() != null) {
                                temp.addAll(response.getData().getRecords());
                            }

                            mView.getListSuccess(temp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are forwarded without the view or tag check done in onSuccess.
                        mView.getListFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getTagList() {
        // Each tag model is reduced to its tag string; a missing response or data gives the view
        // an empty list.
        RemoteTokenRepository.getInstance().getShortPlayTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<ShortPlayTagModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<ShortPlayTagModel>> response) {
                        if (mView != null) {
                            List<String> list = new ArrayList<>();
                            if (response != null && response.getData() != null) {
                                for (ShortPlayTagModel modle : response.getData()) {
                                    list.add(modle.getTag());
                                }
                            }
                            mView.getTagListSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure to load tags is reported through getListFail, the same
                        // callback used for list failures.
                        mView.getListFail(e.getMessage());
                    }
                });
    }

    /**
     * The same model-to-string mapping for a list the caller already holds; a null input gives an
     * empty list.
     */
    public List<String> tagModel2List(List<ShortPlayTagModel> dramaTags) {
        List<String> tags = new ArrayList<>();

        if (dramaTags != null) {
            for (ShortPlayTagModel modle : dramaTags) {
                tags.add(modle.getTag());
            }
        }
        return tags;
    }
}
