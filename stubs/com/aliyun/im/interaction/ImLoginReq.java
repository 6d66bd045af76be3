// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): a login request.
package com.aliyun.im.interaction;

public class ImLoginReq {
    public final ImUser user = new ImUser();
    public ImAuth userAuth;
}
