package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * The AI assistant's answer to one question.
 */
public class AIAnswerBean implements Serializable {

    private String answer;

    public String getAnswer() {
        return answer;
    }
}
