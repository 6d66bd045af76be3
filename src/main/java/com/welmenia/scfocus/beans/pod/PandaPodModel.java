package com.welmenia.scfocus.beans.pod;

import com.welmenia.scfocus.beans.PandaAlbumModel;

import java.io.Serializable;
import java.util.List;

/**
 * A radio programme, album, channel or outside link of the radio section; contentType tells which
 * (see ItemTypeEnum PANDATT_*). audio is the programme's audio address, duration its length in
 * seconds.
 */
public class PandaPodModel implements Serializable {
  private String id;
  private String name;
  private String cover;
  private String description;
  private String slogan;
  private String source;
  private String audio;
  private String pubTime;
  private int duration;
  private int contentType;
  private String url;
  private List<PandaAlbumModel> albums;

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

  public String getCover() {
    return cover;
  }

  public String getDescription() {
    return description;
  }

  public String getSlogan() {
    return slogan;
  }

  public String getSource() {
    return source;
  }

  public String getAudio() {
    return audio;
  }

  public String getPubTime() {
    return pubTime;
  }

  public int getDuration() {
    return duration;
  }

  public int getContentType() {
    return contentType;
  }

  public String getUrl() {
    return url;
  }

  public List<PandaAlbumModel> getAlbums() {
    return albums;
  }
}
