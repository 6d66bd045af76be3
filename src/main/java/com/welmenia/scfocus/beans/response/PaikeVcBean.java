/*
 * Serializable bean carrying two independent recommendation lists: recommendCreators of
 * NewsItemModel and recommendCreatorList of CreatorModel. Nothing links or converts between them,
 * and either stays null until its setter runs.
 */
package com.welmenia.scfocus.beans.response;

import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.io.Serializable;
import java.util.List;

public class PaikeVcBean implements Serializable {
    /**
     * Holds NewsItemModel elements, unlike the CreatorModel list below.
     */
    private List<NewsItemModel> recommendCreators;

    private List<CreatorModel> recommendCreatorList;

    public List<NewsItemModel> getRecommendCreators() {
        return recommendCreators;
    }

    public void setRecommendCreators(List<NewsItemModel> recommendCreators) {
        this.recommendCreators = recommendCreators;
    }

    public List<CreatorModel> getRecommendCreatorList() {
        return recommendCreatorList;
    }

    public void setRecommendCreatorList(List<CreatorModel> recommendCreatorList) {
        this.recommendCreatorList = recommendCreatorList;
    }
}
