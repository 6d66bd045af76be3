// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): how the app answers a token refresh: with a
// function that builds the new ImAuth, or with an error.
package com.aliyun.im.interaction;

import com.aliyun.im.common.Error;

import java.util.function.Supplier;

public interface ImTokenCallback {
    void onSuccess(Supplier<ImAuth> auth);

    void onError(Error error);
}
