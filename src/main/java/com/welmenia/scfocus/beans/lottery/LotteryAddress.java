/*
 * Bundles the delivery details for a prize, all set once in the constructor and never changed.
 * name, mobile and address can be read back, while drawId has no getter and leaves the object only
 * through serialization.
 */
package com.welmenia.scfocus.beans.lottery;

import java.io.Serializable;

/**
 * Where a lottery prize goes: recipient, phone and address for the draw drawId.
 */
public class LotteryAddress implements Serializable {

    private String name;
    private String mobile;
    private String address;
    private String drawId;

    public LotteryAddress(String name, String mobile, String address, String drawId) {
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.drawId = drawId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
