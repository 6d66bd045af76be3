package com.tencent.liteav.demo.superplayer.model;

import java.io.Serializable;

/**
 * Trial-watch (VIP) settings carried by a video model; the app passes it along unread.
 */
public class VipWatchModel implements Serializable {
}
