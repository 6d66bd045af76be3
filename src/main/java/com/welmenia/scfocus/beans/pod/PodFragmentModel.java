/*
 * Holds a pod home payload: banners plus three recommendation lists that share one item type. No
 * setters exist, so every list comes from deserialization and is null when absent.
 */
package com.welmenia.scfocus.beans.pod;

import java.io.Serializable;
import java.util.List;

public class PodFragmentModel implements Serializable {
  private List<PodBannerModel> banner;
  private List<PodRecommendModel> together;
  private List<PodRecommendModel> showcase;
  private List<PodRecommendModel> recommend;

  public List<PodBannerModel> getBanner() {
    return banner;
  }

  public List<PodRecommendModel> getRecommend() {
    return recommend;
  }

  public List<PodRecommendModel> getShowcase() {
    return showcase;
  }

  public List<PodRecommendModel> getTogether() {
    return together;
  }

  /**
   * Recommendation item pairing display text with an episode and a program; either reference is
   * null when its data is missing.
   */
  public static class PodRecommendModel implements Serializable {
    private String text;
    private PodEpisodeModel episode;
    private PodProgramModel program;

    public PodProgramModel getProgram() {
      return program;
    }

    public String getText() {
      return text;
    }

    public PodEpisodeModel getEpisode() {
      return episode;
    }
  }
}
