// Stand-in for TUIPlayer (not served): how the short-video view plays (preload count, keep the previous player,
// render mode). Nothing is preloaded here; the render mode is given to the player.
package com.tencent.qcloud.tuiplayer.core.api;

public class TUIPlayerVodStrategy {
    private final int preloadCount;
    private final boolean retainPreVod;
    private final int renderMode;

    private TUIPlayerVodStrategy(Builder builder) {
        preloadCount = builder.preloadCount;
        retainPreVod = builder.retainPreVod;
        renderMode = builder.renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public static class Builder {
        private int preloadCount = 3;
        private boolean retainPreVod;
        private int renderMode;

        public Builder setPreloadCount(int preloadCount) {
            this.preloadCount = preloadCount;
            return this;
        }

        public Builder setIsRetainPreVod(boolean retainPreVod) {
            this.retainPreVod = retainPreVod;
            return this;
        }

        public Builder setRenderMode(int renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public TUIPlayerVodStrategy build() {
            return new TUIPlayerVodStrategy(this);
        }
    }
}
