/*
 * Maps aspect-ratio names to integer image type codes, and picks a float factor from a size name
 * and a ratio name. Both methods are static lookups over the constants here and keep no state.
 */
package com.welmenia.scfocus.superwidget;

public class ImageUtils {
    // 宽窄比类型
    public static final String IMAGE_1_1 = "ONE_TO_ONE";
    public static final String IMAGE_2_3 = "TWO_TO_THREE";
    public static final String IMAGE_3_2 = "THREE_TO_TWO";
    public static final String IMAGE_3_4 = "THREE_TO_FOUR";
    public static final String IMAGE_4_3 = "FOUR_TO_THREE";
    public static final String IMAGE_9_16 = "NINE_TO_SIXTEEN";
    public static final String IMAGE_16_9 = "SIXTEEN_TO_NINE";
    public static final String IMAGE_32_9 = "THIRTYTWO_TO_NINE";
    public static final String IMAGE_48_9 = "FORTYEIGHT_TO_NINE";
    // 大小
    public static final String SIZE_SMALL = "SMALL";
    public static final String SIZE_LARGE = "LARGE";
    // 位置
    public static final String POSITION_INSIDE = "INSIDE";
    public static final String POSITION_OUTSIDE = "OUTSIDE";
    public static final String POSITION_NONE = "NONE";

    /**
     * An unknown name returns 0; a null type throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    public static int getImageType(String type){
        switch (type){
            case IMAGE_1_1:
                return 4;
            case IMAGE_2_3:
                return 5;
            case IMAGE_3_4:
                return 2;
            case IMAGE_4_3:
                return 3;
            case IMAGE_9_16:
                return 8;
            case IMAGE_16_9:
                return 1;
            case IMAGE_32_9:
                return 10;
            case IMAGE_3_2:
                return 9;
            case IMAGE_48_9:
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Only the 3:4 ratio gets its own pair of factors. Any size other than LARGE, including
     * unknown names, takes the second value, and both arguments must be non-null because equals is
     * called on them.
     */
    public static float getImageSize(String size,String type){
        if (type.equals(IMAGE_3_4)){
            return size.equals(SIZE_LARGE) ? 2.5f : 3f;
        }else {
            return size.equals(SIZE_LARGE) ? 1.2f : 2.5f;
        }
    }
}
