// Stand-in for the ShareSDK (not served): only what this app calls; shares nothing. share() and authorize() answer
// the listener with onCancel on the main thread, so the pages show "cancelled" and stay usable.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    /**
     * Platforms here are plain objects built from a name in this package. In ShareSDK, Platform is
     * abstract, and each platform is its own subclass obtained through ShareSDK.getPlatform.
     */
    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        cancel(ACTION_SHARE);
    }

    public void authorize() {
        cancel(ACTION_AUTHORIZING);
    }

    private void cancel(int action) {
        final PlatformActionListener l = listener;
        if (l != null) handler.post(() -> l.onCancel(this, action));
    }

    /** What a page asks to share; kept, never sent. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private Bitmap imageData;
        private String site;
        private String siteUrl;
        private String address;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
