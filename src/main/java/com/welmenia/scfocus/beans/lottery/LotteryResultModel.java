package com.welmenia.scfocus.beans.lottery;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a lottery in the live room itemId: the winners, each with the user and the prize.
 */
public class LotteryResultModel implements Serializable {

    private String id;
    private String itemId;
    private List<LotteryModel> winUsers;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public List<LotteryModel> getWinUsers() {
        return winUsers;
    }
}
