package com.welmenia.scfocus.beans.request;

/**
 * A report of content: its id and type.
 */
public class TipOffRequest {

    private String reportId;
    private int reportType;

    public TipOffRequest(String reportId, int reportType) {
        this.reportId = reportId;
        this.reportType = reportType;
    }
}
