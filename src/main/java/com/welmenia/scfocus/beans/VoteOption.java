package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * One option of a vote: its votes and whether the user chose it.
 */
public class VoteOption implements Serializable {

    private String id;
    private String optionName;
    private int count;
    private boolean voted;

    public String getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getCount() {
        return count;
    }

    public boolean isVoted() {
        return voted;
    }
}
