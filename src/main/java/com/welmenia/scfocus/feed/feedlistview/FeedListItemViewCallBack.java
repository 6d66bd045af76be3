/*
 * Receives taps on a feed live view, with its model and position, plus a reset call.
 */
package com.welmenia.scfocus.feed.feedlistview;

import com.welmenia.scfocus.beans.model.LiveDetailModel;

public interface FeedListItemViewCallBack {
    void onItemClick(FeedLiveView feedLiveView, LiveDetailModel liveDetailModel, int position);

    void reset();
}
