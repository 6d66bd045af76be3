/*
 * Wraps JPush tag calls that add or remove one tag at a time, or clear all tags. Empty or null
 * tags are ignored, and each operation passes its own fixed sequence number (add 1, delete 2,
 * clean 0).
 */
package com.welmenia.scfocus.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;

public class PushUtil {

    public static void addJPushTag(Context context, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        HashSet<String> set = new HashSet<String>();
        set.add(tag);

        JPushInterface.addTags(context, 1, set);
    }

    public static void deleteJPushTag(Context context, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        HashSet<String> set = new HashSet<String>();
        set.add(tag);

        JPushInterface.deleteTags(context, 2, set);
    }

    public static void clearJPushTag(Context context) {
        JPushInterface.cleanTags(context, 0);
    }
}
