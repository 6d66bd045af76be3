/*
 * Serializable container for interaction data: two Mall entries (mall and course), recommendation
 * and welfare lists of subRecommendation, and a SubActivity holding a SpecialModel plus an ad
 * list. The three nested types are inner (non-static) classes, so each instance keeps a reference
 * to an enclosing NewInteractBean, and creating one directly needs an outer instance, as in
 * bean.new Mall(). Because the outer class is Serializable too, serializing a nested instance also
 * writes the enclosing bean it refers to.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.SpecialModel;

import java.io.Serializable;
import java.util.List;

/**
 * 互动数据
 */

public class NewInteractBean implements Serializable {
    private Mall mall;
    /**
     * course reuses the Mall type, so it carries the same fields as mall.
     */
    private Mall course;
    private List<subRecommendation> recommendations;//推荐列表
    private List<subRecommendation> welfare;//福利列表
    private SubActivity activity;
    public Mall getCourse() {
        return course;
    }

    /**
     * The parameter is named mall, but this assigns the course field; the mall field is written
     * only by setMall.
     */
    public void setCourse(Mall mall) {
        this.course = mall;
    }

    public List<subRecommendation> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<subRecommendation> recommendations) {
        this.recommendations = recommendations;
    }

    public List<subRecommendation> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<subRecommendation> welfare) {
        this.welfare = welfare;
    }

    public SubActivity getActivity() {
        return activity;
    }

    public void setActivity(SubActivity activity) {
        this.activity = activity;
    }

    public Mall getMall() {
        return mall;
    }

    public void setMall(Mall mall) {
        this.mall = mall;
    }

    /**
     * Holds an enable flag, a cover, a title, an applet id and path, a second cover and an H5 URL;
     * none of the accessors transform their values.
     */
    public class Mall implements Serializable {
       private boolean enable;
       private String cover;//封面
       private String title;
       private String appletId;
       private String appletPath;
       /**
        * No getter or setter is declared for cover1, so code outside this class cannot read or
        * write it through Mall's methods.
        */
       private String cover1;
       private String h5Url;

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAppletId() {
            return appletId;
        }

        public void setAppletId(String appletId) {
            this.appletId = appletId;
        }

        public String getAppletPath() {
            return appletPath;
        }

        public void setAppletPath(String appletPath) {
            this.appletPath = appletPath;
        }

        /**
         * The text lists enable, cover, title, appletId and appletPath; cover1 and h5Url do not
         * appear in it.
         */
        @Override
        public String toString() {
            return "Mall{" +
                    "enable=" + enable +
                    ", cover='" + cover + '\'' +
                    ", title='" + title + '\'' +
                    ", appletId='" + appletId + '\'' +
                    ", appletPath='" + appletPath + '\'' +
                    '}';
        }
    }
    /**
     * Inner class for one configured entry, used by the recommendation, welfare and ad lists;
     * configType picks the content kind by the codes beside it, and this class does not sort by
     * order itself.
     */
    public class subRecommendation implements Serializable {
       private String id;
       private String title;//栏目 标题
       private String cover;//栏目 图片
       private String link;//链接
        private int  configType;//1.直播  2.点播(视频) 3.点播(新闻) 4.点播(专辑) 5.点播(电视剧) 6.节目 7.预约 8.优惠券 9.新闻3.0  10资讯3.0
       private int subType;//1：常规版  2：大图样式
       private int order;//排序
        private String jsonUrl;//任务列表json地址
        private String referId;//关联id

        public String getJsonUrl() {
            return jsonUrl;
        }

        public void setJsonUrl(String jsonUrl) {
            this.jsonUrl = jsonUrl;
        }

        public String getReferId() {
            return referId;
        }

        public void setReferId(String referId) {
            this.referId = referId;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getCover() {
            return cover;
        }
        public void setCover(String cover) {
            this.cover = cover;
        }
        public String getLink() {
            return link;
        }
        public void setLink(String link) {
            this.link = link;
        }
        public int getConfigType() {
            return configType;
        }
        public void setConfigType(int configType) {
            this.configType = configType;
        }
        public int getSubType() {
            return subType;
        }
        public void setSubType(int subType) {
            this.subType = subType;
        }
        public int getOrder() {
            return order;
        }
        public void setOrder(int order) {
            this.order = order;
        }


    }

    /**
     * Inner class grouping a SpecialModel with a list of ad entries that reuse the
     * subRecommendation type.
     */
    public class SubActivity implements Serializable {
        private SpecialModel special;
        private List<subRecommendation> ad;

        public List<subRecommendation> getAd() {
            return ad;
        }

        public void setAd(List<subRecommendation> ad) {
            this.ad = ad;
        }

        public SpecialModel getSpecial() {
            return special;
        }

        public void setSpecial(SpecialModel special) {
            this.special = special;
        }
    }
}
