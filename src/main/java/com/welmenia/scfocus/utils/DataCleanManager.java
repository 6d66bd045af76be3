/*
 * Measures and empties the internal and external cache directories by walking them recursively.
 * getTotalCacheSize adds up the byte sizes of both trees and formats the sum, and clearAllCache
 * deletes the files in both. A null directory, such as a missing external cache, counts as empty.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            // A null listing, as for an unreadable folder, is treated as empty.
            if (children != null) {
                for (String child : children) {
                    // Stops at the first failed deletion and returns false.
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
            // Folders, the cache roots among them, are kept; only their files are deleted.
            return true;
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file adds its length. A folder adds nothing itself, only its contents.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Bytes as "0K", "12.5KB", "3.2MB" or "1.1GB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Under 1024 bytes.
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounded to one decimal, half up. Example: 1536 bytes → 1.5 → "1.5KB"; 3355443 bytes
            // → 3276.8 KB → 3.2 → "3.2MB".
            return new BigDecimal(kiloByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
