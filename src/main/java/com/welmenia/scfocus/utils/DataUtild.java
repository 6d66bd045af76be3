/*
 * Turns channel and news items into Intents that open the matching screen, and merges locally
 * stored state into fresh news items. Two overloads of getIntentByChannelType map a numeric
 * channel type to an activity and its extras, one reading URLs from a NewsData and the other from
 * an IChannels item. skipByNewsType does the same for news types and lets the current screen
 * handle items of its own type through a callback. initNewsDataLocation copies collect, read and
 * relevance fields from the stored row into an incoming item, and its async form delivers the
 * result through a cache callback.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.content.Intent;

import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.ui.activity.AboutActivity;
import com.welmenia.scfocus.ui.activity.ChannelsActivity;
import com.welmenia.scfocus.ui.activity.LiveActivity;
import com.welmenia.scfocus.ui.activity.LiveAppointmentActivity;
import com.welmenia.scfocus.ui.activity.LiveDetailActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.welmenia.scfocus.ui.activity.SeperateReplayActivity;
import com.welmenia.scfocus.ui.activity.TVShowActivity;
import com.welmenia.scfocus.ui.activity.TopicActivity;
import com.welmenia.scfocus.ui.activity.TopicDetailActivity;
import com.welmenia.scfocus.ui.activity.WholeReplayActivity;

public class DataUtild {

    /**
     * Called by skipByNewsType instead of building an Intent when the item has the caller's own
     * type.
     */
    public interface SkipSelfCallBack{
        void onNewNewsData(NewsData newsData);
    }

    /**
     * 通过频道信息的栏目类型来跳转
     * @param context
     * @param item，包含进入下一页的Extra
     * @param channelsActivityTitle
     * @return
     */
    public static Intent getIntentByChannelType(Context context, NewsData item,String channelsActivityTitle){
        Intent intent = null;

        // A null item, like any channel type with no case below (8, for example), yields null, so
        // callers must check the result before starting it.
        if (item == null){
            return null;
        }

        switch (item.getChannelTypeInt()){
            // Types 1 and 5 both open ChannelsActivity with the item and title; type 5 also sets
            // e_24hours.
            case 1:
                intent = new Intent(context, ChannelsActivity.class);
                intent.putExtra("e_data",item);
                intent.putExtra("e_title",channelsActivityTitle);
                break;
            // The live screen takes the item's news URL here, not its channel URL.
            case 2:
                intent = new Intent(context, LiveActivity.class);
                intent.putExtra("xc_channel_url",item.getNewsUrl());
                break;
            case 3:
                intent = new Intent(context,LiveDetailActivity.class);
                intent.putExtra("detail_url",item.getChannelUrl());
                intent.putExtra("news_type",item.getChannelName());
                break;
            case 4:
                intent = new Intent(context,TVShowActivity.class);
                intent.putExtra("tv_channel_url",item.getChannelUrl());
                break;
            case 5:
                intent = new Intent(context, ChannelsActivity.class);
                intent.putExtra("e_data",item);
                intent.putExtra("e_title",channelsActivityTitle);
                intent.putExtra("e_24hours",true);
                break;
            case 6:
                intent = new Intent(context,WholeReplayActivity.class);
                intent.putExtra("e_data",item);
                intent.putExtra("isRecommend",true);
                break;
            // Types 6 and 7 both open WholeReplayActivity: 6 as recommended, and 7 as not
            // recommended with the news URL passed as showUrl.
            case 7:
                intent = new Intent(context,WholeReplayActivity.class);
                intent.putExtra("e_data",item);
                intent.putExtra("isRecommend",false);
                intent.putExtra("showUrl",item.getNewsUrl());
                break;
            case 12:
                intent = new Intent(context,AboutActivity.class);
                break;

            // Type 9 passes the news URL, while types 10 and 11 pass the channel URL.
            case 9:
                intent = new Intent(context,TopicActivity.class);
                intent.putExtra("topicUrl",item.getNewsUrl());
                break;
            case 10:
                intent = new Intent(context,TopicDetailActivity.class);
                intent.putExtra("topicDetailUrl",item.getChannelUrl());
                break;

            case 11:
                intent = new Intent(context,LiveAppointmentActivity.class);
                intent.putExtra("appointUrl",item.getChannelUrl());
                break;
        }

        return intent;
    }

    /**
     * Same type mapping for any IChannels item, with three differences: types 2 and 9 take their
     * URL from getOtherUrl(1), and type 7 opens SeperateReplayActivity with only the item instead
     * of WholeReplayActivity.
     */
    public static <T extends IChannels> Intent getIntentByChannelType(Context context, T data,String channelsActivityTitle){
        Intent intent = null;

        // Null input or an unmapped type returns null.
        if (data == null){
            return null;
        }

        switch (data.getChannelTypeInt()){
            case 1:
                intent = new Intent(context, ChannelsActivity.class);
                intent.putExtra("e_data",data);
                intent.putExtra("e_title",channelsActivityTitle);
                break;
            case 2:
                intent = new Intent(context, LiveActivity.class);
                intent.putExtra("xc_channel_url",data.getOtherUrl(1));
                break;
            case 3:
                intent = new Intent(context,LiveDetailActivity.class);
                intent.putExtra("detail_url",data.getChannelUrl());
                intent.putExtra("news_type",data.getChannelName());
                break;
            case 4:
                intent = new Intent(context,TVShowActivity.class);
                intent.putExtra("tv_channel_url",data.getChannelUrl());
                break;
            case 5:
                intent = new Intent(context, ChannelsActivity.class);
                intent.putExtra("e_data",data);
                intent.putExtra("e_title",channelsActivityTitle);
                intent.putExtra("e_24hours",true);
                break;
            case 6:
                intent = new Intent(context,WholeReplayActivity.class);
                intent.putExtra("e_data",data);
                intent.putExtra("isRecommend",true);
                break;
            case 7:
                intent = new Intent(context,SeperateReplayActivity.class);
                intent.putExtra("e_data",data);
                break;
            case 12:
                intent = new Intent(context,AboutActivity.class);
                break;

            case 9:
                intent = new Intent(context,TopicActivity.class);
                intent.putExtra("topicUrl",data.getOtherUrl(1));
                break;
            case 10:
                intent = new Intent(context,TopicDetailActivity.class);
                intent.putExtra("topicDetailUrl",data.getChannelUrl());
                break;
            case 11:
                intent = new Intent(context,LiveAppointmentActivity.class);
                intent.putExtra("appointUrl",data.getChannelUrl());
                break;
        }

        return intent;
    }

    /**
     * Returns null when the item is null, its type is not a plain digit string, the type equals
     * selfType, or the type has no case below.
     */
    public static Intent skipByNewsType(Context context, NewsData newsData,int selfType,SkipSelfCallBack skipSelfCallBack){
        Intent intent = null;

        if (newsData != null && isNumString(newsData.getNewsType())){
            // A digit string beyond int range passes isNumString but makes parseInt throw
            // NumberFormatException.
            int newsType = Integer.parseInt(newsData.getNewsType());

            // Example: selfType 4 and newsType "4" call onNewNewsData and return null, so the
            // current screen receives the item rather than an Intent.
            if (newsType == selfType){
                if (skipSelfCallBack != null){
                    skipSelfCallBack.onNewNewsData(newsData);
                }
                return null;
            }

            switch (newsType){
                // Types 1 to 3 share the news detail screen; any type without a case, such as 0, 5
                // or 8, leaves intent null.
                case 1:
                case 2:
                case 3:
                    intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("e_data",newsData);
                    break;
                case 4:
                    intent = new Intent(context, LiveDetailActivity.class);
                    intent.putExtra("e_data",newsData);
                    break;
                case 9:
                    intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("e_data",newsData);
                    break;
                case 6:
                    intent = new Intent(context, WholeReplayActivity.class);
                    intent.putExtra("e_data",newsData);
                    intent.putExtra("isRecommend",true);
                    break;
                case 7:
                    intent = new Intent(context,SeperateReplayActivity.class);
                    intent.putExtra("e_data",newsData);
                    break;
            }
        }

        return intent;
    }

    /**
     * Of these, only 6 and 7 have their own replay screens in skipByNewsType; type 2 opens the
     * news detail screen there.
     */
    public static boolean isMediaNewsType(int newsType){
        return newsType == 2 || newsType == 6 || newsType == 7;
    }

    /**
     * Runs initNewsDataLocation in doInBackground and hands its result to anotherFresh. A null
     * item is delivered as null, and the other two callback methods are never called.
     */
    public static void initNewsDataLocationAsync(final NewsData data, final CacheUtils.ICacheCallBack<NewsData> callBack){
        new ResultAsyncTask<NewsData>(){

            @Override
            protected NewsData doInBackground(Void... voids) {
                return initNewsDataLocation(data);
            }

            @Override
            protected void onPostExecute(NewsData newsData) {
                super.onPostExecute(newsData);
                if (callBack != null){
                    callBack.anotherFresh(newsData);
                }
            }
        }.executeOnPool();
    }

    /**
     * Mutates and returns the same object, filling in the collect and read dates, item type,
     * parent URL and, when missing, relevance from the stored row found by newsid. With no stored
     * row, the item is returned unchanged.
     */
    public static NewsData initNewsDataLocation(NewsData data){
        if (data == null){
            return null;
        }

        try {
            NewsData storedData = DBUtils.getInstance().getDbManager().findById(NewsData.class,data.getNewsid());
            if (storedData != null){
                data.setCollectDate(storedData.getCollectDate());
                data.setReadDate(storedData.getReadDate());
                data.setItemType(storedData.getItemType());
                data.setParentUrl(storedData.getParentUrl());
                // Relevance from the incoming item takes precedence; stored values fill in only
                // when it has none.
                if (!data.hasRelevance()){
                    data.setRelevanceId(storedData.getRelevanceId());
                    data.setRelevanceType(storedData.getRelevanceType());
                }

            }

        } catch (Exception e) {
            // Any failure, including one during the copies, is printed, and the item is returned
            // with whatever fields were already copied.
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Requires one or more ASCII digits and nothing else: null, "", "-1" and " 3" all give false.
     */
    public static boolean isNumString(String str){
        return str != null && str.matches("\\d+");
    }
}
