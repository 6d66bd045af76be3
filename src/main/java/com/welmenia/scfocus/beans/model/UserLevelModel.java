package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

/**
 * A user's grade; "新手" is the starting grade.
 */
public class UserLevelModel implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }
}
