/*
 * Write-only request body for binding an account: a captcha, a binding type and the target account
 * details. Neither class has getters, so the values are read only by reflection, such as a JSON
 * serializer.
 */
package com.welmenia.scfocus.beans.request;

public class BindAccountRequest {
  private String captcha;
  private int bindingType;
  private BindAccount targetAccount;

  public BindAccountRequest() {
  }

  public void setCaptcha(String captcha) {
    this.captcha = captcha;
  }

  public void setBindingType(int bindingType) {
    this.bindingType = bindingType;
  }

  public void setTargetAccount(BindAccount targetAccount) {
    this.targetAccount = targetAccount;
  }

  /**
   * Target account fields; any left unset stay null in the request.
   */
  public static class BindAccount {
    private String accessToken;
    private String accountType;
    private String openId;
    private String mobile;

    public BindAccount() {
    }

    public void setAccessToken(String accessToken) {
      this.accessToken = accessToken;
    }

    public void setAccountType(String accountType) {
      this.accountType = accountType;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public void setOpenId(String openId) {
      this.openId = openId;
    }
  }
}
