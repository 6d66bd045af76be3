/*
 * Read-only holder for a remaining points count; the protected field can be set by subclasses or
 * by code in the same package.
 */
package com.welmenia.scfocus.beans;

public class ResidualIntegral {
    protected int integral; // 剩余积分

    public int getIntegral() {
        return integral;
    }
}
