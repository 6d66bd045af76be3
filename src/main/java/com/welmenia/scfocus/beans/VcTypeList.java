/*
 * Wraps one list of VcType; the accessors drop the m prefix of the mVcTypes field and store the
 * given list itself.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;
import java.util.List;

public class VcTypeList implements Serializable {

    private List<VcType> mVcTypes;

    public List<VcType> getVcTypes() {
        return mVcTypes;
    }

    public void setVcTypes(List<VcType> mVcTypes) {
        this.mVcTypes = mVcTypes;
    }
}
