/*
 * Adapts a short video search hit to SearchVideoModel.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

/**
 * A short video in the search results.
 */
public class ShortVideoModel implements BaseVideoModel, Serializable {

    private String id;
    private String title;
    private String coverUrl;

    @Override
    public SearchVideoModel toSearchVideoModel() {
        // Uses the four-argument constructor, which takes no tag string, unlike the drama and
        // season models.
        return new SearchVideoModel(title, coverUrl, id, null);
    }
}
