/*
 * Empty implementation of every HomeItemClickListener callback, so a subclass can override only
 * the clicks it handles and ignore the rest.
 */
package com.welmenia.scfocus.ui.listener;

import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;

public class HomeSimpleClickListener implements HomeItemClickListener {
    @Override
    public void onItemClick(NewsItemModel model) {

    }

    @Override
    public void onVideoClick(LiveModel model) {

    }

    @Override
    public void onAdClick(AdModel adModel) {

    }

    @Override
    public void onSpecialListClick(String sort) {

    }
}
