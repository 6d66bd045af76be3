/*
 * Single-method contract that lets an object report whether it counts as empty.
 */
package com.welmenia.scfocus.utils;

/**
 * Description:空对象判断
 */

public interface IEmptyCheck {
    boolean isEmpty();
}
