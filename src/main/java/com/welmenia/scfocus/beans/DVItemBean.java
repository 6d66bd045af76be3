package com.welmenia.scfocus.beans;

/**
 * A documentary or variety episode as the home feed items carry it; the same fields as
 * VideoEpisodeBean.
 */
public class DVItemBean extends VideoEpisodeBean {
}
