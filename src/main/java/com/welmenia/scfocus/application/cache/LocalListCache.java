package com.welmenia.scfocus.application.cache;

import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.utils.GsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Last fetched list data, one JSON file per key in the app's files folder, so screens can show
 * it at once and refresh when it is older than REFRESH_INTERVAL.
 */
public class LocalListCache {

    private static final String DIR = "list_cache";
    private static final long REFRESH_INTERVAL = 5 * 60 * 1000L;

    private static File file(String key) {
        File dir = new File(BaseApplication.getContext().getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, formatUrl(key));
    }

    /**
     * Stores a String as it is, anything else as its Gson JSON.
     */
    public static synchronized void saveJson(String key, Object value) {
        String json = value instanceof String ? (String) value : GsonUtil.toJson(value);
        writeText(file(key), json == null ? "" : json);
    }

    /**
     * The stored text, or "" when nothing is stored under the key.
     */
    public static synchronized String loadJson(String key) {
        return readText(file(key));
    }

    /**
     * Writes the text as UTF-8, replacing the file.
     */
    static void writeText(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * The file's UTF-8 text, or "" when it is missing or unreadable.
     */
    static String readText(File f) {
        if (!f.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] bytes = new byte[(int) f.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True when nothing is stored under the key or it was saved more than REFRESH_INTERVAL ago.
     */
    public static boolean shouldRefresh(String key) {
        File f = file(key);
        return !f.exists() || System.currentTimeMillis() - f.lastModified() > REFRESH_INTERVAL;
    }

    /**
     * Makes a url or id usable as a key (file name): anything but letters, digits, '-' and '_'
     * becomes '_'.
     */
    public static String formatUrl(String url) {
        return url == null ? "" : url.replaceAll("[^A-Za-z0-9_\\-]", "_");
    }
}
