// Stand-in for the Aliyun player SDK's PlayerScene (not served).
package com.aliyun.player.nativeclass;

public enum PlayerScene { LONG, SHORT, LIVE }
