// Stand-in for the ShareSDK's QQ platform (not served): its name and share parameters; shares nothing.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }
}
