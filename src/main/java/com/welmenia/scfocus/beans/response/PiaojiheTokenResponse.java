package com.welmenia.scfocus.beans.response;

import java.io.Serializable;

/**
 * Prepayment of a ticket order paid through Alipay: the signed order string handed to the pay SDK.
 */
public class PiaojiheTokenResponse implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }
}
