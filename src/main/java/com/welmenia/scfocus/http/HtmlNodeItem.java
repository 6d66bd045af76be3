package com.welmenia.scfocus.http;

/**
 * One node of parsed article HTML: its type (as HtmlParseUtil assigns it), text and source url.
 */
public class HtmlNodeItem {

    private int type;
    private String text;
    private String src;

    public HtmlNodeItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
