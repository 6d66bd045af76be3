// Stand-in for the Aliyun player SDK's player config (not served): the fields com.dralenex.player sets.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public int mStartBufferDuration;
    public int mHighBufferDuration;
    public int mMaxBufferDuration;
    public int mNetworkTimeout;
    public boolean mEnableLocalCache;
    public int mSelectTrackBufferMode;
}
