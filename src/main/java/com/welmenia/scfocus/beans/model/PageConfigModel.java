/*
 * Describes one column entry in page configuration: its id, display name, visibility, type,
 * weight, fixed flag and an optional set of name images held in the nested NodeImage.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

public class PageConfigModel implements Serializable {

    /**
     * 栏目ID；来源于栏目管理获取的ID
     */
    private String id;

    /**
     * 栏目名称；来源于栏目管理的中文名称
     */
    private String nodeName;
    /**
     * 栏目显示或隐藏控制
     * 0：隐藏
     * 1：显示
     */
    private int showOrHide;
    /**
     * 栏目类型
     */
    private int nodeType;

    /**
     * Exposed through getNodeImage, whose name differs from the field. NodeImage is a non-static
     * inner class, so each instance is tied to an enclosing PageConfigModel.
     */
    private NodeImage nodeNameImageJson;
    private int weight;
    private String vcreatorId;
    private String specialId;
    private int isFixed;

    /**
     * Sets only four fields. weight and isFixed stay 0, while nodeNameImageJson, vcreatorId and
     * specialId stay null.
     */
    public PageConfigModel(int showOrHide, String id, String nodeName, int nodeType) {
        this.showOrHide = showOrHide;
        this.id = id;
        this.nodeName = nodeName;
        this.nodeType = nodeType;
    }

    public int getShowOrHide() {
        return showOrHide;
    }

    public void setShowOrHide(int showOrHide) {
        this.showOrHide = showOrHide;
    }

    public int getWeight() {
        return weight;
    }

    public String getSpecialId() {
        return specialId;
    }

    public String getVcreatorId() {
        return vcreatorId;
    }

    public boolean isAi() {
        // True only when nodeType is exactly 33; any other type, including the default 0, gives
        // false.
        return nodeType == 33;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public String getId() {
        return id;
    }

    public NodeImage getNodeImage() {
        return nodeNameImageJson;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeType() {
        return nodeType;
    }

    /**
     * Holds three image variants named white, color and black, each a plain string with its own
     * getter and setter.
     */
    public class NodeImage implements Serializable {

        private String white;
        private String color;
        private String black;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getWhite() {
            return white;
        }

        public void setWhite(String white) {
            this.white = white;
        }

        public String getBlack() {
            return black;
        }

        public void setBlack(String black) {
            this.black = black;
        }
    }

}
