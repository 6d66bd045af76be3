// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): a group's state after reconnecting.
package com.aliyun.im.interaction;

public class ImGroupInfo {
}
