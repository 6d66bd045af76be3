/*
 * Serializable wrapper for one list of BaseItemBean entries named contentNews, returned by the
 * getter as stored and null until set.
 */
package com.welmenia.scfocus.beans.response;

import com.welmenia.scfocus.beans.BaseItemBean;

import java.io.Serializable;
import java.util.List;

public class RecommendNewsResponse implements Serializable {
        private List<BaseItemBean> contentNews;

        public List<BaseItemBean> getContentNews() {
            return contentNews;
        }

        public void setContentNews(List<BaseItemBean> contentNews) {
            this.contentNews = contentNews;
        }
}
