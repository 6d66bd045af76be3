/*
 * Describes one programme by id, name and cover, with its seasons as a list of VideoGroupBean.
 * Only the id can be set in code, through the constructor; the other fields are filled by
 * reflection, such as JSON mapping.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A documentary, variety or short drama programme with its seasons.
 */
public class VideoProgramBean implements Serializable {

    private String id;
    private String programName;
    private String coverUrl;
    private List<VideoGroupBean> collections;

    public VideoProgramBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<VideoGroupBean> getCollections() {
        return collections;
    }
}
