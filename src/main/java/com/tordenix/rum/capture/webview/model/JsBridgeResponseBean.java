package com.tordenix.rum.capture.webview.model;

import java.util.Map;

/**
 * A message to the page: its type, the request's callback id and the data.
 */
public class JsBridgeResponseBean {
    public String type;
    public String callback_id;
    public Map<String, Object> data;

    public void setType(String type) {
        this.type = type;
    }

    public void setCallback_id(String callback_id) {
        this.callback_id = callback_id;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
