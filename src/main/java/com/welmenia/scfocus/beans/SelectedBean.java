/*
 * Holds one feed page as a list of SelectedItem sections, plus page-level playback and paging
 * state that callers read and write through plain accessors. Each SelectedItem carries many
 * content slots of different shapes: news lists, specials, live entries, creators, an advert and
 * two HotVideo blocks. Nothing here checks which slots are filled, so any getter may return null.
 * Setters store the caller's reference directly, so later changes to a passed-in list show through
 * the bean. Neither class copies, validates or derives any value.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;

import java.io.Serializable;
import java.util.List;

public class SelectedBean implements Serializable {


    private String stopFile;
    private List<SelectedItem> list;
    /**
     * Starts at -1 instead of the int default 0, so a bean whose setOldPageNum was never called
     * reports a value distinct from page 0.
     */
    private int oldPageNum = -1;
    private String stopNewsId;//是否有需要停的视频

    public String getStopNewsId() {
        return stopNewsId;
    }

    public void setStopNewsId(String stopNewsId) {
        this.stopNewsId = stopNewsId;
    }


    public String getStopFile() {
        return stopFile;
    }

    public void setStopFile(String stopFile) {
        this.stopFile = stopFile;
    }

    public List<SelectedItem> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so the bean and the caller share it and edits through either
     * are seen by both; null is accepted.
     */
    public void setList(List<SelectedItem> list) {
        this.list = list;
    }


    public int getOldPageNum() {
        return oldPageNum;
    }

    public void setOldPageNum(int oldPageNum) {
        this.oldPageNum = oldPageNum;

    }

    /**
     * One feed section whose fields are independent slots; no field is computed from another. Many
     * fields have a getter but no setter, so code outside this class cannot assign them through
     * it.
     */
    public static class SelectedItem implements Serializable {

        private String nodeCustomId;//类型Id
        private String nodeCustomTitle;
        private List<NewsItemModel> hour24;//24小时热点
        private List<NewsItemModel> hotBroadcast;//热门直播
        private List<NewsItemModel> hotChat;//热聊
        private List<NewsItemModel> hotComment;//热评
        private NewsItemModel contentNews;//视觉动态顶部视频
        private String nodeItemName;//类型名称
        private List<NewsItemModel> list;
        /**
         * nodeItemType and category are unchecked ints that read 0 until their setters are called.
         */
        private int nodeItemType;
        private String h5Url;
        private List<SpecialItemModel> specialContents;
        private String coverImg;
        private String specialId;
        private SpecialModel special;
        private List<CreatorModel> recommendCreatorList;//首页创作者
        private List<SpecialModel> specialCollection;//专题合集
        private List<SpecialModel> directStateSpecial;//快讯直播 后的针对特殊化处理的数据结构

        private List<NewsItemModel> generalContents;

        private List<LiveDetailModel> contentLive;//直播和老课堂

        private List<NewsItemModel> flashNews;//层级结构 子节点后继续嵌套的快讯列表

        private List<NewsItemModel> recommendCreators;//首页关注作者（通用item格式）

        /**
         * expressNews and hotVideo share the HotVideo type and the same comment, but they are
         * separate fields with their own accessors, so setting one leaves the other unchanged.
         */
        private HotVideo expressNews;//超频道热点

        private HotVideo hotVideo;//超频道热点


        private int category;

        private AdModel advert;//超频道广告

        private List<NewsItemModel> bannerContents;//通用banner

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public List<NewsItemModel> getHour24() {
            return hour24;
        }

        public List<NewsItemModel> getHotBroadcast() {
            return hotBroadcast;
        }

        public List<NewsItemModel> getHotChat() {
            return hotChat;
        }

        public List<NewsItemModel> getHotComment() {
            return hotComment;
        }

        public List<CreatorModel> getRecommendCreatorList() {
            return recommendCreatorList;
        }

        public List<SpecialModel> getSpecialCollection() {
            return specialCollection;
        }

        public void setSpecialCollection(List<SpecialModel> specialCollection) {
            this.specialCollection = specialCollection;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getSpecialId() {
            return specialId;
        }

        public String getNodeCustomTitle() {
            return nodeCustomTitle;
        }

        public List<SpecialItemModel> getSpecialContents() {
            return specialContents;
        }

        public String getNodeItemName() {
            return nodeItemName;
        }

        public String getNodeCustomId() {
            return nodeCustomId;
        }

        public int getNodeItemType() {
            return nodeItemType;
        }

        public SpecialModel getSpecial() {
            return special;
        }

        public void setNodeItemType(int nodeItemType) {
            this.nodeItemType = nodeItemType;
        }

        public List<NewsItemModel> getGeneralContents() {
            return generalContents;
        }

        public List<LiveDetailModel> getContentLive() {
            return contentLive;
        }

        public List<NewsItemModel> getFlashNews() {
            return flashNews;
        }


        public List<SpecialModel> getDirectStateSpecial() {
            return directStateSpecial;
        }

        public List<NewsItemModel> getRecommendCreators() {
            return recommendCreators;
        }

        public List<NewsItemModel> getList() {
            return list;
        }

        public void setList(List<NewsItemModel> list) {
            this.list = list;
        }

        public HotVideo getExpressNews() {
            return expressNews;
        }

        public void setExpressNews(HotVideo expressNews) {
            this.expressNews = expressNews;
        }

        /**
         * Non-static inner class, so an instance can only be created through an enclosing
         * SelectedItem and keeps a hidden reference to it. Java serialization writes that
         * reference out together with newsList.
         */
        public class HotVideo implements Serializable {

            private List<NewsItemModel> newsList;

            public List<NewsItemModel> getNewsList() {
                return newsList;
            }

            public void setNewsList(List<NewsItemModel> newsList) {
                this.newsList = newsList;
            }
        }

        public HotVideo getHotVideo() {
            return hotVideo;
        }

        public void setHotVideo(HotVideo hotVideo) {
            this.hotVideo = hotVideo;
        }

        public AdModel getAdvert() {
            return advert;
        }

        public List<NewsItemModel> getBannerContents() {
            return bannerContents;
        }

        public NewsItemModel getContentNews() {
            return contentNews;
        }
    }
}
