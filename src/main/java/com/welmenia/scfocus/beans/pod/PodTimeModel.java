/*
 * One timeline entry pairing an integer timestamp with its text; timestamp reads 0 when unset.
 */
package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;

public class PodTimeModel implements Serializable {
  private int timestamp;
  private String text;

  public int getTimestamp() {
    return timestamp;
  }

  public String getText() {
    return text;
  }
}
