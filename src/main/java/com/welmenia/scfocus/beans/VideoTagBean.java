package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A tag of a video programme or season.
 */
public class VideoTagBean implements Serializable {

    private String tag;

    /**
     * The tags as one line, "a|b|c"; empty for none.
     */
    public static String join(List<VideoTagBean> tags) {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (VideoTagBean t : tags) {
                if (t == null || t.tag == null) continue;
                if (sb.length() > 0) sb.append('|');
                sb.append(t.tag);
            }
        }
        return sb.toString();
    }

    public String getTag() {
        return tag;
    }
}
