// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the connection state.
package com.aliyun.im.interaction;

public enum ImLinkState {
    IDLE
}
