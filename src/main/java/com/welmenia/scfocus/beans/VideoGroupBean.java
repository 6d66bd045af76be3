/*
 * Holds a season: names, description, cover, programme id and name plus a full VideoProgramBean,
 * the episode count, a download flag, tags and the episode list. Every field has only a getter. As
 * a component's related item it carries the item's name and, for CC topics, data.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.response.CcTopicsResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A season (collection) of a documentary, variety show or short drama, with its episodes; as a
 * component's related item it carries the item's name and, for CC topics, data.
 */
public class VideoGroupBean implements Serializable {

    private String id;
    private String name;
    private String seasonName;
    private String description;
    private String coverUrl;
    /**
     * programId and programName sit next to program, so a row can show the programme without
     * reading the nested object.
     */
    private String programId;
    private String programName;
    /**
     * Stored separately from episodes, so it can differ from the size of that list.
     */
    private int episodeCount;
    /**
     * An int flag, not a boolean. It is 0 when the data carries none.
     */
    private int allowDownload;
    private List<VideoEpisodeBean> episodes;
    private List<VideoTagBean> tags;
    private VideoProgramBean program;
    /**
     * Typed as CcTopicsResponse and tied to CC topics items by the class comment. It is null when
     * absent.
     */
    private CcTopicsResponse data;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public int getAllowDownload() {
        return allowDownload;
    }

    public List<VideoEpisodeBean> getEpisodes() {
        return episodes;
    }

    public List<VideoTagBean> getTags() {
        return tags;
    }

    public VideoProgramBean getProgram() {
        return program;
    }

    public CcTopicsResponse getData() {
        return data;
    }
}
