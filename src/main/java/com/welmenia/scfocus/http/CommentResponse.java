package com.welmenia.scfocus.http;

/**
 * Reply of the old comment endpoints: result is "ok" on success, error the reason otherwise.
 */
public class CommentResponse {

    private String result;
    private String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
