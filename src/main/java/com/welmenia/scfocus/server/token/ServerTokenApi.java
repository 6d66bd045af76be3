/*
 * Declares the app's REST endpoints as a Retrofit interface, so Retrofit builds the implementation
 * at runtime and turns each method into one HTTP request whose verb, path and parameters come from
 * the annotations. Each call returns an RxJava Single that emits the parsed body once or signals
 * an error. The HTTP request runs when that Single is subscribed, not when the method is called.
 * All calls but the coordinate lookup wrap their payload in CommonResponse, so callers unwrap one
 * envelope type for nearly every request. Paths without a leading slash resolve against the base
 * URL's path, paths with one resolve from the host root, and the absolute location URL ignores the
 * base URL entirely.
 */
package com.welmenia.scfocus.server.token;

import com.welmenia.scfocus.beans.AIAnswerBean;
import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.CcScheduleModel;
import com.welmenia.scfocus.beans.CommonGpsResponse;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.ConvertRecordList;
import com.welmenia.scfocus.beans.DVRecommendBean;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.FollowResult;
import com.welmenia.scfocus.beans.GoodsBeanInfo;
import com.welmenia.scfocus.beans.HighRiseBean;
import com.welmenia.scfocus.beans.IntegralAddBean;
import com.welmenia.scfocus.beans.LiveToken;
import com.welmenia.scfocus.beans.MessageListVo;
import com.welmenia.scfocus.beans.MessageStateBean;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.beans.NewMsgLikeModel;
import com.welmenia.scfocus.beans.NewMsgModel;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.NewsSocialBean;
import com.welmenia.scfocus.beans.NewsVirtualBean;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.PageConfigBean;
import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.PunchBean;
import com.welmenia.scfocus.beans.PushCommentSocketModel;
import com.welmenia.scfocus.beans.ResidualIntegral;
import com.welmenia.scfocus.beans.SecretBean;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.ShortVideoBean;
import com.welmenia.scfocus.beans.ShortVideoPacketBean;
import com.welmenia.scfocus.beans.SignInfo;
import com.welmenia.scfocus.beans.SocialBean;
import com.welmenia.scfocus.beans.SocialFollowUserBean;
import com.welmenia.scfocus.beans.TvPlusBean;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.beans.VcNewsBean;
import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.beans.VideoGroupBean;
import com.welmenia.scfocus.beans.VideoProgramBean;
import com.welmenia.scfocus.beans.lottery.LotteryAddress;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CityLevelModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.HotWordModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.LiveRoomCommentModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.beans.model.ProductModel;
import com.welmenia.scfocus.beans.model.ShortPlayCollectModel;
import com.welmenia.scfocus.beans.model.ShortPlayTagModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.model.UserMsgModel;
import com.welmenia.scfocus.beans.payment.OrderBean;
import com.welmenia.scfocus.beans.payment.PrePaymentBean;
import com.welmenia.scfocus.beans.payment.ProductAddModel;
import com.welmenia.scfocus.beans.payment.ProductCertificateBean;
import com.welmenia.scfocus.beans.payment.ProductInfoVBean;
import com.welmenia.scfocus.beans.payment.ProductPaymentModel;
import com.welmenia.scfocus.beans.payment.ProductQueryBean;
import com.welmenia.scfocus.beans.payment.ProductSignBean;
import com.welmenia.scfocus.beans.payment.ProductStatusBean;
import com.welmenia.scfocus.beans.pod.PandaPodChannelItem;
import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.beans.program.ProgramDate;
import com.welmenia.scfocus.beans.program.ProgramNews;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.request.ChangeAccountRequest;
import com.welmenia.scfocus.beans.request.CollectRequest;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.beans.request.FeedRequest;
import com.welmenia.scfocus.beans.request.GiftRequest;
import com.welmenia.scfocus.beans.request.LiveTokenRequest;
import com.welmenia.scfocus.beans.request.LoginMobileRequest;
import com.welmenia.scfocus.beans.request.LoginRequest;
import com.welmenia.scfocus.beans.request.PandaPodEventRequest;
import com.welmenia.scfocus.beans.request.RefreshTokenRequest;
import com.welmenia.scfocus.beans.request.StayLogRequest;
import com.welmenia.scfocus.beans.request.SubLiveRequest;
import com.welmenia.scfocus.beans.request.TalkRequest;
import com.welmenia.scfocus.beans.request.TipOffRequest;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.beans.request.UserMsgRequest;
import com.welmenia.scfocus.beans.request.VoteRequest;
import com.welmenia.scfocus.beans.response.AccountResponse;
import com.welmenia.scfocus.beans.response.BindAccountResponse;
import com.welmenia.scfocus.beans.response.CafeResponse;
import com.welmenia.scfocus.beans.response.CcTopicsResponse;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.beans.response.GpsResponse;
import com.welmenia.scfocus.beans.response.LiveTokenResponse;
import com.welmenia.scfocus.beans.response.PaikeVcBean;
import com.welmenia.scfocus.beans.response.PiaojiheTokenResponse;
import com.welmenia.scfocus.beans.response.RecommendNewsResponse;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderInfoResp;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 服务器请求跟token相关的接口
 */
public interface ServerTokenApi {

    /**
     * 上传文件
     */
    @POST("app/v1/upload/content")
    Single<CommonResponse<List<String>>> uploading(@Query("moduleType") String moduleType, @Body RequestBody body);


    /**
     * 获取验证码
     */
    @GET("app/v2/captcha")
    Single<CommonResponse<Boolean>> getAuthCode(@Query("mobile") String phone, @Query("intentUrl") String intentUrl, @Query("requestMethod") String requestMethod, @Query("captchaVerifyParam") String captchaVerifyParam);


    /**
     * 首页配置
     */
    @GET("app/v1/node/list")
    Single<CommonResponse<PageConfigBean>> getPageConfig();

    /**
     * 获取用户信息
     */
    @GET("app/v1/users/{userId}")
    Single<CommonResponse<NewUserBean>> getUserDetail(@Path("userId") String userId);

    /**
     * 获取商品信息
     */
    @GET
    Single<CommonResponse<GoodsBeanInfo>> getCommodityInfo(@Url String goodsId);

    /**
     * 特定栏目分页
     */
    @GET("app/v1/node/custom/crossflow/more")
    Single<CommonResponse<SelectedBean>> getCrossFlow(@Query("nodeCustomItemId") String nodeId, @Query("page") int page, @Query("size") int size, @Query("oldPageNum") int oldPageNum);

    /**
     * Shares the waterflow endpoint with the overload below; this form also sends oldPageNum, and
     * because it is a primitive int that parameter is always on the query string, including a
     * value of 0. Callers choose this overload when they have a previous page number to report,
     * since Retrofit parses overloads as separate methods.
     */
    @GET("app/v1/node/waterflow")
    Single<CommonResponse<SelectedBean>> getCustomColumn(@Query("page") int page, @Query("nodeId") String nodeId, @Query("oldPageNum") int oldPageNum);

    /**
     * Same endpoint as the overload above but without oldPageNum, so the server receives only page
     * and nodeId; choosing between the two overloads is the only way to leave that parameter out.
     */
    @GET("app/v1/node/waterflow")
    Single<CommonResponse<SelectedBean>> getCustomColumn(@Query("page") int page, @Query("nodeId") String nodeId);

    /**
     * 精选
     */
    @GET("app/v1/node/concentration")
    Single<CommonResponse<SelectedBean>> getSelected(@Query("page") int page, @Query("stoppedFile") String stoppedFile, @Query("stoppedNewsId") String stoppedNewsId);

    /**
     * 获取稿件的详情
     */
    @GET("app/v1/news/getNewsUrl")
    Single<CommonResponse<String>> getJsonById(@Query("newsId") String newsId);

    /**
     * 获取热点稿件
     */
    @GET("app/v1/news/hourHotList")
    Single<CommonResponse<List<NewsItemModel>>> getHotNews();

    /**
     * 获取相关稿件
     */
    @GET("app/v2/recommendation/innerContentPageRecommendation")
    Single<CommonResponse<RecommendNewsResponse>> getRelatedNews(@Query("itemId") String newsId, @Query("itemType") int itemType);


    /**
     * 稿件推荐
     */
    @GET("app/v1/recommendation/recommendRank")
    Single<CommonResponse<SelectedBean>> getRecommend(@Query("pageNum") int pageNum);

    /**
     * 视频推荐
     */
    @GET("app/v1/recommendation/videoRecommend")
    Single<CommonResponse<SelectedBean>> recommendVideos(@Query("pageNum") int pageNum);

    /**
     * 点击统计
     */
    @POST("app/v1/recommendation/recommendClickRequest")
    Single<CommonResponse<Boolean>> finishVideo(@Query("itemId") String id, @Query("isVideo") boolean isVideo);

    /**
     * 相关视频
     */
    @GET("app/v1/recommendation/videoInnerRecommend")
    Single<CommonResponse<SelectedBean>> relatedVideos(@Query("itemId") String newsId, @Query("title") String title);


    /**
     * 获取虚拟人信息
     */
    @GET("app/v1/virtualHuman/files")
    Single<CommonResponse<NewsVirtualBean>> getVirtual(@Query("infoId") String newsId);

    /**
     * 获取专栏用户列表
     */
    @GET("app/v1/creators")
    Single<CommonResponse<PageModel<CreatorModel>>> getVcByType(@Query("page") int curPage, @Query("size") int itemSize, @Query("key") String type, @Query("categoryId") String cateId);


    /**
     * Fetches the column category list in a single unpaged call with no parameters.
     */
    @GET("app/v1/creators/category/list")
    Single<CommonResponse<List<VcType>>> getVcTypeList();

    /**
     * 专栏文章列表
     */
    @GET("app/v1/creators/vcnews")
    Single<CommonResponse<PageModel<NewsItemModel>>> getVcArticlesLst(@Query("page") int curPage, @Query("size") int pageSize, @Query("creatorId") String type);

    /**
     * 专栏广场文章列表
     */
    @GET("app/v1/creators/vcnews/square")
    Single<CommonResponse<PageModel<NewsItemModel>>> getVcSquareNews(@Query("page") int curPage, @Query("size") int pageSize, @Query("type") String type);

    /**
     * 专栏详情
     */
    @GET("app/v1/creators/uservc/detail")
    Single<CommonResponse<CreatorModel>> getVcDetail(@Query("creatorId") String creatorId);

    /**
     * 我订阅的专栏文章
     */
    @GET("app/v1/creators/subscription")
    Single<CommonResponse<VcNewsBean>> getMySubArticles(@Query("page") int curPage, @Query("size") int pageSize, @Query("userId") String userId);

    /**
     * Overload of the subscription listing that adds categoryId; being a primitive int it is
     * always sent, so the three-argument form above is the one to use when no category filter
     * should reach the server.
     */
    @GET("app/v1/creators/subscription")
    Single<CommonResponse<VcNewsBean>> getMySubArticles(@Query("page") int curPage, @Query("size") int pageSize, @Query("userId") String userId, @Query("categoryId") int categoryId);

    /**
     * 关注专栏
     */
    @POST("app/v1/creators/uservc")
    Single<CommonResponse<Boolean>> subVc(@Query("creatorId") String creatorId);

    /**
     * 取消关注专栏
     */
    @DELETE("app/v1/creators/uservc")
    Single<CommonResponse<Boolean>> cancelSubVc(@Query("creatorId") String creatorId);

    /**
     * 获取专栏拥有关注的列表
     */
    @GET("app/v1/creators/uservc")
    Single<CommonResponse<List<CreatorModel>>> getMyVSubVc();


    /**
     * 获取直播列表
     */
    @GET("app/v1/lives/list")
    Single<CommonResponse<List<LiveDetailModel>>> getLiveList(@Query("status") int status);

    /**
     * 获取分页直播list
     */
    @GET("app/v1/lives")
    Single<CommonResponse<PageModel<LiveDetailModel>>> getLiveListByPage(@Query("status") int status, @Query("page") int page, @Query("size") int itemSize);

    /**
     * 直播详情
     */
    @GET("app/v1/lives/{id}")
    Single<CommonResponse<LiveDetailModel>> getLiveDetail(@Path("id") String id);

    /**
     * 获取直播间评论list
     */
    @GET("app/v1/lives/{liveId}/lines")
    Single<CommonResponse<List<LiveRoomCommentModel>>> getLiveRoom(@Path("liveId") String liveId, @Query("size") int itemSize, @Query("time") String time);

    /**
     * 获取直播间详细商品list
     */
    @GET("app/v1/live/products/online/layout")
    Single<CommonResponse<PageModel<ProductModel>>> getLiveProducts(@Query("liveId") String liveId);

    /**
     * One of four methods on the same search endpoint that differ only in the element type of the
     * returned page. Retrofit parses the body into whatever type the method declares, so the
     * itemType a caller passes must match the kind of result this method models, here
     * NewsItemModel, or parsing will not fit the data.
     */
    @GET("app/v1/search")
    Single<CommonResponse<PageModel<NewsItemModel>>> getSearchNews(@Query("itemType") int itemType, @Query("keyword") String keyword, @Query("source") String source, @Query("page") int page, @Query("size") int size);

    /**
     * Same search endpoint and parameters as the news variant; the declared element type LiveModel
     * is what the converter fills, so callers pass the itemType whose results have live-item
     * shape.
     */
    @GET("app/v1/search")
    Single<CommonResponse<PageModel<LiveModel>>> getSearchLive(@Query("itemType") int itemType, @Query("keyword") String keyword, @Query("source") String source, @Query("page") int page, @Query("size") int size);

    /**
     * Same search endpoint again, typed for SpecialModel results; the itemType argument must
     * select results that have that shape.
     */
    @GET("app/v1/search")
    Single<CommonResponse<PageModel<SpecialModel>>> getSearchSpecial(@Query("itemType") int itemType, @Query("keyword") String keyword, @Query("source") String source, @Query("page") int page, @Query("size") int size);

    /**
     * Same search endpoint with elements declared as Object, so no specific model is imposed and
     * the caller has to inspect or convert each element itself.
     */
    @GET("app/v1/search")
    Single<CommonResponse<PageModel<Object>>> getSearchVideoClass(@Query("itemType") int itemType, @Query("keyword") String keyword, @Query("source") String source, @Query("page") int page, @Query("size") int size);

    /**
     * Posts a new comment, with CommentRequest serialized as the request body by the configured
     * converter; the server's reply is parsed as NewsSocialBean rather than a plain success flag.
     */
    @POST("app/v1/comments")
    Single<CommonResponse<NewsSocialBean>> sendComment(@Body CommentRequest commentRequest);


    /**
     * Loads comments for an item using a time cursor plus size instead of a page number; time is
     * passed as a string, so callers supply the cursor value in the form the server returned it.
     */
    @GET("app/v1/comments/live")
    Single<CommonResponse<List<NewsCommentBean>>> getLiveComments(@Query("time") String time, @Query("size") int size, @Query("itemType") int itemType, @Query("itemId") String itemId);

    /**
     * Loads top-level comments for an item, paged the same way as the live list above: a time
     * cursor and a size, keyed by itemType and itemId.
     */
    @GET("app/v1/comments/page")
    Single<CommonResponse<List<NewAllCommentsListVo>>> getParentComments(@Query("time") String time, @Query("size") int size, @Query("itemType") int itemType, @Query("itemId") String itemId);

    /**
     * Loads the replies under one top-level comment, whose id is substituted into the path;
     * Retrofit rejects a null path value, so topCommentId must be set before calling.
     */
    @GET("app/v1/comments/{topCommentId}")
    Single<CommonResponse<NewAllCommentsListVo>> getSonComments(@Path("topCommentId") String topCommentId, @Query("size") int size, @Query("time") String time);

    /**
     * Lists comments tied to an item; only itemType and itemId are sent, so no user id travels
     * with this request.
     */
    @GET("app/v1/comments/user/item")
    Single<CommonResponse<List<NewsCommentBean>>> getMyComments(@Query("itemType") int itemType, @Query("itemId") String itemId);

    /**
     * Hot comments use page-number paging (page and size), unlike the time-cursor comment lists,
     * so callers advance page by one instead of carrying a timestamp.
     */
    @GET("app/v1/comments/hot")
    Single<CommonResponse<List<NewAllCommentsListVo>>> getHotComments(@Query("page") int page, @Query("size") int size, @Query("itemType") int itemType, @Query("itemId") String itemId);

    /**
     * Reads interaction counts for an item and parses them as SocialBean; the next method hits the
     * same endpoint with the same parameters but a different result type.
     */
    @GET("app/v1/likes/count")
    Single<CommonResponse<SocialBean>> getSocial(@Query("itemId") String newsId, @Query("itemType") int itemType);

    /**
     * Same count endpoint as above, parsed into NewsSocialBean instead; callers pick the method
     * whose model matches the fields they need, commonly passing a comment id as itemId.
     */
    @GET("app/v1/likes/count")
    Single<CommonResponse<NewsSocialBean>> getSocialNum(@Query("itemId") String commentId, @Query("itemType") int itemType);

    /**
     * Toggles a like on an item by posting a CommentRequest body, reusing the comment request type
     * as the carrier for the item identifiers.
     */
    @POST("app/v1/likes/interactive")
    Single<CommonResponse<Boolean>> doLike(@Body CommentRequest commentRequest);


    /**
     * Likes a comment; the comment id goes into the path and a CommentRequest body travels as
     * well, so both must be supplied.
     */
    @POST("app/v1/comment/{commentId}/likes/interactive")
    Single<CommonResponse<Boolean>> doLikeComment(@Path("commentId") String commentId, @Body CommentRequest commentRequest);

    /**
     * Adds a favourite; the CollectRequest body identifies the item and its type.
     */
    @POST("app/v1/collections")
    Single<CommonResponse<Boolean>> addCollection(@Body CollectRequest collectRequest);

    @HTTP(method = "DELETE", path = "app/v1/collections", hasBody = true)
    Single<CommonResponse<Boolean>> delCollection(@Body CollectRequest collectRequest);

    /**
     * Uploads several favourites in one POST, with the whole list serialized as the body; an empty
     * list still produces a request.
     */
    @POST("app/v1/collections/batch")
    Single<CommonResponse<Boolean>> uploadCollect(@Body List<CollectRequest> collectRequestList);

    /**
     * One of three methods on the same favourites page endpoint that differ only in the declared
     * item type; itemType must match LiveModel here for the wrapped items to parse correctly, and
     * paging uses a time cursor with size.
     */
    @GET("app/v1/collections/page")
    Single<CommonResponse<List<PageCollectModel<LiveModel>>>> getCollectLive(@Query("itemType") int itemType, @Query("userId") String userId, @Query("time") String time, @Query("size") int size);

    /**
     * Same favourites endpoint typed for news items; pass the itemType that yields
     * NewsItemModel-shaped entries.
     */
    @GET("app/v1/collections/page")
    Single<CommonResponse<List<PageCollectModel<NewsItemModel>>>> getCollectNews(@Query("itemType") int itemType, @Query("userId") String userId, @Query("time") String time, @Query("size") int size);

    /**
     * Same favourites endpoint typed for short-video groups; each PageCollectModel wraps a
     * VideoGroupBean.
     */
    @GET("app/v1/collections/page")
    Single<CommonResponse<List<PageCollectModel<VideoGroupBean>>>> getCollectShortVideo(@Query("itemType") int itemType, @Query("userId") String userId, @Query("time") String time, @Query("size") int size);

    /**
     * Publishes a post from the FeedRequest body and returns the stored post as DynamicModel.
     */
    @POST("app/v1/feeds")
    Single<CommonResponse<DynamicModel>> postFeeds(@Body FeedRequest dynamicBean);

    /**
     * First of three methods on the feeds page endpoint; each sends only its own query parameters,
     * so this one filters by topicId alongside page and size.
     */
    @GET("app/v1/feeds/page")
    Single<CommonResponse<PageModel<DynamicModel>>> getALLDynamic(@Query("page") int page, @Query("size") int size, @Query("topicId") String topicId);

    /**
     * Same feeds endpoint filtered by an integer type instead of a topic; because type is a
     * primitive int it is always sent.
     */
    @GET("app/v1/feeds/page")
    Single<CommonResponse<PageModel<DynamicModel>>> getCcDynamic(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    /**
     * Same feeds endpoint filtered by userId to list one user's posts, with page-number paging.
     */
    @GET("app/v1/feeds/page")
    Single<CommonResponse<PageModel<DynamicModel>>> getUserDynamic(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * Updates profile fields with a PUT of the UserMsgRequest body; the server's echo is parsed
     * back into the same request type.
     */
    @PUT("app/v1/users/update")
    Single<CommonResponse<UserMsgRequest>> updateUserMsg(@Body UserMsgRequest bean);

    /**
     * Changes the bound phone number with a PUT carrying ChangeAccountRequest.
     */
    @PUT("app/v1/users/mobile")
    Single<CommonResponse<Boolean>> changePhone(@Body ChangeAccountRequest bean);

    /**
     * Deletes a post by id placed in the path; the result payload is a String rather than a
     * Boolean.
     */
    @DELETE("app/v1/feeds/{feedId}")
    Single<CommonResponse<String>> deleteDynamic(@Path("feedId") String id);

    /**
     * Removes a comment by POSTing to the comment's user sub-path, with the id in the path and no
     * body; the payload comes back as a String.
     */
    @POST("app/v1/comments/{commentId}/user")
    Single<CommonResponse<String>> deleteComment(@Path("commentId") String id);

    /**
     * Follows a user with POST on the follow path; the unfollow method below uses DELETE on the
     * same path, so only the HTTP verb tells the two apart.
     */
    @POST("app/v1/follow")
    Single<CommonResponse<FollowResult>> follow(@Query("targetUserId") String userId);

    /**
     * Unfollows by sending DELETE to the same path and targetUserId used by follow.
     */
    @DELETE("app/v1/follow")
    Single<CommonResponse<Boolean>> cancelFollow(@Query("targetUserId") String userId);

    /**
     * display is a boxed Integer, and Retrofit omits a query parameter whose value is null, so
     * passing null sends no display filter while any number is sent as-is.
     */
    @GET("app/v1/topics/list")
    Single<CommonResponse<List<TopicModel>>> getTopicList(@Query("display") Integer display);

    /**
     * type is a boxed Integer like display above, so null leaves the filter off the request
     * entirely.
     */
    @GET("app/v1/topics/collections/type")
    Single<CommonResponse<List<CcTopicsResponse>>> getCcTopicList(@Query("type") Integer type);

    /**
     * 提交投票
     */
    @POST("app/v1/votes")
    Single<CommonResponse<Boolean>> doVote(@Body VoteRequest bean);

    /**
     * 获取投票详情
     */
    @GET("app/v1/votes/{voteId}")
    Single<CommonResponse<VoteResponse>> getVoteInfo(@Path("voteId") String voteId);

    /**
     * 根据广告类型获取广告数据
     */
    @GET("app/v1/adverts/list")
    Single<CommonResponse<List<AdModel>>> getAdByType(@Query("type") int adType);

    /**
     * app服务器一键登录
     */
    @POST("app/v1/login/j/oneclick")
    Single<CommonResponse<FUsers>> accountLogin(@Query("oneClickToken") String login_token);

    /**
     * app服务器注册通过短信
     */
    @POST("app/v1/login/mobile")
    Single<CommonResponse<FUsers>> loginMobile(@Body LoginMobileRequest request);

    /**
     * app服务器第三方注册
     */
    @POST("app/v2/login/thirdparty")
    Single<CommonResponse<FUsers>> thirdLogin(@Body LoginRequest request);

    /**
     * 检查第三方账号绑定
     */
    @POST("app/v1/users/binding/check")
    Single<CommonResponse<BindAccountResponse>> bindCheck(@Body BindAccountRequest request);

    /**
     * 绑定第三方账号
     */
    @POST("app/v1/users/binding")
    Single<CommonResponse<Boolean>> binding(@Body BindAccountRequest request);


    /**
     * app服务器刷新token
     */
    @POST("app/v1/login/refreshtoken")
    Single<CommonResponse<FUsers>> refreshToken(@Body RefreshTokenRequest refreshTokenRequest);

    /**
     * Requests a live-room token from a path under the live prefix rather than app, still resolved
     * relative to the base URL because there is no leading slash; the LiveTokenRequest body
     * carries the request details.
     */
    @POST("live/v1/liveroom/token")
    Single<CommonResponse<LiveTokenResponse>> getLiveToken(@Body LiveTokenRequest refreshTokenRequest);

    /**
     * app服务器获取热点搜索
     */
    @GET("app/v1/hotWords/list")
    Single<CommonResponse<List<HotWordModel>>> getHotKeyword();

    /**
     * app服务器获取直播间底部礼物数量
     */
    @GET("app/v1/lives/gift/getLiveUserGiftStock")
    Single<CommonResponse<List<GiftRequest>>> getGiftCount(@Query("liveId") String liveId);

    /**
     * app服务器直播间礼物
     */
    @POST("app/v1/lives/{liveId}/gift")
    Single<CommonResponse<Boolean>> sendGift(@Path("liveId") String liveId, @Body GiftRequest giftRequest);


    /**
     * AI默认问题
     */
    @GET("app/v1/models/default/questions")
    Single<CommonResponse<List<String>>> getQuestions();

    /**
     * AI接口
     */
    @POST("app/v1/models/chat")
    Single<CommonResponse<AIAnswerBean>> getTalk(@Body TalkRequest talkRequest);

    /**
     * 获取IM token
     */
    @POST("app/v1/im/token")
    Single<CommonResponse<LiveToken>> getLiveAppID();

    /**
     * 获取Ticket Token
     */
    @POST("app/v1/third/payment/getPiaojiheToken")
    Single<CommonResponse<String>> getTicketToken();

    /**
     * 获取prepayId
     */
    @POST("app/v1/third/payment/piaojihe/appPay")
    Single<CommonResponse<PrePaymentBean>> getPrepayId(@Body OrderInfoResp payments);

    /**
     * 获取prepayId
     */
    @POST("app/v1/third/payment/piaojihe/appPay")
    Single<CommonResponse<PiaojiheTokenResponse>> getPrepayIdAlipay(@Body OrderInfoResp payments);

    /**
     * 有赞授权
     */
    @POST("app/v2/youzan/authoration")
    Single<CommonResponse<Object>> youzanAuthoration();

    /**
     * 获取cafe地址
     */
    @GET("/app/v1/sctvcafe/getUrl")
    Single<CommonResponse<CafeResponse>> getCafeUrl();

    /**
     * 积分
     */
    @POST("app/v1/mall/user/addIntegral")
    Single<CommonResponse<IntegralAddBean>> addIntegral(@Query("ruleType") int ruleType, @Query("userId") String userId);

    /**
     * 兑换商品
     */
    @POST("app/v1/product/addGoodsOrder")
    Single<CommonResponse<ResidualIntegral>> addGoodsOrder(@Query("count") int count,
                                                           @Query("goodsId") String goodsId,
                                                           @Query("address") String address,
                                                           @Query("receiver") String receiver,
                                                           @Query("phone") String phone);

    /**
     * 商品库存
     */
    @GET("app/v1/product/getStock")
    Single<CommonResponse<GoodsBeanInfo>> getStock(@Query("goodsId") String goodsId);

    /**
     * 获取socialInfo信息
     */
    @POST("app/v1/mall/user/getUserInfo")
    Single<CommonResponse<UserInfoBean>> getUserSocial();

    /**
     * 签到
     */
    @POST("app/v1/mall/user/sign")
    Single<CommonResponse<PunchBean>> sign();

    /**
     * 签到信息
     */
    @POST("app/v1/mall/user/getSignInfo")
    Single<CommonResponse<SignInfo>> getSignInfo();

    /**
     * 签到天数添加
     */
    @POST("app/v1/mall/user/checkSignCacheDayByDay")
    Single<CommonResponse<PunchBean>> getSignDay();

    /**
     * 上报日志
     */
    @POST("app/v1/{method}/logs")
    Single<CommonResponse<Boolean>> postLogs(@Path("method") String method, @Body TrackLogRequest logRequest);

    /**
     * 产品查询
     */
    @GET("app/v1/products/getItemProduct")
    Single<CommonResponse<ProductInfoVBean>> getProductInfo(@Query("itemId") String id, @Query("itemType") int itemType);

    /**
     * 创建订单
     */
    @POST("app/v1/orders")
    Single<CommonResponse<OrderBean>> ProductAdd(@Body ProductAddModel addModel);

    /**
     * Looks up the order attached to an item by itemId and itemType; the reply uses the same
     * OrderBean as order creation.
     */
    @GET("app/v1/orders/byItem")
    Single<CommonResponse<OrderBean>> getOrderStatus(@Query("itemId") String itemId, @Query("itemType") int itemType);

    /**
     * Cancels an order by id through DELETE with the id in the path; Retrofit rejects a null path
     * value, so orderId must be present.
     */
    @DELETE("app/v1/orders/{orderId}")
    Single<CommonResponse<Boolean>> ProductCancel(@Path("orderId") String orderId);

    /**
     * 订单分页查询
     */
    @GET("app/v1/orders/page")
    Single<CommonResponse<ProductQueryBean>> productQuery(@Query("page") int page, @Query("size") int size, @Query("status") int status, @Query("itemType") int itemType);

    /**
     * 产品支付
     */
    @POST("app/v1/wechatpay/prepay")
    Single<CommonResponse<PrePaymentBean>> PaymentCall(@Body ProductPaymentModel paymentModel);

    /**
     * 支付状态
     */
    @GET("app/v1/wechatpay/payStatus")
    Single<CommonResponse<ProductStatusBean>> getProductStatus(@Query("orderCode") String orderCode);

    /**
     * 证书
     */
    @GET("app/v1/certificates/getByItem")
    Single<CommonResponse<ProductCertificateBean>> getProductCertification(@Query("itemId") String id, @Query("itemType") int itemType);

    /**
     * 支付签名
     */
    @GET("app/v1/wechatpay/sign")
    Single<CommonResponse<ProductSignBean>> getProductSign(@Query("nonce") String nonce, @Query("prePayId") String prePayId);

    /**
     * 上报停留时长日志
     */
    @POST("app/v1/stay/logs/v2")
    Single<CommonResponse<Boolean>> stayLog(@Body StayLogRequest request);

    /**
     * 获取商城订单列表
     */
    @POST("app/v1/mall/user/getOrderList")
    Single<CommonResponse<ConvertRecordList>> getOrderList(@Query("pageIndex") int pageIndex);

    /**
     * 我的积分情况
     */
    @GET("app/v2/gccoin/user/getPoints")
    Single<CommonResponse<Integer>> getGcCoin();

    /**
     * 消息状态查询
     */
    @GET("app/v1/messages/getIfNews/type")
    Single<CommonResponse<MessageStateBean>> getMessageState();


    /**
     * 消息列表
     */
    @POST("app/v1/messages/getMsgList")
    Single<CommonResponse<MessageListVo>> getMessageList(@Query("pageIndex") int pageIndex);

    /**
     * 查看用户发表的评论
     */
    @GET("app/v1/users/{userId}/comments")
    Single<CommonResponse<List<UserMsgModel>>> getUserComments(@Path("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * 获取直播secret
     */
    @GET("app/v1/anti/getLiveSecret")
    Single<CommonResponse<SecretBean>> getLiveSecret(@Query("txTime") String txTime, @Query("streamName") String stream);

    /**
     * 获取直播间弹幕
     */
    @GET("app/v1/lives/{liveId}/bullet")
    Single<CommonResponse<List<PushCommentSocketModel>>> getBulletList(@Path("liveId") String id, @Query("size") int size, @Query("time") String time);

    /**
     * 获取h5频道页面碎片
     */
    @GET("app/v1/node/h5")
    Single<CommonResponse<String>> getH5Fragment(@Query("nodeId") String nodeId);

    /**
     * 获取我的城市
     */
    @GET("app/v1/citys/creator")
    Single<CommonResponse<CreatorModel>> getMyCity(@Query("cityName") String cityName, @Query("areaName") String areaNames);

    /**
     * 获取城市看点
     */
    @GET("app/v1/citys")
    Single<CommonResponse<List<CityLevelModel>>> getCityConfig();

    /**
     * 获取城市热点列表
     */
    @GET("app/v1/citys/hot")
    Single<CommonResponse<PageModel<NewsItemModel>>> getCityDynamicList(@Query("page") int curPage, @Query("size") int pageSize);

    /**
     * 获取新消息
     */
    @GET("app/v1/messages/user/type")
    Single<CommonResponse<List<NewMsgModel>>> getNewMsg(@Query("messageType") int messageType, @Query("page") int page, @Query("size") int size);

    /**
     * 获取新点赞消息
     */
    @GET("app/v1/messages/user/type")
    Single<CommonResponse<List<NewMsgLikeModel>>> getNewLikeMsg(@Query("messageType") int messageType, @Query("page") int page, @Query("size") int size);

    /**
     * 获取新互动消息
     */
    @GET("app/v1/interacts")
    Single<CommonResponse<NewInteractBean>> getNewInteract();

    /**
     * Fetches a tournament's match schedule with POST but no body, passing tournamentId only as a
     * query parameter.
     */
    @POST("app/v1/matchSchedule/getAllByTournamentId")
    Single<CommonResponse<List<CcScheduleModel>>> getSchedule(@Query("tournamentId") String tournamentId);

    /**
     * 政务画像
     */
    @GET("app/v1/node/politicalReputation")
    Single<CommonResponse<List<HighRiseBean>>> getHighRiseList();

    /**
     * 节目列表
     */
    @GET("app/v1/programs")
    Single<CommonResponse<PageModel<Program>>> getProgram(@Query("page") int page, @Query("size") int pageSize);

    /**
     * 电视频道详情
     */
    @GET("app/v1/tv/channels/{programId}")
    Single<CommonResponse<TvDetailModel>> getTvDetail(@Path("programId") String programId);

    /**
     * 电视广播直播列表
     */
    @GET("app/v1/tvradios/layout")
    Single<CommonResponse<TvPlusBean>> getTvLivingList();

    /**
     * 节目日期列表
     */
    @GET("app/v1/programs/{programId}/dates/list")
    Single<CommonResponse<List<ProgramDate>>> getProgramDate(@Path("programId") String programId);

    /**
     * 节目内容列表
     */
    @GET("app/v1/programs/{programId}/dates/{dateId}/contents/list")
    Single<CommonResponse<List<ProgramNews>>> getProgramDetail(@Path("programId") String programId, @Path("dateId") String dateId);

    /**
     * 置顶专题列表
     */
    @GET("app/v1/specials/top")
    Single<CommonResponse<List<SpecialModel>>> getSpecialTopList(@Query("channel") int channel);

    /**
     * 首页配置
     */
    @GET("/app/v2/node/list")
    Single<CommonResponse<List<PageConfigModel>>> getNewPageConfig(@Query("moduleCode") String moduleCode, @Query("httpVersion") int httpVersion);

    /**
     * 专题列表
     */
    @GET("app/v1/specials")
    Single<CommonResponse<PageModel<SpecialModel>>> getSpecialList(@Query("channel") int channel, @Query("page") int page, @Query("size") int itemSize);


    /**
     * 专题详情
     */
    @GET("app/v1/specials/{id}")
    Single<CommonResponse<SpecialModel>> getSpecialDetail(@Path("id") String id);

    /**
     * 子专题列表
     */
    @GET("app/v1/specials/{id}/child")
    Single<CommonResponse<List<SpecialModel>>> getSpecialChild(@Path("id") String id);

    /**
     * 相关专题列表
     */
    @GET("app/v1/specials/related")
    Single<CommonResponse<List<SpecialModel>>> getRelatedSpecial(@Query("itemId") String itemId, @Query("itemType") int itemType);


    /**
     * 专题内容列表
     */
    @GET("app/v1/specials/{id}/items")
    Single<CommonResponse<PageModel<SpecialItemModel>>> getSpecialNews(@Path("id") String id, @Query("page") int page, @Query("size") int itemSize);

    /**
     * 搜索专题内容
     */
    @GET("app/v1/specials/{id}/items/search")
    Single<CommonResponse<PageModel<SpecialItemModel>>> searchSpecialNews(@Path("id") String id, @Query("page") int page, @Query("size") int itemSize, @Query("keyword") String keyword);

    /**
     * 投稿举报
     */
    @POST("app/v1/tipoffs")
    Single<CommonResponse<Boolean>> reportsCall(@Body TipOffRequest tipOffRequest);

    /**
     * 获取奖品地址
     */
    @GET("app/v1/draws/accepts")
    Single<CommonResponse<LotteryAddress>> getLotteryAddress(@Query("drawId") String drawId);

    /**
     * 填写奖品地址
     */
    @POST("app/v1/draws/accepts")
    Single<CommonResponse<Boolean>> addLotteryAddress(@Body LotteryAddress lotteryAddress);

    /**
     * 获取抽奖列表
     */
    @GET("app/v1/draws/list")
    Single<CommonResponse<List<LotteryModel>>> getLotteryList(@Query("itemId") String id, @Query("itemType") int itemType);

    /**
     * 参与抽奖
     */
    @POST("app/v1/draws/{drawId}/users")
    Single<CommonResponse<String>> joinLottery(@Path("drawId") String id);

    /**
     * 获取中奖列表
     */
    @GET("app/v1/draws/list/win")
    Single<CommonResponse<List<LotteryModel>>> getLotteryWin(@Query("page") int curPage, @Query("size") int pageSize);

    /**
     * 启动配置
     */
    @GET("app/v1/booting/config/bootingConfigLayout")
    Single<CommonResponse<ConfigResponse>> getConfig();

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped for this call. Results come back as a list of packets paged by page and
     * size.
     */
    @GET("/app/v2/recommendation/visionVideoRecommendation")
    Single<CommonResponse<List<ShortVideoPacketBean>>> getShortVideos(@Query("page") int page, @Query("size") int size);

    /**
     * 后台短视频接口
     */
    @GET("/app/v1/recomendationVC/get")
    Single<CommonResponse<PaikeVcBean>> getRecomendationVC();

    /**
     * 视频期数汇聚页面
     */
    @GET("/app/v1/video/collection/all")
    Single<CommonResponse<List<DVRecommendBean>>> getDVRecommendList(@Query("itemType") int itemType);

    /**
     * 短视频集合
     */
    @GET("/app/v1/video/collection/{id}")
    Single<CommonResponse<VideoGroupBean>> getVideoGroup(@Path("id") String id, @Query("itemType") int itemType, @Query("recommend") boolean recommend);

    /**
     * 短视频id查询
     */
    @GET("/app/v1/video/episodes/{episodeId}")
    Single<CommonResponse<ShortVideoBean>> getVideoEpisodes(@Path("episodeId") String id, @Query("itemType") int itemType);

    /**
     * 启动日志
     */
    @POST("/app/v1/booting/logs")
    Single<CommonResponse<Object>> startAppTracking();

    /**
     * 根据经纬度获取位置
     */
    @GET("https://activity.example/appService/getLocation")
    Single<CommonGpsResponse<GpsResponse>> getLocation(@Query("lat") double lat, @Query("lng") double lon);

    /**
     * Lists short-drama collections by page; tag is a String, so a null tag is left off the query
     * and the request goes out unfiltered.
     */
    @GET("app/v1/video/collection/shortdrama/volc/all")
    Single<CommonResponse<PageModel<ShortPlayCollectModel>>> getShortPalyCollectes(@Query("page") int page, @Query("size") int size, @Query("tag") String tag);

    /**
     * Fetches the short-drama tag list in one unpaged call; the tag values it returns are the ones
     * passed as tag to the collection listing above.
     */
    @GET("app/v1/video/collection/shortdrama/volc/tags")
    Single<CommonResponse<List<ShortPlayTagModel>>> getShortPalyTags();


    /**
     * Loads a node's component waterfall as pages of BaseItemBean; the leading slash resolves it
     * from the host root like the other v2 node paths.
     */
    @GET("/app/v2/node/mix/custom/componentwaterfall")
    Single<CommonResponse<PageModel<BaseItemBean>>> getVideoList(@Query("nodeId") String nodeId, @Query("page") int page, @Query("size") int size);

    /**
     * Same shape as the component waterfall above but on the plain waterfall path, again resolved
     * from the host root and paged by page and size.
     */
    @GET("/app/v2/node/mix/custom/waterfall")
    Single<CommonResponse<PageModel<BaseItemBean>>> getHomeList(@Query("nodeId") String nodeId, @Query("page") int page, @Query("size") int size);

    /**
     * 熊猫频道列表
     */
    @GET("app/v1/node/pandatt/layout")
    Single<CommonResponse<PageModel<PandaPodFragmentModel>>> getPandaPodPage(@Query("page") int page, @Query("size") int size);

    /**
     * 熊猫专辑列表
     */
    @GET("app/pandatt/v1/albums")
    Single<CommonResponse<PageModel<PandaPodModel>>> getPandaAlbums(@Query("page") int page, @Query("size") int size);

    /**
     * 熊猫专辑详情
     */
    @GET("app/pandatt/v1/albums/{id}")
    Single<CommonResponse<PandaPodModel>> getPandaAlbumDetail(@Path("id") String id);

    /**
     * 熊猫节目详情
     */
    @GET("/app/pandatt/v1/programmes/{id}")
    Single<CommonResponse<PandaPodModel>> getPandaProgramDetail(@Path("id") String id);

    /**
     * 视频节目详情
     */
    @GET("/app/v1/video/programs/{id}")
    Single<CommonResponse<VideoProgramBean>> getVideoPrograms(@Path("id") String id, @Query("itemType") int itemType);

    /**
     * 熊猫节目列表
     */
    @GET("app/pandatt/v1/albums/{id}/programmes")
    Single<CommonResponse<PageModel<PandaPodModel>>> getPandaProgrammes(@Path("id") String id, @Query("page") int page, @Query("size") int size);

    /**
     * 熊猫频道内容列表
     */
    @GET("app/pandatt/v1/channels/{id}/items")
    Single<CommonResponse<PageModel<PandaPodChannelItem>>> getPandaChannelItems(@Path("id") String id, @Query("page") int page, @Query("size") int size);

    /**
     * 获取关注列表
     */
    @GET("app/v1/follow/list")
    Single<CommonResponse<PageModel<SocialFollowUserBean>>> getSocialFollow(@Query("type") String type, @Query("userId") String id, @Query("page") int page, @Query("size") int size);

    /**
     * 注销
     */
    @DELETE("app/v1/users/account/cancel")
    Single<CommonResponse<Boolean>> unsubscribeAccount();

    /**
     * Fetches the linked third-party accounts for the current session, with no parameters.
     */
    @GET("app/v1/users/account/list")
    Single<CommonResponse<AccountResponse>> getAccountList();

    /**
     * Unbinds a third-party account with DELETE, passing accountType and openId as query
     * parameters instead of a body.
     */
    @DELETE("app/v1/users/binding")
    Single<CommonResponse<Boolean>> deleteBinding(@Query("accountType") String type, @Query("openId") String id);

    /**
     * 添加大熊猫事件
     */
    @POST("/app/v1/stay/logs/panda")
    Single<CommonResponse<Object>> addPandaPodEvent(@Body PandaPodEventRequest bean);

    /**
     * 添加预约
     */
    @POST("app/v1/reservations")
    Single<CommonResponse<Boolean>> addReservation(@Body SubLiveRequest bean);

    /**
     * 取消预约
     */
    @HTTP(method = "DELETE", path = "app/v1/reservations", hasBody = true)
    Single<CommonResponse<Boolean>> cancelReservation(@Body SubLiveRequest bean);

    /**
     * Reports a view by posting a TrackLogRequest, the same body type used by the generic log
     * upload, to the view path.
     */
    @POST("app/v1/view")
    Single<CommonResponse<Boolean>> addShowView(@Body TrackLogRequest bean);
}
