// Stand-in for the Aliyun player SDK's ErrorCode (not served): the codes that com.dralenex.player maps to messages.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_DATASOURCE_EMPTYURL(1),
    ERROR_NETWORK_HTTP_4XX(2),
    ERROR_NETWORK_HTTP_403(3),
    ERROR_NETWORK_HTTP_404(4),
    ERROR_NETWORK_HTTP_5XX(5),
    ERROR_NETWORK_COULD_NOT_CONNECT(6),
    ERROR_NETWORK_CONNECT_TIMEOUT(7),
    ERROR_LOADING_TIMEOUT(8),
    ERROR_DECODE_VIDEO(9),
    ERROR_DECODE_AUDIO(10);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
