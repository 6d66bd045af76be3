/*
 * Describes one episode and links it upward to its season through collection and to its programme
 * through program. VideoGroupBean links back down through its own episode list. Title,
 * description, play addresses and programme can be replaced in place; the rest are read-only.
 * DVItemBean reuses all of this unchanged.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One episode of a documentary, variety show or short drama, with its play addresses (one per
 * resolution), the season (collection) and the programme it belongs to.
 */
public class VideoEpisodeBean implements Serializable {

    private String id;
    private String title;
    private String description;
    private String coverUrl;
    private String publishTime;
    /**
     * An int, so a missing value and a literal 0 both read as 0.
     */
    private int episodeNumber;
    private int allowComment;
    /**
     * A string id kept apart from collection and program. It is null when the data carries none.
     */
    private String shortDramaId;
    /**
     * One entry per resolution. The list is null when no address came with the data.
     */
    private List<VideoUrlBean> playUrls;
    /**
     * The season, which can itself carry an episode list, so walking both directions can reach the
     * same episode data again.
     */
    private VideoGroupBean collection;
    private VideoProgramBean program;
    private List<VideoTagBean> tags;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public String getShortDramaId() {
        return shortDramaId;
    }

    public List<VideoUrlBean> getPlayUrls() {
        return playUrls;
    }

    public void setPlayUrls(List<VideoUrlBean> playUrls) {
        this.playUrls = playUrls;
    }

    public VideoGroupBean getCollection() {
        return collection;
    }

    public VideoProgramBean getProgram() {
        return program;
    }

    public void setProgram(VideoProgramBean program) {
        this.program = program;
    }

    public List<VideoTagBean> getTags() {
        return tags;
    }
}
