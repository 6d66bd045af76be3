/*
 * Serializable card record with an id, a person name, a position, a head image and a SpecialModel;
 * only getters are shown for these data fields. A placeholder flag marks a card that carries no
 * data.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.SpecialModel;

import java.io.Serializable;

/**
 * 可登高卡片
 */

public class HighRiseBean implements Serializable {

    private String id; //id
    private boolean isPlaceHolder;
    private String peopleName; //人物名称
    private String position; //人物等级
    private String headImage; //头像
    private SpecialModel specialVo;

    public HighRiseBean() {

    }

    /**
     * Sets only the flag; every data field stays null.
     */
    public HighRiseBean(boolean isPlaceHolder) {
        this.isPlaceHolder = isPlaceHolder;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    /**
     * Instance method that ignores this object's state and returns a new card with isPlaceHolder
     * true and every other field null.
     */
    public HighRiseBean getPlaceHolder() {
        return new HighRiseBean(true);
    }

    public String getId() {
        return id;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public String getPosition() {
        return position;
    }

    public String getHeadImage() {
        return headImage;
    }

    public SpecialModel getSpecialVo() {
        return specialVo;
    }
}
