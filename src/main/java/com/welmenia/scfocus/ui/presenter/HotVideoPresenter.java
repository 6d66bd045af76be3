/*
 * Loads a page of a cross-flow feed and converts each entry's content news into a VideoNewsBean
 * for the short-video view callbacks. Paging relies on the oldPageNum field, which is sent with
 * every request and advanced after successful responses. As a result, what a request asks for
 * depends on the order of earlier calls on the same instance.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.VideoNewsBean;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.HotVideoContract;
import com.welmenia.scfocus.ui.presenter.contract.ShortVideoContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HotVideoPresenter extends BasePresenter<HotVideoContract.View> implements ShortVideoContract.Presenter {

    @Override
    public void getShortVideo(final int pageSize) {

    }

    /**
     * Defaults to 0 and is not reset here. Each reply whose oldPageNum differs from -1 adds one,
     * so after two such replies the next request sends 2.
     */
    private int oldPageNum;

    public void getHotVideoList(String id, int pageSize, int page) {
        RemoteTokenRepository.getInstance().getCrossFlow(id,pageSize,page,oldPageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<SelectedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<SelectedBean> commonResponse) {
                        List<VideoNewsBean> items = new ArrayList<>();
                        // The data and its list are read without null checks. getContentNews() is
                        // called once per field, so each entry needs a non-null content object.
                        for (SelectedBean.SelectedItem item : commonResponse.getData().getList()) {
                            // Fields are copied one by one: the news id becomes the bean id, the
                            // media URL the play URL and the image the cover URL. The creator id
                            // and name, comment and like flags, news URL, title, subtitle and
                            // video mode carry across as they are.
                            VideoNewsBean bean = new VideoNewsBean();
                            bean.setId(item.getContentNews().getNewsId());
                            bean.setPlayUrl(item.getContentNews().getNewsMediaUrl());
                            bean.setCreatorId(item.getContentNews().getVcreatorId());
                            bean.setAllowComment(item.getContentNews().getAllowComment());
                            bean.setAllowLike(item.getContentNews().getAllowLike());
                            bean.setCreatorName(item.getContentNews().getVcreatorName());
                            bean.setCoverUrl(item.getContentNews().getNewsImage());
                            bean.setNewsUrl(item.getContentNews().getNewsUrl());
                            bean.setTitle(item.getContentNews().getNewsTitle());
                            bean.setSubTitle(item.getContentNews().getSubtitle());
                            bean.setVideoMode(item.getContentNews().getVideoMode());
                            items.add(bean);
                        }
                        mView.getShortVideoSuccess(items);
                        // The counter is incremented after the view has the items. A reply with
                        // oldPageNum -1 leaves it unchanged.
                        if (commonResponse.getData().getOldPageNum()!=-1){
                            oldPageNum++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures report only the Throwable's message, which may be null.
                        mView.getShortVideoFail(e.getMessage());
                    }
                });

    }


}
