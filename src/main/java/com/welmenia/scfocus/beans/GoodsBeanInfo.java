/*
 * Wraps one GoodsBean together with a stock count.
 */
package com.welmenia.scfocus.beans;

public class GoodsBeanInfo{

    protected GoodsBean listInfo;
    private int stock;

    public GoodsBean getListInfo() {
        return listInfo;
    }

    public void setListInfo(GoodsBean listInfo) {
        this.listInfo = listInfo;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Alias of getListInfo; setData and setListInfo also write the same field, so a change made
     * through either pair shows in the other.
     */
    public GoodsBean getData() {
        return listInfo;
    }

    public void setData(GoodsBean listInfo) {
        this.listInfo = listInfo;
    }
}
