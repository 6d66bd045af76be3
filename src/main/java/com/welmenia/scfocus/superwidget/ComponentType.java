/*
 * Integer ids for the column layout templates that a column's data can name, kept as constants so
 * layout code compares names instead of raw numbers. Most ids fall in one run from 199 to 232,
 * while the SC news middle platform uses its own small ids 4 and 5. Every value in the class is
 * distinct, so all the constants can serve together as cases of one switch without a duplicate
 * label.
 */
package com.welmenia.scfocus.superwidget;

/**
 * 栏目布局模板id
 */
public class ComponentType {
    /**
     * The run is not declared in numeric order: 200 comes first here, 199 goes to FLOW_MIX_2
     * below, and the ids then climb from 201.
     */
    public static final int FLOW_MIX_1 = 200;
    // 199 流媒体融合直播流
    public static final int FLOW_MIX_2 = 199;
    /**
     * From here each following constant adds one, up to 232 with no gap, so 233 is the next unused
     * id after this run.
     */
    public static final int FLOW_PANDA = 201;
    // 202 熊猫专辑
    public static final int PANDA_ALBUM = 202;
    // 203 熊猫频道
    public static final int PANDA_CHANNEL = 203;
    // 204 熊猫腰带
    public static final int PANDA_WAIST = 204;
    // 205 熊猫主播
    public static final int PANDA_ANCHOR = 205;
    // 206 横版样式H
    public static final int HORIZONTAL_H = 206;
    // 207 横版样式V
    public static final int HORIZONTAL_V = 207;
    // 208 横版样式S
    public static final int HORIZONTAL_S = 208;
    // 209 竖版样式H
    public static final int VERTICAL_H = 209;
    // 210 竖版样式V
    public static final int VERTICAL_V = 210;
    // 211 竖版样式S
    public static final int VERTICAL_S = 211;
    // 212 竖版样式B
    public static final int VERTICAL_B = 212;
    // 213 左图右文频道
    public static final int VERTICAL_LR_C = 213;
    // 214 左图右文节目
    public static final int VERTICAL_LR_P = 214;

    // 215 Banner样式B
    public static final int BANNER_B = 215;
    // 216 Banner样式C
    public static final int BANNER_C = 216;

    // 217 左右自适应样式Banner
    public static final int BANNER_LR = 217;

    // 218 钻石样式
    public static final int DIAMOND = 218;

    // 219 单图
    public static final int PIC_ONE = 219;

    // 220 双图
    public static final int PIC_TWO = 220;

    // 221 专题样式
    public static final int TOPIC_HOT = 221;

    // 222 流媒体图片直播流
    public static final int FLOW_ITEM_1 = 222;

    // 223 流媒体视频直播流
    public static final int FLOW_ITEM_2 = 223;

    // 224 流媒体音频直播流
    public static final int FLOW_ITEM_3 = 224;

    // 225 综艺频道
    public static final int NODE_COMPONENT_CARD_VARIETYSHOW = 225;
    // 226 纪录片频道
    public static final int NODE_COMPONENT_CARD_DOCUMENTARY = 226;
    // 227 短剧频道
    public static final int NODE_COMPONENT_CARD_SHORTDRAMA = 227;

    // 228 传超-头条接口
    public static final int NODE_COMPONENT_CHUANCHAO_TITAN = 228;
    // 229 传超-赛事门票
    public static final int NODE_COMPONENT_CHUANCHAO_TICKET = 229;
    // 230 传超-赛事直播
    public static final int NODE_COMPONENT_TOURNAMENT_LIVE = 230;
    // 231 传超-赛事榜单
    public static final int NODE_COMPONENT_CHUANCHAO_RANKING = 231;
    // 232 传超-专题集合
    public static final int NODE_COMPONENT_TOPIC_COLLECTION = 232;
    // SC新闻中台
    // 4 置顶或普通样式
    public static final int SC_NEWS_NORMAL_TOP = 4;
    // 5 快讯样式
    public static final int SC_NEWS_NEWS_FLASH = 5;

}
