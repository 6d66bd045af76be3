package com.tencent.liteav.demo.superplayer;

import java.io.Serializable;

/**
 * An external subtitle source carried by a video model; the app passes it along unread.
 */
public class SubtitleSourceModel implements Serializable {
}
