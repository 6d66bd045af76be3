/*
 * Holds the app-wide constants the rest of the program reads: integer codes for network, comment,
 * tracking, jump, payment and display states, string keys for saved settings, JSON caches and
 * event names, and share-page URLs built by appending paths to base URLs taken from
 * ConstantHolder. Apart from sCurrentServiceType, every field is static final, so that one
 * volatile int is the only shared state the class holds. Integer codes only need to be distinct
 * inside their own prefix group, and several groups reuse the same numbers, so a value from one
 * group must not be tested against another group's names.
 */
package com.welmenia.scfocus.application;

public class Constants {
    /**
     * NO_NET and NET_TYPE_NONE both hold 0, so a check against either name accepts the same state;
     * the other network codes are wifi 1, phone 2 and ethernet 3, declared out of numeric order.
     */
    public static final int NO_NET = 0;
    public static final int NET_TYPE_PHONE = 2;
    public static final int NET_TYPE_WIFI = 1;
    public static final int NET_TYPE_ETHERNET = 3;
    public static final int NET_TYPE_NONE = 0;

    /**
     * These keys are plain strings used for lookup, so renaming one means a value stored under the
     * old string is no longer found under the new one.
     */
    public static final String IS_RELEASE = "is_release";
    public static final String START_KEY = "START_PAGE_SETTING";
    public static final String SHARED_DEVICE_ID = "shared_device_id";
    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000. The product is computed in
     * int arithmetic and only then widened to long; it fits under Integer.MAX_VALUE
     * (2,147,483,647), but a span above 24 days would overflow before widening unless one factor
     * is written as a long literal such as 1000L.
     */
    public static final long TIME_INTERVAL = 2 * 24 * 60 * 60 * 1000;
    //用户小窗播放
    public static final String SHARED_LIVE_WINDOW = "live_window";
    //有声设置
    public static final String SHARED_MUTE_KEY = "mute_key";
    public static final String SHARED_RECOMMEND_KEY = "recommend_key";
    //启动页
    public static final String SHARED_SPLASH_AD = "shared_splash_ad";
    public static final String SHARED_PUSH_KEY = "push_key";
    //存储浮动窗口上次展示时间
    public static final String SHARED_OPEN_FLOAT_TIME = "open_float_time";
    /**
     * Paired with SHARED_OPEN_FLOAT_TIME above; the two keys differ only in text, so each must
     * stay unique to keep its stored time separate.
     */
    public static final String SHARED_OPEN_NOTIFY_TIME = "open_notify_time";
    //存储缓存广告
    public static final String SHARED_CACHE_PIC = "shared_cache_pic";
    //外接屏投屏设备
    public static final String PROJECTION_SCREEN_DEVICE = "projection_screen_device";
    //外接屏投屏链接
    public static final String PROJECTION_SCREEN_URL = "projection_screen_url";
    //直播广场引导
    public static final String SHARED_CC_SCHEDULE_HINT = "shared_cc_schedule_hint";
    //圈子广告显示时间
    public static final String SHARED_CIRCLE_AD_TIME = "circle_ad_time";
    //城市选择提醒
    public static final String SHARED_REMIND_CHANGE_CITY = "shared_remind_change_city";
    //热点新闻弹窗
    public static final String SHARED_HOT_VIDEO_DIALOG = "shared_hot_video_dialog";
    //AI新闻弹窗
    public static final String SHARED_AI_NEWS_DIALOG = "shared_ai_news_dialog";
    //所在城市
    public static final String SHARED_CITY_MODEL = "shared_city_model";
    //允许定位
    public static final String SHARED_OPEN_LOCATION = "open_location";
    //隐私政策
    public static final String SHARED_PRIVACY_POLICY = "shared_privacy_policy";

    //开启屏保
    public static final String SHARED_OPEN_SCREEN_SAVER = "shared_open_screen_saver";

    public static final String PUSH_TYPE_KEY = "pushType";
    public static final String OPEN_TYPE = "open_type";
    /**
     * Message center codes run contiguously from 0 to 3, so 4 is the next free value in this
     * group.
     */
    public static final int MESSAGE_CENTER_COMMENTS = 0;
    public static final int MESSAGE_CENTER_LIKE = 1;
    public static final int MESSAGE_CENTER_FANS = 2;
    public static final int MESSAGE_CENTER_SYS = 3;
    public static final String PUSH_SOCIAL_INFO_LIKE = "push_social_info_like";
    public static final String PUSH_SOCIAL_INFO_REPLY = "push_social_info_reply";
    public static final String PUSH_SOCIAL_INFO_FANS = "push_social_info_fans";
    /**
     * SITE_ID is a String rather than an int, so comparisons against it need string equality.
     */
    public static final String SITE_ID = "1";
    /**
     * Login types are upper-case strings, and String.equals is case sensitive, so a lower-case
     * spelling would not match any of them.
     */
    public static final String OPEN_TYPE_LOGIN_PHONE = "PHONE";
    public static final String OPEN_TYPE_LOGIN_QQ = "QQ";
    public static final String OPEN_TYPE_LOGIN_WEIXIN = "WECHAT";
    public static final String OPEN_TYPE_LOGIN_WEIBO = "WEIBO";
    public static final String REFERER = "https://video.example/";
    public static final String H5_FILE_PATH = "http://screen.example/scgc_webview_office/";
    /**
     * Each path here is joined to ConstantHolder.ST_BASE_URL once, when this class is initialized.
     * Paths ending in '=' expect the caller to append the id directly, as in NEWS_SHARE_H5_PATH +
     * id, while JOIN_VC_PATH already carries a complete query and needs nothing appended.
     */
    public static final String JOIN_VC_PATH = ConstantHolder.ST_BASE_URL + "sctv/vote_images/form.html?id=4";
    public static final String CLOUD_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/v7/showShare.html?showId=";
    public static final String CREATOR_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/v7/observeShare.html?vcId=";
    public static final String USER_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/shared/v5/personal_shared.html?userId=";
    public static final String NEWS_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/v7/newsShare.html?id=";
    public static final String NEWS_FULL_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/v7/videoShare.html?id=";
    /**
     * The _PARAM variants hold only the relative stem with no base, so the caller supplies the
     * host; the news and full-news stems equal the tails of NEWS_SHARE_H5_PATH and
     * NEWS_FULL_SHARE_H5_PATH.
     */
    public static final String LIVE_SHARE_H5_PATH_PARAM = "sctv/h5/v7/liveShare.html?id=";
    public static final String NEWS_SHARE_H5_PATH_PARAM = "sctv/h5/v7/newsShare.html?id=";
    public static final String NEWS_FULL_SHARE_H5_PATH_PARAM = "sctv/h5/v7/videoShare.html?id=";

    /**
     * These use ST_BASE_URL_FINAL rather than ST_BASE_URL, so they resolve against whatever host
     * that other field holds.
     */
    public static final String POD_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/podcastShare.html?id=";
    public static final String PANDA_POD_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/pandaRadioShare.html?id=";

    public static final String PROGRAM_SHARE_RADIO_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/radioShare.html?id=";
    public static final String PROGRAM_SHARE_TV_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/tvChannelShare.html?id=";
    public static final String PROGRAM_SHARE_SHORT_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/shortVideoShare.html?id=";
    /**
     * The short-play path ends in programId= rather than id=, so the value appended must be a
     * program id.
     */
    public static final String PROGRAM_SHARE_SHORT_PLAY_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/shortDramaShare.html?programId=";
    /**
     * The documentary and variety paths carry no query at all, so any parameters the caller adds
     * must begin with '?'.
     */
    public static final String PROGRAM_SHARE_DOCUMENTARY_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/documentShare.html";
    public static final String PROGRAM_SHARE_VARIETY_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/varietyShare.html";

    /**
     * Like the share paths near the top, this one and PROGRAM_SHARE_H5_PATH are built on
     * ST_BASE_URL, not ST_BASE_URL_FINAL.
     */
    public static final String SPECIAL_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/v7/specShare.html?id=";
    //回看
    public static final String PROGRAM_SHARE_H5_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/shared/v5/proback_shared_new.html";
    //热搜榜
    public static final String PROGRAM_SHARE_HOT_SEARCH_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/v7/hotRankShare.html";
    //媒体商城
    public static final String URL_MALL = "/sctv/h5/scgc_mall/home.html";
    /**
     * Relative page paths with no host; the caller joins them to a base.
     */
    public static final String URL_POLICY = "sctv/rule.html";
    //隐私政策
    public static final String URL_PRIVACY = "sctv/privacy.html";

    public static final String URL_LOTTERY_PRIVACY = "sctv/disclaimer.html";
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String URL_SHARE = ConstantHolder.ST_BASE_URL_FINAL + "news/image/2025/09/26/1758873071408_KHewZbtd.png";
    //添加积分类型
    public static final int ADD_INTEGRAL_SIGN_IN = 1; // 每日签到
    /**
     * Integral types run contiguously from 1 to 10 with no gaps, so 11 is the next free value.
     */
    public static final int ADD_INTEGRAL_COMMENT = 2; // 评论
    public static final int ADD_INTEGRAL_FORWARD = 3; // 转发
    public static final int ADD_INTEGRAL_SUBMISSION = 4; // 投稿积分
    public static final int ADD_INTEGRAL_USE_SUBMISSION = 5; // 投稿被选用
    public static final int ADD_INTEGRAL_SHARE_INVITATION = 6; // 分享邀请
    public static final int ADD_INTEGRAL_REGISTER = 7; // 注册
    public static final int ADD_INTEGRAL_INPUT_INVITATION = 8; // 填写邀请
    public static final int ADD_INTEGRAL_DOUP = 9;
    public static final int ADD_INTEGRAL_READ_NEWS = 10; // 阅读点赞评论
    /**
     * Comment type codes are not contiguous: 1 to 6, then 8 to 11, 13, and 25 to 28, declared out
     * of numeric order. A new code has to be checked against every value in this group to stay
     * unique.
     */
    public static final int COMMENT_TYPE_NEWS = 1; // 热点新闻评论
    public static final int COMMENT_TYPE_LIVE = 2; //  直播评论
    public static final int COMMENT_TYPE_DYNAMIC = 3; // 点播评论
    public static final int COMMENT_TYPE_TV = 4; // 视听评论
    public static final int COMMENT_TYPE_BROADCAST = 5;
    public static final int COMMENT_TYPE_REVIEW = 6; // 回放
    public static final int COMMENT_TYPE_YUN = 10; // 云上产品
    public static final int COMMENT_TYPE_SPECIAL = 11;
    public static final int COMMENT_TYPE_USER = 8; // 用户评论
    public static final int COMMENT_TYPE_COMMENT = 9;
    public static final int COMMENT_TYPE_VARIETY = 26; // 综艺列表
    public static final int COMMENT_TYPE_DOCUMENT = 27; // 纪录片列表
    public static final int COMMENT_TYPE_COURSE = 13; // 课程
    public static final int COMMENT_TYPE_SHORTVIDEO = 25; //短视频
    public static final int COMMENT_TYPE_SHORTPLAY = 28; //短剧
    /**
     * Unlike the int codes above this is a String, so code holding a comment type as an int cannot
     * compare against it without parsing.
     */
    public static final String COMMENT_TYPE_FAKE = "-1"; //假评论区域

    // 埋点日志类型
    public static final int TRACK_LOGS_NEWS = 1; //热点新闻
    /**
     * Tracking codes skip 4–5, 12–20 and 28–29, and the pod show sits far apart at 999.
     * TRACK_LOGS_PANDA_PROGRAM through TRACK_LOGS_PANDA_H5 (21–24) share their values with
     * PANDA_POD_TYPE_PROGRAM through PANDA_POD_TYPE_H5.
     */
    public static final int TRACK_LOGS_LIVE = 2; //直播浏览
    public static final int TRACK_LOGS_SPECIAL = 3; //专题观看
    public static final int TRACK_LOGS_VIDEO = 6; //视频详情页
    public static final int TRACK_LOGS_DYNAMIC = 7; //点播
    public static final int TRACK_LOGS_PLAY_BACK = 8; // 回放
    public static final int TRACK_LOGS_VC = 9; // VC详情页
    public static final int TRACK_LOGS_USER = 10; // 用户详情页
    public static final int TRACK_LOGS_CLOUD_SHOW = 11;
    public static final int TRACK_LOGS_PANDA_PROGRAM = 21; // 直播间节目单
    public static final int TRACK_LOGS_PANDA_ALBUM = 22; // 专辑
    public static final int TRACK_LOGS_PANDA_CHANNEL = 23;
    public static final int TRACK_LOGS_PANDA_H5 = 24;
    public static final int TRACK_LOGS_PANDA_BANNER = 25;
    public static final int TRACK_LOGS_PANDA_KIDNEY = 26;
    public static final int TRACK_LOGS_PANDA_FRAGMENT = 27;
    public static final int TRACK_LOGS_DV_VARIETYSHOW = 30; //综艺
    public static final int TRACK_LOGS_DV_DOCUMENTARY = 31; //纪录片
    public static final int TRACK_LOGS_POD_SHOW = 999; //伴听模式

    //登陆验证码
    public static final String LOGIN_SLIDE_CAPTCH_PATH = ConstantHolder.ST_BASE_URL_FINAL + "sctv/h5/scgc_captcha/v2/";
    //下载二维码
    public static final String DOWNLOAD_PATH = ConstantHolder.ST_BASE_URL + "sctv/h5/scgc_middle_download/?download=true";
    //服务类型 0:没有1：电台2：音乐
    public static volatile int sCurrentServiceType = 0;
    /**
     * These three values are the ones sCurrentServiceType above is meant to hold; it starts at 0,
     * SERVICE_TYPE_NONE. Being volatile, a write from one thread is seen by later reads on others,
     * but a read followed by a write is not atomic, so two threads switching service at once can
     * interleave.
     */
    public static final int SERVICE_TYPE_NONE = 0;
    public static final int SERVICE_TYPE_RADIO = 1;
    public static final int SERVICE_TYPE_MUSIC = 2;

    /**
     * No ad type uses 1, so 0, 2, 3 and 4 are the only ones named.
     */
    public static final int AD_TYPE_GRAPHIC = 0;
    public static final int AD_TYPE_H5 = 2;
    public static final int AD_TYPE_NEWS = 3;
    public static final int AD_TYPE_TOPIC = 4;
    //视频清晰度
    public static final int VIDEO_DEFINITION_1080 = 0;
    /**
     * Definition codes run opposite to resolution: 0 is 1080 and 1 is 720.
     */
    public static final int VIDEO_DEFINITION_720 = 1;
    public static final String NEWS_DETAIL_SKIP = "scgctoapppage";
    public static final int NEWS_DETAIL_TOPIC = 0;
    /**
     * 字号：小100 中130 大160
     */
    public static final String FONT_SIZE_KEY = "font_key";
    /**
     * Font sizes rise in steps of 30 from 100 to 160; FONT_SIZE_KEY is the key under which the
     * chosen value is looked up.
     */
    public static final int SMALL_FONT = 100;
    public static final int MID_FONT = 130;
    public static final int BIG_FONT = 160;

    /**
     * 皮肤模式0：默认 1：皮肤一 2：皮肤二
     */
    public static final String SKIN_KEY = "skin_key_8";
    /**
     * Skin codes run 0 to 2. SKIN_KEY and FONT_STYLE_KEY end in _8, so changing that suffix leaves
     * values saved under the old key unread.
     */
    public static final int SKIN_DEFAULT = 0;
    public static final int SKIN_RED = 1;
    public static final int SKIN_BLACK = 2;

    /**
     * 字体样式
     */
    public static final String FONT_STYLE_KEY = "font_style_key_8";

    /**
     * logo模式0：默认 1：红版
     */
    public static final String LOGO_KEY = "logo_key";
    /**
     * Logo codes are 0 for default and 1 for red, matching the comment above.
     */
    public static final int LOGO_DEFAULT = 0;
    public static final int LOGO_RED = 1;

    /**
     * 浅色版模式
     */
    public static final String LIGHT_MODE = "light_mode";
    /**
     * Light mode codes start at 1, so 0 matches none of the three modes.
     */
    public static final int LIGHT_MODE_LIGHT = 1;
    public static final int LIGHT_MODE_NO_LIGHT = 2;
    public static final int LIGHT_MODE_FOLLOW_SYS = 3;

    /**
     * 声音模板
     */
    public static final String VOICE_TEMPLATE_KEY = "voice_template_key";

    /**
     * 语速
     */
    public static final String VOICE_SPEED_KEY = "voice_speed_key";

    //视频播放处理
    public static final int FINISH_VIDEO_PROGRESS = 10000;
    //0:未关注 1：已关注 2:互相关注
    public static final int NOT_FOLLOWED = 0;
    /**
     * Follow states run 0 to 2, and only FOLLOW_EACH_OTHER marks a mutual follow.
     */
    public static final int FOLLOWED = 1;
    public static final int FOLLOW_EACH_OTHER = 2;
    /**
     * HTTP_VERSION, NO_CONTENT and NO_COMMENT reuse 1 and 2, the same numbers as FOLLOWED and
     * FOLLOW_EACH_OTHER, so these groups must not be mixed.
     */
    public static final int HTTP_VERSION = 1;
    public static final int NO_CONTENT = 1;
    public static final int NO_COMMENT = 2;
    /**
     * Event names are matched by exact text, so every event string must stay unique across this
     * list.
     */
    public static final String EVENT_REFRESH_SELECT = "event_refresh_select";
    public static final String EVENT_REFRESH_CITY = "event_refresh_city";
    public static final String EVENT_SKIN_TEXT_LIGHT = "event_skin_text_light";
    public static final String EVENT_SKIN_TEXT_DARK = "event_skin_text_dark";
    public static final String EVENT_CHANGE_TEXT_STYLE = "event_change_text_style";
    public static final String EVENT_CHANGE_TEXT_SIZE = "event_change_text_size";
    public static final String EVENT_FOCUS_WEB_HOME = "event_focus_web_home";
    public static final String EVENT_FOCUS_WEB = "event_focus_web";
    public static final String EVENT_POD_TIME_TICK = "event_pod_time_tick";
    //活动改变
    public static final String EVENT_ACTIVITY = "event_activity";
    public static final String EVENT_MINE_TASK = "event_mine_task";
    public static final String EVENT_LOGIN_STATUS_CHANGE = "event_login_status_change";
    //微信支付回调标识
    public static final String EVENT_WX_PAY_RESULT = "event_wx_pay_result";
    //桥接监听标识
    public static final String EVENT_BRIDGE = "bridge";
    public static final int CUR_USEFUL_TYPE_SUBSCRIBE = 24;
    //有新消息
    public static final String EVENT_HAVE_NEW_MSG = "event_have_new_msg";
    //是否推荐过
    public static final String EVENT_HAVE_PUSHED = "event_have_pushed";

    //版本更新
    public static final String APP_VERSION_KEY = "APP_VERSION";

    //订阅回调
    public static final String EVENT_USER_SUBSCRIBE = "event_user_subscribe";
    public static final String EVENT_VC_SUBSCRIBE = "event_vc_subscribe";
    public static final String EVENT_MEDIA_PLAY = "event_media_play";
    public static final String EVENT_MEDIA_PAUSE = "event_media_pause";
    public static final String EVENT_MEDIA_COMPLETE = "event_media_complete";
    public static final String EVENT_MEDIA_PROGRESS = "event_media_progress";
    public static final String EVENT_APP_BACK = "event_app_back";
    public static final String EVENT_JUMP_COLUMN = "event_jump_column";
    public static final String EVENT_CHANGE_TV = "event_change_tv";
    /**
     * The radio events are upper case while the others are lower case; a lower-case spelling would
     * not match them.
     */
    public static final String EVENT_RADIO_NEXT = "EVENT_RADIO_NEXT";
    public static final String EVENT_RADIO_PREV = "EVENT_RADIO_PREV";
    public static final String EVENT_RADIO_QUERY_STATE = "EVENT_RADIO_QUERY_STATE";
    public static final String EVENT_SEARCH_CONTENT = "event_search_content";

    /**
     * With String.matches the whole input must fit: an optional leading 0, a '1' followed by a
     * digit from 3 to 9, then nine more digits, so 11 digits, or 12 with the 0. With Matcher.find,
     * which needs no full match, the same pattern can also match a run of digits inside a longer
     * string.
     */
    public static final String MATCHER_PHONE = "0?(13|14|15|16|17|18|19)[0-9]{9}";
    public static final String MEDIA_MALL_ADDRESS = "https://mall.example/market/uniongo?s=scgc&token=";

    /**
     * Cache keys carry a _9 suffix; changing it means data stored under the old key is no longer
     * found.
     */
    public static final String JSON_COLUMN = "Column_9";
    public static final String JSON_COLUMN_AUDIO = "JSON_COLUMN_AUDIO_9";
    public static final String JSON_COLUMN_VIDEO = "JSON_COLUMN_VIDEO_9";
    public static final String JSON_CITY_HOT = "CityHot_9"; //城市热门数据
    public static final String JSON_CITY_STATE = "CityState_9"; //城市切换后数据
    //等级
    public static final String LEVEL_NEWER = "新手";
    /**
     * Level names are the literal labels, so a level is recognized only by exact string equality.
     */
    public static final String LEVEL_COPPER = "青铜";
    public static final String LEVEL_SILVER = "白银";
    public static final String LEVEL_GOLDEN = "黄金";
    public static final String LEVEL_PLATINUM = "铂金";

    /**
     * Player tags are compared as strings, so each must stay distinct.
     */
    public static final String PLAYER_HOME_LIVE = "homeLive";
    public static final String PLAYER_SHORT_VIDEO = "shortVideo";
    public static final String PLAYER_CLOUD_SHOW = "cloudShow";

    /**
     * News types cover 1 to 4 and 6; 5 is not used.
     */
    public static final int NEWS_TYPE_GRAPHIC = 1;
    public static final int NEWS_TYPE_AUDIO = 2;
    public static final int NEWS_TYPE_VIDEO = 3;
    public static final int NEWS_TYPE_ONLY_VIDEO = 4;
    public static final int NEWS_TYPE_H5 = 6;

    /**
     * Payment channels are upper-case strings matched by exact text.
     */
    public static final String ALIPAY = "ALIPAY";
    public static final String WECHAT_PAY = "WECHAT_PAY";

    //云上产品支付状态
    public static final int YUN_PAY_NOPAY = 1;
    /**
     * Payment states run 1 to 3, so 0 is none of them.
     */
    public static final int YUN_PAY_CONTINUE = 2;
    public static final int YUN_PAY_DONE = 3;

    //伴听状态
    public static final int POD_STATUS_SHOW = 1;
    /**
     * Pod status runs 1 to 3: shown, hidden while playing, hidden while paused.
     */
    public static final int POD_STATUS_HIDE_PLAY = 2;
    public static final int POD_STATUS_HIDE_PAUSE = 3;

    //底部tag区域显示
    public static final int PAIKE_NEWS = 1;
    /**
     * PAIKE codes cover 1 to 5, with PAIKE_H5 (4) declared before PAIKE_TOPIC (3).
     */
    public static final int PAIKE_GOODS = 2;
    public static final int PAIKE_H5 = 4;
    public static final int PAIKE_TOPIC = 3;
    public static final int PAIKE_SPEICAL = 5;

    //删除栏目
    public static final String JSON_HIDE_COLUMN = "HideColumn_9";
    //新闻详情
    public static final String JSON_NEWS_FRAGMENT = "News_9_";
    /**
     * These fragment keys end in '_' because an identifier is appended to form the full cache key,
     * so each one's text must stay distinct.
     */
    public static final String JSON_SPECIAL_DETAIL_FRAGMENT = "Special_9_";
    public static final String JSON_CUSTOM_FRAGMENT = "Custom_9_";
    public static final String JSON_VC_NEWS_FRAGMENT = "VcNews_9_";
    public static final String JSON_CITY_FRAGMENT = "CityFragment_9_";
    public static final String JSON_CUSTOM_NEW_FRAGMENT = "Custom_new_9_";

    /**
     * Like the other JSON keys these end in _9; the shared suffix keeps the set consistent.
     */
    public static final String JSON_SHOW_COLUMN = "ShowColumn_9";
    public static final String JSON_HOME = "Home_9";
    public static final String JSON_USER_ACCOUNT = "UserAccount_9";
    public static final String JSON_USER_SOCIAL = "UserSocial_9";

    //列表区域配置
    public static final String JSON_TV_RADIO = "TvPlus_9";
    /**
     * List-area cache keys, each distinct and suffixed _9.
     */
    public static final String JSON_RECOMMEND = "Recommend_9";
    public static final String JSON_LIVING = "Living_9";
    public static final String JSON_SPECIAL = "Special_9";
    public static final String JSON_POD = "Pod_9";
    public static final String JSON_PANDA_POD = "Panda_pod_9";
    public static final String JSON_VC = "Vc_9";
    public static final String JSON_HIGHRISE = "HighRise_9";
    public static final String JSON_SHORT_PLAY = "short_play_9";
    public static final String JSON_SHORT_PLAY_TAG = "short_play_tag_9";

    //推送类型
    public static final int H5_JUMP_TYPE_GRAPHIC = 1;
    /**
     * Jump types cover 1 to 6 and 10, then 12 to 26; 7, 8, 9 and 11 are free.
     */
    public static final int H5_JUMP_TYPE_AUDIO = 2;
    public static final int H5_JUMP_TYPE_VIDEO = 3;
    public static final int H5_JUMP_TYPE_TOPIC = 4;
    public static final int H5_JUMP_TYPE_LIVE = 5;
    public static final int H5_JUMP_TYPE_H5 = 6;
    public static final int H5_JUMP_TYPE_COLUMN = 10;
    public static final int H5_JUMP_TYPE_PERSON_PAGE = 12;
    public static final int H5_JUMP_TYPE_HOT_SEARCH = 13;
    public static final int H5_JUMP_TYPE_CLOUD_SHOW = 14;
    public static final int H5_JUMP_TYPE_SUB_SPECIAL = 15;
    public static final int H5_JUMP_TYPE_PAIKE_TOPIC = 16;
    //推送
    public static final int H5_JUMP_TYPE_NEWS_ONLY = 17;
    public static final int H5_JUMP_TYPE_POD = 18;
    public static final int H5_JUMP_TYPE_POD_PROGRAM = 19;
    public static final int H5_JUMP_TYPE_POD_PANDA_PROGRAM = 20;
    public static final int H5_JUMP_TYPE_POD_PANDA_ALBUM = 21;
    public static final int H5_JUMP_TYPE_DOCUMENTARY = 22;
    public static final int H5_JUMP_TYPE_VARIETY = 23;
    public static final int H5_JUMP_TYPE_SHORT = 24;
    public static final int H5_JUMP_TYPE_TV = 25;
    public static final int H5_JUMP_TYPE_SHORT_PLAY = 26;

    //熊猫听
    public static final int PANDA_POD_TYPE_PROGRAM = 21; // 直播间节目单
    /**
     * Panda pod types 21 to 24 equal TRACK_LOGS_PANDA_PROGRAM through TRACK_LOGS_PANDA_H5.
     */
    public static final int PANDA_POD_TYPE_ALBUM = 22; // 专辑
    public static final int PANDA_POD_TYPE_CHANNEL = 23;
    public static final int PANDA_POD_TYPE_H5 = 24;

    //我的二级页面
    public static final String MINE_ORDERS = "mine_orders";
    /**
     * Secondary page keys are strings matched by exact text, so each must stay unique.
     */
    public static final String MINE_FOLLOW = "mine_follow";
    public static final String MINE_SUBSCRIBE = "mine_subscribe";
    public static final String MINE_COLLECTION = "mine_collection";
    public static final String MINE_BUY = "mine_buy";
    public static final String MINE_TICKET = "mine_ticket";
    public static final String MINE_HISTORY = "mine_history";
    public static final String MINE_BORROW = "mine_borrow";
    //AI听
    public static final String MINE_AI_LISTEN = "mine_ai_listen";
    //举耳倾听
    public static final String MINE_RAISE_EARS = "mine_raise_ears";
    //三把树
    public static final String MINE_THREE_TREE = "mine_three_tree";
    /**
     * The entries below continue the same set of page keys and follow the same rule.
     */
    public static final String MINE_DATA_DASHBOARD = "mine_data_dashboard";
    public static final String MINE_FITNESS_ROOM = "mine_fitness_room";
    public static final String MINE_FOOTBALL_GAME = "mine_football_game";
    public static final String MINE_RANKING_LIST = "mine_ranking_list";
    public static final String MINE_REPORTER_ASSESSMENT = "mine_reporter_assessment";
    public static final String MINE_REPORTER_PUBLISH = "mine_reporter_publish";
}
