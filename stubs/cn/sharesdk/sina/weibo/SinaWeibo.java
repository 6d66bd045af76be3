// Stand-in for the ShareSDK's SinaWeibo platform (not served): its name and share parameters; shares nothing.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
