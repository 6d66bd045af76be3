/*
 * Loads the data for the main page: two kinds of ads, the auth config, the column layout, hot
 * words and the user's city. Every request follows the same pattern: a RemoteTokenRepository call
 * on the io scheduler, results on the main thread, and the subscription registered through
 * addDisposable. Most methods are independent of each other, but getLocationString chains into
 * getMyCity once a location resolves, so one call can cause two requests. Results are reshaped
 * here before the view sees them: a single ad, columns split by visibility, hot words turned into
 * plain strings.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonGpsResponse;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.PageConfigBean;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.HotWordModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.beans.response.GpsResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.MainPageContract;
import com.welmenia.scfocus.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainPagePresenter extends BasePresenter<MainPageContract.View> implements MainPageContract.Presenter {
    @Override
    public void getInnerAd() {
        // Requests ads of type 2 and keeps only the first entry. When ListUtils.isListValued
        // rejects the data, the view is not called at all.
        RemoteTokenRepository.getInstance()
                .getAdByType(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<AdModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<AdModel>> listCommonResponse) {
                        if (ListUtils.isListValued(listCommonResponse.getData())) {
                            mView.getInnerAdSuccess(listCommonResponse.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getAuthMode() {
        // Makes the same config request as LoginPresenter.getAuthMode; on success the
        // ConfigResponse payload goes to getAuthModeSuccess.
        RemoteTokenRepository.getInstance()
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<ConfigResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<ConfigResponse> responseCommonResponse) {
                        mView.getAuthModeSuccess(responseCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getColumn() {
        RemoteTokenRepository.getInstance()
                .getNewPageConfig("index", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<PageConfigModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<PageConfigModel>> listCommonResponse) {
                        // An empty or missing list is reported through getColumnFail.
                        if (ListUtils.isListValued(listCommonResponse.getData())) {
                            // Splits the entries by getShowOrHide in server order: a value of 1
                            // goes to list and any other value goes to hidelist. For example,
                            // flags [1, 0, 1] put entries 0 and 2 in list and entry 1 in hidelist.
                            // Both lists are always set, even when one of them is empty.
                            PageConfigBean pageConfigBean = new PageConfigBean();
                            List<PageConfigModel> hidelist = new ArrayList<>();
                            List<PageConfigModel> list = new ArrayList<>();
                            for (int i = 0; i < listCommonResponse.getData().size(); i++) {
                                if (listCommonResponse.getData().get(i).getShowOrHide() == 1) {
                                    list.add(listCommonResponse.getData().get(i));
                                } else {
                                    hidelist.add(listCommonResponse.getData().get(i));
                                }
                            }
                            pageConfigBean.setList(list);
                            pageConfigBean.setHidelist(hidelist);
                            mView.getColumnSuccess(pageConfigBean);
                        } else {
                            // This failure path carries the response's own error field, whereas a
                            // transport failure passes an exception message.
                            mView.getColumnFail(listCommonResponse.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can be null, so getColumnFail may receive null.
                        mView.getColumnFail(e.getMessage());
                    }
                });
    }

    @Override
    public void getHotWords(int size) {
        RemoteTokenRepository.getInstance()
                .getHotKeyword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<HotWordModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<HotWordModel>> listCommonResponse) {
                        // The view is always called. When the data is null or not valued, it
                        // receives an empty list; otherwise it receives only the getName of each
                        // entry, in server order.
                        List<String> list = new ArrayList<>();
                        if (listCommonResponse.getData() != null && ListUtils.isListValued(listCommonResponse.getData())) {
                            for (int i = 0; i < listCommonResponse.getData().size(); i++) {
                                list.add(listCommonResponse.getData().get(i).getName());
                            }
                        }
                        mView.getHotWordSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getLocationString(double longitude, double latitude) {
        RemoteTokenRepository.getInstance()
                .getLocation(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonGpsResponse<GpsResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonGpsResponse<GpsResponse> gpsResponseCommonGpsResponse) {
                        // Only a code of 0 is acted on. The city goes to the view first, and then
                        // getMyCity starts a second request with that city and the district.
                        if (gpsResponseCommonGpsResponse.getCode() == 0) {
                            mView.getLocationSuccess(gpsResponseCommonGpsResponse.getData().getAddress_component().getCity());
                            getMyCity(gpsResponseCommonGpsResponse.getData().getAddress_component().getCity(),
                                    gpsResponseCommonGpsResponse.getData().getAddress_component().getDistrict());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getMyCity(String city, String county) {
        // This method is also reached from getLocationString with the resolved city and district.
        // Its CreatorModel payload goes to getCityModelSuccess without any checks.
        RemoteTokenRepository.getInstance()
                .getMyCity(city, county)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<CreatorModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<CreatorModel> creatorModelCommonResponse) {
                        mView.getCityModelSuccess(creatorModelCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getCircleAd() {
        // Works like getInnerAd, but requests ads of type 4 and passes the whole list instead of
        // only the first entry.
        RemoteTokenRepository.getInstance()
                .getAdByType(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<AdModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<AdModel>> listCommonResponse) {
                        if (ListUtils.isListValued(listCommonResponse.getData())) {
                            mView.getCircleAdSuccess(listCommonResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
