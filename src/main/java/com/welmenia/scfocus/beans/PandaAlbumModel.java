/*
 * Read-only id, name and source of a radio album. None of the three can be changed after the
 * object is built.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A radio album a programme belongs to.
 */
public class PandaAlbumModel implements Serializable {

    private String id;
    private String name;
    private String source;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }
}
