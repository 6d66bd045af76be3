/*
 * Extends the shared User with session data: the access and refresh tokens, a time value, the
 * phone number, signature and account type. As a subclass it can stand wherever a User is expected
 * while keeping these extra fields.
 */
package com.welmenia.scfocus.beans;

/**
 * The logged-in user as the login replies give it, with the tokens the API clients send.
 * UserManager keeps it serialized on the device.
 */
public class FUsers extends User {

    /**
     * Fixed, so that copies already serialized on the device still read back after fields change.
     * Changing it makes old stored copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String token;
    private String refreshToken;
    private String time;
    private String phoneNumber;
    private String signature;
    private String accountType;
    /**
     * Only a getter exists, so this flag can come only from the data the object is built from.
     */
    private boolean appInfoAuthority;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean isAppInfoAuthority() {
        return appInfoAuthority;
    }
}
