/*
 * Read-only description of one store item: id, name, image list, and price and points kept as
 * strings.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Goods of the points store; price and points come as strings.
 */
public class GoodsBean implements Serializable {

    private String goodsId;
    private String goodsName;
    /**
     * A list of image addresses, so an item may have several pictures. The field stays null when
     * the data carries none.
     */
    private List<String> goodsIcon;
    private String goodsPrice;
    private String goodsIntegral;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public List<String> getGoodsIcon() {
        return goodsIcon;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsIntegral() {
        return goodsIntegral;
    }
}
