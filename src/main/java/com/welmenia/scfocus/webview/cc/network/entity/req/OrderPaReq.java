/*
 * Request body for the pay-status endpoint, serialized by Gson with field names as JSON keys.
 */
package com.welmenia.scfocus.webview.cc.network.entity.req;

/**
 * Every field, including tenantId and the amounts, is a String, so setOutPayAmount("12.50") goes
 * out as "outPayAmount":"12.50" with its digits kept exactly. The caller does all formatting, and
 * unset fields are left out of the JSON.
 */
public class OrderPaReq {

    private String orderUid;
    private String outOrderId;
    /**
     * Free text; no format is enforced here.
     */
    private String outPayTime;
    private String outOrderTotalAmount;
    private String outOrderDiscountAmount;
    private String outPayAmount;
    private String payChannelDict;
    /**
     * A String here, unlike the Long tenant id that launchPay puts into its order-info request.
     */
    private String tenantId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOutPayTime() {
        return outPayTime;
    }

    public void setOutPayTime(String outPayTime) {
        this.outPayTime = outPayTime;
    }

    public String getOutOrderTotalAmount() {
        return outOrderTotalAmount;
    }

    public void setOutOrderTotalAmount(String outOrderTotalAmount) {
        this.outOrderTotalAmount = outOrderTotalAmount;
    }

    public String getOutOrderDiscountAmount() {
        return outOrderDiscountAmount;
    }

    public void setOutOrderDiscountAmount(String outOrderDiscountAmount) {
        this.outOrderDiscountAmount = outOrderDiscountAmount;
    }

    public String getOutPayAmount() {
        return outPayAmount;
    }

    public void setOutPayAmount(String outPayAmount) {
        this.outPayAmount = outPayAmount;
    }

    public String getPayChannelDict() {
        return payChannelDict;
    }

    public void setPayChannelDict(String payChannelDict) {
        this.payChannelDict = payChannelDict;
    }
}
