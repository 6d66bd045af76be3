package com.welmenia.scfocus.beans.model;

import java.util.List;

/**
 * The suggested questions and the hot search words of the AI search page, fetched together.
 */
public class QuestionHotWordModel {

    private List<String> question;
    private List<HotWordModel> hotWord;

    public List<String> getQuestion() {
        return question;
    }

    public void setQuestion(List<String> question) {
        this.question = question;
    }

    public List<HotWordModel> getHotWord() {
        return hotWord;
    }

    public void setHotWord(List<HotWordModel> hotWord) {
        this.hotWord = hotWord;
    }
}
