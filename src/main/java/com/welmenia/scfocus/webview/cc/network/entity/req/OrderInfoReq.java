package com.welmenia.scfocus.webview.cc.network.entity.req;

/**
 * Body of the order-detail request: the order's uid and its tenant.
 */
public class OrderInfoReq {

    private String orderUid;
    private long tenantId;

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }
}
