/*
 * Write-only body for a third-party login, filled through setters. Which of code, openId,
 * openAccessToken and token get set depends on the caller, and any field left unset stays null.
 */
package com.welmenia.scfocus.beans.request;

/**
 * Body of a third-party login: the account type and what the platform returned.
 */
public class LoginRequest {

    private String accountType;
    private String code;
    private String openId;
    private String openAccessToken;
    private String token;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenAccessToken(String openAccessToken) {
        this.openAccessToken = openAccessToken;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
