package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * Envelope of the reverse geocoding reply; code 0 means success.
 */
public class CommonGpsResponse<T> implements Serializable {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
