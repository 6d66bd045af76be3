/*
 * Gson fills these private fields by name from the reply JSON. Only rs decides success; the other
 * fields are returned exactly as parsed.
 */
package com.welmenia.scfocus.http;

import com.google.gson.JsonObject;

/**
 * Envelope of the old JSON feeds: rs is "ok" on success, data holds the payload object.
 */
public class NetResponse {

    private String rs;
    private String rsmsg;
    private String result;
    private String errorMsg;
    private int pageIndex;
    private int pageAll;
    private boolean channelChild;
    /**
     * The payload stays a raw JsonObject, so each caller parses its own type from it.
     */
    private JsonObject data;

    /**
     * The check ignores case, so "OK" counts too. A missing rs leaves null, which returns false
     * rather than throwing.
     */
    public boolean isNetOk() {
        return "ok".equalsIgnoreCase(rs);
    }

    public String getRs() {
        return rs;
    }

    public String getRsmsg() {
        return rsmsg;
    }

    public String getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageAll() {
        return pageAll;
    }

    public boolean getChannelChild() {
        return channelChild;
    }

    public JsonObject getData() {
        return data;
    }
}
