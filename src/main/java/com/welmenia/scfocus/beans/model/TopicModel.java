/*
 * Holds a community topic. Every field has a setter, so code can build and change topics as well
 * as receive them.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

/**
 * A community topic; display 1 shows it highlighted.
 */
public class TopicModel implements Serializable {

    private String id;
    private String name;
    private String cover;
    /**
     * Defaults to 0 when never set, so a topic is not highlighted unless display is 1.
     */
    private int display;

    public TopicModel() {
    }

    /**
     * Parameters come in the order id, cover, name, unlike the field order. Because all three are
     * strings, a swapped call still compiles.
     */
    public TopicModel(String id, String cover, String name) {
        this.id = id;
        this.cover = cover;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }
}
