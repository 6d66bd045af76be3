/*
 * Holds nine boolean switches for player controls, fixed at construction from a Builder whose
 * defaults apply to any switch left unset. Callers chain Builder setters, call build(), and read
 * values through the getters; the built object has no setters, so a config does not change after
 * build().
 */
package com.tencent.liteav.demo.superplayer.custom;

import java.io.Serializable;

public class PlayerUiConfig implements Serializable {
    private boolean showTitle;
    private boolean showBack;
    private boolean showFloat;
    private boolean isMute;
    private boolean showCast;
    private boolean showFull;
    private boolean showShare;
    private boolean isShowMore;
    private boolean showQualityWindow;

    /**
     * Copies every Builder field, with the Builder's showMore landing in isShowMore. The
     * constructor is public, so a Builder can be passed directly instead of calling build().
     */
    public PlayerUiConfig(Builder builder){
        this.showBack =  builder.showBack;
        this.showTitle =  builder.showTitle;
        this.showFloat =  builder.showFloat;
        this.isMute =  builder.isMute;
        this.isShowMore =  builder.showMore;
        this.showCast =  builder.showCast;
        this.showFull =  builder.showFull;
        this.showShare =  builder.showShare;
        this.showQualityWindow =  builder.showQualityWindow;
    }

    public boolean isShowQualityWindow() {
        return showQualityWindow;
    }

    public boolean isMute() {
        return isMute;
    }

    public boolean isShowFloat() {
        return showFloat;
    }
    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public boolean isShowCast() {
        return showCast;
    }

    public boolean isShowFull() {
        return showFull;
    }

    public boolean isShowShare() {
        return showShare;
    }
    /**
     * Each setter returns this so calls can chain; one Builder may be reused, and each build()
     * snapshots its values at that moment.
     */
    public static class Builder{
        private boolean showTitle;
        private boolean showBack;
        private boolean showFloat;
        private boolean showMore;
        private boolean isMute;
        private boolean showCast;
        private boolean showFull;
        private boolean showShare;
        private boolean showQualityWindow;
        /**
         * Defaults are title, back, more, float, cast and share on, and mute, full and quality
         * window off, so new Builder().build() gives isShowFull() false and isShowShare() true.
         */
        public Builder(){
            showTitle = true;
            showBack = true;
            showMore = true;
            showFloat = true;
            isMute = false;
            showCast = true;
            showFull = false;
            showShare = true;
            showQualityWindow = false;
        }

        public Builder setShowQualityWindow(boolean showQualityWindow) {
            this.showQualityWindow = showQualityWindow;
            return this;
        }

        public Builder setMute(boolean mute) {
            isMute = mute;
            return this;
        }

        public Builder setShowCast(boolean showCast) {
            this.showCast = showCast;
            return this;
        }

        public Builder setShowFull(boolean showFull) {
            this.showFull = showFull;
            return this;
        }

        public Builder setShowFloat(boolean showFloat) {
            this.showFloat = showFloat;
            return this;
        }
        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setShowBack(boolean showBack) {
            this.showBack = showBack;
            return this;
        }

        public Builder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }
        public Builder setShowShare(boolean showShare) {
            this.showShare = showShare;
            return this;
        }
        /**
         * The constructor reads the Builder's fields at once, so setter calls made after build()
         * don't affect a config already built.
         */
        public PlayerUiConfig build(){
            return new PlayerUiConfig(this);
        }
    }
}
