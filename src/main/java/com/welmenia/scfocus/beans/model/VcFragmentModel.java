/*
 * Pairs a list of VcType entries with one PageModel of CreatorModel items, so both can be passed
 * or serialized together as a single value. It only stores and returns the two references.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.PageModel;
import com.welmenia.scfocus.beans.VcType;

import java.io.Serializable;
import java.util.List;

public class VcFragmentModel implements Serializable {
    private List<VcType> vcTypes;
    private PageModel<CreatorModel> creatorModels;

    public PageModel<CreatorModel> getCreatorModels() {
        return creatorModels;
    }

    public void setCreatorModels(PageModel<CreatorModel> creatorModels) {
        this.creatorModels = creatorModels;
    }

    public List<VcType> getVcTypes() {
        return vcTypes;
    }

    public void setVcTypes(List<VcType> vcTypes) {
        this.vcTypes = vcTypes;
    }
}
