/*
 * Read-only program record deserialized by Gson with snake_case keys for cover, short description,
 * episode list, last episode and community data. It nests PodEpisodeModel both as a full list and
 * as a single latest entry, and any missing key leaves its field null.
 */
package com.welmenia.scfocus.beans.pod;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PodProgramModel implements Serializable {
  private String id;
  private String name;
  @SerializedName("cover_img")
  private String coverImg;
  @SerializedName("short_desc")
  private String shortDesc;
  /**
   * Separate from shortDesc; both are stored as given with no fallback between them.
   */
  private String desc;
  @SerializedName("episode_list")
  private List<PodEpisodeModel> episodeList;
  @SerializedName("last_episode")
  private PodEpisodeModel lastEpisode;
  @SerializedName("user_community")
  private PodSocialModel userCommunity;
  @SerializedName("background_color")
  private String backgroundColor;

  public List<PodEpisodeModel> getEpisodeList() {
    return episodeList;
  }

  public String getDesc() {
    return desc;
  }

  public PodSocialModel getUserCommunity() {
    return userCommunity;
  }

  public String getCoverImg() {
    return coverImg;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getShortDesc() {
    return shortDesc;
  }

  public PodEpisodeModel getLastEpisode() {
    return lastEpisode;
  }

  public String getBackgroundColor() {
    return backgroundColor;
  }
}
