/*
 * Builds Glide image requests from a URL, each attached to the Context through
 * Glide.with(context). Every named preset goes through getGlid(context, url) and then adds its own
 * drawable, used both as the placeholder and as the error image. The get* methods return the
 * RequestBuilder so callers can add more options. The load* methods build the same request and
 * start it into an ImageView.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;

/**
 * Description:Glide帮助类
 */

public class GlideUtils {

    public static void loadImgWithListNormal(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        getGlideWithListNormal(context, url).into(imageView);
    }

    public static RequestBuilder<Drawable> getGlideWithListNormal(@NonNull Context context, @NonNull String url) {
        // placeholder shows while the request loads, and error replaces it if the load fails, so a
        // failed list image keeps the same default picture.
        return getGlid(context, url).placeholder(R.drawable.list_normal_default).
                error(R.drawable.list_normal_default);
    }

    public static void loadImgWithListNormal(@NonNull Context context, @NonNull String url, boolean isSkipCache, @NonNull ImageView imageView) {
        // skipMemoryCache(true) makes this one request bypass Glide's in-memory cache; false
        // leaves the default caching in place.
        getGlideWithListNormal(context, url).skipMemoryCache(isSkipCache).into(imageView);
    }

    public static RequestBuilder<Drawable> getGlideWithList24h(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.drawable.list_24h_default).
                error(R.drawable.list_24h_default);
    }

    public static void loadImgWithList24h(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        getGlideWithList24h(context, url).into(imageView);
    }

    public static RequestBuilder<Drawable> getGlideWithBannerDef(@NonNull Context context, @NonNull String url) {
        // fitCenter scales the image to fit inside the view while keeping its aspect ratio, unlike
        // the other presets, which add no transform.
        return getGlid(context, url).placeholder(R.drawable.banner_default).fitCenter().
                error(R.drawable.banner_default);
    }

    public static void loadImgWithBannerDef(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        getGlideWithBannerDef(context, url).into(imageView);
    }

    public static void loadImgWithBannerDef(@NonNull Context context, @NonNull String url, boolean isSkipCache, @NonNull ImageView imageView) {
        // The fitCenter inherited from getGlideWithBannerDef stays in effect here; only the
        // memory-cache choice changes.
        getGlideWithBannerDef(context, url).fitCenter().skipMemoryCache(isSkipCache).into(imageView);
    }

    public static RequestBuilder<Drawable> getGlideWithEditDef(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.drawable.edit_default).
                error(R.drawable.edit_default);
    }

    public static void loadImgWithEditDef(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        getGlideWithEditDef(context, url).into(imageView);
    }

    public static RequestBuilder<Drawable> getGlideWithSearchDef(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.drawable.search_default).
                error(R.drawable.search_default);
    }

    public static void loadImgWithSearchDef(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        getGlideWithSearchDef(context, url).into(imageView);
    }

    public static RequestBuilder<Drawable> getGlid(@NonNull Context context, @NonNull String url) {
        // The request is tied to the given Context's lifecycle by Glide.with, so an Activity or
        // Fragment context lets Glide stop the load when that screen ends.
        return Glide.with(context).load(url);
    }

    public static RequestBuilder<Drawable> getGlid(@NonNull Context context, @NonNull String url, boolean isSkipCache) {
        // Same request as the two-argument overload, with the memory-cache choice applied before
        // any placeholder or transform is added.
        return Glide.with(context).load(url).skipMemoryCache(isSkipCache);
    }


}
