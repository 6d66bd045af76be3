/*
 * Generic page wrapper holding the records of one page plus a total figure. Subclasses such as
 * VcNewsBean fix the record type.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list.
 */
public class PageModel<T> implements Serializable {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
