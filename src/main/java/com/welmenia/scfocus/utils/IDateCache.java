/*
 * Contract for objects that provide a cached Date and a time string.
 */
package com.welmenia.scfocus.utils;

import java.util.Date;

/**
 * Description:接口
 */

public interface IDateCache {
    Date getTimeCache();

    String getTimeString();
}
