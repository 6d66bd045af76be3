/*
 * Mutable holder for one pod section: an audio program, a node name and numeric type, all
 * channels, content items and banner news items. Every field is a plain reference set through its
 * own setter with no validation, so each getter returns exactly what was last set, or null (0 for
 * nodeItemType) if nothing was.
 */
package com.welmenia.scfocus.beans.pod;

import com.welmenia.scfocus.beans.model.NewsItemModel;

import java.io.Serializable;
import java.util.List;

public class PandaPodFragmentModel implements Serializable {
  private PandaPodModel audioProgram;
  private String nodeItemName;
  private List<PandaPodModel> allChannels;
  private List<PandaPodModel> contents;
  /**
   * Defaults to 0 when never set; the class gives the number no meaning of its own.
   */
  private int nodeItemType;
  private List<NewsItemModel> bannerContents;

  public PandaPodModel getAudioProgram() {
    return audioProgram;
  }

  public void setAudioProgram(PandaPodModel audioProgram) {
    this.audioProgram = audioProgram;
  }

  public String getNodeItemName() {
    return nodeItemName;
  }

  public void setNodeItemName(String nodeItemName) {
    this.nodeItemName = nodeItemName;
  }

  public List<PandaPodModel> getAllChannels() {
    return allChannels;
  }

  public void setAllChannels(List<PandaPodModel> allChannels) {
    this.allChannels = allChannels;
  }

  public List<PandaPodModel> getContents() {
    return contents;
  }

  public void setContents(List<PandaPodModel> contents) {
    this.contents = contents;
  }

  public int getNodeItemType() {
    return nodeItemType;
  }

  public void setNodeItemType(int nodeItemType) {
    this.nodeItemType = nodeItemType;
  }

  public List<NewsItemModel> getBannerContents() {
    return bannerContents;
  }

  public void setBannerContents(List<NewsItemModel> bannerContents) {
    this.bannerContents = bannerContents;
  }
}
