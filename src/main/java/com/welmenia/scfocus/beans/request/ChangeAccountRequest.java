package com.welmenia.scfocus.beans.request;

/**
 * Body of the change-phone request: the new number and its SMS code.
 */
public class ChangeAccountRequest {

    private String mobile;
    private String captcha;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
