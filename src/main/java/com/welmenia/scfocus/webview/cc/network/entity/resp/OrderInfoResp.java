/*
 * Holds one order's details as plain mutable fields (ids, status, amounts and display names), each
 * read and written through a matching getter and setter with no checks or conversion. Money values
 * are kept as strings exactly as received, and piaoAmount is the only numeric field, a boxed
 * Integer.
 */
package com.welmenia.scfocus.webview.cc.network.entity.resp;

public class OrderInfoResp {

    private String payType;//支付方式

    /**
     * Stored as an opaque string that nothing in this class reads or validates.
     */
    private String thirdPlatformCode;

    private String thirdTenantId;

    //订单ID
    private String orderUid;
    //订单编号
    private String orderNo;
    //订单状态
    private String orderStatusEnums;
    //营销优惠券结算条件	满{piaoAmount}元可用
    private Integer piaoAmount;
    //订单原价
    private String orderPriceOriginalAmount;
    //订单优惠金额
    private String orderPriceDiscountAmount;
    //支付金额
    private String orderPricePaymentAmount;
    //订单项名称
    private String goodsName;
    //订单项框名称
    private String showName;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getThirdPlatformCode() {
        return thirdPlatformCode;
    }

    public void setThirdPlatformCode(String thirdPlatformCode) {
        this.thirdPlatformCode = thirdPlatformCode;
    }

    public String getThirdTenantId() {
        return thirdTenantId;
    }

    public void setThirdTenantId(String thirdTenantId) {
        this.thirdTenantId = thirdTenantId;
    }

    public String getOrderUid() {
        return orderUid;
    }

    public void setOrderUid(String orderUid) {
        this.orderUid = orderUid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The status comes back as a string, not a Java enum, so unknown values pass through
     * unchanged.
     */
    public String getOrderStatusEnums() {
        return orderStatusEnums;
    }

    public void setOrderStatusEnums(String orderStatusEnums) {
        this.orderStatusEnums = orderStatusEnums;
    }

    /**
     * Returns the boxed Integer, which is null until set, so unboxing it into an int throws
     * NullPointerException when no value was received.
     */
    public Integer getPiaoAmount() {
        return piaoAmount;
    }

    public void setPiaoAmount(Integer piaoAmount) {
        this.piaoAmount = piaoAmount;
    }

    /**
     * Amount strings are returned as stored, so any arithmetic on them needs parsing by the
     * caller, and nothing here checks that original, discount and payment amounts agree.
     */
    public String getOrderPriceOriginalAmount() {
        return orderPriceOriginalAmount;
    }

    public void setOrderPriceOriginalAmount(String orderPriceOriginalAmount) {
        this.orderPriceOriginalAmount = orderPriceOriginalAmount;
    }

    public String getOrderPriceDiscountAmount() {
        return orderPriceDiscountAmount;
    }

    public void setOrderPriceDiscountAmount(String orderPriceDiscountAmount) {
        this.orderPriceDiscountAmount = orderPriceDiscountAmount;
    }

    public String getOrderPricePaymentAmount() {
        return orderPricePaymentAmount;
    }

    public void setOrderPricePaymentAmount(String orderPricePaymentAmount) {
        this.orderPricePaymentAmount = orderPricePaymentAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
