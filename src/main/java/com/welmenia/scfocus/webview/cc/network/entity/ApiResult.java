package com.welmenia.scfocus.webview.cc.network.entity;

/**
 * Envelope of the ticket service replies: success flag, message and payload.
 */
public class ApiResult<T> {

    private boolean success;
    private String msg;
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
