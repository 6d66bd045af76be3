package com.welmenia.scfocus.server;

/**
 * A reply of the main API whose result code is not success: code is that rs, the message its
 * error text.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
