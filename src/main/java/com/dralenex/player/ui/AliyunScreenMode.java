/*
 * Two display sizes for a player view: small or full screen.
 */
package com.dralenex.player.ui;

/**
 * 全屏或小屏幕类型
 */
public enum AliyunScreenMode {
    Small, Full
}
