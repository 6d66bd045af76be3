package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the old comment list request.
 */
public class JsonCommentModel implements Serializable {

    private List<CommentData> data;

    public List<CommentData> getData() {
        return data;
    }
}
