package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

/**
 * A ready-made danmaku text offered in a live room.
 */
public class PreComment implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
