package com.welmenia.scfocus.beans.model;

/**
 * An account of ours on another platform: icon, name and the URI that opens it.
 */
public class ThirdApp {

    private int img;
    private String name;
    private String scheme;

    public ThirdApp(int img, String name, String scheme) {
        this.img = img;
        this.name = name;
        this.scheme = scheme;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getScheme() {
        return scheme;
    }
}
