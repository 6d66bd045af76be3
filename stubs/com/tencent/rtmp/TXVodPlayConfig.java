// Stand-in for LiteAVSDK_Player's TXVodPlayConfig (not served): keeps the request headers.
package com.tencent.rtmp;

import java.util.Map;

public class TXVodPlayConfig {
    private Map<String, String> headers;

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
