/*
 * An xUtils Loader producing String results in which each load method, including loadFromCache,
 * returns null, save2Cache stores nothing and newInstance returns null, so no response body is
 * turned into a value here.
 */
package com.welmenia.scfocus.utils;

import java.io.InputStream;

import org.xutils.cache.DiskCacheEntity;
import org.xutils.http.loader.Loader;
import org.xutils.http.request.UriRequest;

public class ChannelMenuLoader extends Loader<String> {
    public String load(InputStream in) throws Throwable {
        return null;
    }

    @Override
    public String load(UriRequest request) throws Throwable {
        return null;
    }

    @Override
    public String loadFromCache(DiskCacheEntity cacheEntity) throws Throwable {
        return null;
    }

    @Override
    public void save2Cache(UriRequest request) {

    }

    @Override
    public Loader<String> newInstance() {
        return null;
    }
}
