package com.tencent.liteav.demo.superplayer;

import java.io.Serializable;

/**
 * A cloud-hosted video: its file id and signature.
 */
public class SuperPlayerVideoId implements Serializable {
    public String fileId;
    public String pSign;
}
