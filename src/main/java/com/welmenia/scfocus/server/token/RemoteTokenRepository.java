/*
 * Wraps one ServerTokenApi object behind a single shared instance, and callers reach every server
 * call through getInstance as an RxJava Single. The private constructor creates the API object
 * once, from the client that RemoteTokenHelper's getTokenRetrofit returns. Every method then
 * delegates to that object with the caller's arguments, in some cases reordered or mixed with
 * fixed values. Many methods chain a map whose function returns its input unchanged, so
 * subscribers see exactly the value or error of the API call; the other methods return the API
 * Single directly. Three methods, subVcreator, follow and sendComment, also fire an AppLogUtils
 * analytics event when they are called, before anyone subscribes.
 */
package com.welmenia.scfocus.server.token;

import android.text.TextUtils;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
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
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderInfoResp;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Apart from the singleton reference and the API field, the class keeps no mutable state. Each
 * method builds and returns a fresh Single on every call, and nothing is cached between calls, so
 * one instance can serve every caller.
 */
public class RemoteTokenRepository {

    /**
     * Assigned only in the constructor and never reassigned in this class. Every public method
     * reads it, and getInstance hands out only fully constructed instances, so callers always see
     * it set.
     */
    private ServerTokenApi mServerTokenApi;
    /**
     * volatile so that a thread which reads a non-null value in the unlocked first check of
     * getInstance also sees the fully built object, including mServerTokenApi. Without it, the
     * double-checked pattern could publish a partly constructed instance.
     */
    private static volatile RemoteTokenRepository sInstance;

    /**
     * Creates the instance lazily with double-checked locking. After the first successful call,
     * later calls return from the first check without taking any lock.
     */
    public static RemoteTokenRepository getInstance() {
        // Unlocked first check, the fast path once the instance exists.
        if (sInstance == null) {
            // The lock is the RemoteTokenHelper class object, not this class. Any other code that
            // synchronizes on RemoteTokenHelper.class therefore contends with this block.
            synchronized (RemoteTokenHelper.class) {
                // Second check, inside the lock. Two threads can both pass the first check; this
                // check makes only the first one to enter build the instance, and the second finds
                // it already set.
                if (sInstance == null) {
                    // Construction runs while the lock is held, so RemoteTokenHelper.getInstance
                    // and getTokenRetrofit are called under it too. If the constructor throws,
                    // sInstance stays null and the next getInstance call tries again.
                    sInstance = new RemoteTokenRepository();
                }
            }
        }
        // Reads the volatile field and returns the same object on every call once creation has
        // succeeded.
        return sInstance;
    }

    /**
     * Private, so outside code can obtain an instance only through getInstance.
     */
    private RemoteTokenRepository() {
        // Builds the ServerTokenApi implementation once, from the token client. This is the
        // field's only assignment, so an existing instance never picks up a different client that
        // getTokenRetrofit might return later.
        mServerTokenApi =
                RemoteTokenHelper.getInstance().getTokenRetrofit().create(ServerTokenApi.class);
    }

    /**
     * 注销账号
     *
     * @return Single<CommonResponse < Boolean>>
     */
    public Single<CommonResponse<Boolean>> unsubscribeAccount() {
        // No arguments are passed, so the request is formed entirely by ServerTokenApi and the
        // client it was created from. The mapped function hands back the same response object, so
        // subscribers get the Boolean wrapper exactly as the API produced it.
        return mServerTokenApi
                .unsubscribeAccount()
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> response)
                                    throws Exception {
                                // Identity step: returns the very object it receives. Although it
                                // is declared to throw, it never does, so any error in the
                                // returned Single comes from the API call itself.
                                return response;
                            }
                        });
    }

    /**
     * 获取视频加密数据
     *
     * @param liveId
     * @return
     */
    public Single<CommonResponse<SecretBean>> getLiveSecret(String liveId, String liveSrc) {
        // Forwards liveId and then liveSrc in that order, unchanged and unchecked, so null or
        // empty values reach the API exactly as given.
        return mServerTokenApi
                .getLiveSecret(liveId, liveSrc)
                .map(
                        new Function<CommonResponse<SecretBean>, CommonResponse<SecretBean>>() {
                            @Override
                            public CommonResponse<SecretBean> apply(
                                    CommonResponse<SecretBean> response) throws Exception {
                                return response;
                            }
                        });
    }
    /**
     * 刷新token
     *
     * @param refreshTokenRequest
     * @return
     */
    public Single<CommonResponse<FUsers>> refreshToken(
            RefreshTokenRequest refreshTokenRequest) {
        // Passes the RefreshTokenRequest through as is. The payload is FUsers, the same type that
        // accountLogin, thirdLogin and loginMobile produce, so one consumer can handle all of
        // these results.
        return mServerTokenApi
                .refreshToken(refreshTokenRequest)
                .map(
                        new Function<CommonResponse<FUsers>, CommonResponse<FUsers>>() {
                            @Override
                            public CommonResponse<FUsers> apply(
                                    CommonResponse<FUsers> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<FUsers>> accountLogin(String account) {
        // Forwards a single account string. thirdLogin and loginMobile send request objects
        // instead, but all three produce the same FUsers wrapper.
        return mServerTokenApi
                .accountLogin(account)
                .map(
                        new Function<CommonResponse<FUsers>, CommonResponse<FUsers>>() {
                            @Override
                            public CommonResponse<FUsers> apply(
                                    CommonResponse<FUsers> usersCommonResponse)
                                    throws Exception {
                                return usersCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<FUsers>> thirdLogin(LoginRequest request) {
        // Sends the LoginRequest unchanged, and the identity map that follows leaves the FUsers
        // response untouched.
        return mServerTokenApi
                .thirdLogin(request)
                .map(
                        new Function<CommonResponse<FUsers>, CommonResponse<FUsers>>() {
                            @Override
                            public CommonResponse<FUsers> apply(
                                    CommonResponse<FUsers> usersCommonResponse)
                                    throws Exception {
                                return usersCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> getAuthCode(String country, String mobile, String event, String sign) {
        // The four strings go to the API positionally as country, mobile, event, sign. All four
        // are Strings, so reordering them would not be caught at compile time. Nothing here
        // computes or checks sign, so the caller must supply the final value.
        return mServerTokenApi
                .getAuthCode(country, mobile, event, sign)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> booleanCommonResponse)
                                    throws Exception {
                                return booleanCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<FUsers>> loginMobile(LoginMobileRequest request) {
        // Sends the LoginMobileRequest unchanged and returns the same FUsers wrapper as the other
        // login calls.
        return mServerTokenApi
                .loginMobile(request)
                .map(
                        new Function<CommonResponse<FUsers>, CommonResponse<FUsers>>() {
                            @Override
                            public CommonResponse<FUsers> apply(CommonResponse<FUsers> usersCommonResponse)
                                    throws Exception {
                                return usersCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> reportsCall(TipOffRequest request) {
        // Returns the API Single itself, with no map step, unlike the login methods above. A
        // subscriber sees the same value and error either way.
        return mServerTokenApi
                .reportsCall(request);
    }

    public Single<CommonResponse<Boolean>> stayLog(StayLogRequest request) {
        // Direct pass-through of the StayLogRequest. The result is only a Boolean wrapper.
        return mServerTokenApi
                .stayLog(request);
    }

    public Single<CommonResponse<Boolean>> addShowView(TrackLogRequest requests) {
        // Sends a TrackLogRequest. postLogs sends the same request type but also passes an openId
        // ahead of it.
        return mServerTokenApi
                .addShowView(requests);
    }

    public Single<CommonResponse<AccountResponse>> getAccountList(){
        // Takes no arguments and returns the API Single directly with an AccountResponse payload.
        return mServerTokenApi
                .getAccountList();
    }

    public Single<CommonResponse<BindAccountResponse>> bindCheck(BindAccountRequest request){
        // bindCheck and binding take the same BindAccountRequest type. bindCheck yields a
        // BindAccountResponse, while binding yields only a Boolean.
        return mServerTokenApi
                .bindCheck(request);
    }

    public Single<CommonResponse<Boolean>> binding(BindAccountRequest request){
        // Direct pass-through. The same request object can be reused from a previous bindCheck
        // call, because neither method modifies it here.
        return mServerTokenApi
                .binding(request);
    }

    public Single<CommonResponse<Boolean>> changePhone(ChangeAccountRequest request){
        // Sends the ChangeAccountRequest unchanged and returns the API Single directly.
        return mServerTokenApi
                .changePhone(request);
    }

    public Single<CommonResponse<Boolean>> deleteBinding(String type,String account){
        // Forwards type and then account. Both are Strings, so the order has to match
        // ServerTokenApi.deleteBinding exactly.
        return mServerTokenApi
                .deleteBinding(type,account);
    }

    public Single<CommonResponse<UserMsgRequest>> updateUserMsg(UserMsgRequest request){
        // The payload type is UserMsgRequest, the same class as the argument, rather than a
        // separate response class.
        return mServerTokenApi
                .updateUserMsg(request);
    }

    public Single<CommonResponse<Boolean>> postLogs(String openId,TrackLogRequest request){
        // openId is passed as its own argument before the TrackLogRequest body, and both are
        // forwarded unchanged.
        return mServerTokenApi
                .postLogs(openId,request);
    }

    public Single<CommonResponse<Boolean>> finishVideo(String liveId,boolean isFinish){
        // The boolean is forwarded as is, so both finishing and non-finishing reports go to the
        // same API method.
        return mServerTokenApi
                .finishVideo(liveId,isFinish);
    }

    public Single<CommonResponse<MessageStateBean>> getMessageState(){
        // No arguments; returns a MessageStateBean wrapper straight from the API.
        return mServerTokenApi
                .getMessageState();
    }

    public Single<CommonResponse<UserInfoBean>> getUserSocial(){
        // No arguments; the payload type is UserInfoBean.
        return mServerTokenApi
                .getUserSocial();
    }

    public Single<CommonResponse<MessageListVo>> getMessageList(int page){
        // Only a page number is sent. There is no pageSize parameter, so the page size is decided
        // outside this class.
        return mServerTokenApi
                .getMessageList(page);
    }

    public Single<CommonResponse<ResidualIntegral>> addGoodsOrder(int addressId, String deleverMethod, String payMethod, String goodsId, String remark){
        // Five arguments are forwarded positionally: addressId, deleverMethod, payMethod, goodsId,
        // remark. The four Strings share a type, so swapping any two would compile and send wrong
        // values. The payload is ResidualIntegral rather than an order object.
        return mServerTokenApi
                .addGoodsOrder(addressId,deleverMethod,payMethod,goodsId,remark);
    }

    public Single<CommonResponse<ConvertRecordList>> getOrderList(int page){
        // Only page is forwarded; the payload is a ConvertRecordList.
        return mServerTokenApi
                .getOrderList(page);
    }

    public Single<CommonResponse<IntegralAddBean>> postAddIntegral(int value,String type){
        // The public name differs from the API method: this calls addIntegral with value first and
        // type second.
        return mServerTokenApi
                .addIntegral(value,type);
    }

    public Single<CommonResponse<SignInfo>> getSignInfo(){
        // Fetches a SignInfo payload. signInfo below has a similar name but calls a different API
        // method and returns a different type.
        return mServerTokenApi
                .getSignInfo();
    }

    public Single<CommonResponse<PunchBean>> signInfo(){
        // Calls the API's sign method, not getSignInfo. It returns a PunchBean, the same payload
        // type as getSignDay.
        return mServerTokenApi
                .sign();
    }

    public Single<CommonResponse<PunchBean>> getSignDay(){
        // Shares the PunchBean payload type with signInfo above, so one handler can process either
        // result.
        return mServerTokenApi
                .getSignDay();
    }

    public Single<CommonResponse<GoodsBeanInfo>> getStock(String goodsId){
        // Returns a GoodsBeanInfo, the same payload type as getMallStringData, which calls
        // getCommodityInfo instead.
        return mServerTokenApi
                .getStock(goodsId);
    }

    /**uploading*/
    public Single<CommonResponse<List<String>>> uploading(String fileType, MultipartBody.Builder builder){
        // build() runs here, when this method is called rather than on subscription, so the
        // builder must already hold every part. OkHttp's MultipartBody.Builder throws
        // IllegalStateException from build when no part was added, and that exception leaves this
        // method directly instead of arriving through the Single.
        return mServerTokenApi.uploading(fileType,builder.build());
    }

    public Single<CommonResponse<CreatorModel>> getVcDetail(String vcId) {
        // Looks up one creator by vcId. getMyCity returns the same CreatorModel type from
        // coordinates.
        return mServerTokenApi.getVcDetail(vcId)
                .map(new Function<CommonResponse<CreatorModel>, CommonResponse<CreatorModel>>() {
                    @Override
                    public CommonResponse<CreatorModel> apply(
                            CommonResponse<CreatorModel> response) throws Exception {
                        return response;
                    }
                });

    }

    public Single<CommonResponse<List<CityLevelModel>>> getCityConfig() {

        // No arguments; the result is a plain list of CityLevelModel, not a PageModel.
        return mServerTokenApi.getCityConfig()
                .map(
                        new Function<CommonResponse<List<CityLevelModel>>, CommonResponse<List<CityLevelModel>>>() {
                            @Override
                            public CommonResponse<List<CityLevelModel>> apply(
                                    CommonResponse<List<CityLevelModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<NewsItemModel>>> getCityDynamicList(int page, int pageSize) {
        // page and pageSize are forwarded unchanged. No bounds are checked here, so zero or
        // negative values reach the API as given.
        return mServerTokenApi.getCityDynamicList(page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<NewsItemModel>>, CommonResponse<PageModel<NewsItemModel>>>() {
                            @Override
                            public CommonResponse<PageModel<NewsItemModel>> apply(
                                    CommonResponse<PageModel<NewsItemModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<List<CreatorModel>>> getMyVcreatorList() {

        // Calls the API's getMyVSubVc. The result is a plain list with no paging, unlike
        // getVcByType.
        return mServerTokenApi.getMyVSubVc()
                .map(
                        new Function<CommonResponse<List<CreatorModel>>, CommonResponse<List<CreatorModel>>>() {
                            @Override
                            public CommonResponse<List<CreatorModel>> apply(
                                    CommonResponse<List<CreatorModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<CreatorModel>>> getVcByType(int page, int pageSize,
                                                                       String cityId, String type) {
        // Keeps the argument order page, pageSize, cityId, type. The two trailing Strings could be
        // swapped without a compile error.
        return mServerTokenApi.getVcByType(page, pageSize, cityId, type)
                .map(
                        new Function<CommonResponse<PageModel<CreatorModel>>, CommonResponse<PageModel<CreatorModel>>>() {
                            @Override
                            public CommonResponse<PageModel<CreatorModel>> apply(
                                    CommonResponse<PageModel<CreatorModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<CreatorModel>> getMyCity(String lat, String lon){
        // lat and lon are Strings passed unparsed, latitude first. getLocation takes doubles
        // instead and returns a different wrapper type.
        return mServerTokenApi.getMyCity(lat, lon)
                .map(new Function<CommonResponse<CreatorModel>, CommonResponse<CreatorModel>>() {
                    @Override
                    public CommonResponse<CreatorModel> apply(
                            CommonResponse<CreatorModel> response)
                            throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<PageModel<NewsItemModel>>> getVcSquareNews(int page, int pageSize,
                                                                            String vcId) {

        // Forwards page, pageSize and vcId in that order and returns paged NewsItemModel entries.
        return mServerTokenApi.getVcSquareNews(page,pageSize,vcId)
                .map(
                        new Function<CommonResponse<PageModel<NewsItemModel>>, CommonResponse<PageModel<NewsItemModel>>>() {
                            @Override
                            public CommonResponse<PageModel<NewsItemModel>> apply(
                                    CommonResponse<PageModel<NewsItemModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<VcNewsBean>> getMySubArticles(int page, int pageSize, String vcId) {
        // Three-argument overload. The four-argument version below adds an int type and calls the
        // matching API overload; Java picks between them by argument count at compile time.
        return mServerTokenApi.getMySubArticles(page, pageSize, vcId)
                .map(
                        new Function<CommonResponse<VcNewsBean>, CommonResponse<VcNewsBean>>() {
                            @Override
                            public CommonResponse<VcNewsBean> apply(
                                    CommonResponse<VcNewsBean> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<VcNewsBean>>  getMySubArticles(int page, int pageSize, String vcId,int type) {
        // Same as the overload above, with type appended as the fourth argument and passed through
        // unchanged.
        return mServerTokenApi.getMySubArticles(page, pageSize, vcId,type)
                .map(
                        new Function<CommonResponse<VcNewsBean>, CommonResponse<VcNewsBean>>() {
                            @Override
                            public CommonResponse<VcNewsBean> apply(
                                    CommonResponse<VcNewsBean> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> subVcreator(String vcId) {
        // The analytics event fires as soon as this method runs: before the returned Single is
        // subscribed, and whether or not the request later succeeds. A Single that is never
        // subscribed still records a click. The author-type value is a fixed label, different from
        // the one follow sends.
        AppLogUtils.builder().event("FollowClick", Tracking.ATTRIBUTE.AUTHOR_TYPE,"观察号",Tracking.ATTRIBUTE.AUTHOR_ID, vcId);
        return mServerTokenApi.subVc(vcId)
                .map(new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                    @Override
                    public CommonResponse<Boolean> apply(
                            CommonResponse<Boolean> response)
                            throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<Boolean>> cancelSubVcreator(String vcId) {
        // Counterpart of subVcreator without the analytics event, so cancelling is not recorded
        // here.
        return mServerTokenApi.cancelSubVc(vcId)
                .map(new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                    @Override
                    public CommonResponse<Boolean> apply(
                            CommonResponse<Boolean> response)
                            throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<PageModel<NewsItemModel>>> getVcArticlesLst(int page, int pageSize,
                                                                             String vcId) {
        // Forwards page, pageSize and vcId, and returns the same paged NewsItemModel shape as
        // getVcSquareNews.
        return mServerTokenApi
                .getVcArticlesLst(page, pageSize, vcId)
                .map(
                        new Function<CommonResponse<PageModel<NewsItemModel>>, CommonResponse<PageModel<NewsItemModel>>>() {
                            @Override
                            public CommonResponse<PageModel<NewsItemModel>> apply(
                                    CommonResponse<PageModel<NewsItemModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<List<VcType>>> getVcTypeList() {
        // No map step; the API Single is returned as is.
        return mServerTokenApi.getVcTypeList();
    }

    public Single<CommonResponse<List<NewsCommentBean>>> getLiveComments(String liveId, int page, int pageSize, String itemId) {
        // The lambda is an identity mapping with the same effect as the anonymous Function classes
        // elsewhere. liveId, page, pageSize and itemId are forwarded in that order.
        return mServerTokenApi
                .getLiveComments(liveId, page, pageSize, itemId)
                .map(naviCommentReponse -> naviCommentReponse);
    }

    public Single<CommonResponse<List<NewAllCommentsListVo>>> getParentComments(String itemId, int page, int pageSize, String sortType) {
        // sortType is a String passed through unchanged, placed after the paging values.
        return mServerTokenApi
                .getParentComments(itemId, page, pageSize,sortType)
                .map(new Function<CommonResponse<List<NewAllCommentsListVo>>, CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public CommonResponse<List<NewAllCommentsListVo>> apply(CommonResponse<List<NewAllCommentsListVo>> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<List<NewsCommentBean>>> getMyComments(int page, String itemId) {
        // Takes only page and itemId, with no pageSize. It uses the same identity lambda as
        // getLiveComments.
        return mServerTokenApi
                .getMyComments(page, itemId)
                .map(naviCommentReponse -> naviCommentReponse);
    }
    public Single<CommonResponse<List<NewAllCommentsListVo>>> getHotComments(int page, int pageSize, int itemType, String itemId) {
        // Here itemType is an int and comes before itemId. The argument order is page, pageSize,
        // itemType, itemId, which differs from getParentComments, where itemId leads.
        return mServerTokenApi
                .getHotComments(page, pageSize, itemType, itemId)
                .map(new Function<CommonResponse<List<NewAllCommentsListVo>>, CommonResponse<List<NewAllCommentsListVo>>>() {
                    @Override
                    public CommonResponse<List<NewAllCommentsListVo>> apply(CommonResponse<List<NewAllCommentsListVo>> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }
    public Single<CommonResponse<NewAllCommentsListVo>> getSonComments(String id, int page, String itemId) {
        // Returns a single NewAllCommentsListVo for the parent id rather than a list, unlike the
        // parent and hot comment calls.
        return mServerTokenApi
                .getSonComments(id, page,itemId)
                .map(new Function<CommonResponse<NewAllCommentsListVo>, CommonResponse<NewAllCommentsListVo>>() {
                    @Override
                    public CommonResponse<NewAllCommentsListVo> apply(CommonResponse<NewAllCommentsListVo> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    /**
     * Records a ContentRecommend analytics event for the comment, then sends it.
     * request.getItemType() selects an attribute key for the item id and a content-type
     * description from ItemTypeEnum. A type with no case sends no event, but the comment is still
     * sent.
     */
    public Single<CommonResponse<NewsSocialBean>> sendComment(CommentRequest request) {
        // The empty value marks an item type with no case; the check after the switch skips the
        // event while log is still empty.
        String log = "";
        String content = "";
        // Example: itemType 4 sets log to TVID and content to the TV description, so the event
        // carries the comment text, that description, and request.getItemId() under the TVID key.
        // A value such as 7 matches no case and leaves both strings empty.
        switch (request.getItemType()) {
            case 1:
                // Types 1, 6 and 25 all report the item under NEWS_ID; only their content
                // descriptions differ.
                log = Tracking.ATTRIBUTE.NEWS_ID;
                content = ItemTypeEnum.NEWS.getDescription();
                break;
            case 2:
                log = Tracking.ATTRIBUTE.LIVEID;
                content = ItemTypeEnum.LIVE.getDescription();
                break;
            case 3:
                log = Tracking.ATTRIBUTE.FEEDID;
                content = ItemTypeEnum.FEED.getDescription();
                break;
            case 4:
                log = Tracking.ATTRIBUTE.TVID;
                content = ItemTypeEnum.TV.getDescription();
                break;
            case 5:
                log = Tracking.ATTRIBUTE.CHANNELID;
                content = ItemTypeEnum.RADIO.getDescription();
                break;
            case 6:
                log = Tracking.ATTRIBUTE.NEWS_ID;
                content = ItemTypeEnum.TV_REVIEW.getDescription();
                break;
            // The case values jump from 6 to 10, then to 25, so 7 to 9 and 11 to 24 produce no
            // event.
            case 10:
                log = Tracking.ATTRIBUTE.CLOUDSHOWID;
                content = ItemTypeEnum.CLOUDSHOW.getDescription();
                break;
            case 25:
                log = Tracking.ATTRIBUTE.NEWS_ID;
                content = ItemTypeEnum.VOD_SHORTVIDEO.getDescription();
                break;
            case 30:
                // Types 30, 31 and 32 all report the item under EPISODEID and differ only in their
                // episode descriptions.
                log = Tracking.ATTRIBUTE.EPISODEID;
                content = ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription();
                break;
            case 31:
                log = Tracking.ATTRIBUTE.EPISODEID;
                content = ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription();
                break;
            case 32:
                log = Tracking.ATTRIBUTE.EPISODEID;
                content = ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription();
                break;
        }
        // Only log is tested; content is assigned in exactly the cases that assign log. The event
        // call runs synchronously before the request Single is built, so a later request failure
        // does not undo it.
        if (!TextUtils.isEmpty(log))
            AppLogUtils.builder().event("ContentRecommend", Tracking.ATTRIBUTE.COMMENT_TEXT, request.getContent(),Tracking.ATTRIBUTE.CONTENT_TYPE,content,log, request.getItemId());
        // The request object is not modified in this method, so the analytics event and the API
        // receive the same content and itemId.
        return mServerTokenApi.sendComment(request)
                .map(
                        new Function<CommonResponse<NewsSocialBean>, CommonResponse<NewsSocialBean>>() {
                            @Override
                            public CommonResponse<NewsSocialBean> apply(
                                    CommonResponse<NewsSocialBean> commonResponse)
                                    throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> sendGift(String liveId, GiftRequest liveDetailReturnModel) {
        // liveId is sent as its own argument next to the GiftRequest body, in that order.
        return mServerTokenApi.sendGift(liveId, liveDetailReturnModel)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(
                                    CommonResponse<Boolean> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<GiftRequest>>> getGiftCount(String liveId) {
        // The response items are typed as GiftRequest, the same class used for sending a gift.
        return mServerTokenApi.getGiftCount(liveId)
                .map(
                        new Function<CommonResponse<List<GiftRequest>>, CommonResponse<List<GiftRequest>>>() {
                            @Override
                            public CommonResponse<List<GiftRequest>> apply(
                                    CommonResponse<List<GiftRequest>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<NewsSocialBean>> getSocialNum(String itemId, int itemType) {
        // Forwards itemId and then itemType. getSocial takes the same two arguments but returns a
        // SocialBean instead of a NewsSocialBean.
        return mServerTokenApi.getSocialNum(itemId, itemType)
                .map(
                        new Function<CommonResponse<NewsSocialBean>, CommonResponse<NewsSocialBean>>() {
                            @Override
                            public CommonResponse<NewsSocialBean> apply(
                                    CommonResponse<NewsSocialBean> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> doLike(CommentRequest requests) {
        // Uses a CommentRequest to like an item. doLikeComment below adds a separate id ahead of
        // the same request type.
        return mServerTokenApi
                .doLike(requests)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(
                                    CommonResponse<Boolean> commonResponse)
                                    throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> doLikeComment(String id, CommentRequest requests) {
        // id comes first, then the CommentRequest body; both are forwarded unchanged.
        return mServerTokenApi
                .doLikeComment(id, requests)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(
                                    CommonResponse<Boolean> commonResponse)
                                    throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<DynamicModel>> postFeeds(FeedRequest request) {
        // Posts the FeedRequest and returns the created item as a DynamicModel payload.
        return mServerTokenApi
                .postFeeds(request)
                .map(
                        new Function<CommonResponse<DynamicModel>, CommonResponse<DynamicModel>>() {
                            @Override
                            public CommonResponse<DynamicModel> apply(
                                    CommonResponse<DynamicModel> commonResponse)
                                    throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<DynamicModel>>> getALLDynamic(int page, int pageSize, String openId) {
        // The argument order is page, pageSize, openId, with openId last.
        return mServerTokenApi
                .getALLDynamic(page, pageSize, openId)
                .map(
                        new Function<CommonResponse<PageModel<DynamicModel>>, CommonResponse<PageModel<DynamicModel>>>() {
                            @Override
                            public CommonResponse<PageModel<DynamicModel>> apply(
                                    CommonResponse<PageModel<DynamicModel>> commonResponse)
                                    throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<DynamicModel>>> getCcDynamic(int type, int page, int pageSize) {
        // type leads the argument list, before page and pageSize.
        return mServerTokenApi
                .getCcDynamic(type, page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<DynamicModel>>, CommonResponse<PageModel<DynamicModel>>>() {
                            @Override
                            public CommonResponse<PageModel<DynamicModel>> apply(
                                    CommonResponse<PageModel<DynamicModel>> commonResponse)
                                    throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<NewUserBean>> getUserDetail(String openId) {
        // Looks up a user by openId; the payload is NewUserBean.
        return mServerTokenApi
                .getUserDetail(openId)
                .map(
                        new Function<CommonResponse<NewUserBean>, CommonResponse<NewUserBean>>() {
                            @Override
                            public CommonResponse<NewUserBean> apply(CommonResponse<NewUserBean> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<UserMsgModel>>> getUserComments(String openId, int page, int pageSize) {
        // openId comes first and the paging values follow, the reverse of getALLDynamic, where
        // openId is last. The payload is a plain list, not a PageModel.
        return mServerTokenApi
                .getUserComments(openId, page, pageSize)
                .map(
                        new Function<CommonResponse<List<UserMsgModel>>, CommonResponse<List<UserMsgModel>>>() {
                            @Override
                            public CommonResponse<List<UserMsgModel>> apply(CommonResponse<List<UserMsgModel>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<String>> deleteDynamic(String itemId) {
        // The payload is a String rather than a Boolean, unlike most other delete-style calls
        // here.
        return mServerTokenApi
                .deleteDynamic(itemId)
                .map(
                        new Function<CommonResponse<String>, CommonResponse<String>>() {
                            @Override
                            public CommonResponse<String> apply(CommonResponse<String> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<String>> deleteComment(String itemId) {
        // The id is forwarded unchanged, and the payload is a String, as in deleteDynamic.
        return mServerTokenApi
                .deleteComment(itemId)
                .map(
                        new Function<CommonResponse<String>, CommonResponse<String>>() {
                            @Override
                            public CommonResponse<String> apply(
                                    CommonResponse<String> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<DynamicModel>>> getUserDynamic(String openId, int page, int pageSize) {
        // openId comes first, then page and pageSize, and the result is paged DynamicModel
        // entries.
        return mServerTokenApi
                .getUserDynamic(openId, page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<DynamicModel>>, CommonResponse<PageModel<DynamicModel>>>() {
                            @Override
                            public CommonResponse<PageModel<DynamicModel>> apply(CommonResponse<PageModel<DynamicModel>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<FollowResult>> follow(String vcId) {
        // Same timing as in subVcreator: the event is logged when this method is called, before
        // any subscription. It uses a different fixed author-type label and sends vcId as the
        // author id.
        AppLogUtils.builder().event("FollowClick", Tracking.ATTRIBUTE.AUTHOR_TYPE, "用户", Tracking.ATTRIBUTE.AUTHOR_ID, vcId);
        // The payload is a FollowResult, whereas cancelFollow returns only a Boolean.
        return mServerTokenApi.follow(vcId)
                .map(
                        new Function<CommonResponse<FollowResult>, CommonResponse<FollowResult>>() {
                            @Override
                            public CommonResponse<FollowResult> apply(
                                    CommonResponse<FollowResult> response) throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> cancelFollow(String vcId) {
        // Unlike follow, this sends no analytics event.
        return mServerTokenApi.cancelFollow(vcId)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(
                                    CommonResponse<Boolean> response) throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<SocialFollowUserBean>>> getSocialFollow(String itemId, String type, int page, int pageSize) {
        // Forwards itemId, type, page and pageSize in that order. itemId and type are both
        // Strings, so their order matters.
        return mServerTokenApi
                .getSocialFollow(itemId, type, page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<SocialFollowUserBean>>, CommonResponse<PageModel<SocialFollowUserBean>>>() {
                            @Override
                            public CommonResponse<PageModel<SocialFollowUserBean>> apply(CommonResponse<PageModel<SocialFollowUserBean>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<PushCommentSocketModel>>> getBulletList(String sort, int page, String liveId) {
        // The sort String comes first, then page and liveId. There is no pageSize argument.
        return mServerTokenApi
                .getBulletList(sort, page, liveId)
                .map(
                        new Function<CommonResponse<List<PushCommentSocketModel>>, CommonResponse<List<PushCommentSocketModel>>>() {
                            @Override
                            public CommonResponse<List<PushCommentSocketModel>> apply(CommonResponse<List<PushCommentSocketModel>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<NewMsgModel>>> getNewMsg(int type, int page, int pageSize) {
        // Forwards type, page and pageSize, in the same order as getNewLikeMsg, which returns like
        // messages instead.
        return mServerTokenApi
                .getNewMsg(type, page, pageSize)
                .map(
                        new Function<CommonResponse<List<NewMsgModel>>, CommonResponse<List<NewMsgModel>>>() {
                            @Override
                            public CommonResponse<List<NewMsgModel>> apply(CommonResponse<List<NewMsgModel>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }


    public Single<CommonResponse<ProductInfoVBean>> getProductInfo(String id, int source) {
        // Forwards id and then the int source, unchanged.
        return mServerTokenApi.getProductInfo(id, source)
                .map(new Function<CommonResponse<ProductInfoVBean>, CommonResponse<ProductInfoVBean>>() {
                    @Override
                    public CommonResponse<ProductInfoVBean> apply(
                            CommonResponse<ProductInfoVBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<OrderBean>> productAdd(ProductAddModel model) {
        // Calls the API's capitalised ProductAdd. The resulting OrderBean is the same type that
        // getOrderStatus returns.
        return mServerTokenApi.ProductAdd(model)
                .map(new Function<CommonResponse<OrderBean>, CommonResponse<OrderBean>>() {
                    @Override
                    public CommonResponse<OrderBean> apply(
                            CommonResponse<OrderBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<ProductQueryBean>> productQuery(int source, int page, int pageSize, int states) {
        // All four arguments are ints, forwarded as source, page, pageSize, states; a swapped pair
        // would compile and silently send wrong values.
        return mServerTokenApi.productQuery(source, page, pageSize, states)
                .map(new Function<CommonResponse<ProductQueryBean>, CommonResponse<ProductQueryBean>>() {
                    @Override
                    public CommonResponse<ProductQueryBean> apply(
                            CommonResponse<ProductQueryBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<Boolean>> ProductCancel(String orderNo) {
        // Sends only the order number; the payload is a Boolean.
        return mServerTokenApi.ProductCancel(orderNo)
                .map(new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                    @Override
                    public CommonResponse<Boolean> apply(
                            CommonResponse<Boolean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<PrePaymentBean>> PaymentCall(ProductPaymentModel model) {
        // Yields a PrePaymentBean, the same payload type as getPrepayId.
        return mServerTokenApi.PaymentCall(model)
                .map(new Function<CommonResponse<PrePaymentBean>, CommonResponse<PrePaymentBean>>() {
                    @Override
                    public CommonResponse<PrePaymentBean> apply(CommonResponse<PrePaymentBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<ProductSignBean>> ProductSign(String id, String phoneNumber) {
        // Calls the API's getProductSign with id first and phoneNumber second.
        return mServerTokenApi.getProductSign(id, phoneNumber)
                .map(new Function<CommonResponse<ProductSignBean>, CommonResponse<ProductSignBean>>() {
                    @Override
                    public CommonResponse<ProductSignBean> apply(
                            CommonResponse<ProductSignBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<OrderBean>> getOrderStatus(String orderNo, int source) {
        // Forwards orderNo and then source, and returns an OrderBean.
        return mServerTokenApi.getOrderStatus(orderNo, source)
                .map(new Function<CommonResponse<OrderBean>, CommonResponse<OrderBean>>() {
                    @Override
                    public CommonResponse<OrderBean> apply(CommonResponse<OrderBean> response) throws Exception {
                        return response;
                    }
                });
    }


    public Single<CommonResponse<ProductStatusBean>> getProductStatus(String id) {
        // Takes only the product id; the payload is a ProductStatusBean.
        return mServerTokenApi.getProductStatus(id)
                .map(new Function<CommonResponse<ProductStatusBean>, CommonResponse<ProductStatusBean>>() {
                    @Override
                    public CommonResponse<ProductStatusBean> apply(
                            CommonResponse<ProductStatusBean> response) throws Exception {
                        return response;
                    }
                });
    }


    public Single<CommonResponse<List<NewMsgLikeModel>>> getNewLikeMsg(int type, int page, int pageSize) {
        // Same argument order as getNewMsg, but the payload items are NewMsgLikeModel.
        return mServerTokenApi
                .getNewLikeMsg(type, page, pageSize)
                .map(
                        new Function<CommonResponse<List<NewMsgLikeModel>>, CommonResponse<List<NewMsgLikeModel>>>() {
                            @Override
                            public CommonResponse<List<NewMsgLikeModel>> apply(CommonResponse<List<NewMsgLikeModel>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> addCollection(CollectRequest req) {
        // addCollection and delCollection take the same CollectRequest type and both return a
        // Boolean, so a single request object can be used for either.
        return mServerTokenApi
                .addCollection(req)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> delCollection(CollectRequest req) {
        // Forwards the CollectRequest unchanged to the API's delCollection.
        return mServerTokenApi
                .delCollection(req)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> uploadCollect(List<CollectRequest> list) {
        // Sends the whole list in one call; an empty list is forwarded as is, with no size check
        // here.
        return mServerTokenApi
                .uploadCollect(list)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<PageCollectModel<NewsItemModel>>>> getCollectNews(int page, String sort, String openId, int type) {
        // The three collection getters share the argument order page, sort, openId, type, and
        // differ only in the API method called and the item model inside PageCollectModel.
        return mServerTokenApi
                .getCollectNews(page, sort, openId, type)
                .map(
                        new Function<CommonResponse<List<PageCollectModel<NewsItemModel>>>, CommonResponse<List<PageCollectModel<NewsItemModel>>>>() {
                            @Override
                            public CommonResponse<List<PageCollectModel<NewsItemModel>>> apply(CommonResponse<List<PageCollectModel<NewsItemModel>>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<PageCollectModel<LiveModel>>>> getCollectLive(int page, String sort, String openId, int type) {
        // Same shape as getCollectNews, with LiveModel items.
        return mServerTokenApi
                .getCollectLive(page, sort, openId, type)
                .map(
                        new Function<CommonResponse<List<PageCollectModel<LiveModel>>>, CommonResponse<List<PageCollectModel<LiveModel>>>>() {
                            @Override
                            public CommonResponse<List<PageCollectModel<LiveModel>>> apply(CommonResponse<List<PageCollectModel<LiveModel>>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<PageCollectModel<VideoGroupBean>>>> getCollectShortVideo(int page, String sort, String openId, int type) {
        // Same shape again, with VideoGroupBean items.
        return mServerTokenApi
                .getCollectShortVideo(page, sort, openId, type)
                .map(
                        new Function<CommonResponse<List<PageCollectModel<VideoGroupBean>>>, CommonResponse<List<PageCollectModel<VideoGroupBean>>>>() {
                            @Override
                            public CommonResponse<List<PageCollectModel<VideoGroupBean>>> apply(CommonResponse<List<PageCollectModel<VideoGroupBean>>> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<ProductCertificateBean>> getProductCertification(String id, int source) {
        // Forwards id and then source; the payload is a ProductCertificateBean.
        return mServerTokenApi.getProductCertification(id, source)
                .map(new Function<CommonResponse<ProductCertificateBean>, CommonResponse<ProductCertificateBean>>() {
                    @Override
                    public CommonResponse<ProductCertificateBean> apply(
                            CommonResponse<ProductCertificateBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<VoteResponse>> getVoteInfo(String voteId) {
        // Reads a vote by voteId. doVote below submits a VoteRequest and returns only a Boolean.
        return mServerTokenApi
                .getVoteInfo(voteId)
                .map(
                        new Function<CommonResponse<VoteResponse>, CommonResponse<VoteResponse>>() {
                            @Override
                            public CommonResponse<VoteResponse> apply(CommonResponse<VoteResponse> commonResponse) throws Exception {
                                return commonResponse;
                            }
                        });
    }

    public Single<CommonResponse<Boolean>> doVote(VoteRequest requests) {
        // Forwards the VoteRequest unchanged.
        return mServerTokenApi
                .doVote(requests)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> booleanCommonResponse) throws Exception {
                                return booleanCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<NewsVirtualBean>> getVirtual(String itemId) {
        // Takes a single itemId; the payload is NewsVirtualBean.
        return mServerTokenApi
                .getVirtual(itemId)
                .map(
                        new Function<CommonResponse<NewsVirtualBean>, CommonResponse<NewsVirtualBean>>() {
                            @Override
                            public CommonResponse<NewsVirtualBean> apply(CommonResponse<NewsVirtualBean> newsVirtualBeanCommonResponse) throws Exception {
                                return newsVirtualBeanCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<NewInteractBean>> getNewInteract() {
        // No arguments; returns a NewInteractBean wrapper.
        return mServerTokenApi.getNewInteract()
                .map(new Function<CommonResponse<NewInteractBean>, CommonResponse<NewInteractBean>>() {
                    @Override
                    public CommonResponse<NewInteractBean> apply(
                            CommonResponse<NewInteractBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<List<String>>> getQuestions() {
        // The payload is a plain list of Strings.
        return mServerTokenApi
                .getQuestions()
                .map(
                        new Function<CommonResponse<List<String>>, CommonResponse<List<String>>>() {
                            @Override
                            public CommonResponse<List<String>> apply(CommonResponse<List<String>> stringCommonResponse) throws Exception {
                                return stringCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<AIAnswerBean>> getTalk(TalkRequest requests) {
        // Sends the TalkRequest unchanged; the payload is an AIAnswerBean.
        return mServerTokenApi
                .getTalk(requests)
                .map(
                        new Function<CommonResponse<AIAnswerBean>, CommonResponse<AIAnswerBean>>() {
                            @Override
                            public CommonResponse<AIAnswerBean> apply(CommonResponse<AIAnswerBean> stringCommonResponse) throws Exception {
                                return stringCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<LiveDetailModel>>> getLiveList(int page) {
        // Takes only page and returns a plain list. getLiveListByPage below adds a source and a
        // page size and returns a PageModel.
        return mServerTokenApi
                .getLiveList(page)
                .map(
                        new Function<CommonResponse<List<LiveDetailModel>>, CommonResponse<List<LiveDetailModel>>>() {
                            @Override
                            public CommonResponse<List<LiveDetailModel>> apply(
                                    CommonResponse<List<LiveDetailModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<LiveDetailModel>>> getLiveListByPage(int page, int liveSrc, int pageSize) {
        // The argument order is page, liveSrc, pageSize, with the int source in the middle.
        // getLiveSecret takes its liveSrc as a String.
        return mServerTokenApi
                .getLiveListByPage(page, liveSrc, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<LiveDetailModel>>, CommonResponse<PageModel<LiveDetailModel>>>() {
                            @Override
                            public CommonResponse<PageModel<LiveDetailModel>> apply(
                                    CommonResponse<PageModel<LiveDetailModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<LiveDetailModel>> getLiveDetail(String liveId) {
        // Takes one liveId; the payload is a single LiveDetailModel.
        return mServerTokenApi
                .getLiveDetail(liveId)
                .map(
                        new Function<CommonResponse<LiveDetailModel>, CommonResponse<LiveDetailModel>>() {
                            @Override
                            public CommonResponse<LiveDetailModel> apply(
                                    CommonResponse<LiveDetailModel> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<List<SpecialModel>>> getSpecialTopList() {
        // Always sends the fixed argument 1, so callers cannot choose that value. getSpecialList
        // sends the same constant ahead of its paging values.
        return mServerTokenApi
                .getSpecialTopList(1)
                .map(
                        new Function<CommonResponse<List<SpecialModel>>, CommonResponse<List<SpecialModel>>>() {
                            @Override
                            public CommonResponse<List<SpecialModel>> apply(
                                    CommonResponse<List<SpecialModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<SpecialModel>>> getSpecialList(int page, int pageSize) {
        // The constant 1 is placed before page and pageSize.
        return mServerTokenApi
                .getSpecialList(1, page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<SpecialModel>>, CommonResponse<PageModel<SpecialModel>>>() {
                            @Override
                            public CommonResponse<PageModel<SpecialModel>> apply(
                                    CommonResponse<PageModel<SpecialModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<SpecialModel>> getSpecialDetail(String specialId) {
        // Takes one specialId and returns a single SpecialModel.
        return mServerTokenApi
                .getSpecialDetail(specialId)
                .map(
                        new Function<CommonResponse<SpecialModel>, CommonResponse<SpecialModel>>() {
                            @Override
                            public CommonResponse<SpecialModel> apply(
                                    CommonResponse<SpecialModel> specialModelCommonResponse)
                                    throws Exception {
                                return specialModelCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<SpecialItemModel>>> getSpecialNews(String specialId, int page, int pageSize) {
        // specialId comes first, then page and pageSize.
        return mServerTokenApi
                .getSpecialNews(specialId, page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<SpecialItemModel>>, CommonResponse<PageModel<SpecialItemModel>>>() {
                            @Override
                            public CommonResponse<PageModel<SpecialItemModel>> apply(
                                    CommonResponse<PageModel<SpecialItemModel>> pageModelCommonResponse)
                                    throws Exception {
                                return pageModelCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<SpecialItemModel>>> searchSpecialNews(int page, int pageSize, String keyword, String keyWordSearchId) {
        // The wrapper's parameter order is page, pageSize, keyword, keyWordSearchId, but the API
        // receives keyWordSearchId first, then page, pageSize, keyword. For example,
        // searchSpecialNews(1, 20, "k", "s") calls the API with ("s", 1, 20, "k"). Keep both
        // orders in step when editing either signature.
        return mServerTokenApi
                .searchSpecialNews(keyWordSearchId, page, pageSize, keyword)
                .map(
                        new Function<CommonResponse<PageModel<SpecialItemModel>>, CommonResponse<PageModel<SpecialItemModel>>>() {
                            @Override
                            public CommonResponse<PageModel<SpecialItemModel>> apply(
                                    CommonResponse<PageModel<SpecialItemModel>> pageModelCommonResponse)
                                    throws Exception {
                                return pageModelCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<SpecialModel>>> getSpecialChild(String specialId) {
        // Returns the child specials of specialId as a plain list.
        return mServerTokenApi
                .getSpecialChild(specialId)
                .map(
                        new Function<CommonResponse<List<SpecialModel>>, CommonResponse<List<SpecialModel>>>() {
                            @Override
                            public CommonResponse<List<SpecialModel>> apply(
                                    CommonResponse<List<SpecialModel>> listCommonResponse)
                                    throws Exception {
                                return listCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<AdModel>>> getAdByType(int tag) {
        // The int tag is forwarded unchanged; the payload is a list of AdModel.
        return mServerTokenApi
                .getAdByType(tag)
                .map(
                        new Function<CommonResponse<List<AdModel>>, CommonResponse<List<AdModel>>>() {
                            @Override
                            public CommonResponse<List<AdModel>> apply(CommonResponse<List<AdModel>> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<PageConfigBean>> getPageConfig() {
        // No arguments; the payload is a PageConfigBean. getNewPageConfig returns a list of
        // PageConfigModel instead.
        return mServerTokenApi
                .getPageConfig()
                .map(
                        new Function<CommonResponse<PageConfigBean>, CommonResponse<PageConfigBean>>() {
                            @Override
                            public CommonResponse<PageConfigBean> apply(CommonResponse<PageConfigBean> responseCommonResponse) throws Exception {
                                return responseCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<String>> getH5Fragment(String id) {
        // The fragment comes back as a String payload, and nothing here parses it.
        return mServerTokenApi.getH5Fragment(id)
                .map(new Function<CommonResponse<String>, CommonResponse<String>>() {
                    @Override
                    public CommonResponse<String> apply(CommonResponse<String> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<SelectedBean>> getCustomColumn(int page, String columnId) {
        // Two-argument overload with no pageSize. The three-argument version below appends
        // pageSize and calls the matching API overload.
        return mServerTokenApi
                .getCustomColumn(page, columnId)
                .map(
                        new Function<CommonResponse<SelectedBean>, CommonResponse<SelectedBean>>() {
                            @Override
                            public CommonResponse<SelectedBean> apply(CommonResponse<SelectedBean> responseCommonResponse) throws Exception {
                                return responseCommonResponse;
                            }
                        });
    }
    public Single<CommonResponse<SelectedBean>> getCustomColumn(int page, String columnId, int pageSize) {
        // Same as above, with pageSize forwarded as the third argument.
        return mServerTokenApi
                .getCustomColumn(page, columnId, pageSize)
                .map(
                        new Function<CommonResponse<SelectedBean>, CommonResponse<SelectedBean>>() {
                            @Override
                            public CommonResponse<SelectedBean> apply(CommonResponse<SelectedBean> responseCommonResponse) throws Exception {
                                return responseCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<SelectedBean>> getSelected(int page, String type, String lastItemId) {
        // Forwards page, type and lastItemId in that order.
        return mServerTokenApi.getSelected(page, type,lastItemId)
                .map(new Function<CommonResponse<SelectedBean>, CommonResponse<SelectedBean>>() {
                    @Override
                    public CommonResponse<SelectedBean> apply(
                            CommonResponse<SelectedBean> response) throws Exception {
                        return response;
                    }
                });
    }

    public Single<CommonResponse<List<LiveRoomCommentModel>>> getLiveRoom(String type, int page, String liveId) {
        // type is a String placed first, followed by page and liveId.
        return mServerTokenApi.getLiveRoom(type, page, liveId)
                .map(new Function<CommonResponse<List<LiveRoomCommentModel>>, CommonResponse<List<LiveRoomCommentModel>>>() {
                    @Override
                    public CommonResponse<List<LiveRoomCommentModel>> apply(
                            CommonResponse<List<LiveRoomCommentModel>> listCommonResponse)
                            throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PageModel<NewsItemModel>>> getSearchNews(String keyword, int page, int pageSize) {
        // Fixes the first argument to 1 and the third to "app", so only keyword and the paging
        // values come from the caller. getSearchLive and getSearchSpecial have the same shape,
        // with 2 and 11 as their first values.
        return mServerTokenApi
                .getSearchNews(1,keyword,"app", page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<NewsItemModel>>, CommonResponse<PageModel<NewsItemModel>>>() {
                            @Override
                            public CommonResponse<PageModel<NewsItemModel>> apply(
                                    CommonResponse<PageModel<NewsItemModel>> searchResultModelCommonResponse)
                                    throws Exception {
                                return searchResultModelCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<LiveModel>>> getSearchLive(String keyword, int page, int pageSize) {
        // Same pattern as getSearchNews, with 2 as the fixed first argument and LiveModel items.
        return mServerTokenApi
                .getSearchLive(2,keyword,"app", page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<LiveModel>>, CommonResponse<PageModel<LiveModel>>>() {
                            @Override
                            public CommonResponse<PageModel<LiveModel>> apply(
                                    CommonResponse<PageModel<LiveModel>> searchResultModelCommonResponse)
                                    throws Exception {
                                return searchResultModelCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<SpecialModel>>> getSearchSpecial(String keyword, int page, int pageSize) {
        // Same pattern, with 11 as the fixed first argument and SpecialModel items.
        return mServerTokenApi
                .getSearchSpecial(11,keyword,"app", page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<SpecialModel>>, CommonResponse<PageModel<SpecialModel>>>() {
                            @Override
                            public CommonResponse<PageModel<SpecialModel>> apply(
                                    CommonResponse<PageModel<SpecialModel>> searchResultModelCommonResponse)
                                    throws Exception {
                                return searchResultModelCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<Object>>> getSearchVideoClass(int layoutType, String keyword, int page, int pageSize) {
        // Here the caller supplies layoutType, where the other search methods fix the first value.
        // The payload items are typed Object, so callers have to cast them to use them.
        return mServerTokenApi
                .getSearchVideoClass(layoutType,keyword,"app", page, pageSize)
                .map(
                        new Function<CommonResponse<PageModel<Object>>, CommonResponse<PageModel<Object>>>() {
                            @Override
                            public CommonResponse<PageModel<Object>> apply(
                                    CommonResponse<PageModel<Object>> searchResultModelCommonResponse)
                                    throws Exception {
                                return searchResultModelCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<SelectedBean>> getCrossFlow(String newsId, int sectionId, int pageSize, int platform) {
        // Forwards newsId, sectionId, pageSize and platform in that order. The three ints could be
        // swapped without a compile error.
        return mServerTokenApi
                .getCrossFlow(newsId, sectionId, pageSize, platform)
                .map(
                        new Function<CommonResponse<SelectedBean>, CommonResponse<SelectedBean>>() {
                            @Override
                            public CommonResponse<SelectedBean> apply(CommonResponse<SelectedBean> response)
                                    throws Exception {
                                return response;
                            }
                        });
    }


    public Single<CommonResponse<List<SpecialModel>>> getRelatedSpecial(String itemId,int itemType) {
        // Forwards itemId and then the int itemType; the result is a list of SpecialModel.
        return mServerTokenApi.getRelatedSpecial(itemId,itemType).map(new Function<CommonResponse<List<SpecialModel>>, CommonResponse<List<SpecialModel>>>() {
            @Override
            public CommonResponse<List<SpecialModel>> apply(CommonResponse<List<SpecialModel>> listCommonResponse) throws Exception {
                return listCommonResponse;
            }
        });
    }

    public Single<CommonResponse<SelectedBean>> getRecommend(int pageSize) {
        // Only pageSize is sent; the payload is a SelectedBean.
        return mServerTokenApi
                .getRecommend(pageSize)
                .map(
                        new Function<CommonResponse<SelectedBean>, CommonResponse<SelectedBean>>() {
                            @Override
                            public CommonResponse<SelectedBean> apply(
                                    CommonResponse<SelectedBean> selectedBeanCommonResponse)
                                    throws Exception {
                                return selectedBeanCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<HighRiseBean>>> getHighRiseList() {
        // No arguments; the payload is a list of HighRiseBean.
        return mServerTokenApi
                .getHighRiseList()
                .map(
                        new Function<CommonResponse<List<HighRiseBean>>,
                                CommonResponse<List<HighRiseBean>>>() {
                            @Override
                            public CommonResponse<List<HighRiseBean>> apply(CommonResponse<List<HighRiseBean>> listCommonResponse)
                                    throws Exception {
                                return listCommonResponse;
                            }
                        });
    }

    /**
     * 获取相关新闻
     */
    public Single<CommonResponse<RecommendNewsResponse>> getRelatedNews(String itemId,int page) {
        // Forwards itemId and page; the payload is a RecommendNewsResponse.
        return mServerTokenApi.getRelatedNews(itemId,page).map(new Function<CommonResponse<RecommendNewsResponse>, CommonResponse<RecommendNewsResponse>>() {
            @Override
            public CommonResponse<RecommendNewsResponse> apply(
                    CommonResponse<RecommendNewsResponse> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * 推荐页视频
     */
    public Single<CommonResponse<SelectedBean>> recommendVideos(int pageSize){
        // Only pageSize is forwarded; the result is a SelectedBean.
        return mServerTokenApi.recommendVideos(pageSize).map(new Function<CommonResponse<SelectedBean>, CommonResponse<SelectedBean>>() {
            @Override
            public CommonResponse<SelectedBean> apply(
                    CommonResponse<SelectedBean> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * 详情页视频
     */
    public Single<CommonResponse<SelectedBean>> relatedVideos(String id,String keywords){

        // Forwards id and then keywords, both Strings, and returns a SelectedBean.
        return mServerTokenApi.relatedVideos(id,keywords).map(new Function<CommonResponse<SelectedBean>, CommonResponse<SelectedBean>>() {
            @Override
            public CommonResponse<SelectedBean> apply(
                    CommonResponse<SelectedBean> response) throws Exception {
                return response;
            }
        });
    }

    /**
     * 获取页面json
     */
    public Single<CommonResponse<String>> getJsonById(String pageConfigId){
        // The page JSON comes back as a String payload, and parsing it is left to the caller.
        return mServerTokenApi.getJsonById(pageConfigId);
    }

    public Single<CommonResponse<PageModel<ProductModel>>> getLiveProducts(String liveId){
        // Returns the API Single directly, with paged ProductModel items.
        return mServerTokenApi.getLiveProducts(liveId);
    }


    public Single<CommonResponse<ConfigResponse>> getConfig() {
        // No arguments and no map; the payload is a ConfigResponse.
        return mServerTokenApi.getConfig();
    }

    public Single<CommonResponse<List<TopicModel>>> getTopicList(Integer cityId){
        // cityId is an Integer object forwarded unchanged to the API.
        return mServerTokenApi.getTopicList(cityId);
    }

    /**
     * 获取赛事列表
     * @return
     */
    public Single<CommonResponse<List<CcTopicsResponse>>> getCcTopicList(Integer type) {
        // type is an Integer object forwarded unchanged; the result is a list of CcTopicsResponse.
        return mServerTokenApi.getCcTopicList(type);
    }


    public Single<CommonResponse<TvPlusBean>> getTvLivingList(){
        // No arguments; the payload is a TvPlusBean.
        return mServerTokenApi.getTvLivingList();
    }

    public Single<CommonResponse<List<HotWordModel>>> getHotKeyword(){
        // No arguments; returns a list of HotWordModel.
        return mServerTokenApi.getHotKeyword();
    }

    public Single<CommonResponse<PageModel<Program>>> getProgram(){
        // Always sends the fixed values 0 and 50, so callers cannot request other pages.
        return mServerTokenApi.getProgram(0,50);
    }

    public Single<CommonResponse<TvDetailModel>> getTvDetail(String tvId){
        // Takes one tvId; the payload is a TvDetailModel.
        return mServerTokenApi.getTvDetail(tvId);
    }

    public Single<CommonResponse<List<ProgramDate>>> getProgramDate(String tvId){
        // Takes one tvId and returns a list of ProgramDate.
        return mServerTokenApi.getProgramDate(tvId);
    }

    public Single<CommonResponse<List<ProgramNews>>> getProgramDetail(String tvId, String programId){
        // Forwards tvId and then programId, both Strings.
        return mServerTokenApi.getProgramDetail(tvId,programId);
    }

    public Single<CommonResponse<List<LotteryModel>>> getLotteryList(String userId) {
        // Adds the fixed second argument 2 after userId.
        return mServerTokenApi.getLotteryList(userId,2);
    }

    public Single<CommonResponse<String>> joinLottery(String lotteryId) {
        // The payload is a String rather than a Boolean.
        return mServerTokenApi.joinLottery(lotteryId);
    }

    public Single<CommonResponse<Boolean>> addLotteryAddress(LotteryAddress lotteryAddress) {
        // Sends the LotteryAddress object unchanged. getLotteryAddress returns the same type for a
        // userId.
        return mServerTokenApi.addLotteryAddress(lotteryAddress);
    }

    public Single<CommonResponse<LotteryAddress>> getLotteryAddress(String userId) {
        // Reads the address back as a LotteryAddress for the given userId.
        return mServerTokenApi.getLotteryAddress(userId);
    }

    public Single<CommonResponse<List<LotteryModel>>> getLotteryWin(int page, int pageSize) {
        // Forwards page and pageSize; the result is a plain list, not a PageModel.
        return mServerTokenApi.getLotteryWin(page,pageSize);
    }

    public Single<CommonResponse<List<NewsItemModel>>> getHotNews() {
        // No arguments; returns a list of NewsItemModel.
        return mServerTokenApi
                .getHotNews()
                .map(
                        new Function<CommonResponse<List<NewsItemModel>>, CommonResponse<List<NewsItemModel>>>() {
                            @Override
                            public CommonResponse<List<NewsItemModel>> apply(CommonResponse<List<NewsItemModel>> listCommonResponse) throws Exception {
                                return listCommonResponse;
                            }
                        });
    }

    public Single<CommonResponse<List<ShortPlayTagModel>>> getShortPlayTags() {
        // Calls the API's getShortPalyTags.
        return mServerTokenApi
                .getShortPalyTags()
                .map(
                        new Function<CommonResponse<List<ShortPlayTagModel>>, CommonResponse<List<ShortPlayTagModel>>>() {
                            @Override
                            public CommonResponse<List<ShortPlayTagModel>> apply(CommonResponse<List<ShortPlayTagModel>> response) throws Exception {
                                return response;
                            }
                        });
    }

    public Single<CommonResponse<PageModel<PandaPodFragmentModel>>> getPandaPodPage(int page, int pageSize) {
        // Forwards page and pageSize; the payload is paged PandaPodFragmentModel.
        return mServerTokenApi
                .getPandaPodPage(page, pageSize)
                .map(new Function<CommonResponse<PageModel<PandaPodFragmentModel>>, CommonResponse<PageModel<PandaPodFragmentModel>>>() {
            @Override
            public CommonResponse<PageModel<PandaPodFragmentModel>> apply(CommonResponse<PageModel<PandaPodFragmentModel>> pageModelCommonResponse) throws Exception {
                return pageModelCommonResponse;
            }
        });
    }

    public Single<CommonResponse<PageModel<PandaPodChannelItem>>> getPandaChannelItems(String channelId ,int page, int pageSize) {
        // channelId comes first, then page and pageSize.
        return mServerTokenApi.getPandaChannelItems(channelId,page, pageSize)
                .map(new Function<CommonResponse<PageModel<PandaPodChannelItem>>, CommonResponse<PageModel<PandaPodChannelItem>>>() {
                    @Override
                    public CommonResponse<PageModel<PandaPodChannelItem>> apply(CommonResponse<PageModel<PandaPodChannelItem>> pageModelCommonResponse) throws Exception {
                        return pageModelCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PageModel<PandaPodModel>>> getPandaAlbums(int page, int pageSize) {
        // Albums and programmes share the PandaPodModel item type, so one adapter can show either.
        return mServerTokenApi.getPandaAlbums(page, pageSize)
                .map(new Function<CommonResponse<PageModel<PandaPodModel>>, CommonResponse<PageModel<PandaPodModel>>>() {
                    @Override
                    public CommonResponse<PageModel<PandaPodModel>> apply(CommonResponse<PageModel<PandaPodModel>> pageModelCommonResponse) throws Exception {
                        return pageModelCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PageModel<PandaPodModel>>> getPandaProgrammes(String albumsId, int page, int pageSize) {
        // albumsId comes first, then page and pageSize.
        return mServerTokenApi.getPandaProgrammes(albumsId, page, pageSize)
                .map(new Function<CommonResponse<PageModel<PandaPodModel>>, CommonResponse<PageModel<PandaPodModel>>>() {
                    @Override
                    public CommonResponse<PageModel<PandaPodModel>> apply(CommonResponse<PageModel<PandaPodModel>> pageModelCommonResponse) throws Exception {
                        return pageModelCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PandaPodModel>> getPandaAlbumDetail(String albumsId) {
        // Returns a single PandaPodModel for albumsId.
        return mServerTokenApi.getPandaAlbumDetail(albumsId)
                .map(new Function<CommonResponse<PandaPodModel>, CommonResponse<PandaPodModel>>() {
                    @Override
                    public CommonResponse<PandaPodModel> apply(CommonResponse<PandaPodModel> pandaPodModelCommonResponse) throws Exception {
                        return pandaPodModelCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PandaPodModel>> getPandaProgramDetail(String programId) {
        // Same payload type as getPandaAlbumDetail, looked up by programId instead.
        return mServerTokenApi.getPandaProgramDetail(programId)
                .map(new Function<CommonResponse<PandaPodModel>, CommonResponse<PandaPodModel>>() {
                    @Override
                    public CommonResponse<PandaPodModel> apply(CommonResponse<PandaPodModel> pandaPodModelCommonResponse) throws Exception {
                        return pandaPodModelCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<Object>> addPandaPodEvent(PandaPodEventRequest pandaPodEventRequest) {
        // The payload is typed Object, so this method gives no typed result to read.
        return mServerTokenApi.addPandaPodEvent(pandaPodEventRequest)
                .map(new Function<CommonResponse<Object>, CommonResponse<Object>>() {
                    @Override
                    public CommonResponse<Object> apply(CommonResponse<Object> objectCommonResponse) throws Exception {
                        return objectCommonResponse;
                    }
                });
    }
    public Single<CommonResponse<List<PageConfigModel>>> getNewPageConfig(String pageId, int type) {
        // Forwards pageId and then the int type, and returns a list of PageConfigModel.
        return mServerTokenApi.getNewPageConfig(pageId, type)
                .map(new Function<CommonResponse<List<PageConfigModel>>, CommonResponse<List<PageConfigModel>>>() {

                    @Override
                    public CommonResponse<List<PageConfigModel>> apply(CommonResponse<List<PageConfigModel>> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<List<ShortVideoPacketBean>>> getShortVideos(int page, int pageSize) {
        // Forwards page and pageSize; the result is a plain list of ShortVideoPacketBean.
        return mServerTokenApi.getShortVideos(page, pageSize)
                .map(new Function<CommonResponse<List<ShortVideoPacketBean>>, CommonResponse<List<ShortVideoPacketBean>>>() {
                    @Override
                    public CommonResponse<List<ShortVideoPacketBean>> apply(CommonResponse<List<ShortVideoPacketBean>> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<SocialBean>> getSocial(String itemId, int itemType) {
        // Takes the same arguments as getSocialNum but calls a different API method and returns a
        // SocialBean.
        return mServerTokenApi.getSocial(itemId, itemType)
                .map(new Function<CommonResponse<SocialBean>, CommonResponse<SocialBean>>() {
                    @Override
                    public CommonResponse<SocialBean> apply(CommonResponse<SocialBean> socialShortVideoBeanCommonResponse) throws Exception {
                        return socialShortVideoBeanCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<VideoGroupBean>> getVideoGroup(String id, int page, boolean isSeries) {
        // The boolean isSeries is the third argument and is forwarded unchanged.
        return mServerTokenApi.getVideoGroup(id, page, isSeries)
                .map(new Function<CommonResponse<VideoGroupBean>, CommonResponse<VideoGroupBean>>() {
                    @Override
                    public CommonResponse<VideoGroupBean> apply(CommonResponse<VideoGroupBean> videoGroupBeanCommonResponse) throws Exception {
                        return videoGroupBeanCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<ShortVideoBean>> getVideoEpisodes(String id, int page) {
        // Forwards id and page; the payload is a ShortVideoBean.
        return mServerTokenApi.getVideoEpisodes(id, page)
                .map(new Function<CommonResponse<ShortVideoBean>, CommonResponse<ShortVideoBean>>() {
                    @Override
                    public CommonResponse<ShortVideoBean> apply(CommonResponse<ShortVideoBean> shortVideoBeanCommonResponse) throws Exception {
                        return shortVideoBeanCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<VideoProgramBean>> getVideoPrograms(String id, int page) {
        // Same arguments as getVideoEpisodes, but the payload is a VideoProgramBean.
        return mServerTokenApi.getVideoPrograms(id, page)
                .map(new Function<CommonResponse<VideoProgramBean>, CommonResponse<VideoProgramBean>>() {
                    @Override
                    public CommonResponse<VideoProgramBean> apply(CommonResponse<VideoProgramBean> videoProgramBeanCommonResponse) throws Exception {
                        return videoProgramBeanCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<List<DVRecommendBean>>> getDVRecommendList(int pageSize) {
        // Only pageSize is sent; the result is a plain list of DVRecommendBean.
        return mServerTokenApi.getDVRecommendList(pageSize)
                .map(new Function<CommonResponse<List<DVRecommendBean>>, CommonResponse<List<DVRecommendBean>>>() {
                    @Override
                    public CommonResponse<List<DVRecommendBean>> apply(CommonResponse<List<DVRecommendBean>> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PageModel<BaseItemBean>>> getVideoList(String type, int page, int pageSize) {
        // getVideoList and getHomeList have identical signatures and payload types and differ only
        // in the API method called.
        return mServerTokenApi.getVideoList(type,page, pageSize)
                .map(new Function<CommonResponse<PageModel<BaseItemBean>>, CommonResponse<PageModel<BaseItemBean>>>() {
                    @Override
                    public CommonResponse<PageModel<BaseItemBean>> apply(CommonResponse<PageModel<BaseItemBean>> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }
    public Single<CommonResponse<PageModel<BaseItemBean>>> getHomeList(String type, int page, int pageSize) {
        // Forwards type, page and pageSize to the API's getHomeList.
        return mServerTokenApi.getHomeList(type,page, pageSize)
                .map(new Function<CommonResponse<PageModel<BaseItemBean>>, CommonResponse<PageModel<BaseItemBean>>>() {
                    @Override
                    public CommonResponse<PageModel<BaseItemBean>> apply(CommonResponse<PageModel<BaseItemBean>> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PaikeVcBean>> getRecomendationVC() {
        // No arguments; the payload is a PaikeVcBean.
        return mServerTokenApi.getRecomendationVC()
                .map(new Function<CommonResponse<PaikeVcBean>, CommonResponse<PaikeVcBean>>() {
                    @Override
                    public CommonResponse<PaikeVcBean> apply(CommonResponse<PaikeVcBean> listCommonResponse) throws Exception {
                        return listCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PageModel<ShortPlayCollectModel>>>  getShortPalyCollectes(int page, int pageSize, String userId) {
        // Forwards page, pageSize and userId to the API's getShortPalyCollectes.
        return mServerTokenApi.getShortPalyCollectes(page, pageSize, userId)
                .map(new Function<CommonResponse<PageModel<ShortPlayCollectModel>>, CommonResponse<PageModel<ShortPlayCollectModel>>>() {
                    @Override
                    public CommonResponse<PageModel<ShortPlayCollectModel>> apply(CommonResponse<PageModel<ShortPlayCollectModel>> pageModelCommonResponse) throws Exception {
                        return pageModelCommonResponse;
                    }
                });
    }

    /**
     * Marked deprecated, so callers compile with a deprecation warning. It still forwards the
     * request to the API's getLiveToken.
     */
    @Deprecated
    public Single<CommonResponse<LiveTokenResponse>> getLiveToken(LiveTokenRequest request) {
        return mServerTokenApi.getLiveToken(request)
                .map(new Function<CommonResponse<LiveTokenResponse>, CommonResponse<LiveTokenResponse>>() {
                    @Override
                    public CommonResponse<LiveTokenResponse> apply(
                            CommonResponse<LiveTokenResponse> response) throws Exception {
                        return response;
                    }
                });

    }

    public Single<CommonResponse<String>> getTicketToken(){
        // No arguments; the token comes back as a String payload.
        return mServerTokenApi.getTicketToken()
                .map(new Function<CommonResponse<String>, CommonResponse<String>>() {
                    @Override
                    public CommonResponse<String> apply(CommonResponse<String> stringCommonResponse) throws Exception {
                        return stringCommonResponse;
                    }
                });
    }

    public Single<CommonResponse<PrePaymentBean>> getPrepayId(OrderInfoResp orderInfoResp){
        // Sends the OrderInfoResp object unchanged as the request argument; the payload is a
        // PrePaymentBean.
        return mServerTokenApi.getPrepayId(orderInfoResp).map(new Function<CommonResponse<PrePaymentBean>, CommonResponse<PrePaymentBean>>() {
            @Override
            public CommonResponse<PrePaymentBean> apply(CommonResponse<PrePaymentBean> prePaymentBeanCommonResponse) throws Exception {
                return prePaymentBeanCommonResponse;
            }
        });
    }

    public Single<CommonResponse<PiaojiheTokenResponse>>  getPrepayIdAlipay( OrderInfoResp orderInfoResp){
        // Takes the same OrderInfoResp as getPrepayId but yields a PiaojiheTokenResponse.
        return mServerTokenApi.getPrepayIdAlipay( orderInfoResp).map(new Function<CommonResponse<PiaojiheTokenResponse>, CommonResponse<PiaojiheTokenResponse>>() {
            @Override
            public CommonResponse<PiaojiheTokenResponse> apply(CommonResponse<PiaojiheTokenResponse> objectCommonResponse) throws Exception {
                return objectCommonResponse;
            }
        });
    }

    public Single<CommonResponse<GoodsBeanInfo>>  getMallStringData(String spuId){
        // Calls the API's getCommodityInfo with spuId and returns its Single directly.
        return mServerTokenApi.getCommodityInfo(spuId);
    }

    public Single<CommonGpsResponse<GpsResponse>>  getLocation(double latitude,double longitude){
        // latitude and longitude are doubles, in that order. The result is wrapped in
        // CommonGpsResponse rather than CommonResponse.
        return mServerTokenApi.getLocation(latitude,longitude).map(new Function<CommonGpsResponse<GpsResponse>, CommonGpsResponse<GpsResponse>>() {
            @Override
            public CommonGpsResponse<GpsResponse> apply(CommonGpsResponse<GpsResponse> responseCommonGpsResponse) throws Exception {
                return responseCommonGpsResponse;
            }
        });
    }

    /**
     * App-排播表接口
     */
    public Single<CommonResponse<List<CcScheduleModel>>> getSchedule(String tournamentId) {
        // The tournament id is passed straight through to the schedule call.
        return mServerTokenApi.getSchedule(tournamentId).map(new Function<CommonResponse<List<CcScheduleModel>>, CommonResponse<List<CcScheduleModel>>>() {
            @Override
            public CommonResponse<List<CcScheduleModel>> apply(CommonResponse<List<CcScheduleModel>> listCommonResponse) throws Exception {
                return listCommonResponse;
            }
        });
    }

    /**
     * App-预约提醒接口
     */
    public Single<CommonResponse<Boolean>> addReservation(SubLiveRequest tag_id) {
        // The parameter named tag_id is a SubLiveRequest object, and it is forwarded unchanged.
        return mServerTokenApi
                .addReservation(tag_id)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> booleanCommonResponse) throws Exception {
                                return booleanCommonResponse;
                            }
                        });
    }

    /**
     * App-取消预约提醒接口
     */
    public Single<CommonResponse<Boolean>> cancelReservation(SubLiveRequest tag_id) {
        // Takes the same SubLiveRequest type as addReservation, so one request object can serve
        // both calls.
        return mServerTokenApi
                .cancelReservation(tag_id)
                .map(
                        new Function<CommonResponse<Boolean>, CommonResponse<Boolean>>() {
                            @Override
                            public CommonResponse<Boolean> apply(CommonResponse<Boolean> booleanCommonResponse) throws Exception {
                                return booleanCommonResponse;
                            }
                        });
    }

    /**
     * 直播基础参数
     */
    public Single<CommonResponse<LiveToken>>  getLiveAppID() {
        // No arguments; the payload is a LiveToken.
        return mServerTokenApi.getLiveAppID().map(new Function<CommonResponse<LiveToken>, CommonResponse<LiveToken>>() {
            @Override
            public CommonResponse<LiveToken> apply(CommonResponse<LiveToken> liveTokenCommonResponse) throws Exception {
                return liveTokenCommonResponse;
            }
        });
    }

    /**
     * 获取玉虹币
     */
    public Single<CommonResponse<Integer>>  getGcCoin() {
        // The payload is an Integer, unwrapped from nothing else.
        return mServerTokenApi.getGcCoin().map(new Function<CommonResponse<Integer>, CommonResponse<Integer>>() {
            @Override
            public CommonResponse<Integer> apply(CommonResponse<Integer> gcCoinBeanCommonResponse) throws Exception {
                return gcCoinBeanCommonResponse;
            }
        });
    }

    public Single<CommonResponse<Object>> youzanAuthoration() {
        // The payload is typed Object, so callers get no typed result from it.
        return mServerTokenApi.youzanAuthoration().map(new Function<CommonResponse<Object>, CommonResponse<Object>>() {
            @Override
            public CommonResponse<Object> apply(CommonResponse<Object> objectCommonResponse) throws Exception {
                return objectCommonResponse;
            }
        });
    }

    public Single<CommonResponse<Object>> startAppTracking() {
        // Returns the API Single directly with an Object payload.
        return mServerTokenApi.startAppTracking();
    }

    public Single<CommonResponse<CafeResponse>> getCafeUrl() {
        // No arguments and no map; the payload is a CafeResponse.
        return mServerTokenApi.getCafeUrl();
    }
}
