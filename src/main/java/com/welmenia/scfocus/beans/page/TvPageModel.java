/*
 * Pairs the TV channel list with the catch-up programme list, so both travel as one Serializable
 * object. Separate setters let the two lists be filled independently and in either order.
 */
package com.welmenia.scfocus.beans.page;

import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.beans.program.Program;

import java.io.Serializable;
import java.util.List;

/**
 * The TV channels and the catch-up programmes, loaded together.
 */
public class TvPageModel implements Serializable {
  private List<TvDetailModel> tvDetailModels;
  private List<Program> programs;

  public List<TvDetailModel> getTvDetailModels() {
    return tvDetailModels;
  }

  public void setTvDetailModels(List<TvDetailModel> tvDetailModels) {
    this.tvDetailModels = tvDetailModels;
  }

  public List<Program> getPrograms() {
    return programs;
  }

  public void setPrograms(List<Program> programs) {
    this.programs = programs;
  }
}
