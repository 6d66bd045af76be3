/*
 * Models one node of a serializable channel tree: an id, a display name, child channels of the
 * same type and the news items under it. tidy passes both lists to
 * ArraysUtils.removeLastestEmptyItem once, then skips until setSubchannel or setNews clears the
 * haseTidy flag, so the lists should be assigned before tidy runs. IEmptyCheck emptiness looks
 * only at channelId.
 */
package com.welmenia.scfocus.beans;

import android.text.TextUtils;

import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.IEmptyCheck;

import java.io.Serializable;
import java.util.List;

public class ChannelMenu implements Serializable,IEmptyCheck {
    private String channelId;
    private String channelName;
    private List<ChannelMenu> subchannel;
    private List<NewsData> news;
    /**
     * True once tidy has run on the current lists; each list setter resets it to false.
     */
    private boolean haseTidy=false;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public List<ChannelMenu> getSubchannel() {
        return subchannel;
    }

    public void setSubchannel(List<ChannelMenu> subchannel) {
        this.haseTidy=false;
        this.subchannel = subchannel;
    }

    public void setNews(List<NewsData> news) {
        this.news = news;
        this.haseTidy=false;
    }

    public List<NewsData> getNews() {
        return news;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(channelId);
    }
    public boolean hasSubChannel() {
        // A null list and an empty list both count as having no children.
        return subchannel != null && subchannel.size() > 0;
    }

    public void tidy(){
        if (!haseTidy){
            ArraysUtils.removeLastestEmptyItem(subchannel);
            ArraysUtils.removeLastestEmptyItem(news);
            haseTidy=true;
        }
    }

    @Override
    public String toString() {
        return "ChannelMenu{" +
                "channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", subchannel=" + subchannel +
                ", news=" + news +
                ", haseTidy=" + haseTidy +
                '}';
    }
}
