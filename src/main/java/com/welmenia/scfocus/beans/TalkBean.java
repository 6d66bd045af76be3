package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.util.List;

/**
 * One row of the AI search chat. type: 1 question, 2 answer, 3 waiting, 4 empty, 5 related news,
 * 6 suggested questions with hot words. answer marks an answer whose text was already shown.
 */
public class TalkBean {

    private int type;
    private String content;
    private List<String> questions;
    private List<String> hotWords;
    private List<NewsItemModel> news;
    private boolean answer;

    public TalkBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public TalkBean(int type, List<String> questions, List<String> hotWords) {
        this.type = type;
        this.questions = questions;
        this.hotWords = hotWords;
    }

    public TalkBean(int type, String content, List<NewsItemModel> news) {
        this.type = type;
        this.content = content;
        this.news = news;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<String> getQuestions() {
        return questions;
    }

    public List<String> getHotWords() {
        return hotWords;
    }

    public List<NewsItemModel> getNews() {
        return news;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }
}
