/*
 * One system message with id, text and date; status is the only field that can be changed after
 * creation.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A system message; status 1 is read.
 */
public class MessageInfo implements Serializable {

    private String msgId;
    private String content;
    private String date;
    private int status;

    public String getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Lets a message be marked read (1) in place on this object.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
