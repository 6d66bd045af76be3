/*
 * Generic page of results with a more flag, page number and limit; deserializing it needs the full
 * parameterized type so list elements become T.
 */
package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;
import java.util.List;

public class PodPageModel<T> implements Serializable {
  private List<T> list;
  private boolean more;
  private int page;
  private int limit;

  public List<T> getList() {
    return list;
  }

  public boolean isMore() {
    return more;
  }

  public int getPage() {
    return page;
  }

  public int getLimit() {
    return limit;
  }
}
