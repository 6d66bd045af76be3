/*
 * Groups the lists of live items that one live screen needs, each list of the same LiveDetailModel
 * type but kept in its own field, together with one base component. Every field is null until its
 * setter is called.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.BaseComponentBean;

import java.io.Serializable;
import java.util.List;

public class LiveFragmentModel implements Serializable {
    /**
     * The five lists share one element type, so the field name alone decides which group an item
     * belongs to, and mixing up a setter would silently move a whole group.
     */
    private List<LiveDetailModel> aiLiveModels;
    private List<LiveDetailModel> subLiveModels;
    private List<LiveDetailModel> slowLiveModels;
    private List<LiveDetailModel> liveModels;
    private List<LiveDetailModel> liveBacks;
    /**
     * A single component bean stored next to the live lists.
     */
    private BaseComponentBean baseComponentBean;

    public List<LiveDetailModel> getAiLiveModels() {
        return aiLiveModels;
    }

    public void setAiLiveModels(List<LiveDetailModel> aiLiveModels) {
        this.aiLiveModels = aiLiveModels;
    }

    public List<LiveDetailModel> getSubLiveModels() {
        return subLiveModels;
    }

    public void setSubLiveModels(List<LiveDetailModel> subLiveModels) {
        this.subLiveModels = subLiveModels;
    }

    public List<LiveDetailModel> getSlowLiveModels() {
        return slowLiveModels;
    }

    public void setSlowLiveModels(List<LiveDetailModel> slowLiveModels) {
        this.slowLiveModels = slowLiveModels;
    }

    public List<LiveDetailModel> getLiveModels() {
        return liveModels;
    }

    public void setLiveModels(List<LiveDetailModel> liveModels) {
        this.liveModels = liveModels;
    }

    public List<LiveDetailModel> getLiveBacks() {
        return liveBacks;
    }

    public void setLiveBacks(List<LiveDetailModel> liveBacks) {
        this.liveBacks = liveBacks;
    }

    public BaseComponentBean getBaseComponentBean() {
        return baseComponentBean;
    }

    public void setBaseComponentBean(BaseComponentBean baseComponentBean) {
        this.baseComponentBean = baseComponentBean;
    }
}
