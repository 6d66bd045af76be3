/*
 * Each constant joins an Integer code with a Chinese description. The static lookups scan values()
 * linearly, so each lookup costs one pass over the constants. Codes are unique, which lets
 * valueOf(Integer) return on its first hit, and getDspByValue builds on it with a "未知" fallback.
 */
package com.welmenia.scfocus.application;

public enum ItemTypeEnum {

    NEWS(1, "新闻"),
    LIVE(2, "网络直播"),
    FEED(3, "拍客"),
    TV(4, "电视频道"),
    RADIO(5, "广播"),
    TV_REVIEW(6, "电视节目回看"),
    LIVE_INTERACTIVE(7, "互动直播"),
    USER(8, "用户"),
    COMMENT(9, "评论"),
    CLOUDSHOW(10, "云演出"),
    SPEC_SUB(11, "专题"),
    SHORT_VIDEO(12, "短视频"),
    COURSE(13, "观观学院课程"),
    PODCAST_PROGRAM(14, "播客节目"),
    PODCAST_EPISODE(15, "播客单集"),
    COMPONENT(16, "组件"),
    NODE(17, "栏目"),
    TV_CLIP(18, "电视-切片"),
    TOPICS(19, "话题"),
    AUDIO(89, "音频"),
    EXTERNAL_LINK(99, "外链"),

    PANDATT_PROGRAMME(21, "熊猫享听-节目"),
    PANDATT_ALBUM(22, "熊猫享听-专辑"),
    PANDATT_CHANNEL(23, "熊猫享听-频道"),
    PANDATT_THIRDLINK(24, "熊猫享听-外链"),
    VOD_SHORTVIDEO(25, "短视频"),
    VOD_VARIETYSHOW(26, "视频点播-综艺"),
    VOD_DOCUMENTARY(27, "视频点播-纪录片"),
    VOD_SHORTDRAMA(28, "视频点播-短剧"),
    VOD_SHORTVIDEO_SERIES(29, "视频点播-短视频合集"),
    VOD_VARIETYSHOW_EPISODE(30, "综艺"),
    VOD_DOCUMENTARY_EPISODE(31, "纪录片"),
    VOD_SHORTDRAMA_EPISODE(32, "视频点播-短剧单集"),
    VOD_VARIETYSHOW_PROGRAM(33, "视频点播-综艺节目"),
    VOD_DOCUMENTARY_PROGRAM(34, "视频点播-纪录片节目"),
    VOD_SHORTDRAMA_PROGRAM(35, "视频点播-短剧节目"),
    TV_BACK(36, "电视节目回看合集"),

    ACTIVITY(101, "活动"),
    VC(102, "观察号"),
    H5(103, "h5"),
    TOPICS_EPISODE(105, "话题-单集")
    ;

    private ItemTypeEnum(Integer value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Overloads the generated valueOf(String) rather than replacing it; an int argument is
     * autoboxed and selects this overload. A null itemValue, or an unlisted code such as 0 or 20,
     * returns null instead of throwing.
     */
    public static ItemTypeEnum valueOf(Integer itemValue) {
        for (ItemTypeEnum ite : ItemTypeEnum.values()) {
            if (ite.getValue().equals(itemValue)) return ite;
        }
        return null;
    }

    private Integer value;
    private String description;

    public Integer getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 根据 value 获取 description
     */
    public static String getDspByValue(Integer value) {
        ItemTypeEnum ite = valueOf(value);
        // For example, getDspByValue(28) gives "视频点播-短剧", while getDspByValue(null) and
        // getDspByValue(0) both give "未知".
        return ite != null ? ite.getDescription() : "未知";
    }
}
