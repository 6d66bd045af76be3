package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.UserMsgModel;

/**
 * A reply message: who replied, when, and the comment.
 */
public class NewMsgModel {

    private NewUserBean createUserVo;
    private UserMsgModel item;
    private String createTime;

    public NewUserBean getCreateUserVo() {
        return createUserVo;
    }

    public UserMsgModel getItem() {
        return item;
    }

    public String getCreateTime() {
        return createTime;
    }
}
