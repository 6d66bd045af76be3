/*
 * Read-only episode record deserialized by Gson, carrying its own metadata, a timeline of
 * PodTimeModel entries, a PodSocialModel, a PodFileModel and the parent program's id, name and
 * cover. Annotated fields take snake_case keys, the rest match their Java names, and a key absent
 * from the payload leaves its field null.
 */
package com.welmenia.scfocus.beans.pod;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PodEpisodeModel implements Serializable {
  private String id;
  private String name;
  @SerializedName("cover_img")
  private String coverImg;
  @SerializedName("publish_time")
  private String publishTime;
  private String html;
  private List<PodTimeModel> timeline;
  @SerializedName("user_community")
  private PodSocialModel userCommunity;
  @SerializedName("background_color")
  private String backgroundColor;
  @SerializedName("program_id")
  private String programId;
  @SerializedName("program_cover_img")
  private String programCoverImg;
  private PodFileModel file;
  @SerializedName("program_name")
  private String programName;

  /**
   * Creates an instance with every field null.
   */
  public PodEpisodeModel() {
  }

  /**
   * Sets only the id; every other getter on the result returns null.
   */
  public PodEpisodeModel(String id) {
    this.id = id;
  }

  public String getHtml() {
    return html;
  }

  public String getProgramCoverImg() {
    return programCoverImg;
  }

  public PodSocialModel getUserCommunity() {
    return userCommunity;
  }

  public List<PodTimeModel> getTimeline() {
    return timeline;
  }

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getProgramId() {
    return programId;
  }

  public String getProgramName() {
    return programName;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCoverImg() {
    return coverImg;
  }

  public String getPublishTime() {
    return publishTime;
  }

  public PodFileModel getFile() {
    return file;
  }
}
