package com.welmenia.scfocus.beans.request;

/**
 * Body of the SMS code login: the phone number and the code.
 */
public class LoginMobileRequest {

    private String mobile;
    private String captcha;

    public LoginMobileRequest(String mobile, String captcha) {
        this.mobile = mobile;
        this.captcha = captcha;
    }
}
