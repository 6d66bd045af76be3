// Stand-in for the ShareSDK's ShortMessage platform (not served): its name and share parameters; shares nothing.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage {
    public static final String NAME = "ShortMessage";

    public static class ShareParams extends Platform.ShareParams {
    }
}
