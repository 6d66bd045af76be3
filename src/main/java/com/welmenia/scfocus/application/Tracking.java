/*
 * Groups string constants used to label tracking data: EVENT holds event names, ATTRIBUTE holds
 * property keys, CHINESE holds Chinese action labels and PENETRATE holds uppercase keys. The only
 * logic is ATTRIBUTE.getContentLabelById, which turns an ItemTypeEnum code into the attribute key
 * under which that item's id is sent. EVENT constants are final. Every field in ATTRIBUTE, CHINESE
 * and PENETRATE is a non-final static, so any code can reassign one at run time, and every later
 * reader, including getContentLabelById, sees the new value.
 */
package com.welmenia.scfocus.application;

public class Tracking {

    /**
     * Event names are final compile-time constants, so the compiler inlines them into calling
     * classes; changing a value here requires recompiling those callers too. Constant names do not
     * always match their values (NAVIGATIONBAR is "NavigationView"), so search by value when
     * matching received data.
     */
    public static class EVENT {
        public static final String PAGEVIEW = "PageView";
        public static final String PAGECLICK = "PageClick";
        public static final String NAVIGATIONBAR = "NavigationView";
        public static final String LOGINVIEW = "LoginView";
        public static final String LOGINRESULT = "LoginResult";
        public static final String FLOATINGCLICK = "FloatingClick";
        public static final String SLOT_EXPOSURE = "SlotExposure";
        public static final String CONTENTDETAILVIEW = "ContentDetailView";
        /**
         * Content lifecycle events come in Start, Effective and Exit sets, and some add Complete.
         * Live, FM, TV and feed content stop at Exit. Short video, news, TVOD, feed play and every
         * group from documentary down also have Complete.
         */
        public static final String LIVE_CONTENT_START = "LiveContentStart";
        public static final String LIVE_CONTENT_EFFECTIVE = "LiveContentEffective";
        public static final String LIVE_CONTENT_EXIT = "LiveContentExit";
        public static final String SHORT_VIDEO_CONTENT_START = "ShortVideoContentStart";
        public static final String SHORT_VIDEO_CONTENT_EFFECTIVE = "ShortVideoContentEffective";
        public static final String SHORT_VIDEO_CONTENT_EXIT = "ShortVideoContentExit";
        public static final String SHORT_VIDEO_CONTENT_COMPLETE = "ShortVideoContentComplete";
        public static final String NEWS_CONTENT_START = "NewsContentStart";
        public static final String NEWS_CONTENT_EFFECTIVE = "NewsContentEffective";
        public static final String NEWS_CONTENT_EXIT = "NewsContentExit";
        public static final String NEWS_CONTENT_COMPLETE = "NewsContentComplete";
        /**
         * News and feed each have a second set with Play in the name, separate from their content
         * set, so the same news or feed item can produce events from both sets.
         */
        public static final String NEWS_CONTENT_PLAY_START = "NewsContentPlayStart";
        public static final String NEWS_CONTENT_PLAY_EFFECTIVE = "NewsContentPlayEffective";
        public static final String NEWS_CONTENT_PLAY_EXIT = "NewsContentPlayExit";
        public static final String NEWS_CONTENT_PLAY_COMPLETE = "NewsContentPlayComplete";
        public static final String FM_CONTENT_START = "FmContentStart";
        public static final String FM_CONTENT_EFFECTIVE = "FmContentEffective";
        public static final String FM_CONTENT_EXIT = "FmContentExit";
        public static final String TV_CONTENT_START = "TvContentStart";
        public static final String TV_CONTENT_EFFECTIVE = "TvContentEffective";
        public static final String TV_CONTENT_EXIT = "TvContentExit";
        public static final String TVOD_CONTENT_START = "TvodContentStart";
        public static final String TVOD_CONTENT_EFFECTIVE = "TvodContentEffective";
        public static final String TVOD_CONTENT_EXIT = "TvodContentExit";
        public static final String TVOD_CONTENT_COMPLETE = "TvodContentComplete";
        public static final String CONTENT_RECOMMEND = "ContentRecommend";
        public static final String CONTENT_DETAIL_INTERACT = "ContentDetailInteract";
        public static final String CONTENT_DETAIL_SLOT_CLICK = "ContentDetailSlotClick";
        public static final String CONTENT_DETAIL_SLOT_EXPOSURE = "ContentDetailSlotExposure";
        public static final String FEED_CONTENT_START = "FeedContentStart";
        public static final String FEED_CONTENT_EFFECTIVE = "FeedContentEffective";
        public static final String FEED_CONTENT_EXIT = "FeedContentExit";
        public static final String FEED_CONTENT_PLAY_START = "FeedContentPlayStart";
        public static final String FEED_CONTENT_PLAY_EFFECTIVE = "FeedContentPlayEffective";
        public static final String FEED_CONTENT_PLAY_EXIT = "FeedContentPlayExit";

        public static final String FEED_CONTENT_PLAY_COMPLETE = "FeedContentPlayComplete";

        /**
         * The constant is named STATION but the value sent is "ColumnView", which matches
         * ATTRIBUTE.STATIONNAME, whose value is "column_name".
         */
        public static final String STATION = "ColumnView";
        public static final String MINE_PAGE_CLICK = "MinePageClick";
        public static final String MINE_PAGE_VIEW = "MinePageView";
        public static final String FOLLOW_CLICK = "FollowClick";

        public static final String COMMUNITY_POST_PUBLISH_SUCCESS = "CommunityPostPublishSuccess";
        public static final String COMMUNITY_POST_PAGE_VIEW = "CommunityPostPageView";
        public static final String COMMUNITY_EVENT_PAGE_VIEW = "CommunityEventPageView";
        public static final String COMMUNITY_EVENT_JOIN_SUCCESS = "CommunityEventJoinSuccess";
        public static final String COMMUNITY_QUICK_POST_PAGE_CLICK = "CommunityQuickPostPageClick";
        public static final String QUICK_POST_BUTTON_CLICK = "QuickPostButtonClick";

        // 标签
        public static final String TOPIC_DETAIL_VIEW = "TopicDetailView";
        public static final String TOPIC_LIST_VIEW = "TopicListView";
        public static final String TOPICPAGEVIEW = "TopicPageView";
        public static final String SEARCH_PAGE_VIEW = "SearchPageView"; // 搜索页-浏览
        public static final String SEARCH_RESULT_EXPOSURE = "SearchResultExposure"; // 搜索结果-曝光
        /**
         * These complete the search events begun by the two commented lines above. The search
         * attributes (QUERY, SEARCH_INITIATOR, RESULT_POSITION and RESULT_CATEGORY) live in
         * ATTRIBUTE.
         */
        public static final String SEARCH_RESULT_CLICK = "SearchResultClick";
        public static final String SEARCH_RESULT_VIEW = "SearchResultView";
        public static final String SEARCH_HOT_CLICK = "SearchHotClick";
        public static final String SEARCH_HOT_EXPOSURE = "SearchHotExposure";

        //纪录片
        public static final String DOCUMENTARY_CONTENT_START = "DocumentaryContentStart";
        public static final String DOCUMENTARY_CONTENT_EFFECTIVE = "DocumentaryContentEffective";
        public static final String DOCUMENTARY_CONTENT_EXIT = "DocumentaryContentExit";
        public static final String DOCUMENTARY_CONTENT_COMPLETE = "DocumentaryContentComplete";

        // 播客
        public static final String PODCAST_CONTENT_START = "PodcastContentStart";
        public static final String PODCAST_CONTENT_EFFECTIVE = "PodcastContentEffective";
        public static final String PODCAST_CONTENT_EXIT = "PodcastContentExit";
        public static final String PODCAST_CONTENT_COMPLETE = "PodcastContentComplete";

        //熊猫享听
        public static final String PANDDATT_CONTENT_START = "PandattContentStart";
        public static final String PANDDATT_CONTENT_EFFECTIVE = "PandattContentEffective";
        public static final String PANDDATT_CONTENT_EXIT = "PandattContentExit";
        public static final String PANDDATT_CONTENT_COMPLETE = "PandattContentComplete";

        //视频点播
        public static final String VARIETY_CONTENT_START = "VarietyContentStart";
        public static final String VARIETY_CONTENT_EFFECTIVE = "VarietyContentEffective";
        public static final String VARIETY_CONTENT_EXIT = "VarietyContentExit";
        public static final String VARIETY_CONTENT_COMPLETE = "VarietyContentComplete";

        //短剧
        public static final String SHORT_DRAMA_CONTENT_START = "ShortDramaContentStart";
        public static final String SHORT_DRAMA_CONTENT_EFFECTIVE = "ShortDramaContentEffective";
        public static final String SHORT_DRAMA_CONTENT_EXIT = "ShortDramaContentExit";
        public static final String SHORT_DRAMA_CONTENT_COMPLETE = "ShortDramaContentComplete";

    }


    /**
     * Property keys are snake_case strings. Unlike EVENT, they are not final, so callers read them
     * at run time instead of inlining them, and every caller sees a reassignment.
     */
    public static class ATTRIBUTE {
        /**
         * Has the same value, "scm", as PENETRATE.SCM, but the two are independent fields, so
         * reassigning one leaves the other unchanged.
         */
        public static String SCM = "scm";

        // 搜索归因
        public static String RESULT_POSITION = "result_position";
        public static String RESULT_CATEGORY = "result_category";

        public static String PAGETITLE = "page_title";
        public static String LAYOUTTITLE = "layout_title";

        /**
         * Row and column positions of a slot. The SOURCE_ variants further down carry the same
         * kind of position under keys prefixed with source_.
         */
        public static String SLOT_ROW_POSITION = "slot_row_position";
        public static String SLOT_COLUMN_POSITION = "slot_column_position";
        public static String ITEM_NAME = "item_name";
        public static String ITEM_TYPE = "item_type";
        /**
         * SERIESID, EPISODEID, LIVEID, CHANNELID, TVID, RADIOID, NEWS_ID, FEEDID, SPECIAL_ID,
         * OBSERVE_ID and ID are the keys getContentLabelById can return. Changing one of their
         * values changes what that method hands back.
         */
        public static String SERIESID = "series_id";
        public static String EPISODEID = "episode_id";
        public static String LIVEID = "live_id";
        public static String AUTHOR_ID = "author_id";
        public static String CHANNELID = "channel_id";
        public static String TVID = "tv_id";
        public static String RADIOID = "radio_id";
        public static String NEWS_ID = "news_id";
        public static String LIVE_STATUS = "live_status";
        public static String LOCATION = "location";
        public static String FLOATINGLAYER = "floating_layer";
        public static String FLOATINGNAME = "floating_name";
        public static String LOGINTYPE = "login_type";
        public static String ERRORCODE = "error_code";
        public static String ERRORSTATUTE = "error_statute";
        public static String ISSUCCESS = "is_succuss";
        public static String FEEDID = "feed_id";
        public static String CONTENT_TYPE = "content_type";
        public static String AUTHOR_TYPE = "author_type";


        // 社群属性名
        public static String URL = "url";
        public static String OTHER_ID = "other_id";
        public static String CONTENT_POST_TYPE = "content_post_type";
        public static String INTERACT_TYPE = "interact_type";
        public static String CLICKNAME = "click_name";
        public static String ID = "id";
        public static String OBSERVE_NAME = "observe_name";

        // 标签父级
        public static String TOPICNAME = "topic_name";

        // 搜索属性名
        public static String STATIONNAME = "column_name";

        public static String QUERY = "query";
        public static String SEARCH_INITIATOR = "search_initiator";

        // 更多资源位
        public static String SOURCE_SLOT_COLUMN_POSITION = "source_slot_column_position";
        public static String SOURCE_SLOT_ROW_POSITION = "source_slot_row_position";
        public static String SOURCE_ITEM_NAME = "source_item_name";
        public static String SOURCE_ITEM_TYPE = "source_item_type";
        public static String CLOUDSHOWID = "cloud_show_id";
        public static String COMMENT_TEXT = "comment_text";

        public static String PLAY_DURATION = "play_duration";
        public static String OBSERVE_ID = "observe_id";
        //广告campaign id
        public static String CAMPAIGN_ID = "campaign_id";
        // 活动名称
        public static String ACTIVITY_NAME = "activity_name";
        // 图文字数
        public static String TEXT_BODY = "text_body";
        // 图文图片数
        public static String PHOTO_COUNT = "photo_count";
        // 图文视频数
        public static String VIDEO_COUNT = "video_count";
        // 特辑ID
        public static String SPECIAL_ID = "special_id";


        /**
         * Maps an ItemTypeEnum code to the attribute key for that item's id by testing codes in a
         * fixed ternary order, unboxing each getValue() for the == test. Codes 14, 22, 26, 27, 28,
         * 29 and 36 give series_id. Codes 15, 18, 21, 25, 30, 31 and 32 give episode_id. Codes 24,
         * 17 and 19 share the plain id key.
         */
        public static String getContentLabelById(int id) {
            // Worked cases: 29 (VOD_SHORTVIDEO_SERIES) hits the series group and returns
            // series_id, while 25 (VOD_SHORTVIDEO) returns episode_id. 12 (SHORT_VIDEO), 6
            // (TV_REVIEW), 0 and any other unlisted code fall through every test and return "未知",
            // the same text ItemTypeEnum.getDspByValue uses for unknown codes.
            return id == ItemTypeEnum.NEWS.getValue() ? ATTRIBUTE.NEWS_ID :
                    id == ItemTypeEnum.LIVE.getValue() ? ATTRIBUTE.LIVEID :
                            id == ItemTypeEnum.TV.getValue() ? ATTRIBUTE.TVID :
                                    id == ItemTypeEnum.VOD_SHORTDRAMA.getValue() ||
                                            id == ItemTypeEnum.VOD_SHORTVIDEO_SERIES.getValue() ||
                                            id == ItemTypeEnum.TV_BACK.getValue() ||
                                            id == ItemTypeEnum.VOD_VARIETYSHOW.getValue() ||
                                            id == ItemTypeEnum.VOD_DOCUMENTARY.getValue() ||
                                            id == ItemTypeEnum.PANDATT_ALBUM.getValue() ||
                                            id == ItemTypeEnum.PODCAST_PROGRAM.getValue() ? ATTRIBUTE.SERIESID :
                                            id == ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue() ||
                                                    id == ItemTypeEnum.VOD_SHORTVIDEO.getValue() ||
                                                    id == ItemTypeEnum.TV_CLIP.getValue() ||
                                                    id == ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue() ||
                                                    id == ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue() ||
                                                    id == ItemTypeEnum.PANDATT_PROGRAMME.getValue() ||
                                                    id == ItemTypeEnum.PODCAST_EPISODE.getValue() ? ATTRIBUTE.EPISODEID :
                                                    id == ItemTypeEnum.PANDATT_CHANNEL.getValue() ? ATTRIBUTE.CHANNELID :
                                                            id == ItemTypeEnum.RADIO.getValue() ? ATTRIBUTE.RADIOID :
                                                                    id == ItemTypeEnum.FEED.getValue() ? ATTRIBUTE.FEEDID :
                                                                            id == ItemTypeEnum.SPEC_SUB.getValue() ? ATTRIBUTE.SPECIAL_ID :
                                                                                    id == ItemTypeEnum.VC.getValue() ? ATTRIBUTE.OBSERVE_ID :
                                                                                            id == ItemTypeEnum.PANDATT_THIRDLINK.getValue() ||
                                                                                                    id == ItemTypeEnum.NODE.getValue() ||
                                                                                                    id == ItemTypeEnum.TOPICS.getValue() ? ATTRIBUTE.ID
                                                                                                    : "未知";
        }


    }

    /**
     * 其他中文字
     */
    public static class CHINESE {
        /**
         * Chinese labels for interaction actions such as like (点赞), collect (收藏) and share (分享).
         * These are values rather than keys, and like the rest of this class they are non-final.
         */
        public static String COMMENT_CANCEL_LIKE = "评论取消点赞";
        public static String COMMENT_LIKE = "评论点赞";
        public static String COLLECT = "收藏";
        public static String LIKE = "点赞";
        public static String CANCEL_LIKE = "取消点赞";
        public static String SHARE = "分享";
        public static String LIVE = "直播";
        public static String RESERVE = "预约";
        public static String RETURN = "回看";
    }

    /**
     * 渗透字段
     */
    public static class PENETRATE {
        /**
         * Each value is the uppercase constant name itself, except SCM, which is lowercase "scm"
         * and equal to ATTRIBUTE.SCM. The other values differ from ATTRIBUTE's snake_case keys, so
         * the two sets of keys are not interchangeable.
         */
        public static String SCM = "scm";
        public static String NAME = "NAME";
        public static String ROW = "ROW";
        public static String COLUMN = "COLUMN";
        public static String CONTENTTYPE = "CONTENTTYPE";
        public static String TYPE = "TYPE";
        public static String FORCE_FIELD = "FORCE_FIELD";
    }
}
