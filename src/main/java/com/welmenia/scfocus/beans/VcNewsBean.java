package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.NewsItemModel;

/**
 * One page of articles of the subscribed creators.
 */
public class VcNewsBean extends PageModel<NewsItemModel> {
}
