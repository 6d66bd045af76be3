/*
 * Splits a semicolon-joined url string into either one display url or up to three urls, using a
 * matching semicolon-joined name string to choose between the first two. The constructor parses
 * names first because parseUrl reads imgNames. Afterwards setOnly can promote the first of several
 * urls to the single url. isSingle and getFirstName both depend on firstUrl being non-empty.
 */
package com.welmenia.scfocus.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 解析以分号分隔的单个url字符串，最多表示三个url
 */
public class ItemImageUrlCahe implements Serializable {
    //list专用16-9图片名中的标签
    public static final String TAG_LIST_SIZE = "16-9";
    private String firstUrl;

    private String[] imgNames;
    private String[] multiUrls;

    public ItemImageUrlCahe(String url, String imgNameStr) {
        parseNames(imgNameStr);
        parseUrl(url);
    }

    /**
     * url must be non-null. String.split drops trailing empty parts, so ';' yields length 0 and is
     * kept whole; 'a;b;c' fills multiUrls, 'a;b;c;d' keeps the first three, and 'a;b' picks one
     * url and leaves multiUrls null.
     */
    private void parseUrl(String url) {
        if (url.contains(";")) {
            String[] strs = url.split(";");
            int len = strs.length;
            if (strs==null||len<=0){
                firstUrl = url;
            }else {
                if (len==3){
                    multiUrls = strs;
                }else if (len<3){
                    firstUrl = strs[0];
                    //第一个不是16-9而第二个是16-9时 使用第二个
                    if (len>1&&imgNames!=null&&imgNames.length>1) {
                        // Example: names 'x;y_16-9' with url 'a;b' give firstUrl 'b'.
                        if (!imgNames[0].contains(TAG_LIST_SIZE)&&imgNames[1].contains(ItemImageUrlCahe.TAG_LIST_SIZE)) {
                            firstUrl = strs[1];
                        }
                    }
                }else {
                    multiUrls = Arrays.copyOf(strs, 3);
                }
            }
        } else {
            firstUrl = url;

        }
    }

    private void parseNames(String imgNameStr) {
        if (TextUtils.isEmpty(imgNameStr)){
            imgNames = new String[0];
        }else {
            if (imgNameStr.contains(";")) {
                imgNames = imgNameStr.split(";");
            } else {
                imgNames = new String[]{imgNameStr};
            }
        }
    }


    public String getFirstUrl() {
        return firstUrl;

    }

    public String[] getMultiUrls() {
        return multiUrls;
    }

    /**
     * 没有first时从multi中取第一个
     */
    public ItemImageUrlCahe setOnly() {
        if (TextUtils.isEmpty(firstUrl)){
            if (multiUrls!=null){
                firstUrl=multiUrls[0];
            }else {
                firstUrl = "";
            }
        }
        return this;
    }

    public boolean isSingle() {
        return !TextUtils.isEmpty(firstUrl);
    }

    public String getFirstName() {
        // With no names, the name is cut from firstUrl at its last slash and keeps that slash:
        // 'p/q.jpg' gives '/q.jpg'.
        return imgNames != null && imgNames.length > 0 ? imgNames[0] : isSingle() ? firstUrl.substring(firstUrl.lastIndexOf("/")) : null;
    }

    public String[] getImgNames() {
        return imgNames;
    }
}
