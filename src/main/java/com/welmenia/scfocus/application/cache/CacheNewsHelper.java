/*
 * Both files for an article are named from formatUrl of the news id. saveNews writes the detail as
 * Gson JSON next to the raw HTML, and isNewsCached requires both files. loadHtml runs the stored
 * page through formatHtml, which injects stylesheet links into the head. saveNews and clearCache
 * synchronize on the singleton.
 */
package com.welmenia.scfocus.application.cache;

import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.utils.GsonUtil;

import java.io.File;

/**
 * Offline copies of news articles: the detail JSON and the article HTML, per news id, in the
 * cache folder "news".
 */
public class CacheNewsHelper {

    private static final CacheNewsHelper INSTANCE = new CacheNewsHelper();

    public static CacheNewsHelper getInstance() {
        return INSTANCE;
    }

    private CacheNewsHelper() {
    }

    private File dir() {
        // The folder is created on each lookup if missing; it lives in the app cache dir, which
        // the system may empty.
        File dir = new File(BaseApplication.getContext().getCacheDir(), "news");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File jsonFile(String newsId) {
        // formatUrl maps other characters to '_', so ids such as "a/b" and "a.b" share the file
        // "a_b".
        return new File(dir(), LocalListCache.formatUrl(newsId) + ".json");
    }

    private File htmlFile(String newsId) {
        return new File(dir(), LocalListCache.formatUrl(newsId) + ".html");
    }

    public boolean isNewsCached(NewsItemModel item) {
        if (item == null || item.getNewsId() == null) {
            return false;
        }
        return jsonFile(item.getNewsId()).exists() && htmlFile(item.getNewsId()).exists();
    }

    public synchronized void saveNews(String newsId, NewsDetailBean bean, String html) {
        LocalListCache.writeText(jsonFile(newsId), GsonUtil.toJson(bean));
        // A null page is stored as an empty file, so isNewsCached still counts the article as
        // cached.
        LocalListCache.writeText(htmlFile(newsId), html == null ? "" : html);
    }

    public NewsDetailBean loadNews(String newsId) {
        return GsonUtil.parseString2Obj(LocalListCache.readText(jsonFile(newsId)), NewsDetailBean.class);
    }

    public String loadHtml(String newsId, boolean isDarkMode) {
        return formatHtml(LocalListCache.readText(htmlFile(newsId)), isDarkMode);
    }

    public synchronized void clearCache() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                // Deletes only the files directly in the folder; the folder itself stays.
                f.delete();
            }
        }
    }

    /**
     * Adds the app's web font stylesheet, and in dark mode the dark stylesheet with light text.
     */
    public static String formatHtml(String html, boolean isDarkMode) {
        if (html == null) {
            return "";
        }
        String head = "<head> <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/webFont.css\">";
        if (isDarkMode) {
            head += " <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/dark.css\">";
            // The lookbehind matches "color: rgb(" only when not preceded by '-' or a word
            // character. So "background-color: rgb(1, 2, 3)" stays, while "color: rgb(1, 2, 3)"
            // becomes "color: rgb(255, 255, 255)".
            html = html.replaceAll("(?<=(?:^|[^-\\w])color: rgb\\()[^\\)]+", "255, 255, 255");
        }
        // Every literal "<head>" is replaced; a head tag with attributes gets no stylesheet.
        return html.replace("<head>", head);
    }
}
