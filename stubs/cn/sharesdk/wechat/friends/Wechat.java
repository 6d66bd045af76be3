// Stand-in for the ShareSDK's Wechat platform (not served): its name and share parameters; shares nothing.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
