/*
 * Describes a special with its items and its child specials. childSpecialList holds further
 * SpecialModel objects, so specials nest and can be walked as a tree.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;
import java.util.List;

/**
 * A special (topic page): its items and its sub-specials.
 */
public class SpecialModel implements Serializable {

    private String id;
    private String name;
    private String cover;
    private String sharedUrl;
    private List<SpecialItemModel> itemList;
    private List<SpecialModel> childSpecialList;

    /**
     * Leaves every field null, ready to be filled by reflection.
     */
    public SpecialModel() {
    }

    /**
     * Builds a special from id and name alone; cover, share address, items and children stay null.
     */
    public SpecialModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name is the only field that can change after construction.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public List<SpecialItemModel> getItemList() {
        return itemList;
    }

    public List<SpecialModel> getChildSpecialList() {
        return childSpecialList;
    }
}
