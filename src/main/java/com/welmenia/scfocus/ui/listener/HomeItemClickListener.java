/*
 * Click callbacks for a news item, a live video entry, an ad, and a special list identified by a
 * sort string.
 */
package com.welmenia.scfocus.ui.listener;

import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;

public interface HomeItemClickListener {

    void onItemClick(NewsItemModel model);

    void onVideoClick(LiveModel model);

    void onAdClick(AdModel adModel);

    void onSpecialListClick(String sort);
}
