// Stand-in for AliVCInteractionMessage (Aliyun IM, not served): the login credentials the app's server issued.
package com.aliyun.im.interaction;

public class ImAuth {
    public final String nonce;
    public final long timestamp;
    public final String role;
    public final String token;

    public ImAuth(String nonce, long timestamp, String role, String token) {
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.role = role;
        this.token = token;
    }
}
