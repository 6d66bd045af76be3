/*
 * Carries one product's display data: name, original and current price, cover, selling point and
 * link settings. It has plain accessors and no derived values.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance has showPriceBase 0, which hides the original
 * price under the mapping noted on that field. linkConfigType also starts at 0, which is not the
 * external-link value 1.
 */
public class ProductModel implements Serializable {

    private String productName;
    /**
     * Prices are kept as strings, so no arithmetic, rounding or formatting happens here; whatever
     * text was stored is returned as is.
     */
    private String productOriPrice;
    private String productPrice;
    private String productCover;
    private int linkConfigType;//类型（1、外链）
    private String productLink;//外链地址
    private String productSellPoint;
    private int showPriceBase;//是否显示原价(0：不显示，1：正常显示)

    public String getProductSellPoint() {
        return productSellPoint;
    }

    public void setProductSellPoint(String productSellPoint) {
        this.productSellPoint = productSellPoint;
    }

    public void setShowPriceBase(int showPriceBase) {
        this.showPriceBase = showPriceBase;
    }

    public int getLinkConfigType() {
        return linkConfigType;
    }

    public void setLinkConfigType(int linkConfigType) {
        this.linkConfigType = linkConfigType;
    }

    public String getProductLink() {
        return productLink;
    }

    public void setProductLink(String productLink) {
        this.productLink = productLink;
    }

    public int getShowPriceBase() {
        return showPriceBase;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductOriPrice() {
        return productOriPrice;
    }

    public void setProductOriPrice(String productOriPrice) {
        this.productOriPrice = productOriPrice;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }
}
