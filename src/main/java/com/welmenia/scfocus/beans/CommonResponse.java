package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * Envelope of the main API replies: rs is the result code (200 success), error the message, data
 * the payload.
 */
public class CommonResponse<T> implements Serializable {

    private int rs;
    private String error;
    private T data;

    public int getRs() {
        return rs;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
