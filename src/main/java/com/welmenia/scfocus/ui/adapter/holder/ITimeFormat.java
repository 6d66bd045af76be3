/*
 * Declares one method that turns a news item into a display string, annotated as never returning
 * null.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.support.annotation.NonNull;

import com.welmenia.scfocus.beans.NewsData;

public interface ITimeFormat {
    @NonNull
    String getFormatString(NewsData data);

}
