/*
 * Body of an AI question: the current question plus a history of role-tagged messages.
 */
package com.welmenia.scfocus.beans.request;

import java.util.ArrayList;
import java.util.List;

/**
 * An AI question together with the earlier turns of the conversation.
 */
public class TalkRequest {

    public static final String ROLE_USER = "user";
    public static final String ROLE_ASSISTANT = "assistant";

    private String question;
    /**
     * Starts empty rather than null so callers can add to getHistory() directly; the getter
     * returns this list itself, not a copy.
     */
    private List<Message> history = new ArrayList<>();

    /**
     * Builds a message with the user role but does not add it to history; the caller has to do
     * that.
     */
    public Message createUser(String content) {
        return new Message(ROLE_USER, content);
    }

    public Message createAssistant(String content) {
        return new Message(ROLE_ASSISTANT, content);
    }

    public static class Message {
        private String role;
        private String content;

        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Message> getHistory() {
        return history;
    }
}
