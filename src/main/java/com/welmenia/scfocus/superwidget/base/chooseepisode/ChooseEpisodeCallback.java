/*
 * Receives the zero-based adapter position of an item the user tapped.
 */
package com.welmenia.scfocus.superwidget.base.chooseepisode;

public interface ChooseEpisodeCallback {
    void choose(int position);
}
