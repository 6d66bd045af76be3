/*
 * Adapts a short drama search hit to SearchVideoModel.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.VideoTagBean;

import java.io.Serializable;
import java.util.List;

/**
 * A short drama in the search results.
 */
public class ShortPlayModel implements BaseVideoModel, Serializable {

    private String id;
    private String name;
    private String coverUrl;
    private List<VideoTagBean> tags;

    @Override
    public SearchVideoModel toSearchVideoModel() {
        // Passes null as the last argument where the documentary and variety models pass a
        // programme id.
        return new SearchVideoModel(name, VideoTagBean.join(tags), coverUrl, id, null);
    }
}
