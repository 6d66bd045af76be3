/*
 * Holds three integer codes, 1 to 3, for relevance types.
 */
package com.welmenia.scfocus.db;

//关联类型
public class RelevanceUtils {

    public static int TYPE_NEWSDATA = 1;
    public static int TYPE_NEWSCHANNEL = 2;
    public static int TYPE_NEWSDETAIL = 3;

}
