/*
 * Searches one video category by keyword and turns the server's untyped records into
 * SearchVideoModel items for the view. getVideoList maps the type code to a tracking label, logs a
 * SearchResultView event, then requests a page whose records arrive typed as Object. On success,
 * convertList re-parses those records as the model class chosen by the same type code.
 * dataType2ViewList then converts each model through its toSearchVideoModel. The request runs on
 * the io scheduler, results are handled on the main thread, and the subscription goes to
 * addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.model.BaseVideoModel;
import com.welmenia.scfocus.beans.model.DocumentaryModel;
import com.welmenia.scfocus.beans.model.SearchVideoModel;
import com.welmenia.scfocus.beans.model.ShortPlayModel;
import com.welmenia.scfocus.beans.model.ShortVideoModel;
import com.welmenia.scfocus.beans.model.VarietyModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchVideoContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.LogUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchVideoPresenter extends BasePresenter<SearchVideoContract.View> implements SearchVideoContract.Presenter {

    @Override
    public void getVideoList(int type, String keyWord, int page, int size) {
        // Only types 25 to 28 get a label. Any other type logs the event with an empty category
        // string.
        String categoryName = "";
        switch (type) {
            case 25:
                categoryName = "短视频";
                break;
            case 26:
                categoryName = "综艺";
                break;
            case 27:
                categoryName = "纪录片";
                break;
            case 28:
                categoryName = "短剧";
                break;
        }
        AppLogUtils.builder().event("SearchResultView",
                Tracking.ATTRIBUTE.SEARCH_INITIATOR,
                ConstantHolder.getInstance().getSearchInitiator(),
                Tracking.ATTRIBUTE.RESULT_CATEGORY, categoryName,
                Tracking.ATTRIBUTE.QUERY, keyWord);
        RemoteTokenRepository.getInstance().getSearchVideoClass(type, keyWord, page, size).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<PageModel<Object>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<PageModel<Object>> data) {
                        if (data.getData() != null) {
                            List<SearchVideoModel> searchVideoModelList = new ArrayList<>();
                            // addAll runs only after conversion completes. If parsing throws, the
                            // view gets a failure instead of a success.
                            try {
                                List<Object> records = data.getData().getRecords();
                                // The same type codes pick the model class, so the tracking label
                                // and the parsing stay paired. An unknown type only writes an
                                // error log, and the view still gets getSearchSuccess with an
                                // empty list.
                                switch (type) {
                                    case 25:
                                        List<ShortVideoModel> items1 = convertList(records, ShortVideoModel.class);
                                        searchVideoModelList.addAll(dataType2ViewList(items1));
                                        break;
                                    case 26:
                                        List<VarietyModel> items2 = convertList(records, VarietyModel.class);
                                        searchVideoModelList.addAll(dataType2ViewList(items2));
                                        break;
                                    case 27:
                                        List<DocumentaryModel> items3 = convertList(records, DocumentaryModel.class);
                                        searchVideoModelList.addAll(dataType2ViewList(items3));
                                        break;
                                    case 28:
                                        List<ShortPlayModel> items4 = convertList(records, ShortPlayModel.class);
                                        searchVideoModelList.addAll(dataType2ViewList(items4));
                                        break;
                                    default:
                                        LogUtil.e(SearchVideoPresenter.class.getSimpleName(), "搜索返回类型不匹配！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.getSearchFail(e.getMessage());
                                return;
                            }
                            // The requested page is passed back together with the converted items.
                            mView.getSearchSuccess(page, searchVideoModelList);
                        } else {
                            mView.getSearchFail("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error forwards the throwable's message, which may be null.
                        mView.getSearchFail(e.getMessage());
                    }
                });
    }

    /**
     * Round-trips the Object records through JSON so that GsonUtil can build instances of clazz
     * from them. Null or empty input returns an immutable empty list without calling GsonUtil; the
     * caller here only copies the result into its own list.
     */
    public <T> List<T> convertList(List<?> records, Class<T> clazz) {
        if (records == null || records.isEmpty()) {
            return Collections.emptyList();
        }
        String json = GsonUtil.toJson(records);
        return GsonUtil.parseString2List(json, clazz);
    }


    /**
     * Converts each model with its own toSearchVideoModel and keeps the input order. Null or empty
     * input returns an immutable empty list. Example: three DocumentaryModel records yield three
     * SearchVideoModel items in the same order.
     */
    public <T extends BaseVideoModel> List<SearchVideoModel> dataType2ViewList(List<T> rawVideos) {
        if (rawVideos == null || rawVideos.isEmpty()) {
            return Collections.emptyList();
        }
        List<SearchVideoModel> converted = new ArrayList<>();
        for (BaseVideoModel rv : rawVideos) {
            converted.add(rv.toSearchVideoModel());
        }
        return converted;
    }
}
