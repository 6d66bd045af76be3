/*
 * Tracking log body for one item, built through overloaded constructors that each fill a different
 * subset of fields; the rest keep 0 or null unless set later.
 */
package com.welmenia.scfocus.beans.request;

public class TrackLogRequest {
  private String itemId;
  private long videoLength;
  private long watchSecond;
  private int count;
  private int itemType;
  private String searchWord;
  private int sourceType;
  private String channelName;
  /**
   * clickNo and searchWord have no accessors, so only reflection reads them.
   */
  private int clickNo;

  /**
   * Search-origin form; videoLength, watchSecond and count stay 0.
   */
  public TrackLogRequest(String itemId, int itemType, String searchWord, int sourceType) {
    this.itemId = itemId;
    this.itemType = itemType;
    this.searchWord = searchWord;
    this.sourceType = sourceType;
    this.channelName = "";
  }

  /**
   * Overload resolution matters here: new TrackLogRequest(id, 1, 30) picks the int count
   * constructor, so watchSecond is set only with a long argument such as 30L.
   */
  public TrackLogRequest(String itemId, int itemType, long watchSecond) {
    this.itemId = itemId;
    this.itemType = itemType;
    this.watchSecond = watchSecond;
    this.channelName = "";
  }

  public TrackLogRequest(String itemId, int itemType) {
    this.itemId = itemId;
    this.itemType = itemType;
    this.channelName = "";
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  /**
   * Unlike the other three constructors, leaves channelName null rather than empty.
   */
  public TrackLogRequest(String itemId, int itemType, int count) {
    this.itemId = itemId;
    this.itemType = itemType;
    this.count = count;
  }

  public int getSourceType() {
    return sourceType;
  }

  public void setSourceType(int sourceType) {
    this.sourceType = sourceType;
  }

  public String getItemId() {
    return itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public int getItemType() {
    return itemType;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public long getWatchSecond() {
    return watchSecond;
  }

  public void setWatchSecond(long watchSecond) {
    this.watchSecond = watchSecond;
  }

  public long getVideoLength() {
    return videoLength;
  }

  public void setVideoLength(long videoLength) {
    this.videoLength = videoLength;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
