package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended news of the old search page.
 */
public class RecommendListData implements Serializable {

    private List<NewsData> newsList;

    public List<NewsData> getNewsList() {
        return newsList;
    }
}
