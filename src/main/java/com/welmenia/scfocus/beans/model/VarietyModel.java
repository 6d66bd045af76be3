/*
 * Turns a variety show season into the shared SearchVideoModel through BaseVideoModel, so search
 * results of different kinds can be shown alike.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.VideoTagBean;

import java.io.Serializable;
import java.util.List;

/**
 * A variety show season in the search results, with its programme.
 */
public class VarietyModel implements BaseVideoModel, Serializable {

    private String id;
    private String programId;
    private String seasonName;
    private String coverUrl;
    private List<VideoTagBean> tags;

    @Override
    public SearchVideoModel toSearchVideoModel() {
        // The season name, joined tags, cover, season id and programme id are passed in that
        // order; tags "a" and "b" become "a|b", and a null list becomes "".
        return new SearchVideoModel(seasonName, VideoTagBean.join(tags), coverUrl, id, programId);
    }
}
