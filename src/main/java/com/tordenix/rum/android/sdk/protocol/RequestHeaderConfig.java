/*
 * A plain fastjson bean: each field is bound to the short JSON key named in its JSONField and is
 * read and written through its getter and setter.
 */
package com.tordenix.rum.android.sdk.protocol;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A request header rule of a traced host, passed on to the Flutter plugin.
 */
public class RequestHeaderConfig {
    @JSONField(name = "rht")
    public String type;

    @JSONField(name = "rhsr")
    public int sampleRate;

    @JSONField(name = "rhk")
    public String key;

    @JSONField(name = "rhv")
    public String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
