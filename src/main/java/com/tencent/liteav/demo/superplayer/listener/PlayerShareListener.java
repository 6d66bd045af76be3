/*
 * Single callback that receives an integer share type when sharing is requested.
 */
package com.tencent.liteav.demo.superplayer.listener;

public interface PlayerShareListener {
    void onShare(int type);
}
