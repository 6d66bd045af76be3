/*
 * Pairs one AI answer with the list of news items found for the same search, so both can travel
 * together as one serializable result.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.AIAnswerBean;

import java.io.Serializable;
import java.util.List;

public class AnswerSearchModel implements Serializable {

    private AIAnswerBean aiAnswerBean;
    /**
     * Null until set; the setter stores the caller's list reference as given.
     */
    private List<NewsItemModel> newsListBean;

    public AIAnswerBean getAiAnswerBean() {
        return aiAnswerBean;
    }

    public void setAiAnswerBean(AIAnswerBean aiAnswerBean) {
        this.aiAnswerBean = aiAnswerBean;
    }

    public List<NewsItemModel> getNewsListBean() {
        return newsListBean;
    }

    public void setNewsListBean(List<NewsItemModel> newsListBean) {
        this.newsListBean = newsListBean;
    }
}
