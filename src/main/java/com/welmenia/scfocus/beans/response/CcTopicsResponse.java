/*
 * Serializable wrapper around one list of TopicModel items, stored as topicVos; the getter returns
 * the stored list itself, or null when none was set.
 */
package com.welmenia.scfocus.beans.response;

import com.welmenia.scfocus.beans.model.TopicModel;

import java.io.Serializable;
import java.util.List;

public class CcTopicsResponse implements Serializable {
    private List<TopicModel> topicVos;

    public List<TopicModel> getTopicVos() {
        return topicVos;
    }

    public void setTopicVos(List<TopicModel> topicVos) {
        this.topicVos = topicVos;
    }
}
