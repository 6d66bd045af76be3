// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the engine's setup.
package com.aliyun.im.interaction;

public class ImSdkConfig {
    public String appId;
    public String appSign;
    public String deviceId;
    public ImLogLevel logLevel;
}
