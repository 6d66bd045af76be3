package com.welmenia.scfocus.beans.request;

/**
 * Body of the token refresh.
 */
public class RefreshTokenRequest {

    private String refreshToken;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
