// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the answer to a request with a value.
package com.aliyun.im.interaction;

import com.aliyun.im.common.Error;

public interface ImSdkValueCallback<T> {
    void onSuccess(T value);

    void onFailure(Error error);
}
