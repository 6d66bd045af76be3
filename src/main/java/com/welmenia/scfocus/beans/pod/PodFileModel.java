package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;

/**
 * The audio file of a podcast episode; duration in seconds.
 */
public class PodFileModel implements Serializable {
  private String path;
  private int duration;

  public String getPath() {
    return path;
  }

  public int getDuration() {
    return duration;
  }
}
