// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the SDK's log level.
package com.aliyun.im.interaction;

public enum ImLogLevel {
    DEBUG
}
