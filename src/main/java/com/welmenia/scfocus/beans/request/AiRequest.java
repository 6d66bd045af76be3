package com.welmenia.scfocus.beans.request;

/**
 * Body of the AI related-news request: the keywords to search for.
 */
public class AiRequest {

    private String query;

    public AiRequest(String query) {
        this.query = query;
    }
}
