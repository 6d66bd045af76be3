/*
 * Static, stateless helpers for display strings. They cover fixed gift catalogs, comment
 * normalization, count abbreviations in units of ten thousand ("w" or the wan resource),
 * live-stream URL detection and two-decimal formatting. getNormalImgPath and getH5Path pass their
 * input unchanged to UrlUtils.linkUrls.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.GiftLocalModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static List<GiftLocalModel> getCcGifts() {
        // The CC list puts gifts 16, 17, 14, 13 and 15 first, followed by the same 1 to 12
        // sequence that getGifts returns. Each call builds a new mutable list.
        List<GiftLocalModel> data = new ArrayList<>();
        data.add(new GiftLocalModel(16, "啦啦队", R.mipmap.ic_gift_16));
        data.add(new GiftLocalModel(17, "爆米花", R.mipmap.ic_gift_17));
        data.add(new GiftLocalModel(14, "射门", R.mipmap.ic_gift_14));
        data.add(new GiftLocalModel(13, "干杯", R.mipmap.ic_gift_13));
        data.add(new GiftLocalModel(15, "加油", R.mipmap.ic_gift_15));
        data.add(new GiftLocalModel(1, "点赞", R.mipmap.ic_gift_1));
        data.add(new GiftLocalModel(2, "玫瑰", R.mipmap.ic_gift_2));
        data.add(new GiftLocalModel(3, "啤酒", R.mipmap.ic_gift_3));
        data.add(new GiftLocalModel(4, "比心", R.mipmap.ic_gift_4));
        data.add(new GiftLocalModel(5, "跑车", R.mipmap.ic_gift_5));
        data.add(new GiftLocalModel(6, "游艇", R.mipmap.ic_gift_6));
        data.add(new GiftLocalModel(7, "香水", R.mipmap.ic_gift_7));
        data.add(new GiftLocalModel(8, "气球", R.mipmap.ic_gift_8));
        data.add(new GiftLocalModel(9, "烟花", R.mipmap.ic_gift_9));
        data.add(new GiftLocalModel(10, "熊猫", R.mipmap.ic_gift_10));
        data.add(new GiftLocalModel(11, "钻石", R.mipmap.ic_gift_11));
        data.add(new GiftLocalModel(12, "冰激凌", R.mipmap.ic_gift_12));
        return data;
    }
    public static List<GiftLocalModel> getGifts() {
        List<GiftLocalModel> data = new ArrayList<>();
        data.add(new GiftLocalModel(1, "点赞", R.mipmap.ic_gift_1));
        data.add(new GiftLocalModel(2, "玫瑰", R.mipmap.ic_gift_2));
        data.add(new GiftLocalModel(3, "啤酒", R.mipmap.ic_gift_3));
        data.add(new GiftLocalModel(4, "比心", R.mipmap.ic_gift_4));
        data.add(new GiftLocalModel(5, "跑车", R.mipmap.ic_gift_5));
        data.add(new GiftLocalModel(6, "游艇", R.mipmap.ic_gift_6));
        data.add(new GiftLocalModel(7, "香水", R.mipmap.ic_gift_7));
        data.add(new GiftLocalModel(8, "气球", R.mipmap.ic_gift_8));
        data.add(new GiftLocalModel(9, "烟花", R.mipmap.ic_gift_9));
        data.add(new GiftLocalModel(10, "熊猫", R.mipmap.ic_gift_10));
        data.add(new GiftLocalModel(11, "钻石", R.mipmap.ic_gift_11));
        data.add(new GiftLocalModel(12, "冰激凌", R.mipmap.ic_gift_12));
        return data;
    }


    public static String dealComment(String comment) {
        if (comment == null) {
            return "";
        } else {
            // In Java regex, \p{Punct} matches ASCII punctuation only, so full-width punctuation
            // is kept. Example: "Hi, there!" becomes "Hithere". The trim then removes remaining
            // edge whitespace such as tabs.
            comment = comment.replaceAll("\\p{Punct}", "");
            comment = comment.replaceAll(" ", "");
            comment = comment.trim();
            return comment;
        }
    }


    public static String getNum999(Context context, int num) {
        // Counts below 10000, including negative values, are formatted through the creator_num
        // resource. 10000 and above show "9999+"; for example, 12345 gives "9999+".
        if (num < 10000) {
            return context.getString(R.string.creator_num, String.valueOf(num));
        } else {
            return "9999+";
        }
    }

    public static String getCommentNum999(Context context, int num) {
        // Zero shows a label in place of a number. Any other count goes through getNum999's cap.
        if (num == 0) {
            return "评论";
        } else {
            return getNum999(context, num);
        }
    }

    public static String getLikeNum999(Context context, int num) {
        if (num == 0) {
            return "点赞";
        } else {
            return getNum999(context, num);
        }
    }

    //超过万的显示（11.1万）
    //超过一百万的显示100w+
    public static String getNumW(Context context, int num) {
        // Counts from 10000 to 1000000 inclusive are divided by 10000 and formatted to one
        // decimal, with DecimalFormat's default half-even rounding, through creator_wan. Example:
        // 111000 gives "11.1"; exactly 1000000 gives "100.0". Only values above a million show
        // "100w+".
        if (num < 10000) {
            return context.getString(R.string.creator_num, String.valueOf(num));
        } else if (num > 1000000) {
            return "100w+";
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            String data = df.format((float) num / 10000);
            return context.getString(R.string.creator_wan, data);
        }
    }


    public static boolean isLiving(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A URL counts as live when it starts with "artc" or contains ".m3u8". Empty or null input
        // returns false.
        return url.startsWith("artc") || url.contains(".m3u8");
    }

    public static String getNormalImgPath(String coverPath) {
        return UrlUtils.linkUrls(coverPath);
    }

    public static String getH5Path(String path) {
        return UrlUtils.linkUrls(path);
    }

    public static String getNumber(long view) {
        String some;
        // Values above one million use one decimal with half-even rounding, and exactly one
        // million gives "100w". Values from 10001 to 999999 cut to one decimal with ROUND_DOWN;
        // for example, 15678 becomes 1.5678 and then "1.5w". Values of 10000 or less are shown as
        // plain digits.
        if (view > 1000000) {
            //如果大于100w
            DecimalFormat df = new DecimalFormat("0.0");
            String s = df.format((float) view / 10000);
            some = s + "w";
        } else if (view == 1000000) {
            some = "100w";
        } else if (view > 10000) {
            //如果大于1w
            double i = view / 10000.0;
            BigDecimal b = BigDecimal.valueOf(i);
            String s = b.setScale(1, BigDecimal.ROUND_DOWN).toString();
            some = s + "w";
        } else {
            some = view + "";
        }
        return some;
    }

    public static String twoDecToString(float dec) {
        // The pattern "#.00" always gives two decimals but no forced integer digit. Example: 0.5f
        // gives ".50" and 3.14159f gives "3.14".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(dec);
    }

}
