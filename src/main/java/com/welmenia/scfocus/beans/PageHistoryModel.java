/*
 * Generic serializable wrapper holding an item of type T with a createTime string; the whole
 * object serializes only if the T instance is itself serializable.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class PageHistoryModel<T> implements Serializable {
    private T item;
    private String createTime;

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
