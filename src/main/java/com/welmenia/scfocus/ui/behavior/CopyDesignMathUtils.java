/*
 * Clamps an int or float into the inclusive range low to high: a value below low gives low, and a
 * value above high gives high.
 */
package com.welmenia.scfocus.ui.behavior;

public class CopyDesignMathUtils {

    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
