package com.welmenia.scfocus.beans.request;

import com.welmenia.scfocus.application.ItemTypeEnum;

import java.io.Serializable;

/**
 * A listening milestone of a radio programme (or, with itemType TV, of a TV channel): seconds
 * listened, or isCompleted 1 at the end.
 */
public class PandaPodEventRequest implements Serializable {
  private String itemId;
  private int itemType = ItemTypeEnum.PANDATT_PROGRAMME.getValue();
  private int watchSecond;
  private int isCompleted;

  public PandaPodEventRequest(String itemId) {
    this.itemId = itemId;
  }

  public String getItemId() {
    return itemId;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public int getWatchSecond() {
    return watchSecond;
  }

  public void setWatchSecond(int watchSecond) {
    this.watchSecond = watchSecond;
  }

  public int getIsCompleted() {
    return isCompleted;
  }

  public void setIsCompleted(int isCompleted) {
    this.isCompleted = isCompleted;
  }
}
