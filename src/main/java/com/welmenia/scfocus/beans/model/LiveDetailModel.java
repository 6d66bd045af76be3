/*
 * Describes one live room for its detail page: text fields, several int switches, the anchor, the
 * stream list and the ready-made danmaku texts. Only status, reserved and draw have setters, so
 * just these three can change on the device; the rest stay as filled by reflection.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.NewUserBean;

import java.io.Serializable;
import java.util.List;

/**
 * A live room. status: 0 not started, 1 live, 2 ended. The allow / show flags are 1 for on.
 * reserved is 1 when the user booked a reminder.
 */
public class LiveDetailModel implements Serializable {

    private String id;
    private String title;
    private String cover;
    private String description;
    private String source;
    private String startTime;
    /**
     * An object whose status was never filled holds 0, so it reads as a room that has not started.
     */
    private int status;
    private int style;
    private int vr;
    private int slow;
    /**
     * setReserved lets the booking state change in place, for example to 1 once a reminder is
     * booked.
     */
    private int reserved;
    private int allowDanmu;
    private int allowComment;
    private int allowLike;
    private int showProduct;
    /**
     * An int flag that can be switched in place through setDraw, like status and reserved.
     */
    private int draw;
    private int gift;
    private NewUserBean anchor;
    /**
     * One StreamModel entry per stream of the room, handed out as the stored list itself.
     */
    private List<StreamModel> stream;
    /**
     * Ready-made texts offered for danmaku input, each PreComment holding one content string.
     */
    private List<PreComment> danmuTemplateVos;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStyle() {
        return style;
    }

    public int getVr() {
        return vr;
    }

    public int getSlow() {
        return slow;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getAllowDanmu() {
        return allowDanmu;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public int getAllowLike() {
        return allowLike;
    }

    public int getShowProduct() {
        return showProduct;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getGift() {
        return gift;
    }

    public NewUserBean getAnchor() {
        return anchor;
    }

    public List<StreamModel> getStream() {
        return stream;
    }

    public List<PreComment> getDanmuTemplateVos() {
        return danmuTemplateVos;
    }
}
