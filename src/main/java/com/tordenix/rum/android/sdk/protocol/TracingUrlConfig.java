package com.tordenix.rum.android.sdk.protocol;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One traced host. The rule is a host name; it also matches its subdomains. The type names the
 * trace header: "sw8", or W3C traceparent for any other value.
 */
public class TracingUrlConfig {
    @JSONField(name = "r")
    public String rule;

    @JSONField(name = "n")
    public String name;

    @JSONField(name = "t")
    public String type;

    @JSONField(name = "rhr")
    public List<RequestHeaderConfig> headerConfigs;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<RequestHeaderConfig> getHeaderConfigs() {
        return headerConfigs;
    }

    public void setHeaderConfigs(List<RequestHeaderConfig> headerConfigs) {
        this.headerConfigs = headerConfigs;
    }
}
