/*
 * A recommended season named by its own id plus the programId of the programme it belongs to, with
 * its name and cover. All four fields are read-only strings.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A recommended documentary or variety season.
 */
public class DVRecommendBean implements Serializable {

    private String id;
    private String programId;
    private String name;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public String getProgramId() {
        return programId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
