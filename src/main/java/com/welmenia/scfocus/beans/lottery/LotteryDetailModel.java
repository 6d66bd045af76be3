/*
 * Holds a prize's name and image address; both are read-only in code and filled by reflection,
 * such as JSON mapping.
 */
package com.welmenia.scfocus.beans.lottery;

import java.io.Serializable;

/**
 * The prize of a lottery.
 */
public class LotteryDetailModel implements Serializable {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
