/*
 * Assembles the lists for the dynamic feed screens as DynamicModel items, each tagged with a view
 * type number. getInteract zips four remote requests into one list of section modules followed by
 * content records. getCcTopicAndList zips CC topics with a page of CC content, while getCcList,
 * getDynamicList and getAllTopic each read a single source. Every chain runs its requests on the
 * io scheduler and returns on the main thread. It registers its subscription with addDisposable
 * and reports through getDynamicListSuccess or getDynamicListFail. Content records are always
 * tagged type 8, with a card ratio that alternates by index.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.response.CcTopicsResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.DynamicContract;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ResourcesUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicPresenter extends BasePresenter<DynamicContract.View> implements DynamicContract.Presenter {
    @Override
    public void getInteract(int page,int limit) {
        // Single.zip waits for all four responses and calls the combiner once. If any one of them
        // fails, the whole zip errors and onError reports it, so no partial list is ever shown.
        // The topic and CC topic requests pass 1, and the content request passes an empty topic
        // id.
        Single.zip(RemoteTokenRepository.getInstance().getTopicList(1),
                RemoteTokenRepository.getInstance().getALLDynamic(page,limit,""),
                RemoteTokenRepository.getInstance().getNewInteract(),
                RemoteTokenRepository.getInstance().getCcTopicList(1),
                (topicList, pageModelCommonResponse, interactBeanCommonResponse, ccTopics) -> {
                    // The order of the adds below fixes the order of the result list:
                    // recommendations (2), welfare (3), course and mall (10, or 9 and 6), activity
                    // (4), topics (7), CC topics (109), then content records (8).
                    List<DynamicModel> dynamic = new ArrayList<>();

                    //获取  推荐内容
                    if (interactBeanCommonResponse.getData()!=null&& ListUtils.isListValued(interactBeanCommonResponse.getData().getRecommendations())){
                        DynamicModel interactBeans = new DynamicModel();
                        interactBeans.setViewType(2);
                        interactBeans.setRecommendations(interactBeanCommonResponse.getData().getRecommendations());
                        dynamic.add(interactBeans);
                    }

                    //获取  福利中心
                    if (interactBeanCommonResponse.getData()!=null&& ListUtils.isListValued(interactBeanCommonResponse.getData().getWelfare())){
                        DynamicModel interactBeans = new DynamicModel();
                        interactBeans.setViewType(3);
                        interactBeans.setWelfare(interactBeanCommonResponse.getData().getWelfare());
                        dynamic.add(interactBeans);
                    }

            //课程和商城都可用时合并为一个模块,否则分别添加
            if (interactBeanCommonResponse.getData() != null && interactBeanCommonResponse.getData().getCourse() != null && interactBeanCommonResponse.getData().getCourse().isEnable()
                    && interactBeanCommonResponse.getData().getMall() != null && interactBeanCommonResponse.getData().getMall().isEnable()) {
                DynamicModel interactBeans = new DynamicModel();
                interactBeans.setViewType(10);
                DynamicModel.ShopCourse shopCourse = new DynamicModel.ShopCourse();
                shopCourse.setMall(interactBeanCommonResponse.getData().getMall());
                shopCourse.setCourseCover(interactBeanCommonResponse.getData().getCourse().getCover());
                interactBeans.setShopCourse(shopCourse);
                dynamic.add(interactBeans);
            } else {
                if (interactBeanCommonResponse.getData() != null&& interactBeanCommonResponse.getData().getCourse()!=null && interactBeanCommonResponse.getData().getCourse().isEnable()) {
                    DynamicModel interactBeans = new DynamicModel();
                    interactBeans.setViewType(9);
                    // For type 9 the course object is stored through the same setMall field that
                    // type 6 uses for the mall.
                    interactBeans.setMall(interactBeanCommonResponse.getData().getCourse());
                    dynamic.add(interactBeans);
                }

                if (interactBeanCommonResponse.getData() != null&& interactBeanCommonResponse.getData().getMall()!=null && interactBeanCommonResponse.getData().getMall().isEnable()) {
                    DynamicModel interactBeans = new DynamicModel();
                    interactBeans.setViewType(6);
                    interactBeans.setMall(interactBeanCommonResponse.getData().getMall());
                    dynamic.add(interactBeans);
                }
            }

            //获取  热门活动
                    if (interactBeanCommonResponse.getData() != null&& interactBeanCommonResponse.getData().getActivity()!=null){
                        DynamicModel interactBeans = new DynamicModel();
                        interactBeans.setViewType(4);//热门活动为4
                        interactBeans.setAds(interactBeanCommonResponse.getData().getActivity());
                        dynamic.add(interactBeans);
                    }

            //话题列表在这
            if (ListUtils.isListValued(topicList.getData())) {
                DynamicModel interactBeans = new DynamicModel();
                interactBeans.setViewType(7);//类型话题为7
                interactBeans.setTopicBean(topicList.getData());
                dynamic.add(interactBeans);
            }

                    //CC话题列表
                    if (ListUtils.isListValued(ccTopics.getData())){
                        DynamicModel interactBeans = new DynamicModel();
                        interactBeans.setViewType(109);
                        // Only the first CC topic group's topicVos are shown. The check above
                        // guarantees that at least one group exists, but not that its topicVos is
                        // non-empty.
                        interactBeans.setTopicBean(ccTopics.getData().get(0).getTopicVos());
                        dynamic.add(interactBeans);
                    }

                    //添加接下来的内容模块为8
                    if(ListUtils.isListValued(pageModelCommonResponse.getData().getRecords())){

                        List<DynamicModel> dynamicModels = pageModelCommonResponse.getData().getRecords();
                        for (int i = 0; i < dynamicModels.size(); i++) {
                            DynamicModel bean = dynamicModels.get(i);
                            // The cover name is fetched separately for each record through
                            // ResourcesUtils.
                            bean.setPaikeCoverId(ResourcesUtils.getPaikeCoverName());
                            bean.setViewType(8);//内容为8
                            if (i % 2 == 1) {
                                bean.setViewRatioIncard(0.75f);
                            } else {
                                bean.setViewRatioIncard(1.33f);
                            }
                        }

                        dynamic.addAll(dynamicModels);
                    }
                    // The list is built inside the zip function, so its construction runs on the
                    // io scheduler before being delivered on the main thread.
                    return dynamic;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<DynamicModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<DynamicModel> pageModelCommonResponse) {
                        mView.getDynamicListSuccess(pageModelCommonResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDynamicListFail(ErrorUtil.getError(e));
                    }
                });
    }

    /**
     * Both branches produce at most one type 1 model. An empty or missing topic list still reaches
     * getDynamicListSuccess, as an empty list.
     */
    @Override
    public void getAllTopic( boolean isCCTopic) {
        if (isCCTopic){
            RemoteTokenRepository.getInstance().getCcTopicList(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CommonResponse<List<CcTopicsResponse>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(CommonResponse<List<CcTopicsResponse>> listCommonResponse) {
                    List<DynamicModel> dynamicModelList = new ArrayList<>();
                    if (ListUtils.isListValued(listCommonResponse.getData())){
                        DynamicModel model = new DynamicModel();
                        model.setViewType(1);
                        // The CC branch shows only the first group's topicVos. It checks that the
                        // outer list is non-empty, but not the inner one.
                        model.setTopicBean(listCommonResponse.getData().get(0).getTopicVos());
                        dynamicModelList.add(model);
                    }

                    mView.getDynamicListSuccess(dynamicModelList);
                }

                @Override
                public void onError(Throwable e) {
                    // A fixed server-error text is shown here instead of the throwable's details.
                    mView.getDynamicListFail("服务器错误");
                }
            });
            // Returning stops the general topic request below from also firing when CC topics were
            // asked for.
            return;
        }

        // The general topic request passes null, whereas getInteract passes 1 to the same method.
        RemoteTokenRepository.getInstance().getTopicList(null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<TopicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<TopicModel>> listCommonResponse) {
                        List<DynamicModel> dynamicModelList = new ArrayList<>();
                        if (ListUtils.isListValued(listCommonResponse.getData())){
                            DynamicModel model = new DynamicModel();
                            model.setViewType(1);
                            model.setTopicBean(listCommonResponse.getData());
                            dynamicModelList.add(model);
                        }

                        mView.getDynamicListSuccess(dynamicModelList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDynamicListFail("服务器错误");
                    }
                });
    }

    /**
     * Tags each record as type 8 with a fresh cover name and an alternating card ratio. It mutates
     * and returns the same list it reads from the response, and expects the response's data to be
     * non-null. getCcTopicAndList is its only caller here.
     */
    private static List<DynamicModel> getDynamicModels(CommonResponse<PageModel<DynamicModel>> response) {
        List<DynamicModel> dynamicModels = response.getData().getRecords();
        for (int i = 0; i < dynamicModels.size(); i++) {
            DynamicModel bean = dynamicModels.get(i);
            bean.setPaikeCoverId(ResourcesUtils.getPaikeCoverName());
            bean.setViewType(8);//内容为8
            if (i % 2 == 1) {
                bean.setViewRatioIncard(0.75f);
            } else {
                bean.setViewRatioIncard(1.33f);
            }
        }
        return dynamicModels;
    }

    @Override
    public void getCcTopicAndList(int page, int limit) {
        // The topic module is added whenever the first CC group has topics, whatever the page
        // number. A combined call for a later page therefore also starts with a type 108 module.
        Single.zip(RemoteTokenRepository.getInstance().getCcTopicList(1),RemoteTokenRepository.getInstance().getCcDynamic(page, limit, 1),(topicList, pageModelCommonResponse) ->{
            List<DynamicModel> dynamicModelList = new ArrayList<>();
            // Both the outer group list and the first group's topicVos must be non-empty before
            // the type 108 module is built.
            if (ListUtils.isListValued(topicList.getData())){
                if (ListUtils.isListValued(topicList.getData().get(0).getTopicVos())){
                    DynamicModel model = new DynamicModel();
                    model.setViewType(108);
                    model.setTopicBean(topicList.getData().get(0).getTopicVos());
                    dynamicModelList.add(model);
                }

            }

            // Content records are appended after the topic module, so on a page that has topics
            // the ratio alternation starts at the second list item.
            if (ListUtils.isListValued(pageModelCommonResponse.getData().getRecords())){
                dynamicModelList.addAll(getDynamicModels(pageModelCommonResponse));
            }
            return dynamicModelList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<DynamicModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
        addDisposable(d);
            }

            @Override
            public void onSuccess(List<DynamicModel> models) {
                mView.getDynamicListSuccess(models);
            }

            @Override
            public void onError(Throwable e) {
                mView.getDynamicListFail(ErrorUtil.getError(e));
            }
        });
    }

    @Override
    public void getCcList(int page, int limit) {
        // Fetches a page of CC content only, with no topic module, using the same type 8 tagging
        // as getDynamicModels.
        RemoteTokenRepository.getInstance().getCcDynamic(page, limit,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<DynamicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<DynamicModel>> listCommonResponse) {
                        // Only a null data object is treated as failure. An empty record list is
                        // passed on as a successful empty page.
                        if (listCommonResponse.getData() != null) {
                            List<DynamicModel> dynamicModels = listCommonResponse.getData().getRecords();
                            for (int i = 0; i < dynamicModels.size(); i++) {
                                DynamicModel bean = dynamicModels.get(i);
                                bean.setPaikeCoverId(ResourcesUtils.getPaikeCoverName());
                                bean.setViewType(8);//内容为8
                                if (i % 2 == 1) {
                                    bean.setViewRatioIncard(0.75f);
                                } else {
                                    bean.setViewRatioIncard(1.33f);
                                }
                            }
                            mView.getDynamicListSuccess(dynamicModels);
                        } else {
                            mView.getDynamicListFail("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDynamicListFail(ErrorUtil.getError(e));
                    }
                });
    }

    @Override
    public void getDynamicList(int page, int limit, String topicId) {
        // Fetches a page of content filtered by the given topic id and tags each record the same
        // way as the other content lists.
        RemoteTokenRepository.getInstance().getALLDynamic(page, limit, topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<PageModel<DynamicModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<PageModel<DynamicModel>> listCommonResponse) {
                        // A null data object becomes the fixed server-error text. A non-null page
                        // with no records is delivered as an empty list.
                        if (listCommonResponse.getData() != null) {
                            List<DynamicModel> dynamicModels = listCommonResponse.getData().getRecords();
                            for (int i = 0; i < dynamicModels.size(); i++) {
                                DynamicModel bean = dynamicModels.get(i);
                                bean.setPaikeCoverId(ResourcesUtils.getPaikeCoverName());
                                bean.setViewType(8);//内容为8
                                if (i % 2 == 1) {
                                    bean.setViewRatioIncard(0.75f);
                                } else {
                                    bean.setViewRatioIncard(1.33f);
                                }
                            }
                            mView.getDynamicListSuccess(dynamicModels);
                        } else {
                            mView.getDynamicListFail("服务器错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getDynamicListFail(ErrorUtil.getError(e));
                    }
                });
    }
}
