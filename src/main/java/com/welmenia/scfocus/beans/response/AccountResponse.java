/*
 * Serializable response bean for an account: a mobile number, a user id and a list of linked
 * third-party accounts, each given as an openId plus a type string. Fields have plain getters and
 * setters with no checks, so any of them, and the list, stays null until set.
 */
package com.welmenia.scfocus.beans.response;

import java.io.Serializable;
import java.util.List;

public class AccountResponse implements Serializable {

    private String mobile;
    private String userId;
    private List<ThirdAccount> thirdpartyAccountVoList;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ThirdAccount> getThirdpartyAccountVoList() {
        return thirdpartyAccountVoList;
    }

    public void setThirdpartyAccountVoList(List<ThirdAccount> thirdpartyAccountVoList) {
        this.thirdpartyAccountVoList = thirdpartyAccountVoList;
    }

    /**
     * Must stay Serializable because the outer bean's list holds these, and Java serialization of
     * a populated list of non-serializable elements throws NotSerializableException.
     */
    public static class ThirdAccount implements Serializable {

        private String openId;
        private String thirdPartyType;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getThirdPartyType() {
            return thirdPartyType;
        }

        public void setThirdPartyType(String thirdPartyType) {
            this.thirdPartyType = thirdPartyType;
        }
    }
}
