/*
 * Describes one collected short drama with its programme id, name, cover and tags, plus two counts
 * that show progress. Its tags come as an array rather than a list, so VideoTagBean.join, which
 * takes a List, cannot be applied to them directly.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.VideoTagBean;

import java.io.Serializable;

/**
 * A short drama in the user's collection: episodes so far of episodeCount.
 */
public class ShortPlayCollectModel implements Serializable {

    private String id;
    private String programId;
    private String name;
    private String coverUrl;
    private VideoTagBean[] tags;
    private int episodeCount;
    /**
     * Read against episodeCount, so 3 and 20 mean episode 3 of 20; nothing here keeps it at or
     * below episodeCount.
     */
    private int currentEpisodeCount;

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

    public VideoTagBean[] getTags() {
        return tags;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public int getCurrentEpisodeCount() {
        return currentEpisodeCount;
    }
}
