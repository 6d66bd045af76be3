// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the answer to a request without a value.
package com.aliyun.im.interaction;

import com.aliyun.im.common.Error;

public interface ImSdkCallback {
    void onSuccess();

    void onFailure(Error error);
}
