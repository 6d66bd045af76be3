package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * One entry of the old live channel list.
 */
public class ChannelMainItem implements Serializable {

    private String channelUrl;

    public String getChannelUrl() {
        return channelUrl;
    }
}
