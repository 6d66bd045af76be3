package com.welmenia.scfocus.beans.response;

import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.util.List;

/**
 * One server-sent event of the AI related-news stream: a header naming the event and a payload
 * with the text produced so far and, on the last event, the related news.
 */
public class AiResponse {

    private Header header;
    private Payload payload;

    public static class Header {
        private String event;

        public String getEvent() {
            return event;
        }
    }

    public static class Payload {
        private Output output;

        public Output getOutput() {
            return output;
        }
    }

    public static class Output {
        private String text;
        private List<NewsItemModel> newsListItems;

        public String getText() {
            return text;
        }

        public List<NewsItemModel> getNewsListItems() {
            return newsListItems;
        }
    }

    public Header getHeader() {
        return header;
    }

    public Payload getPayload() {
        return payload;
    }
}
