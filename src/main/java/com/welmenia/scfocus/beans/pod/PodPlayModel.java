/*
 * Mutable holder for one item handed to the audio player, filled through setters and read back
 * through getters. Besides the id, name, cover and address it shows, it can carry the source
 * episode model or the radio programme model. Nothing in the class ties type to which of the two
 * is set, so callers must keep them consistent.
 */
package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;

/**
 * What the audio player plays: a podcast episode (type 999) or a radio programme (type 21), with
 * the address, title and cover shown in the notification.
 */
public class PodPlayModel implements Serializable {
  private String id;
  private String name;
  private String coverImg;
  private String path;
  /**
   * Kind of item. The class doc gives 999 for an episode and 21 for a radio programme, and nothing
   * here limits the field to those values.
   */
  private int type;
  private PodEpisodeModel podEpisodeModel;
  private PandaPodModel pandaPodModel;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCoverImg() {
    return coverImg;
  }

  public void setCoverImg(String coverImg) {
    this.coverImg = coverImg;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public PodEpisodeModel getPodEpisodeModel() {
    return podEpisodeModel;
  }

  public void setPodEpisodeModel(PodEpisodeModel podEpisodeModel) {
    this.podEpisodeModel = podEpisodeModel;
  }

  public PandaPodModel getPandaPodModel() {
    return pandaPodModel;
  }

  public void setPandaPodModel(PandaPodModel pandaPodModel) {
    this.pandaPodModel = pandaPodModel;
  }
}
