/*
 * Represents one comment in a live room: its id, a long time value, the text, the anchor who
 * posted it and any attached images or video. The class has only getters, so its values are only
 * set from outside these methods.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.NewUserBean;

import java.io.Serializable;
import java.util.List;

public class LiveRoomCommentModel implements Serializable {
    /**
     * id : 1530149338000
     * time : 1530149338000
     * content : 评论例子
     * anchor : {}
     */

    private String id;
    /**
     * The time is a long, while id is a String, even though the sample above shows the same number
     * for both.
     */
    private long time;
    private String content;

    private NewUserBean anchor;
    /**
     * Images come as a list of MediaModel, while a video is a single MediaModel.
     */
    private List<MediaModel> images;
    private MediaModel video;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public NewUserBean getAnchor() {
        return anchor;
    }

    public List<MediaModel> getImages() {
        return images;
    }

    public MediaModel getVideo() {
        return video;
    }



}
