// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): who logs in.
package com.aliyun.im.interaction;

public class ImUser {
    public String userId;
    public String userExtension;
}
