/*
 * Provides the title, summary, H5 share string and image string used when sharing.
 */
package com.welmenia.scfocus.utils;

/**
 * Description:分享专用
 */

public interface IShares {
    String getNewsTitle();

    String getSummary();

    String getNewsShareH5();

    String getNewsImage();
}
