/*
 * Envelope for a program list; getList returns null if nothing populated it.
 */
package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;
import java.util.List;

public class PodProgramModelResponse implements Serializable {
  private List<PodProgramModel> list;

  public List<PodProgramModel> getList() {
    return list;
  }
}
