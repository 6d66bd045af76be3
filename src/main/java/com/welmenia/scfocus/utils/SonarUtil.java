package com.welmenia.scfocus.utils;

import java.util.Date;

/**
 * @Describe Sonar工具类
 */
public class SonarUtil {

    /**
     * date复制
     *
     * @param originDate 原始
     * @return 新的date
     */
    public static Date copyDate(Date originDate){
        // Returns an independent copy, so changing one Date leaves the other untouched. Null
        // passes through as null.
        return null != originDate ? new Date(originDate.getTime()) : null;
    }
}
