/*
 * Holds the settings for showing an H5 page: whether to show the share control and the title, the
 * base URL, the page URL, the title text and a cache flag. Callers chain the Builder's setters and
 * then call build(), which hands the builder to the constructor. The constructor copies each field
 * once, and H5Config itself offers only getters.
 */
package com.welmenia.scfocus.beans.builder;

import com.welmenia.scfocus.application.ConstantHolder;

import java.io.Serializable;

public class H5Config implements Serializable {


    private boolean showShare;
    private String baseUrl;
    private String url;
    private String title;
    private boolean showTitle;
    private boolean isCache;

    /**
     * Copies every builder field at the moment of the call, so changing the builder afterwards
     * does not affect this instance.
     */
    public H5Config(Builder builder) {
        this.showShare = builder.showShare;
        this.baseUrl = builder.baseUrl;
        this.url = builder.url;
        this.title = builder.title;
        this.showTitle = builder.showTitle;
        this.isCache = builder.isCache;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCache() {
        return isCache;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    /**
     * Starts with share and title shown, the ConstantHolder base URL and caching off, so build()
     * works even if no setter was called; url and title stay null unless set.
     */
    public static class Builder {
        private boolean showShare = true;
        private boolean showTitle = true;
        private String baseUrl = ConstantHolder.ST_BASE_URL;
        private String url;
        private String title;
        private boolean isCache = false;

        public Builder setCache(boolean cache) {
            isCache = cache;
            return this;
        }

        public Builder setShowShare(boolean showShare) {
            this.showShare = showShare;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        /**
         * Each call returns a new H5Config, so one builder can produce several configs.
         */
        public H5Config build() {
            return new H5Config(this);
        }
    }

}
