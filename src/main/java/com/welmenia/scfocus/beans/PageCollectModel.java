/*
 * Generic serializable wrapper pairing one item of type T with a createTime string. Serializing
 * succeeds only if the T instance is itself serializable.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class PageCollectModel<T> implements Serializable {
    private String createTime;
    private T item;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

}
