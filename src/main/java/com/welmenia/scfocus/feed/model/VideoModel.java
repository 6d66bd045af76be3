package com.welmenia.scfocus.feed.model;

import com.dralenex.player.model.AliVideoModel;

/**
 * The app's video entity. Its fields are the player's {@link AliVideoModel}, so the same object is
 * handed to AliPlayerView.
 */
public class VideoModel extends AliVideoModel {

    public AliVideoModel toAliVideoModel() {
        return this;
    }
}
