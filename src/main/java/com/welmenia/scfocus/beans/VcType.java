/*
 * Immutable creator category: id and name are set only in the constructor and have no setters, so
 * a type can be built in code as well as from data.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A creator category.
 */
public class VcType implements Serializable {

    private String id;
    private String name;

    public VcType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
