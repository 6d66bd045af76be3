/*
 * Plain int codes for content item types, held as compile-time constants. Every code that
 * ItemTypeEnum also has carries the same number there. NO_JUMP exists only here, while AUDIO,
 * TV_BACK, ACTIVITY, VC, H5 and TOPICS_EPISODE exist only in the enum.
 */
package com.welmenia.scfocus.application;

public class ItemType {

    /**
     * ItemTypeEnum has no entry for 0, so ItemTypeEnum.getDspByValue(NO_JUMP) returns "未知".
     * Tracking.ATTRIBUTE.getContentLabelById(0) also returns "未知".
     */
    public static final int NO_JUMP = 0;
    public static final int NEWS = 1;
    public static final int LIVE = 2;
    public static final int FEED = 3;
    public static final int TV = 4;
    public static final int RADIO = 5;
    public static final int TV_REVIEW = 6;
    public static final int LIVE_INTERACTIVE = 7;
    public static final int USER = 8;
    public static final int COMMENT = 9;
    public static final int CLOUDSHOW = 10;
    public static final int SPEC_SUB = 11;
    public static final int SHORT_VIDEO = 12;

    public static final int PODCAST_EPISODE = 15;

    public static final int COMPONENT = 16;
    public static final int NODE = 17;
    public static final int TV_CLIP = 18;
    public static final int TOPICS = 19;
    public static final int EXTERNAL_LINK = 99;

    // 熊猫享听节目
    public static final int PANDATT_PROGRAMME = 21;
    public static final int PANDATT_ALBUM = 22;
    public static final int PANDATT_CHANNEL = 23;
    public static final int PANDATT_THIRDLINK = 24;
    public static final int VOD_SHORTVIDEO = 25;
    public static final int VOD_VARIETYSHOW = 26;
    public static final int VOD_DOCUMENTARY = 27;
    public static final int VOD_SHORTDRAMA = 28;
    public static final int VOD_SHORTVIDEO_SERIES = 29;
    public static final int VOD_VARIETYSHOW_EPISODE = 30;
    public static final int VOD_DOCUMENTARY_EPISODE = 31;
    public static final int VOD_SHORTDRAMA_EPISODE = 32;
    public static final int VOD_VARIETYSHOW_PROGRAM = 33;
    public static final int VOD_DOCUMENTARY_PROGRAM = 34;
    public static final int VOD_SHORTDRAMA_PROGRAM = 35;


    //播客
    public static final int PODCAST_PROGRAM = 14;
    /**
     * COURSE and PODCAST_PROGRAM sit here, out of numeric order. Check a new code against the
     * whole class, not just the ascending run above, to avoid a clash.
     */
    public static final int COURSE = 13;

}
