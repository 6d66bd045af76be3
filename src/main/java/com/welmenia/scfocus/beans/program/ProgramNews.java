package com.welmenia.scfocus.beans.program;

import java.io.Serializable;

/**
 * One catch-up item of a programme day, with the standard and the fluent video address.
 */
public class ProgramNews implements Serializable {

    private String id;
    private String title;
    private String cover;
    private String pubTime;
    private String video;
    private String videoStandard;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoStandard() {
        return videoStandard;
    }
}
