package com.welmenia.scfocus.utils;

import android.text.TextUtils;

import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.H5PathEnum;
import com.welmenia.scfocus.application.cache.SharedConfigUtil;

import java.net.URLDecoder;

/**
 * 请求相关方法工具类
 */

public class UrlUtils {

  public static String linkUrls(String relativeUrl) {
    return linkUrls(ConstantHolder.ST_BASE_URL, relativeUrl);
  }

  public static String linkVideoUrls(String relativeUrl) {
    return linkUrls(ConstantHolder.FILE_BASE_URL, relativeUrl);
  }

  public static String getH5Path(H5PathEnum h5PathEnum) {
    boolean isRelease = (boolean) SharedConfigUtil
        .getParam(BaseApplication.getContext(), "is_release", true);
    return h5PathEnum.getPath();
  }

  public static String linkUrls(String baseUrl, String relativeUrl) {
    String path;
    if (TextUtils.isEmpty(relativeUrl)) {
      return "";
    } else if (relativeUrl.startsWith("artc://")) {
      return relativeUrl;
    } else {

      String lowerUrl = relativeUrl.toLowerCase();
      if (TextUtils.isEmpty(lowerUrl) || TextUtils.equals(lowerUrl, "/")) {
        return baseUrl;
      }
      // Scheme checks use the lowercased, untrimmed text, while the value returned or joined is
      // the trimmed original.
      path = relativeUrl.trim();
      if (lowerUrl.startsWith("http://") ||
          lowerUrl.startsWith("https://") ||
          lowerUrl.startsWith("rtmp://")) {
        return path;
      } else {
        boolean isHostSlash = baseUrl.endsWith("/");
        boolean isPathSlash = path.startsWith("/");
        String join;
        boolean bothSlash = isHostSlash && isPathSlash;
        boolean neitherSlash = !isHostSlash && !isPathSlash;
        if (bothSlash) {
          join = path.substring(1);
        } else if (neitherSlash) {
          join = "/" + path;
        } else {
          join = path;
        }

        return baseUrl + join;
      }
    }
  }

  /**
   * 从一个标准URL中解析出指定key的value
   */
  public static String getParameter(String urlString, String key) {
    if (TextUtils.isEmpty(urlString) || TextUtils.isEmpty(key)) {
      return "";
    }
    try {
      //标准的URL http://www.example.com/?id=3230&name=33
      int iWen = urlString.indexOf('?');
      if (iWen == -1) {
        return "";
      }
      String body = urlString.substring(iWen + 1);
      String parms[] = body.split("&");
      // Returns the first parameter whose decoded name equals key, so key name in
      // ...?id=3&name=a%20b gives "a b". A bare name with no '=' gives an empty string, as do a
      // missing '?', an absent key and any decoding error.
      for (String line : parms) {
        int equal = line.indexOf('=');
        if (equal > 0) {// 存在等号并且等号不是首字符
          String parmName = line.substring(0, equal);
          String parmValue = line.substring(equal + 1);
          parmName = URLDecoder.decode(parmName, "UTF-8");
          parmValue = URLDecoder.decode(parmValue, "UTF-8");
          if (key.equals(parmName)) {//找到参数
            return parmValue;
          }
        } else if (line.equals(key)) {//只有参数名没有值
          return "";
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 是否是可以访问的文档
   */
  public static boolean isWebFilePath(String url) {
    // Any query string rules the URL out, and the suffix test is case-sensitive, so .PDF does not
    // match.
    if (url.contains("?")) {
      return false;
    } else if (url.endsWith(".pdf") || url.endsWith(".doc")
        || url.endsWith(".docx") || url.endsWith(".ppt")
        || url.endsWith(".pptx") || url.endsWith(".txt")
        || url.endsWith(".xls") || url.endsWith(".xlsx")) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 拼接请求参数
   */
  public static String addParam(String url, String key, Object value) {
    // The value is appended as its toString text; a url that already contains '?' gets an &
    // separator instead.
    if (url.contains("?")) {
      return url + "&" + key + "=" + value;
    } else {
      return url + "?" + key + "=" + value;
    }
  }

  /**
   * The url of the page after pageIndex (-1 before the first page): page 0 is the url itself and
   * page n is "name_n.json", e.g. ("a/list.json", 0) gives "a/list_1.json".
   */
  public static String getNextPageUrl(String url, int pageIndex) {
    int next = pageIndex + 1;
    // A pageIndex of -1 or less, or a url that does not end in .json, returns the url unchanged.
    if (TextUtils.isEmpty(url) || next <= 0 || !url.endsWith(".json")) {
      return url;
    }
    return url.substring(0, url.length() - ".json".length()) + "_" + next + ".json";
  }
}
