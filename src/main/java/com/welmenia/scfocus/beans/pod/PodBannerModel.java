/*
 * Read-only banner entry filled by Gson, which maps the keys jump_type, program_id and episode_id
 * onto camelCase fields; with no setters, values come only from deserialization.
 */
package com.welmenia.scfocus.beans.pod;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PodBannerModel implements Serializable {
  private int id;
  private String name;
  private String img;
  @SerializedName("jump_type")
  private int jumpType;
  @SerializedName("program_id")
  private String programId;
  @SerializedName("episode_id")
  private String episodeId;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getImg() {
    return img;
  }

  public int getJumpType() {
    return jumpType;
  }

  public String getProgramId() {
    return programId;
  }

  public String getEpisodeId() {
    return episodeId;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Declared after its getter; field order makes no difference to Gson mapping the url key.
   */
  private String url;
}
