/*
 * Describes one ad or activity entry: where it is placed, its layout style, its media file and
 * where a tap leads. Integer constants give names to the codes used for position, detail
 * placement, jump target, file type and style. Only style has a setter, and every other field can
 * only be read through this class's methods.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

public class AdModel implements Serializable {

    /**
     * Ad position codes for the position field. No constant takes the value 7.
     */
    public static final int POS_TYPE_SPLASH = 1;// 闪屏
    public static final int POS_TYPE_INNER = 2;// 内部广告
    public static final int POS_TYPE_SLIDE = 3;// 轮播顶部广告
    public static final int POS_TYPE_CIRCLE = 4;// 圈子列表底部
    public static final int POS_TYPE_HOME = 5;// 视听首页广告
    public static final int POS_TYPE_DETAIL = 6;// 详情页广告
    public static final int POS_TYPE_MINE = 8;// 我的页面广告

    /**
     * Placement on a detail page; 3 stands for top and bottom together.
     */
    public static final int DETAIL_POS_TOP = 1;//详情页面顶部
    public static final int DETAIL_POS_BOTTOM = 2;//详情页面底部
    public static final int DETAIL_POS_BOTH = 3;//详情页面顶部及底部

    /***************************详情页面跳转type类型******************************/
    public static final int JUMP_TYPE_NONE = 0;//不跳转
    /**
     * Jump target codes, with JUMP_TYPE_NONE (0) meaning no jump. The values are not contiguous:
     * 1, 2, 11, 14, 15 and 99.
     */
    public static final int JUMP_TYPE_NEWS = 1;//点播
    public static final int JUMP_TYPE_LIVE = 2;//直播
    public static final int JUMP_TYPE_SPECIAL = 11;//专题
    public static final int JUMP_TYPE_LINK = 99;//第三方链接
    public static final int JUMP_TYPE_POD_PROGRAM = 14; //栏目
    public static final int JUMP_TYPE_POD = 15; //点播栏目


    //0 没有角标 1 有角标
    private int logoStatus;


    /**
     * Returns the subtitle field that is declared further down.
     */
    public String getSource() {
        return source;
    }

    public int getLogoStatus() {
        return logoStatus;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * 广告副标题
     */
    private String source;
    /**
     * 广告或活动类型 1为横版 2为 竖版
     */
    private int style;
    /**
     * 广告类型
     */
    public static final int VERTICAL = 2;
    /**
     * These values match the style codes: 1 is horizontal and 2 is vertical.
     */
    public static final int HORIZONTAL = 1;

    /**
     * 广告id
     */
    private String id;

    public String getId() {
        return id;
    }


    /**
     * 广告位置
     */
    private int position;

    public int getPosition() {
        return position;
    }

    /**
     * 广告名称
     */
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * 广告跳转的地址或id
     */
    private String relatedContent;
    /**
     * Paired with relatedContent, which holds the jump address or id.
     */
    private int relatedType;

    public String getRelatedContent() {
        return relatedContent;
    }

    public int getRelatedType() {
        return relatedType;
    }

    /**
     * Compared against FILE_TYPE_IMG (1) and FILE_TYPE_VIDEO (2) to decide whether url points to
     * an image or a video.
     */
    private int fileType;

    public int getFileType() {
        return fileType;
    }

    public static final int FILE_TYPE_IMG = 1;//图片
    public static final int FILE_TYPE_VIDEO = 2;//视频

    private String url;// 图片链接或视频链接
    private String newsJson;

    public String getUrl() {
        return url;
    }

    public String getNewsJson() {
        return newsJson;
    }


    /**
     * This class does not state the unit of showTime.
     */
    private int showTime;

    public int getShowTime() {
        return showTime;
    }

    /**
     * Prints only the jump, media, title and timing fields; id, position, style, source and
     * logoStatus are left out.
     */
    @Override
    public String toString() {
        return "AdModel{" +
                "relatedContent='" + relatedContent + '\'' +
                ", relatedType=" + relatedType +
                ", fileType=" + fileType +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", newsJson='" + newsJson + '\'' +
                ", showTime=" + showTime +
                '}';
    }

}
