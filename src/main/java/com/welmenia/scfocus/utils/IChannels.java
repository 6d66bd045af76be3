/*
 * Serializable contract for a channel: its URL, name, type as text and as int, and a further URL
 * taken for an int.
 */
package com.welmenia.scfocus.utils;

import java.io.Serializable;

/**
 * Description:频道接口
 */

public interface IChannels extends Serializable {
    int STATE_NEWSURL = 1;

    String getChannelUrl();

    String getChannelName();

    String getChannelType();

    int getChannelTypeInt();

    String getOtherUrl(int pageNews);
}
