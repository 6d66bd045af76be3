/*
 * Holds the four values the server returns for starting a WeChat Pay request; all of them are
 * read-only in code.
 */
package com.welmenia.scfocus.beans.payment;

import java.io.Serializable;

/**
 * Prepayment issued by the server for a WeChat Pay request.
 */
public class PrePaymentBean implements Serializable {

    private String prepayId;
    private String nonceStr;
    /**
     * A long whose unit this class does not fix; it is passed on as received.
     */
    private long timestamp;
    private String sign;

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
