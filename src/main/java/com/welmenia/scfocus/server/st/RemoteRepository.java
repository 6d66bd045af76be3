/*
 * Fetches news lists, news details, raw text and files through the ServerApi proxy built from
 * RemoteHelper's Retrofit. Each caller-supplied URL is passed through, and list URLs are first
 * rewritten for paging.
 */
package com.welmenia.scfocus.server.st;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsListBean;
import com.welmenia.scfocus.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RemoteRepository {
    private static volatile RemoteRepository sInstance;
    private ServerApi mServerApi;

    public static RemoteRepository getInstance(){
        if (sInstance == null){
            synchronized (RemoteHelper.class){
                if (sInstance == null){
                    sInstance = new RemoteRepository();
                }
            }
        }
        return sInstance;
    }

    private RemoteRepository(){
        mServerApi = RemoteHelper.getInstance().getRetrofit().create(ServerApi.class);
    }
    public Single<CommonResponse<NewsListBean>> getHotspot(String url, int pageNum) {
        return mServerApi.getHotspot(getPageUrl(url, pageNum)).map(data-> data);
    }

    public Single<CommonResponse<NewsDetailBean>> getNewsDetail(String url) {
        return mServerApi.getNewsDetail(url).map(data-> data);
    }
    public Single<ResponseBody> getStringContent(String url){
        return mServerApi.getStringContent(url).map(data->data);
    }

    // 分页时将 xxx.json 改为 xxx_页码.json
    private String getPageUrl(String url,int pageIndex){
        String fixUrl = StringUtils.getNormalImgPath(url);
        // Non-JSON URLs and page numbers of zero or below return the normalized URL untouched, so
        // pages 0 and 1 differ: with page 1, 'a/list.json' becomes 'a/list_1.json', while page 0
        // keeps 'a/list.json'.
        if (!fixUrl.endsWith(".json") || pageIndex <= 0){
            return fixUrl;
        }
        int index = fixUrl.lastIndexOf(".");
        // A dot is always found here because the URL ends in .json; index > 0 only rules out a
        // bare '.json'.
        if (index > 0){
            return fixUrl.substring(0,index) + "_" + pageIndex + ".json";
        }
        return fixUrl;
    }

    public Observable<Response<ResponseBody>> loadFile(String fullPath) {
        // loadFile yields an Observable and downloadFile a Single; both return the full Response,
        // so callers can read the status and headers.
        return mServerApi.loadFile(fullPath).map(data->data);
    }
    public Single<Response<ResponseBody>> downloadFile(String fullPath) {
        return mServerApi.downloadFile(fullPath).map(data->data);
    }

    public Single<CommonResponse<String>> getPaymentNotice() {
        // Unlike the other methods, this returns the API Single without a map stage.
        return mServerApi.getPaymentNotice();
    }

}
