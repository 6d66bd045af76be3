/*
 * Declares the pod service endpoints for Retrofit, with each method mapped to one GET or POST.
 * Ids, paging values and comment text go as query parameters, while the two event reports go as
 * JSON bodies. Gson parses each response into a PodCommonResponse of the stated payload type.
 * RemotePodHelper's Retrofit builds the implementation and resolves each relative path against
 * ConstantHolder.POD_BASE_URL.
 */
package com.welmenia.scfocus.server.pod;

import com.welmenia.scfocus.beans.pod.PodCommentModel;
import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModelResponse;
import com.welmenia.scfocus.beans.pod.PodFragmentModel;
import com.welmenia.scfocus.beans.pod.PodPageModel;
import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.beans.pod.PodProgramModelResponse;
import com.welmenia.scfocus.beans.request.PodEventRequest;
import com.welmenia.scfocus.beans.request.PodPageEventRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are appended to the base URL's path. The favourite endpoint's path
 * begins with '/', so Retrofit resolves it from the host root and drops any path the base URL
 * carries. Every method returns a cold Single: each subscription makes a new request, and a
 * network failure or non-2xx status arrives as an error rather than a response. The POST endpoints
 * also put their arguments in the query string, so only addEvent and addPageEvent send a body.
 */
public interface ServerPodApi {
    /**
     * 获取播客页配置信息
     * @return
     */
    @GET("index/podcast.index/getConfig")
    Single<PodCommonResponse<PodFragmentModel>> getPodPage();

    /**
     * 获取所有播客节目
     * @return
     */
    @GET("index/podcast.program/getList")
    Single<PodCommonResponse<PodProgramModelResponse>> getAllPodProgram();

    /**
     * 获取播客节目详情
     * @return
     */
    @GET("index/podcast.program/getInfo")
    Single<PodCommonResponse<PodProgramModel>> getProgramDetail(
            @Query("id") String programId
    );

    /**
     * 获取播客单集详情
     * @return
     */
    @GET("index/podcast.episode/getInfo")
    Single<PodCommonResponse<PodEpisodeModel>> getEpisodeDetail(
            @Query("id") String episodeId
    );

    /**
     * 获取每个播客节目下的所有单集
     * @return
     */
    @GET("index/podcast.episode/getList")
    Single<PodCommonResponse<PodEpisodeModelResponse>> getAllPodEpisode(
            @Query("program_id") String programId
    );

    /**
     * 订阅播客节目
     * @param programId
     * @return
     */
    @POST("index/podcast.user/follow")
    Single<PodCommonResponse<Object>> subPod(
            @Query("program_id") String programId
    );

    /**
     * 取消订阅播客节目
     * @return
     */
    @POST("index/podcast.user/cancelFollow")
    Single<PodCommonResponse<Object>> cancelSubPod(
            @Query("program_id") String programId
    );

    /**
     * 收藏播客单集
     * @param episodeId
     * @return
     */
    @POST("/index/podcast.user/fav")
    Single<PodCommonResponse<Object>> collectPod(
            @Query("episode_id") String episodeId
    );

    /**
     * 取消收藏播客单集
     * @param episodeId
     * @return
     */
    @POST("index/podcast.user/cancelFav")
    Single<PodCommonResponse<Object>> cancelCollectPod(
            @Query("episode_id") String episodeId
    );

    /**
     * 点赞播客单集
     * @param episodeId
     * @return
     */
    @POST("index/podcast.user/like")
    Single<PodCommonResponse<Object>> likePod(
            @Query("episode_id") String episodeId
    );

    /**
     * 取消点赞播客单集
     * @param episodeId
     * @return
     */
    @POST("index/podcast.user/unlike")
    Single<PodCommonResponse<Object>> cancelLikePod(
            @Query("episode_id") String episodeId
    );

    /**
     * 获取节目更新列表
     * @param page
     * @param limit
     * @return
     */
    @POST("index/podcast.user/episodeList")
    Single<PodCommonResponse<PodPageModel<PodEpisodeModel>>> updateList(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 订阅列表
     * @param page
     * @param limit
     * @return
     */
    @POST("index/podcast.user/followList")
    Single<PodCommonResponse<PodPageModel<PodProgramModel>>> subList(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 收藏列表
     * @param page
     * @param limit
     * @return
     */
    @POST("index/podcast.user/favList")
    Single<PodCommonResponse<PodPageModel<PodEpisodeModel>>> collectList(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * 发送评论
     * @param episodeId
     * @param text
     * @return
     */
    @POST("index/podcast.comment/add")
    Single<PodCommonResponse<Object>> sendComment(
            @Query("episode_id") String episodeId,
            @Query("text") String text
    );

    /**
     * 获取播客评论列表
     * @param episodeId
     * @return
     */
    @GET("index/podcast.comment/getList")
    Single<PodCommonResponse<PodPageModel<PodCommentModel>>> getComment(
            @Query("episode_id") String episodeId
    );

    /**
     * 上报单集播放数据
     * @return
     */
    @POST("index/event/playback")
    Single<PodCommonResponse<Object>> addEvent(@Body PodEventRequest podEventRequest);

    /**
     * 上报页面访问量
     * @return
     */
    @POST("index/event/view")
    Single<PodCommonResponse<Object>> addPageEvent(@Body PodPageEventRequest podEventRequest);

}
