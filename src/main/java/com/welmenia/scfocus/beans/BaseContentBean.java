package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * One row of the documentary / variety / short drama lists; the content type picks the row
 * layout.
 */
public class BaseContentBean implements Serializable {

    private int contentType;

    public BaseContentBean() {
    }

    public BaseContentBean(int contentType) {
        this.contentType = contentType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
