/*
 * Request body reporting playback of one episode with a completion flag and progress seconds;
 * field names keep their underscores so default serialized keys match them.
 */
package com.welmenia.scfocus.beans.request;

import java.io.Serializable;

public class PodEventRequest implements Serializable {
  /**
   * Constant values equal their names; none is referenced inside this class.
   */
  public static final int EVENT_START = 0;
  public static final int EVENT_600 = 600;
  public static final int EVENT_1200 = 1200;
  /**
   * Stays 0 until setIs_complete is called, since the constructor sets only episode_id.
   */
  private int is_complete;
  private int progress_seconds;
  private String episode_id;

  public PodEventRequest(String episode_id) {
    this.episode_id = episode_id;
  }

  public int getIs_complete() {
    return is_complete;
  }

  public void setIs_complete(int is_complete) {
    this.is_complete = is_complete;
  }

  public String getEpisode_id() {
    return episode_id;
  }

  public void setEpisode_id(String episode_id) {
    this.episode_id = episode_id;
  }

  public int getProgress_seconds() {
    return progress_seconds;
  }

  public void setProgress_seconds(int progress_seconds) {
    this.progress_seconds = progress_seconds;
  }
}
