/*
 * Holds a list of SpecialModel entries together with one NewsItemModel under programs; the two
 * fields are independent and each stays null until its setter is called.
 */
package com.welmenia.scfocus.beans.page;

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;

import java.io.Serializable;
import java.util.List;

public class CctvPageModel implements Serializable {
  private List<SpecialModel> cctvModel;
  private NewsItemModel programs;

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<com.welmenia.scfocus.beans.model.SpecialModel> getCctvModel() {
    return cctvModel;
  }

  public void setCctvModel(List<com.welmenia.scfocus.beans.model.SpecialModel> cctvModel) {
    this.cctvModel = cctvModel;
  }

  public NewsItemModel getPrograms() {
    return programs;
  }

  public void setPrograms(NewsItemModel programs) {
    this.programs = programs;
  }
}
