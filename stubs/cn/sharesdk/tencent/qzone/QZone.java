// Stand-in for the ShareSDK's QZone platform (not served): its name and share parameters; shares nothing.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
