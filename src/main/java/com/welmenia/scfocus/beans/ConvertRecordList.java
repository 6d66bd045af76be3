/*
 * One page of points-store exchange records together with the page number and the total page
 * count. All three are read through getters only.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One page of exchange records with the paging state.
 */
public class ConvertRecordList implements Serializable {

    private List<ConvertRecordBean> recordList;
    private int pageIndex;
    private int pageAll;

    public List<ConvertRecordBean> getRecordList() {
        return recordList;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageAll() {
        return pageAll;
    }
}
