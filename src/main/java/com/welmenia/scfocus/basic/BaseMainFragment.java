/*
 * Base for list fragments: it supplies a lazily created Gson and keeps each pull-to-refresh list's
 * last-update label in SharedPreferences, under a key built from that list's URL. It also routes a
 * tapped NewsData either to the host as a Message through the inherited callBack or to an activity
 * Intent chosen by DataUtild.
 */
package com.welmenia.scfocus.basic;

import android.content.Intent;
import android.os.Message;

import com.google.gson.Gson;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.PullRefreshUtil;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

public class BaseMainFragment extends BaseFragment {

    private Gson gson;
    /**
     * 获取Gson， 用于json转换
     * 已实例化，直接使用.
     *
     * @return ret Gson
     */
    @Override
    public Gson getGson() {
        // Created on the first call and reused by every later call.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    // ======初始化PullListView上次刷新时间
    /**
     * 从缓存中获取上次刷新时间
     *
     * @param mPullListView
     */
    protected void setLastUpdateTimeFromCache(PullToRefreshListView mPullListView, String urlStr) {
        // The key is the fixed prefix plus urlStr, so each list URL keeps its own time; if nothing
        // is stored yet, the current time is both stored and shown.
        String temp = ((String) SharedPreferencesUtil.getParam(getActivity(), "pandaNews_lastUpdateTime_" + urlStr, ""));
        if (temp.isEmpty())
            setLastUpdateTime(mPullListView, urlStr);
        else
            mPullListView.setLastUpdatedLabel(temp);
    }

    /**
     * 设置上次刷新时间
     *
     * @param mPullListView
     */
    protected void setLastUpdateTime(PullToRefreshListView mPullListView, String urlStr) {
        // The formatted text itself is stored, so a later cache read shows the same label
        // unchanged.
        String text = PullRefreshUtil.formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
        SharedPreferencesUtil.setParam(getActivity(), "pandaNews_lastUpdateTime_" + urlStr, text);
    }

    /**
     * 根据类型跳转
     * @param channelType
     * @param data
     * @param channelName
     */
    protected void skipByChannelType(int channelType,NewsData data,String channelName){
        // A negative type or null data does nothing. Type 8 is not opened here but sent to the
        // host as a message with what 1001, arg1 the type and obj the data, and dropped if no
        // callBack is set. Other types start DataUtild's Intent when it returns one.
        if (channelType >= 0 && data != null) {
            if (channelType==8) {
                if (callBack!=null){
                    Message msg = new Message();
                    msg.what = 1001;
                    msg.arg1 = channelType;
                    msg.obj=data;
                    callBack.onCallBackMsg(this,msg);
                }
            } else {
                Intent intent = DataUtild.getIntentByChannelType(getContext(), data, channelName);
                if (intent!=null){
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 根据类型跳转
     * @param channelType
     * @param data
     * @param channelName
     */
    protected void skipByChannelTypeByPostion(int channelType,NewsData data,String channelName,int postion){
        // Same routing as skipByChannelType, except that the type-8 message also carries the list
        // position in arg2.
        if (channelType >= 0 && data != null) {
            if (channelType==8) {
                if (callBack!=null){
                    Message msg = new Message();
                    msg.what = 1001;
                    msg.arg1 = channelType;
                    msg.arg2=postion;//用于传递position
                    msg.obj=data;
                    callBack.onCallBackMsg(this,msg);
                }
            } else {
                Intent intent = DataUtild.getIntentByChannelType(getContext(), data, channelName);
                if (intent!=null){
                    startActivity(intent);
                }
            }
        }
    }
}
