package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;

/**
 * One entry of a radio channel: the item and its type (21 a programme).
 */
public class PandaPodChannelItem implements Serializable {
  private int itemType;
  private PandaPodModel item;

  public int getItemType() {
    return itemType;
  }

  public PandaPodModel getItem() {
    return item;
  }
}
