package com.tordenix.rum.core.config;

/**
 * Result codes of the config response ("rc"). NO_MODEL_ENABLE is a valid answer that switches
 * capture off.
 */
public enum ResponseCode {
    NO_MODEL_ENABLE(20110);

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
