// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): an error answered to a callback.
package com.aliyun.im.common;

public class Error {
    public int code;
    public String msg;

    public Error() {
    }

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
