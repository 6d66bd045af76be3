/*
 * Serializable ad payload split into two lists of NewsInfoAdModel, tops and downs, with plain
 * accessors. NewsInfoAdModel is an inner (non-static) class, so each instance is tied to an
 * enclosing NewsInfoAdBean, and creating one directly needs an outer instance.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

public class NewsInfoAdBean implements Serializable {

    private List<NewsInfoAdModel> tops;
    private List<NewsInfoAdModel> downs;

    public List<NewsInfoAdModel> getTops() {
        return tops;
    }

    public void setTops(List<NewsInfoAdModel> tops) {
        this.tops = tops;
    }

    public List<NewsInfoAdModel> getDowns() {
        return downs;
    }

    public void setDowns(List<NewsInfoAdModel> downs) {
        this.downs = downs;
    }

    /**
     * Each ad carries a numeric type using the codes beside the field, a name, two images, an H5
     * address, a creation time and two counters held as longs, a source link, and a flag for
     * showing ad wording stored as a string.
     */
    public class NewsInfoAdModel implements Serializable{

        private String id;
        private int type; //广告类型 1.纯图 2.视频 3.h5 4.资讯
        private String name;    //名称
        private String image;       //图片
        private String contentImage;        //图片
        private String h5;      //h5 地址

        /**
         * Stored as a long number; this class neither converts nor formats it.
         */
        private long createDate; //创建时间
        private long views1;    //展示次数
        private long views2;    //点击次数
        private String source; //链接地址
        /**
         * Starts as the string "0" rather than null, so an ad whose flag was never set still
         * reports "0".
         */
        private String ifDisplayAdvertisingWords="0";//是否显示广告词

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContentImage() {
            return contentImage;
        }

        public void setContentImage(String contentImage) {
            this.contentImage = contentImage;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getViews1() {
            return views1;
        }

        public void setViews1(long views1) {
            this.views1 = views1;
        }

        public long getViews2() {
            return views2;
        }

        public void setViews2(long views2) {
            this.views2 = views2;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getIfDisplayAdvertisingWords() {
            return ifDisplayAdvertisingWords;
        }

        /**
         * Overwrites the "0" default; passing null makes the getter return null.
         */
        public void setIfDisplayAdvertisingWords(String advertisingWords) {
            this.ifDisplayAdvertisingWords = advertisingWords;
        }
    }
}
