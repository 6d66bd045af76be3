/*
 * Wraps a feed item view and registers it with the tracking SDK's click instrumentation when
 * created.
 */
package com.welmenia.scfocus.superwidget.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.feed.feedlistview.FeedLiveView;

public class FeedLiveItemHolder extends RecyclerView.ViewHolder {

public FeedLiveView feedLiveView;
    public FeedLiveItemHolder(View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(this.getClass(), itemView);
        // feedLiveView stays null when itemView is any other type, so callers must check it before
        // use.
        if(itemView instanceof FeedLiveView){
            feedLiveView=(FeedLiveView)itemView;
        }
    }


}
