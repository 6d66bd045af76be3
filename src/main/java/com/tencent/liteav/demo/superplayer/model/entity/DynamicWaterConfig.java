package com.tencent.liteav.demo.superplayer.model.entity;

import java.io.Serializable;

/**
 * Dynamic watermark settings carried by a video model; the app passes it along unread.
 */
public class DynamicWaterConfig implements Serializable {
}
