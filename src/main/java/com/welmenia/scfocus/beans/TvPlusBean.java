/*
 * Holds two lists of TvDetailModel, one under radio and one under tv.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.TvDetailModel;

import java.io.Serializable;
import java.util.List;

/**
 * Has getters only, so nothing in this class assigns either list.
 */
public class TvPlusBean implements Serializable {

    private List<TvDetailModel> radio;
    private List<TvDetailModel> tv;

    public List<TvDetailModel> getRadio() {
        return radio;
    }

    public List<TvDetailModel> getTv() {
        return tv;
    }
}
