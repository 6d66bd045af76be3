/*
 * Holds a component's display properties as a serializable bean: title binding, title style and
 * position, image ratio and size, display type and size, card cover, and a related item given by
 * type, id and an embedded video group. There is no logic; unset strings stay null and unset ints
 * read as 0.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class BaseComponentPropertiesBean implements Serializable {

    private String nodeCustomItemId;  //标题绑定相关
    private String title;
    /**
     * An int, so an unset item type reads as 0.
     */
    private int nodeCustomItemType;


    /**
     * The title type is an int while titlePosition is a string; the bean checks neither.
     */
    private int titleType;
    private String titlePosition;
    /**
     * Ratio and size are kept as raw strings, so any parsing falls to the caller.
     */
    private String imgRatio;
    private String imgSize;

    /**
     * The display type is a string and the display size an int; nothing here validates either.
     */
    private String displayType;
    private int displaySize;

    private String cardCover;

    /**
     * The related item is described twice, as a type and id pair and as the relatedItem object
     * below; the bean does not keep them consistent.
     */
    private int relatedItemType;
    private String relatedItemId;

    private VideoGroupBean relatedItem;   //相关视频

    public VideoGroupBean getRelatedItem() {
        return relatedItem;
    }

    public void setRelatedItem(VideoGroupBean relatedItem) {
        this.relatedItem = relatedItem;
    }

    public String getRelatedItemId() {
        return relatedItemId;
    }

    public void setRelatedItemId(String relatedItemId) {
        this.relatedItemId = relatedItemId;
    }

    public String getCardCover() {
        return cardCover;
    }

    public void setCardCover(String cardCover) {
        this.cardCover = cardCover;
    }

    public int getRelatedItemType() {
        return relatedItemType;
    }

    public void setRelatedItemType(int relatedItemType) {
        this.relatedItemType = relatedItemType;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getNodeCustomItemId() {
        return nodeCustomItemId;
    }

    public void setNodeCustomItemId(String nodeCustomItemId) {
        this.nodeCustomItemId = nodeCustomItemId;
    }

    public int getNodeCustomItemType() {
        return nodeCustomItemType;
    }

    public void setNodeCustomItemType(int nodeCustomItemType) {
        this.nodeCustomItemType = nodeCustomItemType;
    }


    public String getImgRatio() {
        return imgRatio;
    }

    public void setImgRatio(String imgRatio) {
        this.imgRatio = imgRatio;
    }

    public String getImgSize() {
        return imgSize;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public String getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(String titlePosition) {
        this.titlePosition = titlePosition;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public int getDisplaySize() {
        return displaySize;
    }

    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }


}
