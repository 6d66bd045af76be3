/*
 * Read-only result with an int skip and a message; having no setters, its fields keep 0 and null
 * unless assigned reflectively.
 */
package com.welmenia.scfocus.beans.response;

public class BindAccountResponse {
    private int skip;
    private String message;

    public int getSkip() {
        return skip;
    }

    public String getMessage() {
        return message;
    }
}
