/*
 * Plain holder of a profile edit: nickname, avatar address and signature, which the class doc
 * calls the introduction. Each field has a getter and a setter and stays null until set.
 */
package com.welmenia.scfocus.beans.request;

/**
 * Profile changes: nickname, avatar address and introduction.
 */
public class UserMsgRequest {

    private String nickName;
    private String avatar;
    private String signature;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
