package com.welmenia.scfocus.beans.lottery;

import java.io.Serializable;

/**
 * What a user has to do to take part in a lottery; content is the comment to post.
 */
public class LotteryReasonModel implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
