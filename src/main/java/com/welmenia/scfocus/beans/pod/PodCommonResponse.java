package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;

/**
 * Envelope of the podcast API replies: code 0 is success.
 */
public class PodCommonResponse<T> implements Serializable {
  private int code;
  private T data;

  public int getCode() {
    return code;
  }

  public T getData() {
    return data;
  }
}
