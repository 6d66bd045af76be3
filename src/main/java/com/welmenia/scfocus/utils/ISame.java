/*
 * Single-method contract that compares this object with any other object.
 */
package com.welmenia.scfocus.utils;

/**
 * Description:接口
 */

public interface ISame {
    boolean isSame(Object object);
}
