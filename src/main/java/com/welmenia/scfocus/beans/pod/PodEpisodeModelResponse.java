/*
 * Envelope for an episode list; getList returns null if nothing populated it.
 */
package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;
import java.util.List;

public class PodEpisodeModelResponse implements Serializable {
  private List<PodEpisodeModel> list;

  public List<PodEpisodeModel> getList() {
    return list;
  }
}
