/*
 * Vote submission carrying the chosen option ids and the vote id.
 */
package com.welmenia.scfocus.beans.request;

import java.io.Serializable;

public class VoteRequest implements Serializable {
  private String optionIds[];
  private String voteId;

  /**
   * Stores the caller's array itself, so later changes to that array, or to the one getOptionIds
   * returns, alter this request.
   */
  public VoteRequest(String[] optionIds, String voteId) {
    this.optionIds = optionIds;
    this.voteId = voteId;
  }

  public String[] getOptionIds() {
    return optionIds;
  }

  public void setOptionIds(String[] optionIds) {
    this.optionIds = optionIds;
  }

  public String getVoteId() {
    return voteId;
  }

  public void setVoteId(String voteId) {
    this.voteId = voteId;
  }
}
