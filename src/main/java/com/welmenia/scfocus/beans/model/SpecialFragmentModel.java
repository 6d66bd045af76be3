/*
 * Groups special entries into two lists of SpecialModel, topList and normalList, with plain
 * getters and setters and no merging between them.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;
import java.util.List;

public class SpecialFragmentModel implements Serializable {
    private List<SpecialModel> topList;
    private List<SpecialModel> normalList;

    public List<SpecialModel> getTopList() {
        return topList;
    }

    public void setTopList(List<SpecialModel> topList) {
        this.topList = topList;
    }

    public List<SpecialModel> getNormalList() {
        return normalList;
    }

    public void setNormalList(List<SpecialModel> normalList) {
        this.normalList = normalList;
    }
}
