package com.welmenia.scfocus.beans;

/**
 * What a JS bridge call answers to the web page: whether it worked and the value or message.
 */
public class JsBridgeReturns {

    private boolean success;
    private String data;

    public JsBridgeReturns(boolean success, String data) {
        this.success = success;
        this.data = data;
    }
}
