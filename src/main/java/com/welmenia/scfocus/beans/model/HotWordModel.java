/*
 * Wraps the text of one hot search word, which is read-only in code and filled by reflection.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

/**
 * A hot search word.
 */
public class HotWordModel implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
