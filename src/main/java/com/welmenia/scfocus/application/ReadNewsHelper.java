/*
 * Keeps the ids of read news items in the list held by Cache, behind a lazily created singleton.
 * Creating the instance replaces that list with an empty one, so whatever Cache held before the
 * first getInstance call is discarded. onNewsRead appends an id only once, and cleanSaveRead
 * empties the list again.
 */
package com.welmenia.scfocus.application;

import com.welmenia.scfocus.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadNewsHelper {

    /**
     * Public and mutable, so code outside getInstance can replace it or set it to null. If it is
     * null, the next getInstance builds a new helper, which clears the read list again.
     */
    public static ReadNewsHelper instance;

    private ReadNewsHelper() {
        Cache.getInstance().setReadNewsLst(new ArrayList<>());
    }

    public static ReadNewsHelper getInstance() {
        if (instance == null) {
            instance = new ReadNewsHelper();
        }
        return instance;
    }

    public void onNewsRead(String newsId) {
        if (!isNewsRead(newsId)) {
            List<String> readNewsLst = Cache.getInstance().getReadNewsLst();
            readNewsLst.add(newsId);
            Cache.getInstance().setReadNewsLst(readNewsLst);
        }
    }

    public boolean isNewsRead(String newsId) {
        List<String> readNewsLst = Cache.getInstance().getReadNewsLst();
        // If ListUtils.isListValued rejects the list, the answer is false and contains is never
        // called.
        if (ListUtils.isListValued(readNewsLst)) {
            return readNewsLst.contains(newsId);
        }
        return false;
    }

    public void cleanSaveRead() {
        ArrayList<String> list = new ArrayList<>();
        Cache.getInstance().setReadNewsLst(list);
    }

}
