package com.welmenia.scfocus.beans.response;

import com.welmenia.scfocus.beans.LiveToken;

import java.io.Serializable;

/**
 * Live chat credentials for the IM service.
 */
public class LiveTokenResponse implements Serializable {

    private LiveToken aliyun_new_im;

    public LiveToken getAliyun_new_im() {
        return aliyun_new_im;
    }
}
