/*
 * Request body naming a viewed page and its id; the three constants supply page values, but any
 * string is accepted.
 */
package com.welmenia.scfocus.beans.request;

import java.io.Serializable;

public class PodPageEventRequest implements Serializable {
  public static final String HOMEPAGE = "homepage";
  public static final String PROGRAM_DETAIL = "program_detail";
  public static final String EPISODE_DETAIL = "episode_detail";
  private String page;
  private String page_id;

  /**
   * Takes both values up front; the setters allow changing them later.
   */
  public PodPageEventRequest(String page, String page_id) {
    this.page = page;
    this.page_id = page_id;
  }

  public String getPage() {
    return page;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public String getPage_id() {
    return page_id;
  }

  public void setPage_id(String page_id) {
    this.page_id = page_id;
  }
}
