/*
 * Callbacks that receive a whole ApiResponse or a single CaptureSetting.
 */
package com.tordenix.rum.android.sdk.protocol;

public interface ResponseListener {

    public void onResponse(ApiResponse response);
    /**
     * 获取push 下来的配置
     */
    public void onConfig(CaptureSetting setting);
}
